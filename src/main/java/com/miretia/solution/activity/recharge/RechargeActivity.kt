/*
 * Base activity for recharge screens that adds four protected network helpers on top of
 * MireTiaActivity's progress and error dialogs. Each helper posts form data to an ApiUrls endpoint
 * and checks the reply with CommonCodes.validateResponse. It throws an Exception with
 * ERROR_MESSAGE when the body is empty or fails validation. It throws with the server's message
 * when that message is not the exact success text expected. getProductsById passes the validated
 * object to a callback, and createCyberSourceOrder opens WebViewActivity with the payment URL. The
 * EPay flow calls createOrderForEPayRecharge first, then proceedEPayRecharge with the returned
 * order id, which opens RechargeStatus.
 */
package com.miretia.solution.activity.recharge

import android.content.Intent
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activities.WebView.WebViewActivity
import com.miretia.solution.activity.mireTia.MireTiaActivity
import com.miretia.solution.activity.rechargeStatus.RechargeStatus
import java.util.HashMap
import org.json.JSONObject

open class RechargeActivity : MireTiaActivity() {
    protected fun getProductsById(data: HashMap<String, String>, onLoaded: (JSONObject) -> Unit) {
        // Every callback dismisses this dialog first, so it closes before any parsing can throw.
        showProgressDialog()
        VolleyRequestNew.getInstance(this@RechargeActivity)
            .makePostRequestWithHeaders(
                ApiUrls.GET_PRODUCT_BY_ID,
                data,
                object : NewVolleyRequesListener {
                    override fun onDataLoaded(response: String?) {
                        dismissProgressDialog()
                        // An empty body throws instead of calling onLoaded; a null from
                        // validateResponse does the same.
                        if (response.isNullOrEmpty()) throw Exception(ERROR_MESSAGE)
                        onLoaded(
                            CommonCodes.validateResponse(
                                response,
                                this@RechargeActivity
                            ) ?: throw Exception(ERROR_MESSAGE)
                        )
                    }

                    override fun onError(error: String) {
                        dismissProgressDialog()
                        showErrorDialog(error)
                    }

                    // A lost connection only closes the dialog and shows no message.
                    override fun noInternet() {
                        dismissProgressDialog()
                    }
                })
    }

    protected fun createCyberSourceOrder(data: Map<String, String>, image: String) {
        showProgressDialog()
        VolleyRequestNew.getInstance(this@RechargeActivity)
            .makePostRequestWithHeaders(
                ApiUrls.CREATE_CYBERSOURCE_ORDER,
                data,
                object : NewVolleyRequesListener {
                    override fun onDataLoaded(response: String?) {
                        dismissProgressDialog()
                        if (response.isNullOrEmpty()) throw Exception(ERROR_MESSAGE)
                        val jsonObject = CommonCodes.validateResponse(
                            response,
                            this@RechargeActivity
                        ) ?: throw Exception(ERROR_MESSAGE)
                        val message = jsonObject.optString("message", ERROR_MESSAGE)
                        // Only this exact text continues; otherwise the exception carries the
                        // server message, or ERROR_MESSAGE when the reply has none.
                        if (message != "Order created successfully") throw Exception(message)
                        // payment_url and data.id must be present, or getString/getJSONObject
                        // throw before the web view starts; cyber_source is sent as the string
                        // "true".
                        startActivity(
                            Intent(
                                this@RechargeActivity,
                                WebViewActivity::class.java
                            ).putExtra(
                                "url",
                                jsonObject.getString("payment_url")
                            ).putExtra("cyber_source", "true").putExtra("image", image)
                                .putExtra("order_id", jsonObject.getJSONObject("data").getString("id"))
                        )
                        // Finishing removes this screen, so leaving the web view does not return
                        // to it.
                        finish()
                    }

                    override fun onError(error: String) {
                    dismissProgressDialog()
                        showErrorDialog(error)
                    }

                    override fun noInternet() {
                        dismissProgressDialog()
                    }
                }

            )

    }

    /**
     * The progress dialog shown here is closed only in onError and noInternet. On success it
     * stays up, and onLoaded receives data.id.
     */
    protected fun createOrderForEPayRecharge(data: Map<String, String>, onLoaded: (String) -> Unit) {
        showProgressDialog()
        VolleyRequestNew.getInstance(this@RechargeActivity)
            .makePostRequestWithHeaders(ApiUrls.RECHARGE , data,object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    if (response.isNullOrEmpty()) throw Exception(ERROR_MESSAGE)
                    val jsonObject = CommonCodes.validateResponse(
                        response,
                        this@RechargeActivity
                    ) ?: throw Exception(ERROR_MESSAGE)
                    val message = jsonObject.optString("message", ERROR_MESSAGE)
                    // EPay orders use a different success text from CyberSource orders; any other
                    // text throws.
                    if (message != "Order is placed successfully!!") throw Exception(message)
                    // This id is the orderId that proceedEPayRecharge expects.
                    onLoaded(jsonObject.getJSONObject("data").getString("id"))
                }

                override fun onError(error: String) {
                    dismissProgressDialog()
                    showErrorDialog(error)
                }

                override fun noInternet() {
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Shows no progress dialog of its own. It relies on the one left open by a successful
     * createOrderForEPayRecharge and closes it here or in onError/noInternet.
     */
    protected fun proceedEPayRecharge(orderId: String , image : String) {
        val data = HashMap<String, String>()
        data["order_id"] = orderId
        VolleyRequestNew.getInstance(this@RechargeActivity)
            .makePostRequestWithHeaders(
                ApiUrls.EPAY_RECHARGE,
                data,
                object : NewVolleyRequesListener {
                    override fun onDataLoaded(response: String?) {
                        if (response.isNullOrEmpty()) throw Exception(ERROR_MESSAGE)
                        val jsonObject = CommonCodes.validateResponse(
                            response,
                            this@RechargeActivity
                        ) ?: throw Exception(ERROR_MESSAGE)
                        jsonObject.optString("message", ERROR_MESSAGE)
                        // The dialog is closed only after validation passes, just before the
                        // status screen opens.
                        dismissProgressDialog()
                        // RechargeStatus receives the same image and orderId this method was
                        // given.
                        startActivity(
                            Intent(
                                this@RechargeActivity,
                                RechargeStatus::class.java
                            ).putExtra("image", image ).putExtra("order_id" , orderId)
                        )
                        // Finishing keeps back navigation from the status screen out of the
                        // completed order flow.
                        finish()
                    }

                    override fun onError(error: String) {
                        dismissProgressDialog()
                        showErrorDialog(error)
                    }

                    override fun noInternet() {
                        dismissProgressDialog()
                    }
                })
    }

}
