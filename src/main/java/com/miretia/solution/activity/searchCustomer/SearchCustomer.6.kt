package com.miretia.solution.activity.searchCustomer

import androidx.appcompat.app.AppCompatActivity
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding

// Private checks on the entered amount, bank selection and receiver details.
class SearchCustomer : AppCompatActivity() {
    private lateinit var binding: ActivitySearchCustomer2Binding
    private lateinit var viewModel: SearchCustomerViewModel

    /**
     * Checks run in a fixed order and the first failure returns false, so only one message appears
     * per attempt. An empty amount is reported before any numeric comparison is made.
     */
    private fun checkCondition(): Boolean {
        if (viewModel.amount.value.isNullOrEmpty()) {
            binding.indianRupees.error = "Enter amount"
            return false
        } else if (viewModel.amount.value.toString().toDouble() > viewModel.walletBalance.toDouble()) {
            CommonCodes.showMessageAlertDialog(this, "Insufficient Wallet Balance")
            return false
        } else if (viewModel.amount.value.toString().toDouble() > viewModel.MAX_AMOUNT) {
            binding.indianRupees.error = "Cannot exceed " + viewModel.MAX_AMOUNT
            return false
        } else if (viewModel.amount.value.toString().toDouble() < viewModel.MIN_AMOUNT) {
            CommonCodes.showShortToastMessage(
                this,
                "Amount can't be less than " + viewModel.MIN_AMOUNT
            )
            return false
        } else if (viewModel.isBank.value!!) {
            // A scanned bank skips the manual bank and branch selection
            if (viewModel.selectedBank.value!! < 1 && !viewModel.isBankScanned.value!!) {
                CommonCodes.showMessageAlertDialog(this, "Select Bank Name")
                return false
            } else if (viewModel.selectedBranch.value!! < 1 && !viewModel.isBankScanned.value!!) {
                CommonCodes.showMessageAlertDialog(this, "Select Branch Name")
                return false
            }
        }
        return true
    }

    /**
     * Each text-field failure sets an error, focuses that field and scrolls the nested scroll view
     * to its top. Spinner-style selections only show a toast.
     */
    private fun validateData(): Boolean {
        if (viewModel.receiverName.value.isNullOrEmpty()) {
            binding.receiverName.error = "Enter Receiver Full Name"
            binding.receiverName.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.receiverName.top)
            return false
        } else if (viewModel.receiverName.value!!.contains("[^a-zA-Z0-9 ]".toRegex())) {
            binding.receiverName.error = "Enter Valid Name"
            binding.receiverName.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.receiverName.top)
            return false
        } else if (viewModel.mobile.value.isNullOrEmpty() || viewModel.mobile.value!!.length < 10) {
            binding.receiverMob.error = "Enter Valid Phone Number"
            binding.receiverMob.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.receiverMob.top)
            return false
        } else if (viewModel.isBank.value!! && viewModel.accountNumber.value.isNullOrEmpty()) {
            binding.accountNo.error = "Enter Account Number"
            binding.accountNo.requestFocus()
            binding.nestedScrollView.scrollTo(0, binding.accountNo.top)
            return false
        } else if (viewModel.selectedGender.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select Gender")
            return false
        } else if (viewModel.selectedRelation.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select Relation")
            return false
        } else if (viewModel.selectedState.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select State")
            return false
        } else if (viewModel.selectedDistrict.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select District")
            return false
        } else if (viewModel.selectedMuncipality.value!! < 1) {
            CommonCodes.showShortToastMessage(this, "Select Muncipality")
            return false
        } else {
            return true
        }
    }

}
