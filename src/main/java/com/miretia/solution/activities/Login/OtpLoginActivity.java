/*
 * Logs a user in with a phone number and a one-time password. The isOtpSent LiveData switches the
 * screen's mode. False shows number entry with a SEND OTP button; true locks the number field,
 * shows the OTP input, relabels the button SUBMIT and starts a 60-second resend countdown. A click
 * either validates the number and posts it to the OTP login endpoint, whose success message sets
 * isOtpSent to true, or posts the number with the typed code for verification. Verification
 * success stores the session through Utils.Login and restarts MainActivity as a new task. A number
 * passed in the launch intent triggers the send automatically, and any non-success server message
 * is thrown as an exception carrying that message.
 */
package com.miretia.solution.activities.Login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.WebView.WebViewActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.databinding.ActivityOtpLoginBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OtpLoginActivity extends MireTiaActivity {
    private ActivityOtpLoginBinding binding;
    /**
     * Starts false. The observer reacts to every change, including this initial value once
     * observation becomes active.
     */
    MutableLiveData<Boolean> isOtpSent = new MutableLiveData<>(false);
    /**
     * The trimmed number that login and verifyOtp both send. Only beginAuthentication sets it, so
     * a resend reuses the last validated number.
     */
    private String smobileNo;
    /**
     * Holds the code typed by the user, read when SUBMIT is pressed.
     */
    private String strSentOtp;
    /**
     * The current countdown. It is replaced on each send and cancelled on returning to number
     * entry or in onDestroy.
     */
    private CountDownTimer timer;
    Dialog registerDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gives the layout this activity as its model and as lifecycle owner, so layout
        // expressions can follow LiveData values.
        binding.setParentModel(this);
        binding.setLifecycleOwner(this);
        init();
    }

    /**
     * The automatic send comes after observers and listeners are attached, so the screen is fully
     * wired before any request starts.
     */
    private void init() {
        initElements();
        initObservers();
        initTasks();
        initListeners();
        initAutoActionforKyc();

    }

    private void initObservers() {
        // Each change to true starts a new countdown through beginCountdown; each change to false
        // cancels it and hides the OTP row.
        isOtpSent.observe(this, aBoolean -> {
            binding.mobileEditText.setEnabled(!aBoolean);
            if (aBoolean) {
                binding.loginOTPBtn.setText("SUBMIT");
                beginCountdown();
                binding.layOtp.setVisibility(View.VISIBLE);
                binding.tvTitle1.setText("Otp sent to " + binding.mobileEditText.getText());
            } else {
                binding.loginOTPBtn.setText("SEND OTP");
                stopCountDown();
                binding.layOtp.setVisibility(View.GONE);
                binding.tvTitle1.setText("");
            }
        });
    }

    /**
     * A "number" extra fills the field and disables the button while the request runs.
     * beginAuthentication re-enables the button if validation fails, and login's callbacks
     * re-enable it when the server answers.
     */
    private void initAutoActionforKyc() {
        if (getIntent().hasExtra("number")) {
            binding.mobileEditText.setText(getIntent().getStringExtra("number"));
            binding.loginOTPBtn.setEnabled(false);
            beginAuthentication();
        }
    }

    private void initListeners() {
        showHeader(PRE_LOGIN_HEADER);
        showHelpLayout();
        setTermsAndConditionsTextView(binding.termsConditions);
        binding.loginOTPBtn.setOnClickListener(v -> {
            // getValue can return null for a LiveData; the guard ignores the click in that case.
            if (isOtpSent.getValue() == null) return;
            if (isOtpSent.getValue()) {
                strSentOtp = binding.otpEd.getText().toString().trim();
                if (strSentOtp.isEmpty()) {
                    CommonCodes.showShortToastMessage(this, "Enter OTP");
                    return;
                }
                verifyOtp();
            } else beginAuthentication();

        });
        // Setting false re-enables the number field and cancels the countdown through the
        // observer.
        binding.changeNumber.setOnClickListener(v -> isOtpSent.setValue(false));
        // Resend posts the stored smobileNo again without rereading the field. The countdown keeps
        // this view disabled until it finishes.
        binding.tvResend.setOnClickListener(v -> login());
        findViewById(R.id.getHelp).setOnClickListener(v -> {
            try {
                // Any exception while opening help is swallowed so the login screen stays usable.
                GetHelpDialog.show(this);
            } catch (Exception ignore) {
            }
        });
    }

    /**
     * Empty input shows field_required, and any trimmed length other than 10 shows
     * enter_10_digits; " 9876543210 " trims to 10 characters and proceeds. Both failures re-enable
     * the button, which the intent-driven path had disabled.
     */
    private void beginAuthentication() {
        smobileNo = binding.mobileEditText.getText().toString().trim();
        if (smobileNo.isEmpty()) {
            showToast(getResources().getString(R.string.field_required));
            binding.loginOTPBtn.setEnabled(true);
            return;
        }
        if (smobileNo.length() != 10) {
            showToast(getResources().getString(R.string.enter_10_digits));
            binding.loginOTPBtn.setEnabled(true);
            return;
        }
        login();
    }

    private void showRegistrationDialog() {
        registerDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.not_registered_dialog, null, false);
        registerDialog.setContentView(view);
        // Width fills the screen and height wraps the content, on a transparent window so only the
        // layout's own background shows.
        registerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        registerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        registerDialog.show();
    }

    private void login() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("telephone", smobileNo);
        // Only the OTP-sent message, compared ignoring case, switches the screen to code entry.
        // Empty responses, failed validation and other messages are thrown as exceptions with the
        // server message or the generic text.
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.LOGIN_WITH_OTP, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                dismissProgressDialog();
                binding.loginOTPBtn.setEnabled(true);
                if (response == null || response.isEmpty()) throw new Exception("Something went wrong!!!");
                JSONObject object = CommonCodes.validateResponse(response, OtpLoginActivity.this);
                if (object == null) throw new Exception("Something went wrong!!!");
                String message = object.optString("message", "Something went wrong!!!");
                if (message.equalsIgnoreCase("OTP has been sent successfully.")) isOtpSent.setValue(true);
                else throw new Exception(message);
            }

            @Override
            public void onError(String error) {
                dismissProgressDialog();
                binding.loginOTPBtn.setEnabled(true);
                showErrorDialog(error);
            }

            @Override
            public void noInternet() {
                dismissProgressDialog();
                binding.loginOTPBtn.setEnabled(true);
                CommonCodes.showNoInternetToastMessage(OtpLoginActivity.this);
            }
        });
    }

    /**
     * OK finishes the whole activity, and the dialog cannot be cancelled any other way. The
     * message text is enlarged to 20sp after show(), once the dialog's views exist.
     */
    private void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                    finish(); // Close the activity
                    dialog.dismiss();
                });
        AlertDialog dialog = builder.create();
        dialog.show();

        TextView messageView = dialog.findViewById(android.R.id.message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

    }

    private void beginCountdown() {
        // Counts 60 seconds in 1-second ticks, formatted as mm:ss. With 45,000 ms left, minutes
        // are 0 and seconds are 45 minus 0, giving "00:45"; the first tick at 60,000 ms shows
        // "01:00".
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.tvResend.setVisibility(View.VISIBLE);
                String text = String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                binding.tvResend.setText("" + text);
                // Resend stays disabled while counting. onFinish enables it and restores the
                // resend label in the primary color.
                binding.tvResend.setEnabled(false);
            }

            public void onFinish() {
                binding.tvResend.setEnabled(true);
                binding.tvResend.setText(getResources().getString(R.string.resend_txt));
                binding.tvResend.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        timer.start();
    }

    private void stopCountDown() {
        if (timer != null) timer.cancel();
    }

    private void setTermsAndConditionsTextView(TextView termsConditions) {
        SpannableStringBuilder newSpannable = new SpannableStringBuilder("By logging in, you agree to the  ");
        String newStr = "Terms and Conditions";
        newSpannable.append(newStr);
        // Each span's offsets come from the builder's length just after its append, so a link
        // covers only the newly added text; this first one spans the last 20 characters, exactly
        // "Terms and Conditions".
        newSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Each link opens WebViewActivity with the page address passed in the url extra.
                Intent intent = new Intent(OtpLoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://portal-one.example/terms-conditions.html");
                startActivity(intent);
            }
        }, newSpannable.length() - newStr.length(), newSpannable.length(), 0);
        // Sixteen characters are appended here, and starting the span 2 in leaves the 14
        // characters of "Privacy Policy".
        String newStr2 = ", Privacy Policy";
        newSpannable.append(newStr2);
        // Link only "Privacy Policy", not the leading ", "
        newSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(OtpLoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://portal-two.example/privacy-policy.html");
                startActivity(intent);
            }
        }, newSpannable.length() - newStr2.length() + 2, newSpannable.length(), 0);
        // Eighteen characters are appended, and starting 5 in leaves the 13 characters of "Refund
        // Policy".
        String newStr3 = " and Refund Policy";
        newSpannable.append(newStr3);
        // Link only "Refund Policy", not the leading " and "
        newSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(OtpLoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://portal-one.example/refund-policy.html");
                startActivity(intent);
            }
        }, newSpannable.length() - newStr3.length() + 5, newSpannable.length(), 0);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the text renders
        // but ignores clicks.
        termsConditions.setMovementMethod(LinkMovementMethod.getInstance());
        termsConditions.setText(newSpannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks stop updating the binding after the activity is
        // gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * Sends the number stored when the OTP was sent, together with the typed code, through the
     * device-header request variant. Only the exact verified message, compared case-sensitively,
     * logs the user in.
     */
    private void verifyOtp() {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", smobileNo);
        params.put("otp", strSentOtp);
        showProgressDialog();
        VolleyRequestNew.getInstance(this).makePostRequestWithDeviceHeader(ApiUrls.VERIFY_OTP, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                dismissProgressDialog();
                if (response == null || response.isEmpty()) throw new Exception("Something went wrong!!!");
                JSONObject resObj = CommonCodes.validateResponse(response, OtpLoginActivity.this);
                if (resObj == null) throw new Exception("Something went wrong!!!");
                String message = resObj.optString("message", "Something went wrong!!!");
                if (message.equals("OTP verified successfully.")) {
                    try {
                        Utils.Login(OtpLoginActivity.this, resObj.getJSONObject("data"));
                        Intent intent = new Intent(OtpLoginActivity.this, MainActivity.class);
                        intent.putExtra("showlock", true);
                        // CLEAR_TASK with NEW_TASK clears the back stack so MainActivity starts
                        // alone, and finish closes this screen as well.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        throw new Exception("Something went wrong!!!");
                    }
                } else throw new Exception(message);
            }

            @Override
            public void onError(String error) {
                dismissProgressDialog();
                showErrorDialog(error);
            }

            @Override
            public void noInternet() {
                dismissProgressDialog();
                CommonCodes.showNoInternetToastMessage(OtpLoginActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initElements() {

    }

    private void initTasks() {

    }
}
