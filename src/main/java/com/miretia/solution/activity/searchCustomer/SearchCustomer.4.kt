package com.miretia.solution.activity.searchCustomer

import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.miretia.solution.data.database.entity.bankList.StaticDataList
import com.miretia.solution.data.repositories.moneyTransferRepo.Type
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding
import org.json.JSONObject

class SearchCustomer : AppCompatActivity() {

    private lateinit var viewModel: SearchCustomerViewModel
    private lateinit var binding: ActivitySearchCustomer2Binding

    /**
     * Resumes whichever stage of the OTP flow is still pending, checked in flow order: verify the
     * OTP, then update the record, then show the status.
     */
    private fun initAction() {
        // An empty balance means it has not been fetched yet, so the fetch is skipped once a value
        // is held.
        if (viewModel.walletBalance.isEmpty()) getWalletBalance()
        // isBank must already hold a value, or the !! throws.
        viewModel.strch = if (viewModel.isBank.value!!) "B" else "C"

        if (viewModel.isOtpSent&&!viewModel.isOtpVerified) showVerifyOtpDialog()
        if (viewModel.isOtpVerified&&!viewModel.isRecordUpdated) updateRecordData()
        if (viewModel.isRecordUpdated
            &&!viewModel.isTransactionEnquireCompleted
            &&!viewModel.isUpdateHistoryCompleted)
            showstatus()
    }

    private fun getMuncipalityList() {
        viewModel.fetchStaticDataForSelectedData(Type(2, JSONObject().apply {
            put("TypeCode",  "WSST-MUNV1")
            // Needs a district to be chosen first, because a stored -1 would index outside the
            // district list.
            put("ReferenceValue",  viewModel.districtList.value!![viewModel.selectedDistrict.value!!].id)
            },"Select Municipality", false))
    }

    // A stored selection of -1 means nothing has been chosen yet.
    private fun setMuncipalityList() {
        // The stored index is applied only after the new list is set, so that it refers to these
        // entries.
        setSpinnerList(binding.spnReceiverMunicipality, viewModel.municipalityList.value!!)
        if (viewModel.selectedMuncipality.value != -1)
            binding.spnReceiverMunicipality.setSelection(viewModel.selectedMuncipality.value!!)
    }

    private fun getDistrictList() {
        viewModel.fetchStaticDataForSelectedData(Type(1, JSONObject().apply {
            put("TypeCode",  "WSST-DISV1")
            // Needs a state to be chosen first, because a stored -1 would index outside the state
            // list.
            put("ReferenceValue",  viewModel.stateList.value!!.data[viewModel.selectedState.value!!].id)
        },"Select District", false))
    }

    private fun setDistrictList() {
        setSpinnerList(binding.spnReceiverDistrict, viewModel.districtList.value!!)
        if (viewModel.selectedDistrict.value != -1)
            binding.spnReceiverDistrict.setSelection(viewModel.selectedDistrict.value!!)
    }

    private fun setStateList() {
        setSpinnerList(binding.spnReceiverState, viewModel.stateList.value!!.data)
        if (viewModel.selectedState.value != -1)
            binding.spnReceiverState.setSelection(viewModel.selectedState.value!!)
    }

    private fun setRelationList() {
        setSpinnerList(binding.reln, viewModel.relationList.value!!.data)
        if (viewModel.selectedRelation.value != -1)
            binding.reln.setSelection(viewModel.selectedRelation.value!!)
    }

    private fun setGenderList() {
        setSpinnerList(binding.gender, viewModel.genderList.value!!.data)
        if (viewModel.selectedGender.value != -1)
            binding.gender.setSelection(viewModel.selectedGender.value!!)
    }

    fun setSelectedBank() {
        setSpinnerList(binding.bankname, viewModel.bankList.value!!.data)
        if (viewModel.selectedBank.value != -1)
            binding.bankname.setSelection(viewModel.selectedBank.value!!)
    }

    private fun setSelectedBranch() {
        setSpinnerList(binding.branchname, viewModel.branchList.value!!)
        if (viewModel.selectedBranch.value != -1)
            binding.branchname.setSelection(viewModel.selectedBranch.value!!)
    }

}
