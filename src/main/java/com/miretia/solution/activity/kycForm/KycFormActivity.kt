/*
 * Collects a user's KYC details, fills them from the server and from a PAN lookup, and submits
 * them before moving on to image upload. Each form value lives in a MutableLiveData field bound to
 * the layout, so listeners, observers and network callbacks change the screen only by setting
 * those fields. User details load when the inherited isButtonsEnabled turns true and again on
 * refresh. PAN entry runs in two steps: a lookup that fills name, birth date and address, then a
 * confirmation that sends back the lookup's verificationId. The submit button first validates and
 * switches isFormCompleted on, and only a second press posts the demographics, while a Google
 * sign-in through Firebase is used only to read an email that is then posted to the server.
 */
package com.miretia.solution.activity.kycForm

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Models.user.User
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.kycImages.KycImagesActivity
import com.miretia.solution.activity.mireTia.MireTiaActivity
import com.miretia.solution.databinding.ActivityKycFormBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.HashMap

class KycFormActivity : MireTiaActivity() {

    private lateinit var binding: ActivityKycFormBinding
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Registered in initListener during onCreate. openGoogleSignIn launches through it, and its
     * result goes to googleSignin.
     */
    lateinit var googleLoginResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The phone number and its OTP flag are only filled by getUserDetails; nothing in this class
     * edits them.
     */
    val number = MutableLiveData<String>("")
    val isNumberVerified = MutableLiveData<Boolean>(false)

    /**
     * Turns true only after savePanCard succeeds, while isPanVerificationRequested below turns
     * true after a successful lookup in verifyPanCard and makes the PAN button confirm instead of
     * look up. The cancel button clears both.
     */
    val isPanVerified = MutableLiveData<Boolean>(false)
    val isPanVerificationRequested = MutableLiveData<Boolean>(false)

    /**
     * Set from the server's kyc_status; the observer in initObservers reacts only to Pending,
     * Rejected and Approved.
     */
    val kycStatus = MutableLiveData<String>("")
    val reason = MutableLiveData<String>("")

    /**
     * isEmailVerified comes from getUserDetails, and updateEmail sets it true once the server
     * accepts an email from Google sign-in.
     */
    val email = MutableLiveData<String>("")
    val isEmailVerified = MutableLiveData<Boolean>(false)

    /**
     * Form fields read by validateForm and sent by updateKYCDemographics. Each is reset from the
     * server in getUserDetails, and name, birth date, address, city and state may also be
     * overwritten by a PAN lookup.
     */
    var fullName = MutableLiveData<String>("")
    var aadharNumber = MutableLiveData<String>("")
    var panCardNumber = MutableLiveData<String>("")
    var dateOfBirth = MutableLiveData<String>("")
    var fathersName = MutableLiveData<String>("")
    /**
     * Filled by a successful PAN lookup and sent back by savePanCard; it stays empty until a
     * lookup succeeds.
     */
    var verificationId = ""

    /**
     * validateForm copies the spinner's selected text into state, so the spinner, not an earlier
     * value here, decides what gets submitted.
     */
    var state = MutableLiveData<String>("")
    var district = MutableLiveData<String>("")
    var city = MutableLiveData<String>("")
    var fullAddress = MutableLiveData<String>("")
    var companyName = MutableLiveData<String>("")
    var companyAddress = MutableLiveData<String>("")

    /**
     * False while editing; true once validateForm passes, which changes what the submit and back
     * buttons do.
     */
    val isFormCompleted = MutableLiveData<Boolean>(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets layout expressions observe the LiveData fields and refresh as their values change.
        binding.setLifecycleOwner(this)

        binding.setModel(this)
        binding.setParentModel(this)

        init()
    }

    /**
     * Listeners are set up here, inside onCreate, because registerForActivityResult must be called
     * before the activity is started.
     */
    private fun init() {
        initElements()
        initListener()
        initObservers()
    }

    private fun initElements() {
        showHeader(PRE_LOGIN_HEADER)
    }

    /**
     * Reloading the user now would overwrite the values just filled by a PAN lookup, so the reload
     * is skipped until that lookup is confirmed or cancelled.
     */
    override fun onRefresh() {
        super.onRefresh()
        if (isPanVerificationRequested.value!!) {
            return
        }
        getUserDetails()
    }

