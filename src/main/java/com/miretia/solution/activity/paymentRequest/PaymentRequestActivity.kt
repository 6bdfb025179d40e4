/*
 * The screen binds itself as the layout's model, so its LiveData fields feed the form and its
 * public methods serve as click handlers. onCreate inflates the binding, registers the gallery
 * launcher and loads the recent requests. submit checks the amount and the chosen screenshot, then
 * sends both in one multipart POST; a success message clears the form and reloads the list. Every
 * load of the list, whether it succeeds, fails or finds no network, ends in initList, which hides
 * the progress bar.
 */
package com.miretia.solution.activity.paymentRequest

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import com.github.drjacky.imagepicker.ImagePicker
import com.google.gson.Gson
import com.miretia.solution.Adapters.PaymentRequestAdap.RequestListAdapter
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData
import com.miretia.solution.activity.paymentRequest.RequestListModel.requestListModel
import com.miretia.solution.activity.paymentRequestList.requestListActivity
import com.miretia.solution.databinding.ActivityPaymentRequestBinding
import com.miretia.solution.utils.progressDialog
import java.io.IOException
import java.nio.charset.Charset

/**
 * Manual INR wallet load: the user has paid to one of the UPI ids QrCodeActivity shows and sends
 * the amount with a screenshot of the payment (PAYMENT_REQUEST). The latest requests
 * (PAYMENT_HISTORY) are listed below the form; "show more" opens the full list.
 */
class PaymentRequestActivity : AppCompatActivity() {
    lateinit var binding: ActivityPaymentRequestBinding

    val amount = MutableLiveData("")
    /** The amount check's message under the amount field; empty when there is nothing to say. */
    val amountText = MutableLiveData("")
    val exampleButtonText = MutableLiveData("")
    /**
     * Whether the sample screenshot is shown; showExampleButton flips it together with
     * exampleButtonText.
     */
    val showExample = MutableLiveData(false)
    /** The chosen payment screenshot. */
    val imageData = MutableLiveData<Uri>()

    private lateinit var getImageFromGallery: ActivityResultLauncher<Intent>
    private lateinit var submitProgress: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.model = this
        // Without a lifecycle owner the binding would not observe the LiveData fields, and values
        // set in code would not reach the views.
        binding.lifecycleOwner = this

