/*
 * Shows the outcome of a recharge order by querying a status endpoint with the order id from the
 * intent, and publishes the result through LiveData fields that the bound layout reads. Once the
 * parent's isButtonsEnabled emits true, initAction loads the optional image and calls
 * getRechargeStatus. That method picks the cyber-source endpoint when that extra is non-empty and
 * the epay endpoint otherwise. Both callbacks fill the detail fields and map the response code to
 * a status letter. A pending code hands off to inProcessing, which re-posts the check on
 * pollHandler with a shrinking delay until its counter reaches zero; onDestroy clears that
 * handler.
 */
package com.miretia.solution.activity.rechargeStatus

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.mireTia.MireTiaActivity
import com.miretia.solution.components.NpButton
import com.miretia.solution.databinding.ActivityRechargeStatusBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeStatus : MireTiaActivity() {
    private lateinit var binding: ActivityRechargeStatusBinding
    /**
     * Holds "" while waiting, "s" on success, "f" on failure, "p" when still pending after every
     * re-check, and "error" when the request itself failed.
     */
    val status = MutableLiveData("")
    val transactionNumber = MutableLiveData("")
    val transactionTime = MutableLiveData("")
    val product = MutableLiveData("")
    val rechargeId = MutableLiveData("")
    val amount = MutableLiveData("")
    val message = MutableLiveData("")
    var orderId = ""
    /**
     * Remaining re-checks. With 3 and delayTime 3200, re-checks run after 3200, 2200 and 1200 ms,
     * and a fourth pending answer ends as "p".
     */
    private var processingInterval = 3
    private lateinit var cyberSource: String
    /**
     * Delay before the next re-check; each scheduled run lowers it by 1000.
     */
    var delayTime = 3200L
    /**
     * True while a re-check is scheduled. Every parsed response clears it first, and only the
     * pending branch sets it again.
     */
    val isPendingProcessing = MutableLiveData(false)
    val isDataPack = MutableLiveData(false)

    private var image = ""
    /**
     * Created with the activity's thread looper, so posted re-checks run on that thread and can
     * set LiveData values directly.
     */
    private val pollHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The layout reads the LiveData fields through model, and lifecycleOwner lets it update
        // when they change.
        binding.model = this
        binding.lifecycleOwner = this
        init()
    }

    override fun onDestroy() {
        // Drops any scheduled re-check so no request starts after the activity is destroyed.
        pollHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun init() {
        initElements()
        // Intent values are read before observers are attached, because initAction depends on
        // image and cyberSource.
        getIntentValues()
        initListener()
        initObservers()
    }

    private fun initListener() {
        binding.clickHereBtn.setOnClickListener { openHelpDialog() }
        binding.retryBtn.setOnClickListener {
            // Clearing status puts the view back into its waiting state before the new request.
            status.value = ""
            getRechargeStatus()
        }
    }

    private fun initElements() {
        showHeader(COMMON_HEADER)
        setHeader("Recharge Status")
        showHelpLayout()
    }

    private fun getIntentValues() {
        orderId = intent.getStringExtra("order_id") ?: ""
        cyberSource = intent.getStringExtra("cyber_source") ?: ""
        image = intent.getStringExtra("image")?:""
    }


    private fun initObservers() {
        // Each true emission starts another status request, not just the first one.
        isButtonsEnabled.observe(this) { if (it) initAction() }
    }

    private fun initAction() {
        if (image.isNotEmpty()){
            Glide.with(this).load(image).into(binding.rechargeIMG)
        }
        getRechargeStatus()
    }


    fun testing() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(4000)
            withContext(Dispatchers.Main) {
                rechargeId.value = "9800000000"
                product.value = "Ncell"
                amount.value = "500"
                transactionNumber.value = "Txn ID: 752187987527988"

                status.value = "f"
                message.value = "Recharge failed due to unknown reason"
            }
        }
    }

    private fun getRechargeStatus() {

        // Both endpoints receive the same orderId. It is sent as "recharge_id" on the cyber-source
        // path and as "order_id" on the epay path.
        if (cyberSource.isNotEmpty()) checkCyberSourceStatus() else checkEpayStatus()
    }

    private fun openHelpDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.recharge_help_dialog)
        // Full width and content height; the transparent background lets the layout's own shape
        // show.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<NpButton>(R.id.close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun checkEpayStatus() {
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(
            ApiUrls.EPAY_STATUS,
            hashMapOf("order_id" to orderId),
            object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {

                    // An empty or unvalidated response throws before any field is set, so the view
                    // keeps its previous values.
                    if (response.isNullOrEmpty()) throw Exception()
                    val mResponse = CommonCodes.validateResponse(response, this@RechargeStatus)
                        ?: throw Exception()

                    // optInt yields 0 when "code" is missing, which falls into the failure branch.
                    val code = mResponse.optInt("code")
                    rechargeId.value = mResponse.getJSONObject("data").optString("number")
                    product.value = mResponse.getJSONObject("data").optString("product_name")
                    amount.value =
                        "\u20B9 " + mResponse.getJSONObject("data").optString("amount")
                    // The date is read from the top level of the response, not from "data".
                    transactionTime.value = mResponse.optString("transaction_date", "")
                    val txnId =
                        mResponse.getJSONObject("data").optString("txn_id", "")

                    // Without a txn_id, transactionNumber keeps whatever value it had before.
                    if (txnId.isNotEmpty())
                        transactionNumber.value = "Txn ID: $txnId"


                    val msg = mResponse.optString("msg", ERROR_MESSAGE)

                    val productName =
                        mResponse.getJSONObject("data").optString("product_name", "")
                    // The comparison ignores case, so "ncell pack" also counts as a pack.
                    val isPack =
                        productName.equals("Ncell Pack", true) || productName.equals(
                            "Ntc Pack",
                            true
                        )
                    // Cleared before the branch so a final answer hides the pending state; code
                    // 20001 may set it again in inProcessing.
                    isPendingProcessing.value = false
                    // 200 means success and 20001 means still processing. Any other code is shown
                    // as a failure with the server's msg, or ERROR_MESSAGE when msg is absent.
                    when (code) {
                        200 -> {
                            status.value = "s"
                        }
                        20001 -> {
                            inProcessing(msg, isPack)
                        }
                        else -> {
                            status.value = "f"
                            message.value = msg
                            isDataPack.value = isPack
                        }
                    }
                }

                override fun onError(error: String) {
                    // A request error ends polling; no further re-check is scheduled from here.
                    status.value = "error"
                }

                override fun noInternet() {
                }
            })
    }

    private fun checkCyberSourceStatus() {
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(
            ApiUrls.UPDATE_REFRESH_PAYMENT,
            hashMapOf("recharge_id" to orderId),
            object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    if (response.isNullOrEmpty()) throw Exception()
                    val mResponse = CommonCodes.validateResponse(response, this@RechargeStatus)
                        ?: throw Exception()
                    val jsonObject = mResponse.getJSONObject("data") ?: throw Exception()

                    val productName = jsonObject.optString("product_name", "")
                    val isPack =
                        productName.equals("Ncell Pack", true) || productName.equals(
                            "Ntc Pack",
                            true
                        )
                    val msg = jsonObject.optString("message", "")

                    rechargeId.value = jsonObject.optString("recharge_number", "")
                    product.value = productName
                    amount.value = jsonObject.optString("amount", "")
                    transactionTime.value = mResponse.optString("transaction_date", "")
                    // Unlike the epay path, this is always set, so a missing reference_number
                    // shows "Txn ID: " alone.
                    transactionNumber.value =
                        "Txn ID: " + jsonObject.optString("reference_number", "")

                    isPendingProcessing.value = false
                    // "000" means success and "777" means still processing. Any other value,
                    // including a missing code, is shown as a failure with "message".
                    when (jsonObject.optString("prabhupay_code", "")) {
                        "000" -> {
                            status.value = "s"
                        }
                        "777" -> {
                            inProcessing(msg, isPack)
                        }
                        else -> {
                            status.value = "f"
                            message.value = msg
                            isDataPack.value = isPack
                        }
                    }
                }

                override fun onError(error: String) {
                    status.value = "error"
                }

                override fun noInternet() {
                }
            })
    }

    /**
     * While the counter is positive, this schedules another full status check and shows the
     * pending state. Once the counter is zero, the last pending msg and pack flag become the final
     * "p" result.
     */
    private fun inProcessing(msg: String, mIsDataPack: Boolean) {
        if (processingInterval > 0) {
            isPendingProcessing.value = true
            pollHandler.postDelayed({
                getRechargeStatus()
                // Both counters change in the same run right after the request is issued, so the
                // next pending answer sees the lowered values.
                processingInterval--
                delayTime -= 1000
            }, delayTime)
        } else {
            isPendingProcessing.value = false
            // "p" is reached only after the counter is exhausted. The retry button does not reset
            // the counter, so a later pending answer lands here at once.
            status.value = "p"
            message.value = msg
            isDataPack.value = mIsDataPack
        }
    }
}
