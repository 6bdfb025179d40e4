package com.miretia.solution.activity.searchCustomer

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.ScanOptions
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.Utils
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding
import org.json.JSONException
import org.json.JSONObject

class SearchCustomer : AppCompatActivity() {

    private lateinit var scannerLauncher: ActivityResultLauncher<ScanOptions>
    private lateinit var binding: ActivitySearchCustomer2Binding
    private lateinit var viewModel: SearchCustomerViewModel

    private fun handleKeyBoard() {

        val spinnerList = listOf(
            binding.bankname,
            binding.branchname,
            binding.spnReceiverState,
            binding.spnReceiverDistrict,
            binding.spnReceiverMunicipality,
            binding.gender,
            binding.reln
        )

        spinnerList.forEach {
            it.setOnTouchListener { _, _ ->
                Utils.hideSoftKeyboard(this@SearchCustomer)
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown after the keyboard is hidden.
                false
            }
        }

    }

    private fun handleScannedData(result: String) {
        try {
            // Any missing key makes getString throw JSONException and ends in the toast, but
            // values assigned before the failing key stay set.
            val res = JSONObject(result)
            // Set before the bank code is resolved.
            viewModel.isBankScanned.value = true
            viewModel.getScannedData(res.getString("bankCode"))
            viewModel.accountNumber.value = res.getString("accountNumber")
            viewModel.receiverName.value = res.getString("accountName")
        } catch (e: JSONException) {
            CommonCodes.showShortToastMessage(this, "Failed to scan")
        }
    }

    private fun openScanner() {
        val options = ScanOptions().apply {
            setPrompt("Scan Qr Code")
            setBeepEnabled(true)
            setOrientationLocked(true)
            // Only QR codes are decoded.
            setDesiredBarcodeFormats("QR_CODE")
            setBarcodeImageEnabled(true)
        }
        scannerLauncher.launch(options)
    }

    private fun initObservers() {

        // Copies every _bankList update into bankList, which triggers the observer below.
        viewModel._bankList.observe(this) {
            viewModel.bankList.value = it
        }

        viewModel.bankList.observe(this) {
            // A null or empty list triggers a fetch instead of populating the spinner.
            if (it != null && it.data.isNotEmpty()) {
                setSelectedBank()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.BANK_LIST)
            }
        }

        // branch list
        viewModel.branchList.observe(this) {
            // Unlike bank, gender, state and relation, an empty list here triggers no fetch.
            if (it?.isNotEmpty() == true) {
                setSelectedBranch()
            }
        }

        //gender list
        viewModel.genderList.observe(this) {
            if (it != null && it.data.isNotEmpty()) {
                setGenderList()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.GENDER_LIST)
            }
        }

        // state list
        viewModel.stateList.observe(this) {
            if (it != null && it.data.isNotEmpty()) {
                setStateList()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.STATE_LIST)
            }
        }

        // municipality list
        viewModel.municipalityList.observe(this) {
            if (it?.isNotEmpty() == true) {
                setMuncipalityList()
            }
        }

        // district list
        viewModel.districtList.observe(this) {
            if (it?.isNotEmpty() == true) {
                setDistrictList()
            }
        }

        // relation list
        viewModel.relationList.observe(this) {
            if (it != null && it.data.isNotEmpty()) {
                setRelationList()
            } else {
                viewModel.fetchStaticData(viewModel.dataType.RELATION_LIST)
            }
        }

        viewModel.showProgress.observe(this) {
            if (it) {
                getProgressDialog().show()
            } else {
                getProgressDialog().dismiss()
            }
        }

        viewModel.error.observe(this) {
            if (it.isNotEmpty()) {
                // Resetting to an empty string keeps the toast from repeating when this observer
                // receives the stored value again; the isNotEmpty check skips the reset.
                viewModel.error.postValue("")
                CommonCodes.showErrorToastMessage(this)
            }
        }

    }

    private fun getWalletBalance() {

        WalletBalance().setWalletBalanceListener({ s ->
            viewModel.setWalletBalance(s!!)
        }, this)
    }

}
