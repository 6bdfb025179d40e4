/*
 * Lets the user replace the stored phone number or email, with the layout bound to this activity
 * through data binding so it reads the LiveData fields and calls the click handlers. Once the user
 * picks phone or email, the new value is checked locally and then against the server, and an OTP
 * is requested only if the server reports the value as unused. A successful OTP request starts a
 * 59-second countdown that gates resending. A successful verification saves the new value to
 * shared preferences and reopens MainActivity through finishAffinity. Exactly one of phone and
 * email is expected to be non-empty, and the request methods pick their endpoint and key from
 * that.
 */
package com.miretia.solution.activity.updateActivity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.miretia.solution.R
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.Constants
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.SharedPrefrencesUtil
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activities.MainActivity.MainActivity
import com.miretia.solution.databinding.ActivityUpdateBinding

import java.util.Locale
import java.util.regex.Pattern

class UpdateActivity : AppCompatActivity() {

    /**
     * Set in onCreate and used afterwards by the validators for field errors and by the countdown
     * for the timer view.
     */
    lateinit var binding: ActivityUpdateBinding
    /**
     * Mode flags for the layout; onSendOtpClicked uses phoneClicked alone to choose between phone
     * and email validation.
     */
    val updateClicked = MutableLiveData(false)
    val phoneClicked = MutableLiveData(false)
    val emailClicked = MutableLiveData(false)
    /**
     * Holds the outcome of the most recent validation, set true on each failing check and false on
     * each passing one.
     */
    val isInvalid = MutableLiveData(false)
    /**
     * User input read with !! throughout, so these must never be set to null.
     */
    val otp = MutableLiveData("")
    val phone = MutableLiveData("")
    val email = MutableLiveData("")
    /**
     * The value saved in preferences for the chosen field, and the label shown for it.
     */
    val current = MutableLiveData("")
    val currentHint = MutableLiveData("")
    /**
     * Becomes true only after the server answers exactly "OTP Sent".
     */
    val isOtpSend = MutableLiveData(false)
    /**
     * Milliseconds left before resend is allowed; reset to 59000 by startTimer and lowered by 1000
     * on each tick.
     */
    val countDown = MutableLiveData(59000L)
    private var otpTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.model = this
        // Lets LiveData changes on this activity refresh the bound views.
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        // Cancelling stops later ticks from writing to the binding after the activity is gone.
        otpTimer?.cancel()
        otpTimer = null
        super.onDestroy()
    }

    fun onUpdatePhoneClicked(view: View) {
        // Only phoneClicked is set here, and emailClicked is left as it was.
        current.value = SharedPrefrencesUtil.getVariablesInPreferences(Constants.TELEPHONE, this)
        currentHint.value = "Current Phone No."
        updateClicked.value = true
        phoneClicked.value = true
    }

    fun onUpdateEmailClicked(view: View) {
        current.value = SharedPrefrencesUtil.getVariablesInPreferences(Constants.EMAIL, this)
        currentHint.value = "Current Email Id"
        updateClicked.value= true
        emailClicked.value = true
    }

    /**
     * Runs three checks in order (empty, too short, pattern), and each one sets isInvalid and the
     * field error to match its result.
     */
    private fun isValidPhone(): Boolean {
        return if (phone.value!!.isEmpty()) {
            isInvalid.value = true
            binding.phoneNum.error = "Phone Number Can't be empty"
            false
        } else {
            isInvalid.value = false
            binding.phoneNum.error = null

            // The length includes a leading plus sign, so "+12345678" (9 characters) fails here.
            if (phone.value!!.length < 10) {
                isInvalid.value = true
                binding.phoneNum.error = "Please enter valid number"
                false
            } else {
                isInvalid.value = false
                binding.phoneNum.error = null

                // Allows an optional plus, then a first digit from 1 to 9, then 1 to 14 more
                // digits. "0123456789" passes the length check but fails here because of its
                // leading zero, while "+919876543210" passes.
                if ("^\\+?[1-9]\\d{1,14}\$".toRegex().matches(phone.value!!)) {
                    isInvalid.value = false
                    binding.phoneNum.error = null
                    true
                } else {
                    isInvalid.value = true
                    binding.phoneNum.error = "Please enter valid number"
                    false
                }
            }
        }
    }

    /**
     * Public, and has the side effect of rewriting email.value without whitespace before the
     * pattern check.
     */
    fun isValidEmail(): Boolean {
        return if (email.value!!.isEmpty()) {
            isInvalid.value = true
            binding.email.error = "Email Id Can't be empty"
            false
        } else {
            isInvalid.value = false
            binding.email.error = null

            // Whitespace is stripped from email.value itself before this check.
            email.value = email.value!!.replace("\\s+".toRegex(), "")
            if (emailChecker(email.value!!)) {
                isInvalid.value = false
                binding.email.error = null
                true
            } else {
                isInvalid.value = true
                binding.email.error = "Please enter valid email"
                false
            }
        }
    }

    fun emailChecker(email: String): Boolean {
        val emailPattern =
            "^[a-zA-Z0-9_+&*-]+(?:\\." + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-z" + "A-Z]{2,7}\$"
        val pat = Pattern.compile(emailPattern)
        return pat.matcher(email).matches()
    }

    /**
     * Any state without phoneClicked is treated as email mode.
     */
    fun onSendOtpClicked(view: View){
        if (phoneClicked.value!!){
            if (isValidPhone())
                checkUser()
        }else{
            if (isValidEmail())
                checkUser()
        }
    }

    /**
     * Both fields are sent, and one of them is empty. The server's "does not exist" message means
     * the new value is free, so the flow moves on to sendOtp, and any other message is shown as a
     * toast.
     */
    fun checkUser(){
        val map = HashMap<String, String>()
        map["telephone"] = phone.value!!
        map["email"] = email.value!!
        VolleyRequestNew.getInstance(this)
            .makePostRequestWithHeaders(ApiUrls.CHECK_EMAIL_OR_PHONE, map, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String) {
                    val res = CommonCodes.validateResponse(response, this@UpdateActivity)
                    if (res != null){
                        if (res.has("message")){
                            if(res.getString("message") == "Telephone does not exist." || res.getString("message") == "Email ID does not exist."){
                                sendOtp()
                            }else{
                            showError(res.getString("message"))
                            }
                        }else{
                            showError()
                        }
                    }else{
                        showError()
                    }
                }

                override fun onError(error: String) {
                    showError()
                }

                override fun noInternet() {
                    showNoInternet()
                }
            })
    }

    /**
     * Used for a null or message-less response, a network error, and any server message not
     * handled by the caller.
     */
    private fun showError(message: String = "Something Went Wrong"){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    private fun showNoInternet(){
        Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show()
    }

    fun onBackPress(view: View){
        this.finish()
    }

    fun sendOtp(){
        // The endpoint depends only on whether phone is empty, not on the mode flags.
        val url = if (phone.value!!.isEmpty()) ApiUrls.SEND_OTP_EMAIL_VERIFY else ApiUrls.SEND_OTP_PHONE_VERIFY
        val type = if (phone.value!!.isEmpty()) "email" else "telephone"
        val map = HashMap<String, String>()
        // only one of phone and email is filled in, so this yields the one being updated
        map[type ] = phone.value!! + email.value
        VolleyRequestNew.getInstance(this)
            .makePostRequestWithHeaders(url, map, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String) {
                    val res = CommonCodes.validateResponse(response, this@UpdateActivity)
                    if (res != null){
                        if (res.has("message")){
                            // Only this exact message starts the countdown. Anything else is shown
                            // to the user.
                            if(res.getString("message") == "OTP Sent"){
                                isOtpSend.value = true
                                startTimer()
                            }else{
                                showError(res.getString("message"))
                            }
                        }else{
                            showError()
                        }
                    }else{
                        showError()
                    }
                }

                override fun onError(error: String) {
                    showError()
                }

                override fun noInternet() {
                    showNoInternet()
                }
            })
    }

    fun resendOtp(view: View){
        // The timer view reads "Resend" only after onFinish, so taps during the countdown do
        // nothing.
        if ((view as TextView).text.toString() == "Resend"){
            sendOtp()
        }
    }

    /**
     * Sends the same single-field key as sendOtp, plus the entered OTP.
     */
    fun verifyOtp(view: View){
        val url = if (phone.value!!.isEmpty()) ApiUrls.VERIFY_EMAIL_OTP else ApiUrls.VERIFY_PHONE_OTP
        val type = if (phone.value!!.isEmpty()) "email" else "telephone"
        val map = HashMap<String, String>()
        map[type] = phone.value!! + email.value
        map["otp"] = otp.value!!
        VolleyRequestNew.getInstance(this)
            .makePostRequestWithHeaders(url, map, object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String) {
                    val res = CommonCodes.validateResponse(response, this@UpdateActivity)
                    if (res != null){
                        if (res.has("message")){
                            // A substring match, so any message containing this phrase counts as
                            // success.
                            if (res.getString("message").contains("Updated Successfully.")){
                                // Picks the preference key by testing email here, while sendOtp
                                // tests phone for the same choice.
                                if (email.value!!.isEmpty()){
                                    SharedPrefrencesUtil.setVariableInPreferences(Constants.TELEPHONE, phone.value, this@UpdateActivity)
                                }else{
                                    SharedPrefrencesUtil.setVariableInPreferences(Constants.EMAIL, email.value, this@UpdateActivity)
                                }
                                startActivity(Intent(this@UpdateActivity, MainActivity::class.java))
                                // Finishes this activity and those below it with the same
                                // affinity, so back does not return to the update screen.
                                finishAffinity()
                            }
                            // Runs whether or not the update succeeded, so the server message is
                            // shown as a toast in both cases.
                            showError(res.getString("message"))
                        }else{
                            showError()
                        }
                    }else{
                        showError()
                    }
                }

                override fun onError(error: String) {
                    showError()
                }

                override fun noInternet() {
                    showNoInternet()
                }

            })
    }

    /**
     * Called only after a successful OTP request. It greys out and disables the timer view until
     * the countdown ends.
     */
    private fun startTimer(){
        countDown.value = 59000L
        binding.timer.setTextColor(resources.getColor(R.color.textGrey))
        binding.timer.isEnabled = false
        // Counts down 59000 ms in 1000 ms steps.
        otpTimer = object : CountDownTimer(countDown.value!!, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // For example, 58400 ms left gives 58 seconds, shown as "00:58".
                val seconds = millisUntilFinished / 1000
                val s = String.format(
                    Locale.getDefault(), "%02d:%02d",
                    seconds / 60,
                    seconds % 60
                )
                binding.timer.text = "Resend PIN code in $s"
                countDown.value = countDown.value!! - 1000
            }

            override fun onFinish() {
                // This text is what resendOtp checks for, so setting it is what re-enables
                // resending.
                binding.timer.text = "Resend"
                binding.timer.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.timer.isEnabled = true
            }
        }.start()
    }

}
