package com.miretia.solution.activity.searchCustomer

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.Utils
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding

class SearchCustomer : AppCompatActivity() {
    private lateinit var binding: ActivitySearchCustomer2Binding
    private lateinit var scannerLauncher: ActivityResultLauncher<ScanOptions>
    private lateinit var viewModel: SearchCustomerViewModel

    // Wires up the scanner result, the spinner selection listeners, the buttons
    // and the receiver mobile number field.
    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
	fun initListener() {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // method has to run during creation. The contents are null when the scan is cancelled or
        // produces nothing.
        scannerLauncher = registerForActivityResult(
            ScanContract()) { result: ScanIntentResult ->
            val content = result.contents
            if (content == null) {
                CommonCodes.showShortToastMessage(this, "Filed to  scan")
            } else {
                handleScannedData(content)
            }
        }
        handleKeyBoard()
        binding.bankname.onItemSelectedListener =object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A bank filled in from a scan must not be overwritten by the selection events the
                // spinner fires, so bank and branch changes are ignored while isBankScanned is
                // true. The value must not be null, or the !! throws.
                if (viewModel.isBankScanned.value!!) {
                    return
                }
                // The same position is selected again when the spinner is re-set, so only a real
                // change resets bank and branch and reloads branches.
                if (viewModel.selectedBank.value==null||viewModel.selectedBank.value!! !=position) {
                    // Position 0 is the placeholder row, and it leaves both selections at -1.
                    viewModel.selectedBank.value = -1
                    viewModel.selectedBranch.value = -1
                    if (position>0) {
                        viewModel.selectedBank.value = position
                        // The old bank's branches are dropped before the new list is requested.
                        viewModel.branchList.value?.clear()
                        getBranchList();
                    }
            }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }

        }
        binding.branchname.onItemSelectedListener =object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (viewModel.isBankScanned.value!!) {
                    return
                }
                if (viewModel.selectedBranch.value ==null || viewModel.selectedBranch.value !=position) {
                    viewModel.selectedBranch.value = -1
                    if (position>0) {
                        viewModel.selectedBranch.value = position
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }
        }
        binding.spnReceiverState.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A new state invalidates everything below it. The district and municipality
                // selections and lists are cleared and both spinners are refreshed before any
                // district list is fetched, so no stale choice survives.
                if (viewModel.selectedState.value==null ||viewModel.selectedState.value!! !=position) {
                    viewModel.selectedState.value = -1
                    viewModel.selectedDistrict.value = -1
                    viewModel.selectedMuncipality.value = -1
                    viewModel.districtList.value?.clear()
                    viewModel.municipalityList.value?.clear()
                    setSpinnerList(binding.spnReceiverDistrict)
                    setSpinnerList(binding.spnReceiverMunicipality)
                    if (position>0) {
                        viewModel.selectedState.value = position
                        getDistrictList()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding.spnReceiverDistrict.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A district change resets only the municipality below it. The state is left as it
                // is.
                if (viewModel.selectedDistrict.value ==null || viewModel.selectedDistrict.value!! !=position) {
                    viewModel.selectedDistrict.value = -1
                    viewModel.selectedMuncipality.value = -1
                    viewModel.municipalityList.value?.clear()
                    setSpinnerList(binding.spnReceiverMunicipality)
                    if (position>0) {
                        viewModel.selectedDistrict.value = position
                        // The receiver address comes from the district list entry at the same
                        // index as the spinner. This needs districtList to be non-null and at
                        // least position + 1 long.
                        viewModel.recieverAddress.value = viewModel.districtList.value!![position].value
                        getMuncipalityList()
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.spnReceiverMunicipality.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder row and maps to -1, meaning nothing is chosen.
                if (position == 0) {
                    viewModel.selectedMuncipality.value = -1
                    return
                }
                if (viewModel.selectedMuncipality.value==null || viewModel.selectedMuncipality.value !=position) {
                    viewModel.selectedMuncipality.value = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        binding.gender.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    viewModel.selectedGender.value = -1
                    return
                }
                if (viewModel.selectedGender.value ==null || viewModel.selectedGender.value !=position) {
                    viewModel.selectedGender.value = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.reln.onItemSelectedListener =object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    viewModel.selectedRelation.value = -1
                    return
                }
                if (viewModel.selectedRelation.value ==null || viewModel.selectedRelation.value != position) {
                    viewModel.selectedRelation.value = position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        binding.backArrowButton.setOnClickListener { onBackButtonPress() }
        binding.checkService.setOnClickListener {
            Utils.hideSoftKeyboard(this)
            if (checkCondition()){
                checkServiceCharge()
            }
        }
        binding.sendOtpNow.setOnClickListener {
            if (validateData()){
                Utils.hideSoftKeyboard(this)
                getProgressDialog().show()
                saveDataIntoDatabase()
            }
        }
        binding.errorRetryBtn.setOnClickListener {
            // The retry is counted and the button disabled before resending, so repeated taps
            // cannot send several OTP requests at once.
            viewModel.numberOfRetry+=1
            it.isEnabled=false
            getProgressDialog().show()
            sendOtpForTransaction()
        }
        binding.scanner.setOnClickListener {
            openScanner()
        }

        // Receiver numbers must start with 98 or 97
        binding.receiverMob.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.length > 1) {
                    if (!s.toString().startsWith("98") && !s.toString().startsWith("97")) {
                        binding.receiverMob.error = "Enter Valid Mobile Number"
                        binding.receiverMob.requestFocus()
                        // Two wrong leading digits only show the error. Any longer text is wiped:
                        // typing "96" keeps "96", and the next digit clears the field. The
                        // setText("") call re-enters this method with length 0, which the length >
                        // 1 check ignores.
                        if (s.length > 2) {
                            binding.receiverMob.setText("")
                        }
                    } else {
                        binding.receiverMob.error = null
                        // Ten digits with a valid prefix count as a complete number, so the
                        // keyboard is closed.
                        if (s.length==10){
                            Utils.hideSoftKeyboard(this@SearchCustomer)
                        }
                    }
                }
            }

        })
    }
}
