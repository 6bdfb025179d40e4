package com.miretia.solution.activity.searchCustomer

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.VolleyError
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.Utils
import com.miretia.solution.Utilities.VolleyRequests
import com.miretia.solution.activities.MoneyTransfer.ViewHistory
import com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity
import com.miretia.solution.data.database.entity.bankList.StaticDataList
import com.miretia.solution.databinding.ActivitySearchCustomer2Binding

import org.json.JSONException
import org.json.JSONObject

class SearchCustomer : AppCompatActivity() {
    private lateinit var binding: ActivitySearchCustomer2Binding
    private lateinit var viewModel: SearchCustomerViewModel

    private fun showVerifyOtpDialog() {
        dialog.setContentView(R.layout.otpverify_dialogbox)
        dialog.setCancelable(false)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        enterOtpEt = dialog.findViewById(R.id.enter_otp)
        verifyOtpll = dialog.findViewById(R.id.verifyOtplayout)
        reSendOtpTxt = dialog.findViewById(R.id.tv_resend)
        tvVerify = dialog.findViewById(R.id.verify_otp_txt)
        verifyProgress = dialog.findViewById(R.id.verify_progress)

        // Returning true consumes every back press, so the non-cancelable dialog never closes on
        // back. The back action runs only while the activity is not already finishing.
        dialog.setOnKeyListener { dialog, keyCode, event ->

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!this@SearchCustomer.isFinishing) {
                    onBackButtonPress()
                }
                true
            } else {
                false
            }
        }

            verifyOtpll.setOnClickListener {
                verifyOtp()
            }

        // Resend shows the progress dialog before the request. The OTP dialog stays open, so the
        // user can enter the new code.
        reSendOtpTxt.setOnClickListener {
            Utils.hideSoftKeyboard(this@SearchCustomer)
            progressDialog.show()
            sendOtpForTransaction()
        }
        dialog.show()
        // The countdown starts only after the dialog is shown, so it matches what the user sees.
        beginCountdown()
    }
    private fun updateRecordData() {
        //update record data api call
        val requestJson = JSONObject()
        // This reads viewModel.status, so setStatus must run before this method is called.
        requestJson.put("status", viewModel.status)

        // A bank name is sent only when strch is "B". It reads the selected index from the loaded
        // bank list, so both must be set by then. Any other value sends an empty bank_name.
        if (viewModel.strch == "B") {
            requestJson.put("bank_name", (viewModel.bankList.value as StaticDataList).data!![viewModel.selectedBank.value!!].value)
        } else {
            requestJson.put("bank_name", "")
        }


        VolleyRequests(this).makePostRequestWithNewServerToken(
            ApiUrls.UPDATE_RECORD_DATA,
            requestJson,
            this,
            object : VolleyRequests.VolleyRequestListener {
                override fun onDataLoaded(stringObject: String) {
                    viewModel.setRecordUpdated(true)
                }

                // A failed update is ignored, so the record-updated flag stays unchanged.
                override fun onError(error: VolleyError) { //Do nothing
                }
            })
    }
    private fun verifyOtp() {
        viewModel.setTransactionInProcessing(true)
        verifyOtpll.isEnabled = false
        tvVerify.visibility = View.GONE
        verifyProgress.visibility = View.VISIBLE
        Utils.hideSoftKeyboard(this@SearchCustomer)
        // Trimming with it <= ' ' also strips control characters, not just spaces.
        val enterOtp = enterOtpEt.text.toString().trim { it <= ' ' }

        if (enterOtp.isEmpty()) {
            enterOtpEt.error = "Enter Otp"
            enterOtpEt.requestFocus()
        } else {
            binding.progressBar.visibility= View.VISIBLE
            val params = JSONObject()
            try {
                params.put("OTP", enterOtp)
            } catch (e: JSONException) {
            }
            VolleyRequests(this).makePostRequestWithNewServerToken(
                ApiUrls.DEDUCT_WALLET_BALANCE,
                params,
                this,
                object : VolleyRequests.VolleyRequestListener {
                    override fun onDataLoaded(response: String) {
                        if (response.isNotEmpty()) {
                            val dataObj: JSONObject? =
                                CommonCodes.validateResponse(response, this@SearchCustomer)
                            if (dataObj != null && dataObj.has("message")) {
                                try {
                                    //Response validation successfull


                                    val message: String = dataObj.getString("message")
                                    // An invalid OTP keeps the dialog open so the user can retry.
                                    // Any other message means the server took the OTP and returned
                                    // a transaction result.
                                    if (message.equals("Invalid OTP", ignoreCase = true)) {
                                        showVerifyOtpError(message = message)
                                    } else {
                                        val data = dataObj.getJSONObject("data")
                                            .getJSONObject("ConfirmSendTransactionResponse")
                                            .getJSONObject("Response")

                                        val finalMessage = data.getString("Message")
                                        // Any result other than a confirmed transaction ends the
                                        // flow. The alert shows the outer message, not
                                        // finalMessage. OK goes back to the wallet balance screen.
                                        if (!finalMessage.equals("Transaction confirmed Successfully", ignoreCase = true)) {
                                            showVerifyOtpError()
                                            dialog.dismiss()
                                            AlertDialog.Builder(this@SearchCustomer)
                                                .setTitle("Info")
                                                .setMessage(message)
                                                .setCancelable(false)
                                                .setPositiveButton("OK") { dialog, which ->
                                                    dialog.dismiss()
                                                    startActivity(Intent(this@SearchCustomer, WalletBalanceActivity::class.java))
                                                    finish()
                                                }
                                                .show()
                                        } else {
                                            viewModel.setOtpVerified(true)
                                            // Code "0" means success. Both branches clear the
                                            // processing flag and hide the progress bar. Only a
                                            // failure also shows an alert.
                                            val status = if (data.getString("Code").equals("0", ignoreCase = true)) {
                                                viewModel.setTransactionInProcessing(false)
                                                binding.progressBar.visibility = View.GONE
                                                "Transaction Successful"
                                            } else {
                                                viewModel.setTransactionInProcessing(false)
                                                binding.progressBar.visibility = View.GONE
                                                CommonCodes.showMessageAlertDialog(this@SearchCustomer, "Transaction Failed")
                                                "Transaction Failed"
                                            }
                                            // The status must be stored before updateRecordData,
                                            // which reads it.
                                            viewModel.setStatus(status)
                                            updateRecordData()

                                            // The code must be stored before showstatus, which
                                            // picks the success or failure view from
                                            // viewModel.code.
                                            val code = data.getString("Code")
                                            viewModel.setCode(code)
                                            // The same dialog is dismissed here and then given the
                                            // status layout in showstatus.
                                            dialog.dismiss()
                                            showstatus()
                                        }
                                    }
                                } catch (e: Exception) { //Error Parsing Data
                                }
                            } else {
                                showVerifyOtpError()
                            }
                        } else {
                            showVerifyOtpError()
                        }
                    }

                    // A network error on the deduct call abandons the OTP flow and returns to the
                    // wallet balance screen.
                    override fun onError(error: VolleyError) {
                        showVerifyOtpError()
                        startActivity(
                            Intent(
                                this@SearchCustomer,
                                WalletBalanceActivity::class.java
                            )
                        )
                        finish()
                    }
                })
        }
    }

    private fun showstatus() {
        dialog.setContentView(R.layout.transaction_status)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // On success, OK starts a transaction enquiry before closing. On failure, OK updates
        // history and returns to the wallet balance screen.
        if (viewModel.code == "0") {
            dialog.findViewById<View>(R.id.success_img).visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.fail_img).visibility = View.GONE
            (dialog.findViewById<View>(R.id.text_status) as TextView).setText(R.string.transaction_successful_txt)
            dialog.findViewById<View>(R.id.ok).setOnClickListener {
                transactionEnquiry()
                dialog.dismiss()
            }
        } else {
            dialog.findViewById<View>(R.id.success_img).visibility = View.GONE
            dialog.findViewById<View>(R.id.fail_img).visibility = View.VISIBLE
            (dialog.findViewById<View>(R.id.text_status) as TextView).setText(R.string.transaction_failed_txt)
            dialog.findViewById<View>(R.id.ok).setOnClickListener {
                updateHistoryHere()
                dialog.dismiss()
                startActivity(Intent(this@SearchCustomer, WalletBalanceActivity::class.java))
                finish()
            }
        }
    }

    fun transactionEnquiry() {

        val json2 = JSONObject()
        try {
            // The enquiry is keyed by the transaction ID held in the view model.
            json2.put("RefNo", viewModel.transactionID)
        } catch (e: Exception) {
        }
        VolleyRequests(this).makePostRequestWithNewServerToken(
            ApiUrls.TRANSACTION_INQUIRY,
            json2,
            this@SearchCustomer,
            object : VolleyRequests.VolleyRequestListener {
                override fun onDataLoaded(response: String) {
                    try {
                        val response1 =
                            CommonCodes.decryptResponseData(response, this@SearchCustomer)
                        // If decryption returns null, nothing happens and the user stays on this
                        // screen.
                        if (response1 != null) {
                            val data = JSONObject(response1)
                            val dataResponse = data.getJSONObject("data")
                            val response2 = dataResponse.getJSONObject("Response")
                            val finalMessage = response2.getString("Message")
                            if (finalMessage.equals("Success", ignoreCase = true)) {
                                // The flag is set before the details are saved and before this
                                // activity finishes.
                                viewModel.setTransactionEnquireCompleted(true)
                                getTransactionDetails(dataResponse)

                                val intent = Intent(
                                    this@SearchCustomer,
                                    ViewHistory::class.java
                                )
                                // CLEAR_TASK with NEW_TASK leaves ViewHistory as the only activity
                                // in the task, so back cannot return to this flow.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                finish()
                            } else {
                                // A non-success enquiry only shows a toast and keeps this activity
                                // open.
                                CommonCodes.showShortToastMessage(
                                    this@SearchCustomer,
                                    response2.getString("Message")
                                )
                            }
                        }
                    } catch (e: Exception) { //You need to take action if above operation fails

                    }
                }

                override fun onError(error: VolleyError) { //Ignore This error response
                }
            })
    }


    /**
     * A missing TransactionDetails object skips the save without any message.
     */
    private fun getTransactionDetails(intentData: JSONObject) {
        try {
            val details = intentData.getJSONObject("TransactionDetails")

            setData(details)
        } catch (e: JSONException) {
        }
    }

    private fun setData(transaction: JSONObject) {
        try {
            // This puts the transaction Status into send_data_api under "calc_by" before the save
            // request. It changes the view model's object in place.
            viewModel.send_data_api.put(
                "calc_by", transaction.getString("Status")
            )
            VolleyRequests(this).makePostRequestWithNewServerToken(
                ApiUrls.SAVE_DATA_INTO_DB,
                viewModel.send_data_api,
                this,
                object : VolleyRequests.VolleyRequestListener {
                    override fun onDataLoaded(stringObject: String) {
                    }

                    override fun onError(error: VolleyError) {
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
