/*
 * Shows a delete-account screen whose button sends a POST to the account-deletion endpoint and
 * reacts to the reply. onCreate binds the layout with this activity as both binding variables,
 * sets the common header, then wires the button, so every tap starts a new request. A reply is
 * decrypted, parsed as JSON, and its "message" is shown as a toast; only the success text also
 * logs the user out.
 */
package com.miretia.solution.activity.deleteAccount

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.miretia.solution.CommonCode.CommonCodes
import com.miretia.solution.R
import com.miretia.solution.Utilities.ApiUrls
import com.miretia.solution.Utilities.NewVolleyRequesListener
import com.miretia.solution.Utilities.Utils
import com.miretia.solution.Utilities.VolleyRequestNew
import com.miretia.solution.activity.mireTia.MireTiaActivity
import com.miretia.solution.databinding.ActivityDeleteAccountBinding
import org.json.JSONObject

class DeleteAccountActivity: MireTiaActivity() {
    private lateinit var binding: ActivityDeleteAccountBinding
    /**
     * Starts as an empty string rather than holding no value.
     */
    val editBox: MutableLiveData<String> = MutableLiveData<String>("")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.parentModel = this
        binding.model = this
        // Needed so the layout's bindings to LiveData fields such as editBox follow their changes.
        binding.lifecycleOwner = this

        showHeader(COMMON_HEADER)
        setHeader("Delete Account")
        init()
    }

    private fun init() {
        initListener()
    }

    private fun initListener() {
        binding.deleteAccountButton.setOnClickListener {
            deleteAccount()
        }
    }

    private fun deleteAccount() {
        // Sends null as the request body, so only the endpoint and the headers identify the
        // request.
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.DELETE_ACCOUNT,
            null,
            object : NewVolleyRequesListener {
                override fun onDataLoaded(response: String?) {
                    // A null reply, or one that decrypts to null, ends here with no toast.
                    if(response!=null) {
                        val responseData = CommonCodes.decryptResponseData(response, this@DeleteAccountActivity);
                        if(responseData!=null) {
                            val jsonObject = JSONObject(responseData)
                            // A reply without "message" also shows nothing.
                            if (jsonObject.has("message")) {
                                val message = jsonObject.getString("message")
                                // The match ignores case, so "user has been deleted successfully."
                                // also logs out.
                                if (message.equals("User has been deleted successfully.", true)) {
                                    CommonCodes.showShortToastMessage(this@DeleteAccountActivity, message)
                                    Utils.Logout(this@DeleteAccountActivity)
                                } else {
                                    CommonCodes.showShortToastMessage(this@DeleteAccountActivity, message)
                                }
                            }
                        }
                    }
                }

                // The error text is ignored and a fixed message is shown.
                override fun onError(error: String) {
                    CommonCodes.showShortToastMessage(
                        this@DeleteAccountActivity,
                        "Something went wrong."
                    )
                }

                override fun noInternet() {
                    CommonCodes.showShortToastMessage(
                        this@DeleteAccountActivity,
                        resources.getString(R.string.cb_no_internet)
                    )
                }

            })
    }
}
