package com.miretia.solution.activity.searchCustomer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.volley.VolleyError
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.Utilities.VolleyRequests
import com.miretia.solution.activity.moneyTransferHome.MoneyTransferHome
import com.miretia.solution.activity.searchCustomer.branchModel.StaticData
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding
import com.miretia.solution.utils.dagger.ViewModelFactory
import org.json.JSONException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchCustomer : AppCompatActivity() {
    private lateinit var binding: ActivitySearchCustomer2Binding
    private lateinit var viewModel: SearchCustomerViewModel
    
    lateinit var enterOtpEt: EditText
    lateinit var verifyOtpll: LinearLayout
    lateinit var verifyProgress: ProgressBar
    lateinit var tvVerify: TextView
    lateinit var reSendOtpTxt: TextView
    
    
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    
    var timer: CountDownTimer? = null
   
    
    lateinit var dialog: Dialog
    lateinit var progressDialog: Dialog
    lateinit var alertDialog: AlertDialog
    
    var isBackButtonActive = true
    var isCancelDialogOpenend = false

    private fun updateHistoryHere() {
        try {
            // The record is saved with calc_by set to "Failed".
            viewModel.send_data_api.put("calc_by", "Failed")
            VolleyRequests(this).makePostRequestWithNewServerToken(ApiUrls.SAVE_DATA_INTO_DB, viewModel.send_data_api, this,
                object : VolleyRequests.VolleyRequestListener {
                    override fun onDataLoaded(response: String) {
                        // Only a successful save marks history as updated; errors are ignored and
                        // the flag stays as it was.
                        viewModel.setUpdateHistoryCompleted(true)
                    }

                    override fun onError(error: VolleyError) {
                    }
                })
        }
        catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    private fun showVerifyOtpError(
        isInternetError: Boolean = false,
        message: String = ""
    ) {
        verifyProgress.visibility = View.GONE
        verifyOtpll.isEnabled = true
        tvVerify.visibility = View.VISIBLE

        binding.progressBar.visibility = View.GONE

        // Clears the processing state so back presses are handled normally again.
        viewModel.setTransactionInProcessing(false)

        if (isInternetError) {
            CommonCodes.showNoInternetToastMessage(this)
        }
        else {
            if (message.isEmpty()) {
                CommonCodes.showErrorToastMessage(this)
            }
            else {
                CommonCodes.showShortToastMessage(this, message)
            }
        }
    }   



    private fun onBackButtonPress() {
        //for ignoring multiple clicks of back button
        if (isBackButtonActive) {
            isBackButtonActive = false

            // While a transaction is processing, back only shows a warning; after a send completes
            // it asks before cancelling; otherwise it returns to MoneyTransferHome.
            if (viewModel.isTransactionInProcessing()) {
                Toast.makeText(this, "Don't press back button...", Toast.LENGTH_SHORT).show()
            }
            else if (viewModel.isSendTransactionCompleted()) {
                // The flag keeps a second back press from setting up and showing the same dialog
                // again while it is open.
                if (!this.isFinishing && !isCancelDialogOpenend) {
                    isCancelDialogOpenend = true

                    alertDialog.setIcon(R.drawable.alert)
                    alertDialog.setMessage("Are you sure you want to cancel your transaction?")
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes") { dialogInterface, which ->

                        if (::dialog.isInitialized) {
                            dialog.dismiss()
                        }
                        alertDialog.dismiss()

                        isCancelDialogOpenend = false

                        cancelTransaction()
                    }
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No") { dialogInterface, which ->
                        alertDialog.dismiss()

                        isCancelDialogOpenend = false
                    }
                    // Not cancelable, so only Yes or No can close it, and both reset
                    // isCancelDialogOpenend; otherwise the flag could stay true and block later
                    // prompts.
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                }
            }
            else {
                startActivity(Intent(this, MoneyTransferHome::class.java))
                finish()
            }
        }
        // Re-enables the back button one second after any press, so repeated taps within that
        // second are ignored; it is posted even when the press itself was ignored.
        Handler().postDelayed({
            isBackButtonActive = true
        }, 1000)
    }




    @SuppressLint("DefaultLocale")
    private fun beginCountdown() {
        reSendOtpTxt.isEnabled = false
        // Resend stays disabled for 60 seconds, with the label updated once per second.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Formats the remaining time as mm:ss within the hour, e.g. 59000 ms gives "00:59"
                // and 60000 ms gives "01:00".
                val time = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                reSendOtpTxt.text = time
            }

            override fun onFinish() {
                reSendOtpTxt.isEnabled = true
                reSendOtpTxt.text = resources.getString(R.string.resend_txt)
                reSendOtpTxt.setTextColor(
                    ContextCompat.getColor(
                        this@SearchCustomer,
                        R.color.colorPrimary
                    )
                )
            }
        }.start()
    }


    private fun showSendOtpError(
        isInternetError: Boolean = false,
        message: String = ""
    ) {
        progressDialog.dismiss()

        binding.errorRetryBtn.isEnabled = true
        viewModel.isOtpSentError().value = true

        if (isInternetError) {
            CommonCodes.showNoInternetToastMessage(this)
        }
        else {
            if (message.isEmpty()) {
                CommonCodes.showErrorToastMessage(this)
            }
            else {
                CommonCodes.showShortToastMessage(this, message)

                // A non-empty server message after more than two retries cancels the whole
                // transaction; network and empty-message errors never do.
                if (viewModel.getNumberOfRetry() > 2) {
                    cancelTransaction()
                }
            }
        }
    }



    /**
     * maxRetryCount counts retries already made; it is only used to choose between retrying and
     * finishing after a failure.
     */
    private fun cancelTransaction(maxRetryCount: Int = 0) {
        progressDialog.show()

        val postMap: MutableMap<String, String> = HashMap()
        postMap["money_transfer_id"] = viewModel.getMoneyTransferId().toString()
        postMap["transaction_status"] = "Cancel"
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(
            ApiUrls.CANCEL_TRANSACTION,
            postMap,
            object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String) {
                    // An empty body is treated as a failed cancel, not as success.
                    if (response.length == 0) {
                        cancelTransactionError(false, "", maxRetryCount)
                    }
                    else {
                        val json = CommonCodes.validateResponse(response, this@SearchCustomer)
                        if (json != null && json.has("message")) {

                            val message = json.getString("message")
                            // Success is recognised only by this exact message text; any other
                            // message goes to the error dialog with the retry count.
                            if (message == "Transaction has been cancelled.") {
                                CommonCodes.showShortToastMessage(this@SearchCustomer, message)
                                finish()
                            }
                            else {
                                cancelTransactionError(false, json.getString("message"), maxRetryCount)
                            }
                        }
                        else {
                            cancelTransactionError(false, "", maxRetryCount)
                        }
                    }
                }

                override fun onError(error: String) {
                    cancelTransactionError(false, "", maxRetryCount)
                }

                override fun noInternet() {
                    cancelTransactionError(true, "", maxRetryCount)
                }
            })
    }



    fun cancelTransactionError(
        isInternetError: Boolean = false,
        message: String = "",
        maxRetryCount: Int = 0
    ) {
        var alertMessage = message

        progressDialog.dismiss()

        // after more than 4 retries the user can only finish the screen
        val positiveButtonText = if (maxRetryCount > 4) {
            "Finish"
        }
        else {
            "Retry"
        }

        // A network error replaces any server message; an empty message gets a generic text.
        if (isInternetError) {
            alertMessage = "No Internet Connection"
        }
        else if (alertMessage.isEmpty()) {
            alertMessage = "Something Went Wrong!!! Please Retry..."
        }
        AlertDialog.Builder(this)
            .setIcon(R.drawable.alert)
            .setMessage(alertMessage)
            .setPositiveButton(positiveButtonText) { dialogInterface, which ->
                if (maxRetryCount > 4) {
                    finish()
                }
                else {
                    // Each retry passes the count on plus one: the first cancel runs with 0, and
                    // after the fifth retry (count 5) fails, the button finishes the screen
                    // instead.
                    cancelTransaction(maxRetryCount + 1)
                }
            }
            .setCancelable(false)
            .show()
    }


    private fun setSpinnerList(spinner: Spinner, list: ArrayList<StaticData> = ArrayList()) {

        val list1: ArrayList<String> = ArrayList()
        // Values keep the list order, so a spinner position matches the StaticData index; an empty
        // list gives an empty spinner.
        for (i in list.iterator()) {
            list1.add(i.getValue())
        }

        val aa = ArrayAdapter(
            this, android.R.layout.simple_spinner_item,
            list1
        )
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = aa
    }


   


    override fun onDestroy() {
        super.onDestroy()

        // Stops the countdown so onTick does not update views after the activity is destroyed.
        timer?.cancel()

        if (dialog.isShowing) {
            dialog.dismiss()
        }
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }



    private fun openScannerInfo() {
    }
}
