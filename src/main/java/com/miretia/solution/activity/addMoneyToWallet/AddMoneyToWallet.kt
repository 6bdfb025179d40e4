/*
 * Shows the wallet balance and the virtual account details used to add money: account number, IFSC
 * and VPA. The layout binds to MutableLiveData fields, with this activity acting as both binding
 * model and lifecycle owner. onCreate goes through init to initAction, which fetches the balance
 * and account details, sets up the maintenance checks and the refresh listener. A successful
 * account fetch also saves the details to shared preferences. The View-taking methods serve as
 * layout click handlers; refreshWallet asks the server to update the balance and re-reads it on
 * success.
 */
package com.miretia.solution.activity.addMoneyToWallet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activities.WalletLoadResponse.WalletBalance
import com.miretia.solution.activity.paymentRequest.PaymentRequestActivity
import com.miretia.solution.activity.qrCodeActivity.QrCodeActivity
import com.miretia.solution.databinding.ActivityAddMoneyToWallet2Binding

import org.json.JSONException
import org.json.JSONObject

class AddMoneyToWallet : AppCompatActivity() {
    lateinit var binding: ActivityAddMoneyToWallet2Binding

    /**
     * Set only by getWalletBalance, and only to a non-empty value prefixed with "INR: ".
     */
    val balance = MutableLiveData("")
    val accountNumber = MutableLiveData("")
    /**
     * A fixed default; unlike the other account fields it is never filled from a server response.
     */
    val bank = MutableLiveData("Axis Bank")
    val ifsc = MutableLiveData("")
    val vpa = MutableLiveData("")

    val infoVisibility = MutableLiveData(View.GONE)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddMoneyToWallet2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without lifecycleOwner, changes to the LiveData fields would not reach the bound views.
        binding.setModel(this@AddMoneyToWallet)
        binding.lifecycleOwner = this@AddMoneyToWallet

