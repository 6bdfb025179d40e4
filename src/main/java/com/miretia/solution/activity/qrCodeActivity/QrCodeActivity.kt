/*
 * Shows the UPI payment screen. onCreate binds the layout with this activity as its data-binding
 * model, then init runs the manual-payment maintenance check, loads a cached banner and fetches
 * the UPI ids. The MutableLiveData fields are the state the layout observes: mainLayoutVisibility
 * switches between two views and decides what back does, and upiId holds the id last copied from a
 * row. Each fetched active id is inflated as its own row with a copy button, and this class only
 * ever appends rows. Failures end in toasts through showError.
 */
package com.miretia.solution.activity.qrCodeActivity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Models.SliderMod.SliderData
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.paymentRequest.PaymentRequestActivity
import com.miretia.solution.databinding.ActivityQrCodeBinding
import com.miretia.solution.utils.copyToClipboard
import org.json.JSONArray
import org.json.JSONObject

class QrCodeActivity : AppCompatActivity() {
    lateinit var binding: ActivityQrCodeBinding
    /**
     * True while the main layout is shown; goBack closes the screen only in this state.
     */
    val mainLayoutVisibility = MutableLiveData(true)
    val upiId = MutableLiveData("")
    val isUpiIdAvailable = MutableLiveData(false)
    /**
     * Stays false unless a cached banner exists and is marked active.
     */
    var bannerActive: MutableLiveData<Boolean> = MutableLiveData(false)
    var upiActive: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Exposing this activity as the model lets the layout call its public methods and read its
        // LiveData fields.
        binding.model = this
        // Without a lifecycle owner, LiveData changes would not refresh the bound views.
        binding.lifecycleOwner = this

        init()
    }

    fun init() {
        initListener()
        checkMaintenance()
        getUpiBanner()
        getUpi()
    }

    private fun initListener() {
        // Overrides the default back action, so back first returns to the main layout before it
        // can finish the screen.
        onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    private fun checkMaintenance() {
        CommonCodes.checkFeatureMaintenance(this) {
            // The layout is shown only when manual_payment is exactly "1"; a null result or any
            // other value hides it.
            if (it?.getString("manual_payment") == "1") {
                binding.linearLayout.visibility = View.VISIBLE
            } else {
                binding.linearLayout.visibility = View.GONE
            }
        }
    }

    private fun getUpiBanner() {
        // The banner is cached as JSON under "upi_banner"; when that entry is absent or empty,
        // nothing is loaded and bannerActive stays false.
        val bannerData: String? = SharedPrefrencesUtil.getVariablesInPreferences("upi_banner", this)
        if (!bannerData.isNullOrEmpty()) {
            val upiBanner: SliderData = Gson().fromJson(bannerData, SliderData::class.java)
            Glide.with(this).load(upiBanner.banner_image).into(binding.upiBanner)
            bannerActive.value = upiBanner.isIs_active
        }
    }

    fun handleMainLayoutVisibility() {
        val isMainLayoutVisible = mainLayoutVisibility.value
        // A null value counts as false, so null becomes true and true becomes false.
        mainLayoutVisibility.value = isMainLayoutVisible != true
    }

    fun openPaymentRequest(view: View) {
        startActivity(Intent(this, PaymentRequestActivity::class.java))
    }

    fun goBack() {
        // If the main layout is visible, back finishes the activity; otherwise it only toggles
        // back to the main layout.
        if (mainLayoutVisibility.value!!) {
            finish()
        } else {
            handleMainLayoutVisibility()
        }
    }

    fun getUpi() {
        VolleyRequestNew.getInstance(this)
            .makeGetRequestWithHeaders(ApiUrls.GET_UPI_ID, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    if (!response.isNullOrEmpty()) {
                        val contentJSONObject =
                            CommonCodes.validateResponse(response, this@QrCodeActivity)
                        if (contentJSONObject != null && contentJSONObject.has("message")) {
                            // Success is recognised only by this exact message text; any other
                            // message is shown as a toast and no data is parsed.
                            if ((contentJSONObject.getString("message") == "Successfully Fetched")) {
                                val dataArray = contentJSONObject.getJSONArray("data")
                                isUpiIdAvailable.value = true
                                setUpiLayout(dataArray)
                                // Returning here skips the error toast that follows.
                                return
                            }
                            showError(contentJSONObject.getString("message"), false)
                        } else {
                            showError()
                        }
                    } else {
                        showError()
                    }
                }

                override fun onError(error: String?) {
                    showError()
                }

                override fun noInternet() {
                    showError(isInternet = true)
                }
            })
    }

    private fun setUpiLayout(dataArray: JSONArray) {
        for (i in 0 until dataArray.length()) {
            val dataObject: JSONObject = dataArray.getJSONObject(i)
            // Rows are created only for entries whose is_active is true, and every entry is read
            // with is_active and name.
            if (dataObject.getBoolean("is_active")) {
                val inflater = LayoutInflater.from(this)
                val copyView = inflater.inflate(R.layout.upi_layout, null, false)

                val copyButton = copyView.findViewById<ImageView>(R.id.copy_button)
                val upiIdView = copyView.findViewById<TextView>(R.id.upi_id)
                // This local shadows the upiId field, so the click handler uses this.upiId to
                // reach the LiveData.
                val upiId = dataObject.getString("name")
                copyButton.setOnClickListener {
                    copyToClipboard(upiId, this)
                    this.upiId.value = upiId
                }
                upiIdView.text = upiId
                binding.upiLayout.addView(copyView)
            }
        }
    }

    /**
     * isInternet takes priority over message; an empty message falls back to the generic error
     * toast.
     */
    fun showError(message: String = "", isInternet: Boolean = false) {
        if (isInternet) {
            CommonCodes.showNoInternetToastMessage(this)
        } else {
            if (message.isEmpty()) {
                CommonCodes.showErrorToastMessage(this)
            } else {
                CommonCodes.showShortToastMessage(this, message)
            }
        }
    }

    fun copyToClipboard(view: View) {
        // Copies the id stored by the most recent row copy button press.
        copyToClipboard(upiId.value!!, this)
    }
}