    private fun showCalendarDialog() {
        val calendar = Calendar.getInstance()
        val calendarYear = calendar.get(Calendar.YEAR)
        val calendarMonth = calendar.get(Calendar.MONTH)
        val calendarDay = calendar.get(Calendar.DAY_OF_MONTH)
        // The picker opens on today's date. Its month is zero-based, so picking 5 August 1990
        // gives month 7 and stores 1990-08-05, the same form convertDateFormat produces.
        val datePickerDialog = DatePickerDialog(this@KycFormActivity, { _: DatePicker?, year: Int, month: Int, day: Int ->
            val dateOfBirth = String.format("%04d-%02d-%02d", year, month + 1, day)
            this@KycFormActivity.dateOfBirth.value = dateOfBirth
        }, calendarYear, calendarMonth, calendarDay)
        datePickerDialog.show()
    }

    /**
     * Turns a day-first date from the PAN lookup into year-first, e.g. 05-08-1990 becomes
     * 1990-08-05. Input in any other shape makes LocalDate.parse throw DateTimeParseException.
     */
    fun convertDateFormat(input: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val date = LocalDate.parse(input, inputFormatter)
        return date.format(outputFormatter)
    }

    /**
     * Asks for an ID token for the web server client ID plus the account email. A new client is
     * built on each tap and kept in mGoogleSignInClient so firebaseAuthWithGoogle can sign it out
     * afterwards.
     */
    private fun openGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resources.getString(R.string.web_server_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = mGoogleSignInClient.signInIntent
        googleLoginResultLauncher.launch(signInIntent)
    }

    /**
     * Reads the chosen account from the sign-in result. A cancelled or failed sign-in surfaces as
     * ApiException and only shows the error dialog.
     */
    fun googleSignin(result: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result)

