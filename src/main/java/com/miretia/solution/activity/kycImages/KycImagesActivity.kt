/*
 * Collects four KYC images in a fixed order: a camera selfie, then the PAN card, the Aadhaar front
 * and the Aadhaar back, each from a camera-or-gallery dialog. It then uploads all four in one
 * multipart POST. Tapping a card records its slot in currentSelectedButton and opens a picker
 * after a permission check. The registered launchers write the returned Uri into the matching
 * LiveData, and observers show the preview and advance currentStep, which decides which cards
 * respond to taps. On submit, each Uri is decoded, scaled so its longer side is 1024 pixels, and
 * sent. A response with an id stores the returned data and shows a restart dialog.
 */
package com.miretia.solution.activity.kycImages

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.mireTia.MireTiaActivity
import com.miretia.solution.databinding.ActivityKycImagesBinding
import com.miretia.solution.permissions.PermissionManger
import java.io.IOException
import java.nio.charset.Charset

class KycImagesActivity : MireTiaActivity() {

    private lateinit var binding: ActivityKycImagesBinding
    /**
     * Starts at 1, and the observers raise it to 2, 3 and 4 as the selfie, PAN and Aadhaar front
     * arrive. The click handlers compare against it, and no shown code lowers it.
     */
    val currentStep = MutableLiveData(1)
    /**
     * Holds 1 for selfie, 2 for PAN, 3 for Aadhaar front and 4 for Aadhaar back. It is set on tap
     * before a picker opens and read when the gallery result returns, to route the Uri.
     */
    private var currentSelectedButton = 0

    private val CAMERA_PERMISSION = arrayOf(
        Manifest.permission.CAMERA
    )
    /**
     * Used only on the camera path below Android Q. Its order matches reasons, so reasons[0]
     * explains storage and reasons[1] explains camera.
     */
    private val CAMERA_AND_GALLERY_PERMISSION = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * From Q onward only reasons[1] is passed, paired with CAMERA_PERMISSION.
     */
    private val reasons = arrayOf(
        "We need Gallery permission to open your Gallery.",
        "We need Camera permission to open camera and capture image."
    )
    private val galleryPermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val galleryReason = arrayOf(
        "We need Gallery permission to open your Gallery.",
    )

    private lateinit var getImageFromCamera: ActivityResultLauncher<Intent>
    private lateinit var getImageFromGallery: ActivityResultLauncher<Intent>
    /**
     * The four Uri holders are set only by the result launchers, watched in initObservers and read
     * in submitDetails.
     */
    val selfieUri = MutableLiveData<Uri>()
    val panCardUri = MutableLiveData<Uri>()
    val aadhaarFrontUri = MutableLiveData<Uri>()
    val aadhaarBackUri = MutableLiveData<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both binding variables point at this activity so the layout can read currentStep and the
        // Uri LiveData. The lifecycle owner lets data binding react to their changes.
        binding.model = this
        binding.parentModel = this
        binding.lifecycleOwner = this

