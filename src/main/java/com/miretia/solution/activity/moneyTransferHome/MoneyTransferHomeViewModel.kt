/*
 * Drives the money transfer home screen by exposing observable state with starting values, routing
 * taps on its category views by view id, and checking CSP status over the network. onCategoryClick
 * either shows a placeholder toast or starts a report activity. checkCSPcustomer sends a GET
 * request and writes its outcome only into isCspActive, which becomes true solely for a status of
 * "Y".
 */
package com.miretia.solution.activity.moneyTransferHome

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activities.MoneyTransfer.ViewHistory
import com.miretia.solution.activity.ledgerReportActivity.LedgerReportActivity

class MoneyTransferHomeViewModel : ViewModel() {
    /**
     * These start with values such as "0.0" and false, so observers receive something before any
     * request completes.
     */
    val balance = MutableLiveData<String>("0.0")
    val isCspActive = MutableLiveData<Boolean>(false)
    val userMobile = MutableLiveData<String>("")
    val userName = MutableLiveData<String>("")

    val isUserAllowed = MutableLiveData<Boolean>(false)

    var contacts = MutableLiveData<String>("")


    /**
     * Dispatches on the clicked view's id, and any id other than the four listed does nothing.
     */
    fun onCategoryClick(view: View) {

        val context = view.context

        when (view.id) {
            // Modify and cancel only show a short "Coming Soon" toast.
            R.id.modify_txn -> {
                Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show()
            }

            R.id.cancel_txn -> {
                Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show()
            }

            // The two report ids start activities using the clicked view's own context.
            R.id.send_report -> {
                context.startActivity(Intent(context, ViewHistory::class.java))
            }

            R.id.ledger_report -> {
                context.startActivity(Intent(context, LedgerReportActivity::class.java))
            }
        }
    }

    /**
     * The result arrives asynchronously through the listener, and every outcome, including
     * failures, sets isCspActive. Setting value directly assumes callbacks run on the main thread,
     * as LiveData requires.
     */
    fun checkCSPcustomer(context: Context) {
        VolleyRequestNew.getInstance(context)
            .makeGetRequestWithHeaders(
                ApiUrls.CHECK_CSP,
                object : NewVolleyRequesListener {
                    override fun onDataLoaded(response: String) {
                        // An empty response body counts as not active.
                        if (response.length == 0) {
                            isCspActive.value = false
                        } else {
                            val responseJSONObj =
                                CommonCodes.validateResponse(response, context)
                            // A null result from validateResponse is also treated as not active.
                            if (responseJSONObj == null) {
                                isCspActive.value = false
                                return
                            }
                            if (responseJSONObj.has("status")) {
                                val status = responseJSONObj.getString("status")
                                // Only a non-empty status exactly equal to "Y" gives true, so "N"
                                // or "y" gives false. The return skips the fallback below.
                                if (status != null && status.length != 0) {
                                    isCspActive.value =
                                        responseJSONObj.getString("status") == "Y"
                                    return
                                }
                            }
                            // This is reached when the status key is missing or its value is
                            // empty.
                            isCspActive.value = false
                        }
                    }

                    // Request errors and lack of connectivity both reset the flag to false.
                    override fun onError(error: String) {
                        isCspActive.value = false
                    }

                    override fun noInternet() {
                        isCspActive.value = false
                    }
                })
    }
}