        init()
    }

    fun init() {
        initElements()
        initListeners()
        getRequestList()
    }

    private fun initElements() {
        submitProgress = progressDialog(this)
        exampleButtonText.value = getString(R.string.screenshot_sample_txt)
    }

    private fun initListeners() {
        // Registered while the activity is being created, before it is started.
        getImageFromGallery =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled pick, or one with no Uri, leaves the previous screenshot in place.
                if (it.resultCode == Activity.RESULT_OK && it.data?.data != null) {
                    imageData.value = it.data?.data
                }
            }

        binding.showMoreButton.setOnClickListener {
            startActivity(Intent(this, requestListActivity::class.java))
        }
    }

    fun openGallery(view: View) {
        // The picker is limited to the gallery, and its result comes back to the launcher
        // registered in initListeners.
        getImageFromGallery.launch(ImagePicker.with(this).galleryOnly().createIntent())
    }

    fun showExampleButton(view: View) {
        // Null counts as hidden. From hidden, the first tap sets showExample to true and the label
        // to the hide text; the next tap reverses both.
        val isShowing = showExample.value == true
        showExample.value = !isShowing
        exampleButtonText.value =
            getString(if (isShowing) R.string.screenshot_sample_txt else R.string.hide_screenshot_sample_txt)
    }

    fun onBackPress(view: View) {
        finish()
    }

    fun submit(view: View) {
        val requestAmount = amount.value ?: ""
        // Empty, non-numeric or non-positive input is refused before anything is sent. "abc"
        // parses to null and is taken as 0.0, "0" gives 0.0, and both fail; "150" passes.
        if (requestAmount.isEmpty() || (requestAmount.toDoubleOrNull() ?: 0.0) <= 0) {
            amountText.value = getString(R.string.enter_valid_amount_txt)
            return
        }
        // Clears an earlier amount message once the amount is valid.
        amountText.value = ""
        // The screenshot is decoded from its Uri here; a missing or unreadable image stops the
        // submission with a toast.
        val screenshot = uriToBitmap(imageData.value)
        if (screenshot == null) {
            CommonCodes.showShortToastMessage(this, getString(R.string.upload_payment_screenshot_txt))
            return
        }

        // The progress dialog is dismissed in each of the three callbacks below.
        submitProgress.show()
        // The amount goes as the text field "amount", and the bitmap goes under the key "image".
        val params = hashMapOf("amount" to requestAmount)
        val images = hashMapOf("image" to screenshot)
        VolleyRequestNew.getInstance(this).makeMultipartPOSTRequest(
            ApiUrls.PAYMENT_REQUEST,
            params,
            images,
            object : NewVolleyRequesListener.onMultipartData {
                override fun onResponse(response: NetworkResponse?) {
                    submitProgress.dismiss()
                    // The body is decoded with the charset named in the response headers, or with
                    // Volley's default when none is named. A null response becomes an empty
                    // string.
                    val resultResponse = if (response != null) String(
                        response.data,
                        Charset.forName(HttpHeaderParser.parseCharset(response.headers))
                    ) else ""
                    val responseObject =
                        CommonCodes.validateResponse(resultResponse, this@PaymentRequestActivity)
                    // A reply that fails validation or carries no message is shown only as the
                    // generic error toast.
                    if (responseObject == null || !responseObject.has("message")) {
                        CommonCodes.showErrorToastMessage(this@PaymentRequestActivity)
                        return
                    }
                    val message = responseObject.getString("message")
                    // Whatever message the server sends is shown to the user, success or not.
                    CommonCodes.showShortToastMessage(this@PaymentRequestActivity, message)
                    // Only this exact message means the request was stored.
                    if (message == "Payment request submitted successfully.") {
                        // Clearing the amount and the image lets the form start over, and
                        // reloading the list shows the new request.
                        amount.value = ""
                        imageData.value = null
                        getRequestList()
                    }
                }

                override fun onError(message: String?) {
                    submitProgress.dismiss()
                    CommonCodes.showErrorToastMessage(this@PaymentRequestActivity)
                }

                override fun noInternet() {
                    submitProgress.dismiss()
                    CommonCodes.showNoInternetToastMessage(this@PaymentRequestActivity)
                }
            })
    }

    /**
     * Null for no image or one that cannot be read.
     */
    private fun uriToBitmap(uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            // use closes the stream after decoding; a null stream or undecodable data also yields
            // null.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun getRequestList() {
        // Made visible at each load, including the reload after a submit; initList hides it again.
        binding.requestListProgress.visibility = View.VISIBLE
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.PAYMENT_HISTORY,
            HashMap(), object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    val responseObject =
                        CommonCodes.validateResponse(response ?: "", this@PaymentRequestActivity)
                    // Only a validated reply that has the message "Manual Payment History" and a
                    // data key is parsed; anything else shows the empty state.
                    if (responseObject == null || responseObject.optString("message") != "Manual Payment History"
                        || !responseObject.has("data")
                    ) {
                        initList(emptyList())
                        return
                    }
                    val requestList =
                        Gson().fromJson(responseObject.toString(), requestListModel::class.java)
                    initList(requestList.data)
                }

                override fun onError(error: String?) {
                    initList(emptyList())
                }

                override fun noInternet() {
                    initList(emptyList())
                    CommonCodes.showNoInternetToastMessage(this@PaymentRequestActivity)
                }
            })
    }

    /**
     * The recent list: at most four rows (RequestListAdapter's cap outside "ListScreen").
     */
    fun initList(requestList: List<RequestListData>) {
        binding.requestListProgress.visibility = View.GONE
        // An empty list shows the no-data view and hides "show more", since there is nothing more
        // to open.
        binding.noData.visibility = if (requestList.isEmpty()) View.VISIBLE else View.GONE
        binding.showMoreButton.visibility = if (requestList.isEmpty()) View.GONE else View.VISIBLE
        // A new layout manager and a new adapter are set on every call, replacing the previous
        // list.
        binding.recentRequestList.layoutManager = LinearLayoutManager(this)
        binding.recentRequestList.adapter = RequestListAdapter(requestList, "RecentScreen")
    }

    override fun attachBaseContext(newBase: Context?) {
        CommonCodes.adjustFontScale(newBase, this)
        super.attachBaseContext(newBase)
    }
}