        // Runs in onCreate after setContentView, because the handlers use binding and the result
        // launchers must be registered before the activity starts.
        init()
    }

    private fun init() {
        // set up the document card click handlers
        initElements()
        // register the image result launchers and the submit click listener
        initListeners()
        // initialize all the observers here
        initObservers()
    }

    private fun initElements() {
        // The selfie card has no step check, so it can be retaken at any time; after step 1 a
        // retake only changes the preview.
        binding.selfieCard.setOnClickListener {
            currentSelectedButton = 1
            openCamera()
        }
        binding.panCard.setOnClickListener {
            // PAN opens only after a selfie has moved the step past 1. For example, at step 2 PAN
            // opens while the Aadhaar front card, which needs more than 2, ignores taps.
            if (currentStep.value!! > 1) {
                currentSelectedButton = 2
                openGallery()
            }
        }
        binding.aadhaarFrontCard.setOnClickListener {
            if (currentStep.value!! > 2) {
                currentSelectedButton = 3
                openGallery()
            }
        }
        binding.aadhaarBackCard.setOnClickListener {
            if (currentStep.value!! > 3) {
                currentSelectedButton = 4
                openGallery()
            }
        }
    }

    private fun openCamera() {
        // Below Q the camera path needs storage and camera permission, and from Q onward only
        // camera. When a permission is missing this call only asks for it and does not launch the
        // camera.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                if (!PermissionManger.getInstance(this)
                        .checkAllPermission(CAMERA_AND_GALLERY_PERMISSION)
                ) {
                    PermissionManger.getInstance(this, CAMERA_AND_GALLERY_PERMISSION, reasons)
                        .askPermission(CAMERA_AND_GALLERY_PERMISSION.size)
                } else {
                    getImageFromCamera.launch(
                        ImagePicker.with(this)
                            .cameraOnly()
                            .crop()
                            .cropFreeStyle()
                            .createIntent()
                    )
                }
            } catch (e: Exception) {
                // Failures here are only printed, so the user sees no message.
                e.printStackTrace()
            }
        } else {
            try {
                if (!PermissionManger.getInstance(this)
                        .checkAllPermission(CAMERA_PERMISSION)
                ) {
                    PermissionManger.getInstance(this, CAMERA_PERMISSION, arrayOf(reasons[1]))
                        .askPermission(CAMERA_PERMISSION.size)
                } else {
                    getImageFromCamera.launch(
                        ImagePicker.with(this)
                            .cameraOnly()
                            .crop()
                            .cropFreeStyle()
                            .createIntent()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun openGallery() {
        // Storage permission is checked only below Q; from Q onward the picker opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                if (!PermissionManger.getInstance(this)
                        .checkAllPermission(galleryPermission)
                ) {
                    PermissionManger.getInstance(this, galleryPermission, galleryReason)
                        .askPermission(galleryPermission.size)
                } else {
                    openImagePicker()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            openImagePicker()
        }
    }

    /**
     * The dialog lets the user choose camera or gallery, and either result goes through
     * getImageFromGallery, so it is routed by currentSelectedButton rather than treated as a
     * selfie.
     */
    private fun openImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .provider(ImageProvider.BOTH)
            .createIntentFromDialog {
                getImageFromGallery.launch(it)
            }
    }

    private fun initListeners() {
        // Every successful camera result goes to selfieUri whatever currentSelectedButton holds. A
        // cancelled result or missing data becomes an exception whose message is shown as a toast.
        getImageFromCamera =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    if (it.resultCode != Activity.RESULT_OK) {
                        throw Exception("Failed to Capture Image!! try again")
                    }
                    val file = it.data?.data ?: run {
                        throw Exception("Failed to Capture Image!! try again")
                    }
                    selfieUri.value = file
                } catch (e: Exception) {
                    showToast(e.message!!)
                }
            }

        getImageFromGallery =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                try {
                    if (it.resultCode != Activity.RESULT_OK) {
                        throw Exception("Failed to get image!! try again")
                    }
                    val file = it.data?.data ?: run {
                        throw Exception("Failed to get image!! try again")
                    }
                    // Values other than 2, 3 or 4 drop the returned Uri without a message.
                    when (currentSelectedButton) {
                        2 -> panCardUri.value = file
                        3 -> aadhaarFrontUri.value = file
                        4 -> aadhaarBackUri.value = file
                    }
                } catch (e: Exception) {
                    showToast(e.message!!)
                }
            }

        binding.submitBtn.setOnClickListener {
            submitDetails()
        }
    }

    /**
     * Returns null when opening the stream yields null or throws IOException. A null uri fails at
     * the !! instead, and submitDetails catches that in its general handler.
     */
    fun uriToBitmap(uri: Uri?): Bitmap? {
        return try {
            // Use ContentResolver to open an input stream from the URI and decode it into a bitmap
            contentResolver.openInputStream(uri!!)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            // Print the exception stack trace in case of an error during the conversion
            e.printStackTrace()
            null // Return null if the conversion fails
        }
    }

    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height

        // For 4000x3000 the ratio is about 1.33, giving 1024x768. For 3000x4000 the ratio is 0.75,
        // giving 768x1024. A square image takes the else branch and becomes 1024x1024, so smaller
        // images are enlarged.
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    private fun submitDetails() {
        try {
            // Shown first, then dismissed by the catch below, onResponse, onError or noInternet.
            showProgressDialog()
            // Images are checked in the order PAN, Aadhaar front, Aadhaar back, selfie, and the
            // first missing one stops the submit with its own message.
            val panCardbitmap =
                uriToBitmap(panCardUri.value) ?: throw Exception("Please re-upload your PAN card.")
            val panCardImage = getResizedBitmap(panCardbitmap, 1024)

            val aadhaarFrontBitmap = uriToBitmap(aadhaarFrontUri.value)
                ?: throw Exception("Please re-upload the front side of your Aadhaar card.")
            val aadhaarFrontImage = getResizedBitmap(aadhaarFrontBitmap, 1024)

            val aadhaarBackBitmap = uriToBitmap(aadhaarBackUri.value)
                ?: throw Exception("Please re-upload the back side of your Aadhaar card.")
            val aadhaarBackImage = getResizedBitmap(aadhaarBackBitmap, 1024)

            val selfieBitmap = uriToBitmap(selfieUri.value)
                ?: throw Exception("Please re-upload your selfie.")
            val selfieImage = getResizedBitmap(selfieBitmap, 1024)

            // The map keys name the multipart parts that carry each resized bitmap.
            val images = hashMapOf<String, Bitmap>()
            images["pancard_image"] = panCardImage
            images["aadhar_front_image"] = aadhaarFrontImage
            images["aadhar_back_image"] = aadhaarBackImage
            images["profile_image"] = selfieImage

            VolleyRequestNew.getInstance(this)
                .makeMultipartPOSTRequest(
                    ApiUrls.UPDATE_KYC_IMAGE,
                    null,
                    images,
                    object : NewVolleyRequesListener.onMultipartData {
                        override fun onResponse(response: NetworkResponse?) {
                            dismissProgressDialog()
                            var resultResponse = ""
                            if (response != null) {
                                val result = response.data
                                // The charset comes from the response headers. Volley's
                                // parseCharset falls back to ISO-8859-1 when none is declared.
                                resultResponse = String(
                                    result,
                                    Charset.forName(HttpHeaderParser.parseCharset(response.headers))
                                )
                            } else {
                                throw Exception(ERROR_MESSAGE)
                            }
                            if (resultResponse.isEmpty()) {
                                throw Exception(ERROR_MESSAGE)
                            }
                            // A null result from validateResponse counts as failure.
                            val obj = CommonCodes.validateResponse(
                                resultResponse,
                                this@KycImagesActivity
                            ) ?: throw Exception(ERROR_MESSAGE)
                            // The KYC status is stored before the id check, so it is saved even
                            // when the submit is then reported as failed.
                            SharedPrefrencesUtil.setVariableInPreferences(
                                Constants.KYC_STATUS,
                                obj.getString("kyc_status"),
                                this@KycImagesActivity
                            )
                            // An id in the response marks success. The whole object replaces the
                            // stored user_data before the restart dialog appears.
                            if (obj.has("id")) {
                                // kyc submitted successfully
                                showToast("KYC Documents submitted successfully.")
                                SharedPrefrencesUtil.setVariableInPreferences(
                                    "user_data",
                                    obj.toString(),
                                    this@KycImagesActivity
                                )
                                showRestartDialog()
                            } else {
                                throw Exception("Failed to submit KYC documents !!! try again")
                            }
                        }

                        override fun onError(message: String) {
                            dismissProgressDialog()
                            showErrorDialog(message)
                        }

                        // Only the progress dialog is closed; no message is shown for a missing
                        // connection.
                        override fun noInternet() { dismissProgressDialog() }

                    })
        } catch (e: Exception) {
            showToast(e.message ?: ERROR_MESSAGE)
            dismissProgressDialog()
        }
    }

    private fun initObservers() {
        selfieUri.observe(this) {
            // Each observer advances the step only from its exact preceding value, so re-picking
            // an earlier image never moves the step back or skips ahead. For example, a new selfie
            // at step 3 leaves the step at 3.
            if (it == null) return@observe
            if (currentStep.value != null && currentStep.value == 1) {
                currentStep.value = 2
            }
            binding.selfieImage.setImageURI(it)
        }
        panCardUri.observe(this) {
            if (it == null) return@observe
            if (currentStep.value != null && currentStep.value == 2) {
                currentStep.value = 3
            }
            binding.panCardImage.setImageURI(it)
        }
        aadhaarFrontUri.observe(this) {
            if (it == null) return@observe
            if (currentStep.value != null && currentStep.value == 3) {
                currentStep.value = 4
            }
            binding.aadhaarFrontImage.setImageURI(it)
        }
        // The last image changes no step, so currentStep stops at 4.
        aadhaarBackUri.observe(this) {
            if (it == null) return@observe
            binding.aadhaarBackImage.setImageURI(it)
        }
    }
}