        try {
            val account = task.getResult(ApiException::class.java)

            firebaseAuthWithGoogle(account.idToken)

        } catch (e: ApiException) {

            showErrorDialog()
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential to read the account email. With a
     * non-empty email it signs out of Google and Firebase and posts the email with updateEmail; an
     * empty email or a failed sign-in shows the error dialog, and a null email does nothing.
     */
    private fun firebaseAuthWithGoogle(idToken: String?) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val currentUser = firebaseAuth.currentUser
                    var email = currentUser?.email
                    if (email != null) {
                        if (email.isEmpty()) {
                            showErrorDialog()
                        } else {
                            // The sign-outs run without being awaited, so updateEmail starts at
                            // once.
                            mGoogleSignInClient
                                .signOut()
                                .addOnCompleteListener {
                                    FirebaseAuth.getInstance().signOut()
                                }
                            updateEmail(email)
                        }
                    }
                } else {
                    showErrorDialog()
                }
            }
    }

    private fun initListener() {
        // While the completed form is shown, back returns to editing. Otherwise the callback
        // disables itself and re-dispatches, so the press falls through to the next handler or the
        // default back behaviour.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFormCompleted.value!!) {
                        this@KycFormActivity.isFormCompleted.value = false
                    } else {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            },
        )
        googleLoginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null) {
                googleSignin(result.data)
            }
        }
        // Two-step submit: the first press validates and, on success, turns isFormCompleted from
        // false to true; the next press posts the data.
        binding.btnSubmitForm.setOnClickListener {
            if (isFormCompleted.value!!) {
                updateKYCDemographics()
            } else {
                if (validateForm())
                    isFormCompleted.value = !isFormCompleted.value!!
            }
        }
        binding.btnUploadImages.setOnClickListener {
            startActivity(Intent(this, KycImagesActivity::class.java))
        }
        binding.tvDateOfBirth.setOnClickListener {
            showCalendarDialog()
        }
        // While a PAN lookup awaits confirmation, cancel drops it and returns to entry; otherwise
        // it closes the screen.
        binding.btnCancel.setOnClickListener {
            if (isPanVerificationRequested.value!!) {
                isPanVerificationRequested.value = false
                isPanVerified.value = false
            } else {
                finish()
            }
        }
        // The first press checks the PAN and looks it up; after a successful lookup the same
        // button confirms it. Any input of 10 or more characters passes here, while validateForm
        // later requires exactly 10.
        binding.btnVerifyPan.setOnClickListener {
            if (isPanVerificationRequested.value!!) {
                savePanCard()
            } else {
                if (panCardNumber.value.isNullOrEmpty()) {
                    binding.etPanCardNumber.setError("Please enter PAN")
                    binding.etPanCardNumber.requestFocus()
                } else if (panCardNumber.value!!.length < 10) {
                    binding.etPanCardNumber.setError("Please enter valid PAN")
                } else {
                    verifyPanCard()
                }
            }
        }
        binding.googleBtn.setOnClickListener {
            openGoogleSignIn()
        }
        // Not Submitted matches no branch of the kycStatus observer, so no animation or dialog
        // runs for it.
        binding.retryBtn.setOnClickListener {
            kycStatus.value = "Not Submitted"
        }
    }

    private fun initObservers() {
        // User details load once the inherited isButtonsEnabled flag turns true, and again on each
        // later true value.
        isButtonsEnabled.observe(this) {
            if (it) {
                initActions()
            }
        }
        kycStatus.observe(this) {
            // Pending and Rejected each play their own animation, and Approved shows the restart
            // dialog; an empty or any other status does nothing.
            when (it) {
                "Pending" -> {
                    binding.lottieAnimServerError.setAnimation("kyc_animation.json")
                    binding.lottieAnimServerError.playAnimation()
                }
                "Rejected" -> {
                    binding.lottieAnimServerError.setAnimation("kyc_rejected.json")
                    binding.lottieAnimServerError.playAnimation()
                }
                "Approved" -> { showRestartDialog() }
            }
        }
    }

    private fun initActions() {
        getUserDetails()
    }

    // requesting APIs

    private fun updateEmail(newEmail: String) {
        // Posts the email from Google sign-in. Only the exact reply Email updated successfully.
        // stores it and marks it verified; a blank or invalid reply, or any other message, is
        // thrown as an exception from the callback.
        showProgressDialog()
        val data = HashMap<String, String>()
        data["email"] = newEmail
        VolleyRequestNew
            .getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.UPDATE_EMAIL, data, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    dismissProgressDialog()
                    if (response.isNullOrEmpty()) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val jsonResp = CommonCodes.validateResponse(response, this@KycFormActivity)
                    if (jsonResp == null) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val message = jsonResp.optString("message") ?: ERROR_MESSAGE
                    if (message == "Email updated successfully.") {
                        email.value = newEmail
                        isEmailVerified.value = true
                    } else {
                        throw Exception(message)
                    }
                }

                override fun onError(error: String?) {
                    dismissProgressDialog()
                    showErrorDialog(error!!)
                }

                override fun noInternet() {
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Posts every form field under the server's key names. On the exact success message it opens
     * image upload and closes this screen; any other message is thrown.
     */
    private fun updateKYCDemographics() {
        showProgressDialog()
        var firstName = ""
        var lastName = ""
        // The callback runs inline, so firstName and lastName hold the split before the map is
        // built; e.g. Anita Rao sends first_name Anita and last_name Rao.
        getFistAndLastName(this.fullName.value!!, callback = {
                fName, lName ->
            firstName = fName
            lastName = lName
        })
        val data = HashMap<String, String>()
        data["first_name"] = firstName
        data["last_name"] = lastName
        data["address"] = fullAddress.value!!
        data["pan_number"] = panCardNumber.value!!
        data["aadhar_number"] = aadharNumber.value!!
        data["state"] = state.value!!
        data["district"] = district.value!!
        data["city"] = city.value!!
        data["date_of_birth"] = dateOfBirth.value!!
        data["business_name"] = companyName.value!!
        data["business_address"] = companyAddress.value!!
        data["father_name"] = fathersName.value!!
        VolleyRequestNew
            .getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.UPDATE_KYC_DEMOGRAPHICS, data, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    dismissProgressDialog()
                    if (response.isNullOrEmpty()) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val jsonResp = CommonCodes.validateResponse(response, this@KycFormActivity)
                    if (jsonResp == null) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val message = jsonResp.optString("message") ?: ERROR_MESSAGE
                    if (message == "KYC details updated successfully.") {
                        startActivity(Intent(this@KycFormActivity, KycImagesActivity::class.java))
                        finish()
                    } else {
                        throw Exception(message)
                    }
                }

                override fun onError(error: String?) {
                    dismissProgressDialog()
                    showErrorDialog(error!!)
                }

                override fun noInternet() { dismissProgressDialog() }
            })
    }

    /**
     * Second PAN step: confirms the lookup by sending back its verificationId with is_confirmed
     * set to true. Only the exact message Updated successfully. counts as success and sets
     * isPanVerified, while isPanVerificationRequested stays true.
     */
    private fun savePanCard() {
        showProgressDialog()
        val data = HashMap<String, String>()
        data["is_confirmed"] = "true"
        data["verification_id"] = verificationId
        VolleyRequestNew
            .getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.SAVE_PAN, data, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    dismissProgressDialog()
                    if (response.isNullOrEmpty()) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val jsonResp = CommonCodes.validateResponse(response, this@KycFormActivity)
                    if (jsonResp == null) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val message = jsonResp.optString("message") ?: ERROR_MESSAGE
                    if (message != "Updated successfully.") {
                        throw Exception(message)
                    } else {
                        isPanVerified.value = true
                    }
                }

                override fun onError(error: String?) {
                    dismissProgressDialog()
                    showErrorDialog(error!!)
                }

                override fun noInternet() { dismissProgressDialog() }
            })
    }

    /**
     * First PAN step: looks up the entered PAN and, on the exact success message, prefills fields
     * from the data object and turns isPanVerificationRequested on.
     */
    private fun verifyPanCard() {
        showProgressDialog()
        val data = HashMap<String, String>()
        data["pan_number"] = panCardNumber.value!!
        VolleyRequestNew
            .getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.VERIFY_PAN, data, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    dismissProgressDialog()
                    if (response.isNullOrEmpty()) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val jsonResp = CommonCodes.validateResponse(response, this@KycFormActivity)
                    if (jsonResp == null) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val message = jsonResp.optString("message") ?: ERROR_MESSAGE
                    if (message != "PAN verified successfully") {
                        throw Exception(message)
                    } else {
                        val dataObject = jsonResp.getJSONObject("data")
                        // Kept for savePanCard. optString gives an empty string for a missing key
                        // instead of throwing.
                        verificationId = dataObject.optString("verification_id", "")

                        // The registered name replaces whatever full name was entered or loaded.
                        fullName.value = dataObject.optString("registered_name", "")

                        var dob = dataObject.optString("date_of_birth", "")
                        if (dob.isNotEmpty()) {
                            dateOfBirth.value = this@KycFormActivity.convertDateFormat(dob)
                        }
                        // Once a birth date exists, whether from this lookup or an earlier load,
                        // the date picker can no longer be opened.
                        if (!dateOfBirth.value.isNullOrEmpty()) {
                            binding.tvDateOfBirth.setOnClickListener(null)
                            binding.tvDateOfBirth.setClickable(false)
                        }

                        // A missing address object leaves address, city and state empty.
                        fullAddress.value = dataObject.optJSONObject("address")?.optString("full_address", "") ?: ""
                        city.value = dataObject.optJSONObject("address")?.optString("city", "") ?: ""
                        var stateValue = dataObject.optJSONObject("address")?.optString("state", "") ?: ""
                        state.value = stateValue
                        val statesArray = resources.getStringArray(R.array.indian_states)
                        // Matches the state case-insensitively against the state array. Index 0 is
                        // skipped because validateForm treats position 0 as no state chosen, and
                        // no match (-1) leaves the spinner unchanged.
                        var stateIndex = statesArray.indexOfFirst { it.equals(state.value, ignoreCase = true) }
                        if (stateIndex > 0) {
                            binding.spnState.setSelection(stateIndex)
                        }

                        this@KycFormActivity.isPanVerificationRequested.value = true
                    }
                }

                override fun onError(error: String?) {
                    dismissProgressDialog()
                    showErrorDialog(error ?: "")
                }

                override fun noInternet() { dismissProgressDialog() }
            })
    }

    /**
     * Loads the stored user and copies every field into the form, replacing any unsaved edits. The
     * data object is parsed with Gson into User, and any failure inside that block is rethrown as
     * ERROR_MESSAGE.
     */
    private fun getUserDetails() {
        showProgressDialog()
        VolleyRequestNew
            .getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.GET_USER_DETAILS, null, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    dismissProgressDialog()
                    if (response.isNullOrEmpty()) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val jsonResp = CommonCodes.validateResponse(response, this@KycFormActivity)
                    if (jsonResp == null) {
                        throw Exception(ERROR_MESSAGE)
                    }
                    val message = jsonResp.optString("message", ERROR_MESSAGE)
                    if (message == "User found successfully.") {
                        try {
                            val dataJson = jsonResp.getJSONObject("data").toString()
                            val gson = Gson()
                            val user = gson.fromJson(dataJson, User::class.java)
                            number.value = user.telephone
                            isNumberVerified.value = user.is_otp_approved
                            email.value = user.email
                            isEmailVerified.value = user.email.isNotEmpty() && !user.email.contains("@autogenerated.com")
                            // First and last name are joined with one space, so getFistAndLastName
                            // splits them back at that space unless the last name itself contains
                            // a space.
                            fullName.value = "${user.first_name} ${user.last_name}"
                            aadharNumber.value = sanitize(user.aadhar_number)
                            panCardNumber.value = sanitize(user.pan_number)
                            dateOfBirth.value = sanitize(user.date_of_birth)
                            fathersName.value = sanitize(user.father_name)
                            var statesArray = resources.getStringArray(R.array.indian_states)
                            // Exact, case-sensitive match on the raw state, unlike the
                            // case-insensitive match in verifyPanCard.
                            var stateIndex = statesArray.indexOf(user.state)
                            state.value = sanitize(user.state)
                            binding.spnState.setSelection(stateIndex)
                            district.value = sanitize(user.district)
                            city.value = sanitize(user.city)
                            fullAddress.value = sanitize(user.address)
                            companyName.value = sanitize(user.business_name)
                            companyAddress.value = sanitize(user.business_address)
                            kycStatus.value = user.kyc_status
                            reason.value = user.reason
                        } catch (e: Exception) {
                            throw Exception(ERROR_MESSAGE)
                        }
                    } else {
                        throw Exception(message)
                    }
                }

                override fun onError(error: String?) {
                    dismissProgressDialog()
                    showErrorDialog("$error")
                }

                override fun noInternet() {
                    dismissProgressDialog()
                }
            })
    }

    /**
     * Maps null, empty and None in any letter case to an empty string, so sanitized fields never
     * show the literal None; e.g. NONE gives an empty string and Pune stays Pune.
     */
    private fun sanitize(str: String?): String? {
        return if (str == null || str.isEmpty() || str.equals("None", ignoreCase = true)) {
            ""
        } else {
            str
        }
    }

    // others
    private fun validateForm(): Boolean {
        // Rules run in array order and stop at the first failure.
        var validations = arrayOf(
            KycFormActivity.ValidationElements(value = aadharNumber.value, inputField = binding.etAadharNumber, requiredMessage = "Aadhaar number is required", additionalValidator = {
                val isValid = it.length == 12
                Pair(isValid, if (isValid) "" else "Please enter a valid 12-digit Aadhaar number")
            }),
            KycFormActivity.ValidationElements(value = panCardNumber.value, inputField = binding.etPanCardNumber, requiredMessage = "PAN Card number is required", additionalValidator = {
                val isValid = it.length == 10
                Pair(isValid, if (isValid) "" else "Please enter a valid 10-digit PAN card number")
            }),
            KycFormActivity.ValidationElements(value = fathersName.value, inputField = binding.etFathersName, requiredMessage = "Father's name is required", additionalValidator = {
                val isValid = isValidFirstAndLastName(it)
                Pair(isValid, if (isValid) "" else "Enter valid Father's name")
            }),
            KycFormActivity.ValidationElements(value = district.value, inputField = binding.etDistrict, requiredMessage = "District is required"),
            KycFormActivity.ValidationElements(value = city.value, inputField = binding.etCity, requiredMessage = "City is required"),
            KycFormActivity.ValidationElements(value = fullAddress.value, inputField = binding.etFullAddress, requiredMessage = "Address is required", additionalValidator = {
                val isValid = it.length >= 30
                Pair(isValid, if (isValid) "" else "Address must be greater than 30 characters")
            }),
            KycFormActivity.ValidationElements(value = companyName.value, inputField = binding.etCompanyName, requiredMessage = "Company Name is required"),
            KycFormActivity.ValidationElements(value = companyAddress.value, inputField = binding.etCompanyAddress, requiredMessage = "Company Address is required")
        )
        for (validation in validations) {
            // Values are trimmed only for checking, so a blank entry counts as missing and 12
            // digits with surrounding spaces pass the Aadhaar rule. The untrimmed value is what
            // updateKYCDemographics submits.
            val trimmedValue = validation.value?.trim()
            if (trimmedValue.isNullOrEmpty()) {
                validation.inputField.setError(validation.requiredMessage)
                validation.inputField.requestFocus()
                // Only the required-field branch scrolls; a failed format check just sets the
                // error and focuses the field.
                scrollTo(validation.inputField)
                return false
            } else {
                if (validation.additionalValidator != null) {
                    val (isValid, errorMessage) = validation.additionalValidator.invoke(trimmedValue)
                    if (!isValid) {
                        validation.inputField.setError(errorMessage)
                        validation.inputField.requestFocus()
                        return false
                    }
                }
                // Clears an error left from an earlier attempt on a field that now passes.
                validation.inputField.setError(null)
            }
        }
        // Birth date and state are checked after the text fields because they are not EditTexts
        // and so don't fit ValidationElements.
        if (dateOfBirth.value.isNullOrEmpty()) {
            binding.tvDateOfBirth.setError("Date of Birth is required")
            binding.tvDateOfBirth.requestFocus()
            return false
        } else {
            binding.tvDateOfBirth.setError(null)
            // state takes the spinner's text before the position check; position 0 means no state
            // chosen and fails.
            state.value = binding.spnState.selectedItem.toString()
            if (binding.spnState.selectedItemPosition == 0) {
                // The spinner has no setError of its own, so the error is set on its selected
                // view, cast to TextView.
                val errTxt = binding.spnState.selectedView as TextView
                errTxt.error = "Select state"
                return false
            }
        }
        return true
    }

    /**
     * One rule for validateForm. value is first checked for presence; if additionalValidator is
     * set, it then receives the trimmed value and returns whether it passes plus the message to
     * show when it does not.
     */
    data class ValidationElements(
        val value: String?,
        val inputField: EditText,
        val requiredMessage: String,
        val additionalValidator: ((String) -> Pair<Boolean, String>)? = null
    )

    /**
     * Splits the trimmed name at its last space: "Ram Kumar Sharma" gives "Ram Kumar" and
     * "Sharma". A name without a space gives the whole name and an empty last name.
     */
    private fun getFistAndLastName(fullName: String, callback: (String, String) -> Unit) {
        var f = ""
        var l = ""
        var fullName = fullName.trim()
        var spaceIndex = -1
        for (i in fullName.length-1 downTo 0) {
            if (fullName[i] == ' ') {
                spaceIndex = i
                break
            }
        }
        /**
         * Trimming both parts also absorbs repeated spaces: Anita followed by two spaces and Rao
         * splits at the second space, then trims to Anita and Rao.
         */
        if (spaceIndex != -1) {
            f = fullName.substring(0, spaceIndex).trim()
            l = fullName.substring(spaceIndex + 1).trim()
        } else {
            f = fullName
        }
        /**
         * The callback is called exactly once, synchronously, before this function returns.
         */
        callback(f, l)
    }

    /**
     * True only when the name has at least two words: Ram gives false and Ram Kumar gives true.
     */
    private fun isValidFirstAndLastName(fullName: String): Boolean {
        var f = ""
        var l = ""
        getFistAndLastName(fullName, callback = {
                firstName, lastName ->
            f = firstName
            l = lastName
        });
        return f.isNotEmpty() && l.isNotEmpty()
    }

}
