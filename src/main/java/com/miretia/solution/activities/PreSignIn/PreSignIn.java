/*
 * Pre-login screen with entry points for email and one-time-code sign-in, a help dialog, and a
 * terms line whose three links open an in-app web view. After building a data-bound layout, it
 * binds views, sets listeners, builds the terms text, and registers an activity-result launcher
 * whose result goes to a sign-in helper when one is set. When the parent's isButtonsEnabled
 * LiveData emits true and no device id is stored, it registers the device with a POST. Only a
 * success message stores the returned encryption key and the Android ID. Any failure leaves the
 * stored id empty, so registration is tried again on a later true emission or a later launch.
 */
package com.miretia.solution.activities.PreSignIn;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activities.Login.ActivityLogin;
import com.miretia.solution.activities.Login.GoogleLoginHelper;
import com.miretia.solution.activities.Login.OtpLoginActivity;
import com.miretia.solution.activities.WebView.WebViewActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.databinding.ActivityPreSignInBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PreSignIn extends MireTiaActivity {
    private ActivityPreSignInBinding binding;
    private TextView termsAndConditionsTv;
    private CardView emailLoginCart,otpLoginCart;

    private GoogleLoginHelper googleLoginHelper;
    private ActivityResultLauncher<Intent> googleLoginResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreSignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gives layout expressions access to this activity. The lifecycle owner lets
        // LiveData-backed bindings refresh while the screen is active.
        binding.setParentModel(this);
        binding.setLifecycleOwner(this);
        init();
    }

    //Startup initialization
    private void init() {
        initElements();
        initListeners();
        initTasks();
        initObserver();
    }

    //Observers
    private void initObserver() {
        isButtonsEnabled().observe(this, hasInternet -> {
            if (hasInternet) {
                String deviceId = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_DEVICE_ID, this);
                // Registration is skipped once an id has been stored. This stops repeated
                // emissions from registering the device again.
                if (deviceId.isEmpty()) {
                    initDevice();
                }
            }
        });
    }

    //Initialization of elements
    private void initElements() {
        showHeader(PRE_LOGIN_HEADER);
        showHelpLayout();

        termsAndConditionsTv = findViewById(R.id.terms_conditions);
        emailLoginCart = findViewById(R.id.signInWithEmailCard);
        otpLoginCart=findViewById(R.id.otpLogin);
    }

    //Tasks
    private void initTasks() {

        setTermsAndConditionsTextView(termsAndConditionsTv);

        // The launcher is registered from onCreate because registerForActivityResult must be
        // called before the activity is started. If no helper has been set, the result is ignored.
        googleLoginResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (googleLoginHelper != null) {
                googleLoginHelper.googleSignin(result.getData());
            }
        });
    }

    private void initListeners() {

        // Both sign-in screens open on top of this one, so pressing back returns here.
        emailLoginCart.setOnClickListener(v -> {
            Intent i=new Intent(PreSignIn.this, ActivityLogin.class);
            startActivity(i);
        });

        otpLoginCart.setOnClickListener(v -> {
            Intent i=new Intent(PreSignIn.this, OtpLoginActivity.class);
            startActivity(i);

        });
        findViewById(R.id.getHelp).setOnClickListener(view -> {
            // If the dialog throws, the tap simply does nothing.
            try {
                GetHelpDialog.show(PreSignIn.this);
            } catch (Exception e) {

            }
        });
    }


    private void openWeb(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void setTermsAndConditionsTextView(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("By logging in, you agree to the  ");
        ssb.append("Terms and Conditions");
        // The prefix is 33 characters (it ends with two spaces), and "Terms and Conditions" is 20,
        // so this span covers 33..53. Each end offset is counted back from the length right after
        // its append, so changing a label means changing its count too.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent=new Intent(PreSignIn.this, WebViewActivity.class);
                intent.putExtra("url","https://portal-one.example/terms-conditions.html");
                startActivity(intent);
            }
        }, ssb.length() - 20, ssb.length(), 0);
        ssb.append(", ");
        ssb.append("Privacy Policy");
        // Adding ", " brings the length to 55, and the 14-character "Privacy Policy" brings it to
        // 69, so this span covers 55..69.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent=new Intent(PreSignIn.this, WebViewActivity.class);
                intent.putExtra("url","https://www.portal-two.example/privacy-policy.html");
                startActivity(intent);
            }
        }, ssb.length() - 14, ssb.length(), 0);
        ssb.append(" and ");
        ssb.append("Refund Policy");
        // Adding " and " brings the length to 74, and the 13-character "Refund Policy" brings it
        // to 87, so this span covers 74..87.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent=new Intent(PreSignIn.this, WebViewActivity.class);
                intent.putExtra("url","https://portal-one.example/refund-policy.html");
                startActivity(intent);
            }
        }, ssb.length() - 13, ssb.length(), 0);

        // Without LinkMovementMethod, taps on the ClickableSpans are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);

    }

    //Register a new device
    private void initDevice() {
        try {
            showProgressDialog();
            // The device is identified by Settings.Secure.ANDROID_ID, which is the value saved on
            // success.
            @SuppressLint("HardwareIds") String realDeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            Map<String, String> params = new HashMap<>();
            // Takes the first 16 characters of a random UUID string, which include the hyphens at
            // positions 8 and 13. The aes_key entry below is drawn separately, so the two keys
            // differ.
            params.put("aeskey", UUID.randomUUID().toString().substring(0, 16));
            params.put("appversion", appVersion);
            params.put("devicetype", "Android");
            // The first 12 characters of a UUID string include the hyphen at position 8.
            params.put("uuid", UUID.randomUUID().toString().substring(0, 12));
            params.put("sysname", Build.BRAND);
            params.put("sysversion", Build.MODEL);
            params.put("device_id", realDeviceID);
            params.put("device_type", "Android");
            params.put("aes_key", UUID.randomUUID().toString().substring(0, 16));
            params.put("app_version", appVersion);
            params.put("system_name", Build.BRAND);
            params.put("system_version", Build.MODEL);

            VolleyRequestNew.getInstance(this).makePostRequest(ApiUrls.DEVICE_REGISTER, params, new NewVolleyRequesListener() {
                @Override
                public void onDataLoaded(String response) {
                    // The progress dialog is dismissed first on every response path, before any
                    // error dialog is shown.
                    dismissProgressDialog();

                    if (response != null && !response.isEmpty()) {


                        // A null result from validateResponse shows the generic error dialog and
                        // stores nothing.
                        JSONObject issueJson = CommonCodes.validateResponse(response, PreSignIn.this);

                        if (issueJson == null) {
                            showErrorDialog("");
                            return;
                        }

                        // A reply without a message falls back to the default text, which then
                        // fails the success check below.
                        String message = issueJson.optString("message", "Something went wrong!!!");

                        // The match ignores case, so "device saved successfully." also counts as
                        // success.
                        if (message.equalsIgnoreCase("Device saved successfully.")) {
                            // A missing key is stored as an empty string. The device id is still
                            // saved after it.
                            SharedPrefrencesUtil.setVariableInPreferences("encryption_key",
                                    issueJson.optString("encryption_key", ""), PreSignIn.this);
                            SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, realDeviceID, PreSignIn.this);

                        } else {
                            showErrorDialog(message);
                        }
                    } else {
                        showErrorDialog("");
                    }
                }

                @Override
                public void onError(String error) {
                    dismissProgressDialog();
                    showErrorDialog("");

                }

                @Override
                public void noInternet() {
                    dismissProgressDialog();
                    showErrorDialog("");
                }
            });
        } catch (Exception ignored) {
            // Catches exceptions thrown while building or queuing the request, such as
            // getPackageInfo failing, and reports them like a failed request.
            dismissProgressDialog();
            showErrorDialog("");
        }

    }


}