        init()
    }

    fun init() {
        initAction()
    }

    fun initAction() {
        getWalletBalance()
        getAccountDetails()
        initListener()
        checkUpiMaintenance()
    }

    // The UPI button is shown when at least one UPI provider is enabled
    fun checkUpiMaintenance() {
        CommonCodes.checkFeatureMaintenance(this){ response->
            try {
                // || stops at the first provider equal to "1". A missing key makes getString throw
                // JSONException, and the catch then leaves the button's visibility unchanged.
                if (response.getString("cashfree_upi").equals("1") || response.getString("eazy_pay").equals("1") || response.getString("np_upi").equals("1")){
                    binding.upiBtn.visibility = View.VISIBLE
                }else{
                    binding.upiBtn.visibility = View.GONE
                }
            }catch (e : JSONException){
                e.printStackTrace()
            }
        }
    }

    private fun initListener() {
        CommonCodes.checkFeatureMaintenance(this, object : CommonCodes.CheckMaintenanceHelper{
            override fun checkMaintenance(response: JSONObject?) {
                // A null response compares as null == "1", which is false, so the layout is
                // hidden.
                if (response?.getString("cashfree_autoload_maintenance") == "1"){
                    binding.upiLayout.visibility = View.VISIBLE
                }else{
                    binding.upiLayout.visibility = View.GONE
                }
            }

        })
        // Refresh re-fetches only the balance and account details; maintenance states are not
        // re-checked. Only the account-detail callbacks stop the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            getWalletBalance()
            getAccountDetails()
        }
    }

    private fun getAccountDetails(){
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.CREATE_VA_VPA, null, object : NewVolleyRequesListener{
            override fun onDataLoaded(response: String?) {
                // Cleared first in every callback so the spinner stops whatever the outcome.
                binding.swipeRefreshLayout.isRefreshing = false
                if (response == null || response.isEmpty()){
                    showErrorToast()
                    return
                }
                val responseObject = CommonCodes.validateResponse(response, this@AddMoneyToWallet)
                if (responseObject == null || !responseObject.has("message")){
                    showErrorToast()
                    return
                }

                // The comparison ignores case but otherwise needs this exact text; any other
                // message counts as an error.
                if (responseObject.getString("message").equals("Details fetched Successfully.", true)){
                    val data = responseObject.getJSONObject("data")
                    accountNumber.value = data.getString("accountNumber")
                    ifsc.value = data.getString("ifsc")
                    vpa.value = data.getString("vpa")

                    // The three values were just set from getString, which returns non-null, so
                    // these !! hold. They are stored so other screens can read them.
                    SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_UPI_ID, vpa.value!!, this@AddMoneyToWallet)
                    SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_IFSC, ifsc.value!!, this@AddMoneyToWallet)
                    SharedPrefrencesUtil.setVariableInPreferences(Constants.CUSTOMER_ACCOUNT_NUM, accountNumber.value!!, this@AddMoneyToWallet)
                }else{
                    showErrorToast()
                }
            }

            override fun onError(error: String?) {
                binding.swipeRefreshLayout.isRefreshing = false
                showErrorToast()
            }

            override fun noInternet() {
                binding.swipeRefreshLayout.isRefreshing = false
                CommonCodes.showNoInternetToastMessage(this@AddMoneyToWallet)
            }

        })
    }

    fun showErrorToast(){
        CommonCodes.showErrorToastMessage(this)
    }

    fun copyToClipboard(text: String) {
        // Empty text, such as an unmatched view id or a field not yet fetched, is ignored without
        // a toast.
        if (text.isNotEmpty()) {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
            CommonCodes.showShortToastMessage(this, "Copied to clipboard")
        }
    }

    fun refreshWallet(view: View){
        // The view stays disabled and spinning until a callback runs, so repeated taps cannot
        // start parallel updates; each callback re-enables it.
        view.isEnabled = false
        val anim = AnimationUtils.loadAnimation(this, R.anim.rotate)
        view.startAnimation(anim)

        VolleyRequestNew.getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.CASHFREE_UPDATE, null, object :
                NewVolleyRequesListener {
                override fun onDataLoaded(response: String) {
                    view.isEnabled = true
                    anim.cancel()
                    if (response.isEmpty()) {
                        showErrorToast()
                        return
                    }
                    val responseObject =
                        CommonCodes.validateResponse(response, this@AddMoneyToWallet)
                    if (responseObject == null || !responseObject.has("message")) {
                        showErrorToast()
                        return
                    }

                    // Only this message, ignoring case, triggers a balance re-read; any other
                    // message ends silently.
                    if (responseObject.getString("message")
                            .equals("Balance Updated Successfully", true)
                    ) {
                        getWalletBalance()
                    }
                }

                override fun onError(error: String) {
                    anim.cancel()
                    view.isEnabled = true
                    showErrorToast()
                }

                override fun noInternet() {
                    anim.cancel()
                    view.isEnabled = true
                    CommonCodes.showNoInternetToastMessage(this@AddMoneyToWallet)
                }

            })
    }

    fun getWalletBalance(){

        // A new WalletBalance is made per call. A reported value of 250.00 is shown as "INR:
        // 250.00", while null or empty keeps the previous text.
        val walletBalance = WalletBalance()
        walletBalance.setWalletBalanceListener(object : WalletBalance.WalletBalanceListener{
            override fun onDataLoaded(walletBalance: String?) {
                if (walletBalance != null && walletBalance.isNotEmpty()){
                    balance.value = "INR: $walletBalance"
                }
            }
        }, this)
    }

    fun onBackPress(view: View) {
        finish()
    }

    fun loadWithUpi(view: View) {
        // Opens the same-named activity from the activities package, not this class.
        val intent = Intent(this,com.miretia.solution.activities.AddMoneyToWallet.AddMoneyToWallet::class.java)
        startActivity(intent)
    }


    /**
     * Opens the QR code screen; infoVisibility is not changed here.
     */
    fun handleInstructionVisibilty(view: View) {
        val intent = Intent(this, QrCodeActivity::class.java)
        startActivity(intent)
    }

    fun copy(view: View) {
        val id = view.id
        // The tapped view's id picks the value. Fields start as "", so the !! calls hold and an
        // unfetched field yields "", which copyToClipboard ignores.
        val text = when(id){
            R.id.copy_name ->  "EXAMPLE MERCHANT"
            R.id.copy_bank -> bank.value!!
            R.id.copy_acc_no -> accountNumber.value!!
            R.id.copy_ifsc -> ifsc.value!!
            R.id.copy_vpa -> vpa.value!!
            else -> ""
        }
        copyToClipboard(text)
    }

    fun openPaymentRequest(view: View) {
        val intent = Intent(this,PaymentRequestActivity::class.java)
        startActivity(intent)
    }
}
