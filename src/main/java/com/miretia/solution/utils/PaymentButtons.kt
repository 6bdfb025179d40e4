/*
 * Shows a non-cancelable dialog that offers payment by wallet, CyberSource or UPI, opened by
 * tapping a button found in the host view. The constructor builds the dialog and its data binding,
 * reads the stored wallet balance and KYC status, attaches the click handlers, then requests the
 * maintenance flags. The host calls setRechargeAmount to decide which options qualify, and each
 * choice reaches PaymentButtonsListener after the dialog is dismissed. The LiveData fields hold
 * the dialog's state and are exposed through getters to the binding, which receives this object as
 * its model.
 */
package com.miretia.solution.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.activities.MainActivity.MainActivity
import com.miretia.solution.databinding.WalletAndCardLayoutBinding

class PaymentButtons(
    private val context: Context,
    private val view: View,
    private val listener: PaymentButtonsListener
) {
    private lateinit var dialog: Dialog
    private lateinit var binding: WalletAndCardLayoutBinding
    private lateinit var paymentButton: LinearLayoutCompat
    private val balance =  MutableLiveData<String>("0.00")
    private val exitLayoutVisibility = MutableLiveData<Boolean>(false)
    private val shouldWalletVisible = MutableLiveData<Boolean>(false)
    private val shouldCyberSourceVisible = MutableLiveData<Boolean>(false)
    private val amount = MutableLiveData<String>("0")
    /**
     * Both maintenance flags start true, so wallet and CyberSource count as under maintenance
     * until the checkMaintenance callback sets the real values.
     */
    private val isWalletOnMaintenance = MutableLiveData<Boolean>(true)
    private val isCyberSourceOnMaintenance = MutableLiveData<Boolean>(true)
    private val isCyberSourceHidden = MutableLiveData<Boolean>(false)
    private val isKycApproved = MutableLiveData<Boolean>(false)

    init {
        // The binding below uses this context as its lifecycle owner, and the click handlers also
        // cast it to Activity.
        if (context !is LifecycleOwner) {
            throw IllegalArgumentException("Context must be an instance of LifecycleOwner (Activity or Fragment)")
        }

        dialog = Dialog(context)
        // Inflating with the dialog's own inflater keeps the layout themed for the dialog window.
        binding = WalletAndCardLayoutBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.model = this@PaymentButtons
        binding.lifecycleOwner = context
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        // Order matters: initElements must assign the lateinit paymentButton before initListeners
        // attaches a click handler to it.
        initElements()
        initListeners()
        initAction()
    }
    private fun initElements() {
        paymentButton = view.findViewById(R.id.button_layout)
        balance.value =
            SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, context)
        val kycStatus = SharedPrefrencesUtil.getVariablesInPreferences(Constants.KYC_STATUS, context)
        // Only the exact string "Approved" counts; any other stored value, including an empty one,
        // leaves KYC unapproved.
        isKycApproved.value = kycStatus == "Approved"
    }

    private fun initListeners() {

        paymentButton.setOnClickListener {
            // Clears any exit state left over from an earlier showing before the dialog appears
            // again.
            handleClose(false)
            dialog.show()
        }

        // Because the dialog is not cancelable, this button and the maintenance close button are
        // its only ways out, and both also finish the host activity.
        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
            listener.onTrnasactionCancel()
            (context as Activity).finish()
        }

        binding.closeMaintenanceBtn.setOnClickListener {
            dialog.dismiss()
            (context as Activity).finish()
        }

        binding.walletBtn.setOnClickListener {
            dialog.dismiss()
            // This flag defaults to false, so before setRechargeAmount runs, or when the balance
            // falls short, the tap opens MainActivity with extra "addFund" = 1 and finishes the
            // current screen instead of paying.
            if (shouldWalletVisible.value!!) {
                listener.onWalletClick()
            } else {
                var activity = context as Activity
                var intent = Intent(context, MainActivity::class.java)
                intent.putExtra("addFund", 1)
                activity.startActivity(intent)
                activity.finish()
            }
        }

        binding.cyberSourceBtn.setOnClickListener {
            dialog.dismiss()
            listener.onCyberSourceClick()
        }

        binding.upiBtn.setOnClickListener {
            dialog.dismiss()
            listener.onUpiClick()
        }
    }

    fun handleClose(isExit: Boolean) {
        exitLayoutVisibility.value = isExit
    }

    private fun initAction() {
        checkMaintenance()
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setRechargeAmount(rechargeAmount: String) {
        amount.value = rechargeAmount
        // Balance "250.00" with amount "300" makes the wallet false and CyberSource true, since
        // 300 >= 100; amount "99.5" makes CyberSource false. A null balance counts as 0, but a
        // non-numeric amount or balance makes toFloat throw NumberFormatException.
        shouldWalletVisible.value = (balance.value?.toFloat() ?: 0f) >= rechargeAmount.toFloat()
        shouldCyberSourceVisible.value = rechargeAmount.toFloat() >= 100.0f
    }

    private fun checkMaintenance() {
        // A feature flag of "0" marks that payment method as under maintenance
        CommonCodes.checkFeatureMaintenance(context) {
            // These assignments run only when the check calls back; any value other than "0" marks
            // the method as available.
            isWalletOnMaintenance.value = it.getString("pay_from_npr_wallet") == "0"
            isCyberSourceOnMaintenance.value = it.getString("cyber_source") == "0"
        }
    }

    interface PaymentButtonsListener {
        fun onWalletClick()
        fun onCyberSourceClick()
        fun onUpiClick()
        fun onTrnasactionCancel()
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the host's trigger
     * button.
     */
    fun setPaymentButtonVisibility(visibility: Int) {
        paymentButton.visibility = visibility
    }

    fun hideCyberSource(){
        // One-way: nothing in this class sets the flag back to false.
        isCyberSourceHidden.value = true
    }

    /**
     * These getters hand out the mutable objects themselves, so any caller can change the dialog's
     * state through them.
     */
    fun getAmount() : MutableLiveData<String> {
        return amount
    }

    fun getBalance() : MutableLiveData<String> {
        return balance
    }

    fun getContext() : Context {
        return context
    }

    fun getExitLayoutVisibility() : MutableLiveData<Boolean> {
        return exitLayoutVisibility
    }

    fun getShouldCyberSourceVisible() : MutableLiveData<Boolean> {
        return shouldCyberSourceVisible
    }

    fun getShouldWalletVisible() : MutableLiveData<Boolean> {
        return shouldWalletVisible
    }

    fun isCyberSourceHidden() : MutableLiveData<Boolean> {
        return isCyberSourceHidden
    }

    fun isCyberSourceOnMaintenance() : MutableLiveData<Boolean> {
        return isCyberSourceOnMaintenance
    }

    fun isKycApproved() : MutableLiveData<Boolean> {
        return isKycApproved
    }

    fun isWalletOnMaintenance() : MutableLiveData<Boolean> {
        return isWalletOnMaintenance
    }
}
