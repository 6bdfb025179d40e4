/*
 * Runs the sign-up screen. It reads and validates the form, asks the server whether the phone or
 * email is already registered, requests an OTP and shows a dialog to enter it, then registers the
 * user and verifies the OTP before logging in. Every server reply, whichever request caused it,
 * reaches the one listener set in initActions, which picks the next step by matching the reply's
 * message text. isAllFieldsValid copies the form values into string fields that the request
 * methods read later, and the userData map is shared by sendOtp and createUserAccount.
 */
package com.miretia.solution.activities.Registration;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.PreSignIn.PreSignIn;
import com.miretia.solution.activities.WebView.WebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ActivityRegistration extends AppCompatActivity {

    private AppCompatEditText etFirstName, etlastName, etEmail, etPhoneNumber, etCity, etPassword, etConfirmPassword;
    /**
     * Only isAllFieldsValid fills these from the form, except strGetOtp, which the OTP dialog sets
     * on submit; the request methods read them, so they must run after validation.
     */
    private String strFirstName, strLastName, strEmail, strPhoneNumber, strCity, strPassword, strGetOtp;
    private VolleyRequests volleyRequests;
    private ProgressDialog registrationDialog;
    /**
     * Holds only the most recently started resend countdown; onDestroy cancels it.
     */
    private CountDownTimer otpTimer;
    /**
     * Written by both isAllFieldsValid and checkEmptyField; its final value is the chained result
     * computed in isAllFieldsValid.
     */
    private boolean isValid;
    private Context context;
    private ScrollView scrollView;
    private TextView termsConditions, tvAlreadyRegistered;
    private static final String TAG = "ActivityRegistration";
    private CircleImageView cIVWhatsappBtn;
    private MaterialButton mBtnCreateAccount;
    /**
     * Request code sent with the accounts permission request and checked in
     * onRequestPermissionsResult to recognise its answer.
     */
    private static final int PE_CODE = 123;

    /**
     * Kept across requests, so keys added by createUserAccount are still present when sendOtp runs
     * again for a resend, and each put replaces the earlier value for its key.
     */
    private final Map<String, String> userData = new HashMap<>();

    /**
     * This Function is First Function called when activity created.
     *
     * @param savedInstanceState savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because initElements looks views up by id.
        setContentView(R.layout.activity_sign_up);
        init();
    }

    /**
     * This Function initialize our every element on screen
     * and also set Listener to Every Clickable elements
     */

    private void init() {
        // Views and helpers are created first, since the listeners, actions, setupUI and getEmail
        // all use these fields.
        initElements();
        initListeners();
        initActions();
        setupUI(scrollView);
        getEmail();
    }

    /**
     * This Method is to Provide user Email
     */
    private void getEmail() {
        // Without the accounts permission it only asks for it; the answer arrives in
        // onRequestPermissionsResult, which calls back here once it is granted. With the
        // permission, the email field is filled from the Utils.emailExtractor callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager
                .PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, PE_CODE);
        } else {
            Utils.emailExtractor(this, email -> etEmail.setText(email));
        }
    }

    /**
     * This Method is to Initialize All Screen Elements
     */
    private void initElements() {
        // Used by showToastMessage and by the registration request.
        context = this;
        volleyRequests = new VolleyRequests(this);
        registrationDialog = new ProgressDialog(this);
        etFirstName = findViewById(R.id.firstName);
        etlastName = findViewById(R.id.lastName);
        etEmail = findViewById(R.id.email);
        etPhoneNumber = findViewById(R.id.number);
        etCity = findViewById(R.id.city);
        etPassword = findViewById(R.id.password);
        etConfirmPassword = findViewById(R.id.confirmPassword);
        scrollView = findViewById(R.id.scrollView);
        termsConditions = findViewById(R.id.terms_conditions);
        tvAlreadyRegistered = findViewById(R.id.tv_already_register);
        mBtnCreateAccount = findViewById(R.id.mBtnCreateAccount);
        cIVWhatsappBtn = findViewById(R.id.wp_Btn);
    }

    /**
     * This Method sets up the terms text and the handling of Api responses
     */
    private void initActions() {
        setTermsAndConditionsTextView(termsConditions);

        // One listener serves every request this screen sends (user check, OTP, registration, OTP
        // verification), so the reply message, not the request, decides what happens next.
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String responseData) {
                // Dismissed on every reply, including replies to requests sent while the progress
                // dialog was not shown.
                registrationDialog.dismiss();
                if (responseData != null) {
                    try {
                        // Replies are decrypted with CommonCodes before parsing; a null result
                        // ends handling without any message.
                        String decryptResponse = CommonCodes.decryptResponseData(responseData, ActivityRegistration.this);
                        if (decryptResponse != null) {
                            JSONObject resObject = new JSONObject(decryptResponse);
                            String str = resObject.getString("message");
                            // Checked first, case-insensitively and by substring, so any message
                            // containing "user found" stops sign-up with a toast; "User not
                            // found." does not match because of the word in between.
                            if (str.toLowerCase().contains("user found")) {
                                CommonCodes.showShortToastMessage(ActivityRegistration.this, "please check email or phone number");
                            } else if (str.equalsIgnoreCase("User registered successfully.")) {
                                // Registration accepted: the OTP entered in the dialog is sent for
                                // verification next.
                                verifyOtp();
                            } else if (str.equalsIgnoreCase("User not found.")) {
                                // No existing account: an OTP is requested and the dialog to enter
                                // it is opened.
                                sendOtp();
                                DialogForOTP();
                            } else if (str.equalsIgnoreCase("Incorrect OTP")) {
                                CommonCodes.showShortToastMessage(ActivityRegistration.this, "Invalid Otp");
                            } else {
                                // Any other message is treated as a login reply: the data object's
                                // is_active flag must be present and true to log in, otherwise a
                                // toast is shown; the screen closes in both cases.
                                JSONObject jsonObject = resObject.getJSONObject("data");
                                if (jsonObject.has("is_active") && jsonObject.getBoolean("is_active")) {
                                    Utils.Login(ActivityRegistration.this, jsonObject);
                                    finish();
                                } else {
                                    CommonCodes.showShortToastMessage(ActivityRegistration.this, "Your account is inactive. Please Contact administrator.");
                                    finish();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Hides the progress dialog and shows the Volley error text as a toast.
                registrationDialog.dismiss();
                CommonCodes.showShortToastMessage(ActivityRegistration.this,error.toString());
            }
        });
    }

    /**
     * Sends the phone number and the OTP typed in the dialog; reached only after the server
     * confirms registration.
     */
    private void verifyOtp() {
        Map<String, String> map = new HashMap<>();
        map.put("telephone", strPhoneNumber);
        map.put("otp", strGetOtp);
        volleyRequests.makePostRequestWithHeader(ApiUrls.VERIFY_OTP, map, this);
    }

    private void initListeners() {
        cIVWhatsappBtn.setOnClickListener(v -> {
            Intent intent = CommonCodes.navigateToWhatsApp(this);
            startActivity(intent);
        });

        mBtnCreateAccount.setOnClickListener(view -> {
            // The existence check runs only when every field passes, because it reads the phone
            // and email values set during validation.
            if (isAllFieldsValid()) {
                checkUserExist();
            }

        });

        tvAlreadyRegistered.setOnClickListener(view -> {
            // The sign-in screen is started before Utils.Logout is called and this screen is
            // finished.
            startActivity(new Intent(ActivityRegistration.this, PreSignIn.class));
            Utils.Logout(ActivityRegistration.this);
            finish();

        });
    }

    /**
     * Must follow isAllFieldsValid, which sets strPhoneNumber and strEmail; a "User not found."
     * reply leads on to sendOtp and the OTP dialog.
     */
    private void checkUserExist() {
        Map<String, String> map = new HashMap<>();
        map.put("telephone", strPhoneNumber);
        map.put("email", strEmail);
        volleyRequests.makePostRequestWithHeader(ApiUrls.CHECK_USER_EXIST, map, this);
    }


    /**
     * This Method builds the registration data and sends it with the Api call
     */
    private void createUserAccount() {
        // Writes into the shared userData map, so the telephone and email put there by sendOtp are
        // overwritten with the current values and the other fields are added beside them.
        userData.put("telephone", strPhoneNumber);
        userData.put("firstname", strFirstName);
        userData.put("lastName", strLastName);
        // The first name goes under both the "firstname" and "first_name" keys, and the last name
        // under "lastName".
        userData.put("first_name", strFirstName);
        userData.put("email", strEmail);
        userData.put("city", strCity);
        userData.put("password", strPassword);

        userData.put("fake", "true");
        // strGetOtp is the value the OTP dialog's submit button has just read.
        userData.put("otp", strGetOtp);

        volleyRequests.makePostRequestWithHeader(ApiUrls.REGISTER_NEW_USER, userData, context);
    }

    /**
     * This Method is Check Validation of Input field
     *
     * @return will return true if all validation are true
     */
    private boolean isAllFieldsValid() {
        isValid = true;
        // Each field is trimmed and stored for the later requests; Objects.requireNonNull throws
        // if an EditText returns null text.
        strFirstName = Objects.requireNonNull(etFirstName.getText()).toString().trim();
        strLastName = Objects.requireNonNull(Objects.requireNonNull(etlastName.getText()).toString().trim());
        strEmail = Objects.requireNonNull(etEmail.getText()).toString().trim();
        strPhoneNumber = Objects.requireNonNull(etPhoneNumber.getText()).toString().trim();
        strCity = Objects.requireNonNull(etCity.getText()).toString().trim();
        strPassword = Objects.requireNonNull(etPassword.getText()).toString().trim();
        String strConfirmPassword = Objects.requireNonNull(etConfirmPassword.getText()).toString().trim();

        // The checks run in form order and && stops at the first failure, so the user sees a
        // single toast for the first problem; for example, an empty first name shows "Enter First
        // name" and no later check runs.
        isValid = checkEmptyField(strFirstName, "Enter First name")
                && checkEmptyField(strLastName, "Enter Last name")
                && checkEmptyField(strEmail, "Enter email id")
                && isEmailValid(strEmail) && checkEmptyField(strPhoneNumber, "Enter phone number")
                && isPhoneValid(strPhoneNumber) && checkEmptyField(strCity, "Enter city name")
                && checkEmptyField(strPassword, "Enter password") &&
                checkEmptyField(strConfirmPassword, "Enter confirm password")
                && isPasswordMatched(strPassword, strConfirmPassword);
        return isValid;
    }

    /**
     * This Method is Check that password and confirm password are matched or not
     *
     * @param strPassword        String
     * @param strConfirmPassword String
     * @return will return true if both match or return false
     */
    private boolean isPasswordMatched(String strPassword, String strConfirmPassword) {
        // The length toast appears only when both entries are shorter than 4 characters, for
        // example "abc" and "abc"; past that test, the two entries must be equal.
        if (strConfirmPassword.length() < 4 && strPassword.length() < 4) {
            CommonCodes.showShortToastMessage(ActivityRegistration.this, "Password length should be 4");
            return false;
        } else if (!strPassword.equals(strConfirmPassword)) {
            showToastMessage("Password don't matched");
            return false;
        }
        return true;
    }

    /**
     * This Method is to Check Phone Number Validation
     *
     * @param strPhoneNumber String
     * @return Will return true if Validation is true or return false.
     */
    private boolean isPhoneValid(String strPhoneNumber) {
        // Only the length is checked here: "9876543210" passes, while "98765" shows the 10-digit
        // message.
        if (strPhoneNumber.length() < 10) {
            showToastMessage(getResources().getString(R.string.enter_10_digits));
            return false;
        }
        return true;
    }

    /**
     * This Method is to Check Empty Messages
     *
     * @param str          String
     * @param errorMessage String
     * @return Will return true if Field is not empty or return false.
     */
    private boolean checkEmptyField(String str, String errorMessage) {
        // Sets the shared isValid field as well as returning it; isAllFieldsValid then overwrites
        // the field with its combined result.
        isValid = true;
        if (TextUtils.isEmpty(str)) {
            isValid = false;
            showToastMessage(errorMessage);
        }
        return isValid;
    }

    /**
     * This Method shows the dialog to enter the OTP sent to the phone number.
     */
    private void DialogForOTP() {
        // The OTP input is built in code and placed in the dialog as its custom view.
        EditText etGetOtp = new EditText(this);
        etGetOtp.setHint(getResources().getString(R.string.enter_otp));
        etGetOtp.setSingleLine(true);

        // Padding is given in density-independent units and converted with the system density; at
        // density 2.0 this gives 24 px and 36 px.
        int dialogVerticalPadding = (int) (12 * Resources.getSystem().getDisplayMetrics().density);
        int dialogHorizontalPadding = (int) (18 * Resources.getSystem().getDisplayMetrics().density);

        // The buttons get null listeners here, and their real handlers are attached in onShow, so
        // tapping submit with an empty field does not close the dialog as the builder's own button
        // handling would. setCancelable(false) blocks closing by back or outside touch. The
        // neutral button keeps its default handling and closes the dialog.
        final AlertDialog otpDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.otp_sent_to) + strPhoneNumber)
                .setPositiveButton(R.string.submit_otp, null)
                .setNegativeButton(R.string.resend_otp_, null).setCancelable(false)
                .setNeutralButton(getResources().getString(R.string.dialog_cancel), null)
                .create();
        // Left and right get the horizontal padding, the top gets the vertical padding, and the
        // bottom gets none.
        otpDialog.setView(etGetOtp, dialogHorizontalPadding, dialogVerticalPadding, dialogHorizontalPadding, 0);
        otpDialog.setIcon(R.drawable.app_logo);
        otpDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            // Two minutes before resend becomes available.
            private static final int AUTO_DISMISS_MILLIS = 120000;

            @Override
            public void onShow(final DialogInterface dialog) {
                // getButton returns the buttons only once the dialog has been created by showing
                // it, which is why this setup happens in onShow.
                final Button negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                final Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                // Resend starts disabled; the timer's onFinish enables it.
                negativeButton.setEnabled(false);
                negativeButton.setOnClickListener(v -> {
                    // Resend closes this dialog and requests a new OTP through sendOtp; nothing in
                    // this handler reopens the dialog.
                    dialog.dismiss();
                    sendOtp();
                });
                positiveButton.setOnClickListener(view -> {
                    // Stored in strGetOtp so that createUserAccount and the later verifyOtp both
                    // send the same value.
                    strGetOtp = etGetOtp.getText().toString().trim();
                    if (TextUtils.isEmpty(strGetOtp)) {
                        etGetOtp.setError(getResources().getString(R.string.field_required));
                    } else {
                        createUserAccount();
                        // Shown after the request is queued; the reply listener dismisses it.
                        registrationDialog.show();
                    }
                });

                // The original label is captured before the countdown rewrites the button text.
                final CharSequence negativeButtonText = negativeButton.getText();

                // Ticks every 100 ms over two minutes; the label shows the remaining whole seconds
                // plus one, so 119950 ms left shows 120 and 50 ms left shows 1, never 0.
                otpTimer = new CountDownTimer(AUTO_DISMISS_MILLIS, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        negativeButton.setText(
                                String.format(
                                        Locale.getDefault(),
                                        "%s (%d)",
                                        negativeButtonText,
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1));
                    }

                    @Override
                    public void onFinish() {
                        // Resend is enabled and its label restored only if the dialog is still
                        // open when time runs out.
                        if (((AlertDialog) dialog).isShowing()) {
                            negativeButton.setEnabled(true);
                            negativeButton.setText(getResources().getString(R.string.resend_otp_));
                        }
                    }
                }.start();
            }
        });

        // Runs from a server reply that can arrive after the screen has begun to close, so the
        // dialog is shown only while the activity is not finishing.
        if (!isFinishing()) {
            otpDialog.show();
        }

    }

    /**
     * This Method is Check Email Validation
     *
     * @param strEmail String
     * @return will return true if email pattern is valid or return false
     */
    private boolean isEmailValid(String strEmail) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\."
                + "[a-zA-Z0-9_+&*-]+)*@"
                + "(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$");
        Matcher mat = pattern.matcher(strEmail);

        if (!mat.matches()) {
            showToastMessage(getResources().getString(R.string.email_notValid));
            return false;
        }
        return true;
    }

    /**
     * Adds the current phone and email to the shared userData map and posts the whole map, so a
     * resend after a registration attempt also carries the registration fields.
     */
    private void sendOtp() {
        userData.put("telephone", strPhoneNumber);
        userData.put("email", strEmail);
        volleyRequests.makePostRequestWithHeader(ApiUrls.SEND_OTP, userData, this);
    }

    /**
     * THis Method provide support of link clickable Strings
     *
     * @param tvTAndC TextView
     */
    private void setTermsAndConditionsTextView(TextView tvTAndC) {
        // Each clickable span is placed by counting back from the end of the text just appended,
        // so each offset must equal its phrase's length.
        SpannableStringBuilder ssTermsAndConditions = new SpannableStringBuilder("By logging in, you agree to the  ");
        ssTermsAndConditions.append("Terms and Conditions");
        // 20 is the length of "Terms and Conditions"; each link opens WebViewActivity with its
        // address in the "url" extra.
        ssTermsAndConditions.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent termsIntent = new Intent(ActivityRegistration.this, WebViewActivity.class);
                termsIntent.putExtra("url", "https://portal.example/terms-conditions.html");
                startActivity(termsIntent);
            }
        }, ssTermsAndConditions.length() - 20, ssTermsAndConditions.length(), 0);

        ssTermsAndConditions.append(", ");
        ssTermsAndConditions.append("Privacy Policy");
        // 14 is the length of "Privacy Policy".
        ssTermsAndConditions.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent privacy_policy = new Intent(ActivityRegistration.this,
                        WebViewActivity.class);
                privacy_policy.putExtra("url", "https://www.company.example/privacy-policy.html");
                startActivity(privacy_policy);
            }
        }, ssTermsAndConditions.length() - 14, ssTermsAndConditions.length(), 0);

        ssTermsAndConditions.append(" and ");

        ssTermsAndConditions.append("Refund Policy");

        // 13 is the length of "Refund Policy".
        ssTermsAndConditions.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent refund_policy = new Intent(ActivityRegistration.this, WebViewActivity.class);
                refund_policy.putExtra("url", "https://portal.example/refund-policy.html");
                startActivity(refund_policy);
            }
        }, ssTermsAndConditions.length() - 13,
                ssTermsAndConditions.length(), 0);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvTAndC.setMovementMethod(LinkMovementMethod.getInstance());
        tvTAndC.setText(ssTermsAndConditions, TextView.BufferType.SPANNABLE);

    }

    /**
     * This Method provide support to hide keyboard if user tap other than On Screen Focused Element
     *
     * @param view View that is Top parent View pass
     */
    public void setupUI(View view) {
        // Every view except EditTexts gets a touch listener that hides the keyboard; returning
        // false leaves the touch unconsumed, so the view still handles it.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                Utils.hideSoftKeyboard(ActivityRegistration.this);
                return false;
            });
        }
        // Containers also recurse into each child, so the whole tree under the view passed in is
        // covered.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are parallel arrays; a grant of the accounts permission
        // calls getEmail again, which now passes its check and fills the email. A denial or an
        // empty result changes nothing, and the field is left for the user to type.
        if (requestCode == PE_CODE) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (Manifest.permission.GET_ACCOUNTS.equals(permissions[i]) &&
                            grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        getEmail();
                    }
                }
            }
        }
    }

    /**
     * THis Method is to show String messages via Toast
     */
    private void showToastMessage(String message) {
        // Uses the context field, so it must not be called before initElements sets it.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The timer exists only once an OTP dialog has been shown; cancelling it stops ticks that
        // would otherwise keep updating the dialog's button.
        if (otpTimer != null)
            otpTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The helper receives the incoming base context before super attaches it.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }
}
