/*
 * Runs the sign-in screen and its forgot-password flow. A login tap posts the email and password
 * through volleyRequests. The reply is decrypted and then opens the main screen, shows a
 * not-registered or inactive dialog, or toasts the server message. Forgot password reuses one
 * prebuilt alert dialog to post an email. On an exact success message it opens a bottom sheet
 * where the OTP is entered and verified against the same email, kept in getInputField, before the
 * reset-password screen opens. init must set up fields before listeners and actions use them, and
 * a GET_ACCOUNTS grant prefills whichever email field is relevant.
 */
package com.miretia.solution.activities.Login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.InternetChecker;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.ResetPassword.ActivityResetPassword;
import com.miretia.solution.activities.WebView.WebViewActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.databinding.ActivitySignInBinding;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * showHeader, showHelpLayout and PRE_LOGIN_HEADER are not declared here, so they come from
 * MireTiaActivity or its parents.
 */
public class ActivityLogin extends MireTiaActivity {

    public static final String TAG = "ActivityLogin";

    /**
     * Set to this in initElements; the network callbacks read it, so it is null until initElements
     * has run.
     */
    private Context context;

    /**
     * One request code serves both GET_ACCOUNTS prompts, so the result handler has to work out
     * which field to fill.
     */
    private static final int PE_CODE = 123;

    private TextView termsConditions, forgotPassword, privacyPolicy;
    private EditText inputEditText;
    /**
     * getInputField holds the email typed into the forgot-password dialog. SendMessage captures
     * it, and NEW_SubmitOTP and ResetMailSent reuse it; it stays empty until a send is attempted.
     */
    private String inputField = "email", getInputField = "";
    private AlertDialog dialog;

    private String email, pass;
    private String otpApprovalEmail;
    /**
     * Both start as the literal text "NULL". telephone is replaced when a number is submitted in
     * the pre-OTP dialog, and sentOtp is compared with the typed code in PostDialogForOTP.
     */
    private String sentOtp = "NULL", telephone = "NULL";
    /**
     * loginDialog is the shared progress dialog for the login request and for OTP verification;
     * loginOtpProgress is shown by SendOTP.
     */
    private ProgressDialog loginDialog, loginOtpProgress;
    private AppCompatEditText emailEditText, passEditText;
    private VolleyRequests volleyRequests;

    /**
     * Despite the name this is a created AlertDialog, not a builder. It is built once in
     * initElements and shown again on each forgot-password tap, so ForgotPassword resets its child
     * views every time.
     */
    private AlertDialog forgotPassBuilder;
    private View forgotPassView;
    private Button positiveButton;
    private MaterialButton emailBtn, telephoneBtn;
    private LinearLayout layFirst;
    private ProgressBar forgotPassProgress;

    /**
     * Pixel margins from system density, e.g. at density 2.0 the 22 and 18 dp factors give 44 and
     * 36 px.
     */
    private int marVertical, marHorizontal;


    /**
     * Bottom sheet for entering the OTP after a reset email is sent; its views are looked up from
     * otpBottomDialogView.
     */
    private BottomSheetDialog bottomSheetDialog;
    private View otpBottomDialogView;
    private MaterialButton bottomSheetSubmitBtn;
    private EditText bottomSheetOtpET;
    private TextView bottomSheetEmailText;
    private ImageView bottomSheetCancel;


    private ActivitySignInBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating through data binding lets setParentModel expose this activity to the layout's
        // expressions.
        binding = ActivitySignInBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        binding.setParentModel(this);
        binding.setLifecycleOwner(this);

        // Runs after setContentView because initElements looks views up with findViewById, which
        // needs the content in place.
        init();
    }

    /**
     * Order matters. initElements creates volleyRequests, the dialogs and the view fields.
     * initListeners then registers on volleyRequests, and initActions wires clicks that use
     * forgotPassword and loginDialog. getEmail runs last because it writes into emailEditText.
     */
    private void init() {
        initElements();
        initListeners();
        initTasks();
        initActions();
        getEmail();
    }

    /**
     * Without the permission it only asks for it, and onRequestPermissionsResult calls this again
     * on a grant; with it, the extractor's callback puts the found address into the login email
     * field.
     */
    private void getEmail() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, PE_CODE);
        } else {
            Utils.emailExtractor(this, s -> emailEditText.setText(s));
        }
    }

    private void initActions() {
        // The pre-login header and help layout are inherited helpers; the terms text is built into
        // spans below.
        showHeader(PRE_LOGIN_HEADER);
        showHelpLayout();
        setTermsAndConditionsTextView(termsConditions);


        findViewById(R.id.getHelp).setOnClickListener(view -> {
            GetHelpDialog.show(ActivityLogin.this);
        });

        forgotPassword.setOnClickListener(view -> {
            ForgotPassword();
        });

        // Reads both fields on each tap. Only when both are non-empty is a request posted;
        // otherwise each empty field gets its own error.
        findViewById(R.id.loginBtn).setOnClickListener(view -> {
            // Not cancellable, so the user cannot back out while a reply is pending; the listener
            // from initListeners dismisses it on success or error.
            loginDialog.setCancelable(false);

            email = emailEditText.getText().toString();
            pass = passEditText.getText().toString();
            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(pass)) {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", pass);
                // Offline the request only shows a toast and no reply comes to dismiss the dialog.
                if (InternetChecker.checkInternetConnection(this))
                    loginDialog.show();
                // The reply reaches the listener registered in initListeners, not a per-call
                // callback.
                volleyRequests.makePostRequestWithHeader(ApiUrls.LOGIN_BY_EMAIL, params, this);
            } else {
                // The two checks are separate so both fields can show an error at once, e.g. email
                // "" and password "x" marks only the email field.
                if (TextUtils.isEmpty(email))
                    emailEditText.setError(getResources().getString(R.string.field_required));

                if (TextUtils.isEmpty(pass))
                    passEditText.setError(getResources().getString(R.string.field_required));
            }

        });


    }


    private void initTasks() {

    }

    /**
     * Holds the most recent not-registered dialog; showRegistrationDialog builds a new instance
     * each time.
     */
    Dialog registerDialog;

    /**
     * Full width, wrapped height and a transparent window background, so only the inflated
     * layout's own drawing shows.
     */
    private void showRegistrationDialog() {
        registerDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.not_registered_dialog, null, false);
        registerDialog.setContentView(view);
        registerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        registerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        registerDialog.show();
    }


    /**
     * Resets the shared dialog to its email step: clears old input, hides layFirst, shows the
     * input field and sets the email hint.
     */
    private void ForgotPassword() {
        inputEditText.setText("");
        layFirst.setVisibility(View.GONE);
        inputEditText.setVisibility(View.VISIBLE);
        inputEditText.setHint(getString(R.string.email));
        inputField = "email";

        // Not cancellable, so only the buttons close it; the negative button has no listener and
        // so gets AlertDialog's default dismiss.
        forgotPassBuilder.setCancelable(false);
        // The positive button only exists once the dialog is shown, so its listener is replaced in
        // onShow. Replacing it also keeps the dialog open while the request runs instead of
        // auto-dismissing.
        forgotPassBuilder.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                positiveButton = forgotPassBuilder.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Swaps the input for a spinner; SendMessage swaps them back on every path
                        // that does not move on to the bottom sheet.
                        inputEditText.setVisibility(View.GONE);
                        forgotPassProgress.setVisibility(View.VISIBLE);
                        SendMessage();
                    }
                });
            }
        });

        forgotPassBuilder.show();

        // A grant from this prompt is routed to inputEditText because the result handler sees
        // forgotPassBuilder showing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS}, PE_CODE);
        } else {
            Utils.emailExtractor(this, s -> inputEditText.setText(s));
        }
    }

    /**
     * Posts the typed email to the forgot-password endpoint and either moves to the OTP bottom
     * sheet or restores the input for another try.
     */
    private void SendMessage() {
        Map<String, String> body = new HashMap<>();
        getInputField = inputEditText.getText().toString();
        // An empty field sends nothing; the spinner is hidden again and a toast asks for input.
        if (getInputField.equals("")) {
            forgotPassProgress.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            Toast.makeText(context, getString(R.string.field_required), Toast.LENGTH_SHORT).show();
        } else {
            body.put("email", getInputField);

            VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.NEW_FORGOT_PASSWORD, body, new NewVolleyRequesListener() {
                @Override
                public void onDataLoaded(String result) throws Exception {
                    if (result != null) {
                        // Replies arrive encrypted; a null or empty decryption restores the input
                        // without a toast.
                        String data = CommonCodes.decryptResponseData(result, ActivityLogin.this);
                        if (data != null && !data.isEmpty()) {
                            JSONObject jsonObject = new JSONObject(data);

                            // The server message is toasted before the branch below. getString
                            // throws JSONException when the key is absent, which leaves
                            // onDataLoaded through its throws clause before the has check runs.
                            CommonCodes.showLongToastMessage(context, jsonObject.getString("message"));

                            // Success is detected only by this exact text. Any other message, even
                            // with different case or punctuation, keeps the dialog open with the
                            // input restored.
                            if (jsonObject.has("message") && jsonObject.getString("message").equals("Email sent successfully.")) {
                                // The sheet shows the address the code went to; getInputField
                                // keeps it for NEW_SubmitOTP.
                                bottomSheetEmailText.setText(getInputField);
                                forgotPassBuilder.dismiss();
                                forgotPassProgress.setVisibility(View.GONE);
                                bottomSheetDialog.show();
                            } else {
                                forgotPassProgress.setVisibility(View.GONE);
                                inputEditText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            forgotPassProgress.setVisibility(View.GONE);
                            inputEditText.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(String result) {
                    // Error bodies are decrypted too; a message that does not parse is only
                    // printed, and the input is restored either way.
                    String data = CommonCodes.decryptResponseData(result, context);
                    if (data != null && !data.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            CommonCodes.showShortToastMessage(context, jsonObject.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    inputEditText.setVisibility(View.VISIBLE);
                    forgotPassProgress.setVisibility(View.GONE);
                    loginDialog.dismiss();
                }

                @Override
                public void noInternet() {
                    inputEditText.setVisibility(View.VISIBLE);
                    forgotPassProgress.setVisibility(View.GONE);
                    CommonCodes.showNoInternetToastMessage(context);
                }
            });
        }
    }

    /**
     * One listener on volleyRequests handles every login reply posted from initActions.
     */
    private void initListeners() {

        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String result) throws Exception {

                // The login reply is encrypted; CommonCodes decrypts it before any JSON parsing.
                String data = CommonCodes.decryptResponseData(result, ActivityLogin.this);

                // The progress dialog is dismissed on every reply. A null decryption result is
                // otherwise ignored.
                loginDialog.dismiss();
                if (data != null) {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws when "message" is absent, so that reply leaves through
                    // onDataLoaded's throws clause.
                    String message = jsonObject.getString("message");

                    // Case-insensitive match with or without a trailing period, e.g. "Wrong
                    // Password." goes to the toast branch.
                    if (!message.equalsIgnoreCase("wrong password") && !message.equalsIgnoreCase("wrong password.")) {

                        // "not registered" shows the register dialog; any other message is treated
                        // as a success carrying a "data" object.
                        if (message.equalsIgnoreCase("not registered")) {
                            showRegistrationDialog();
                        } else {
                            jsonObject = jsonObject.getJSONObject("data");
                            boolean isActive = false;
                            // is_active must be present and true; a missing key counts as inactive
                            // and leads to the inactive dialog.
                            if (jsonObject.has("is_active") && jsonObject.getBoolean("is_active")) {
                                isActive = true;
                            }

                            if (isActive) {
                                // Utils.Login gets the whole data object before navigation.
                                Utils.Login(context, jsonObject);
                                Intent intent = new Intent(context, MainActivity.class);
                                // NEW_TASK with CLEAR_TASK empties the task, so back from
                                // MainActivity does not return here; finish ends this instance as
                                // well.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("showlock", true);
                                startActivity(intent);
                                finish();
                            } else {
                                CommonCodes.showInactiveDialog(ActivityLogin.this);
                            }
                        }
                    } else {
                        CommonCodes.showShortToastMessage(ActivityLogin.this,message);
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                loginDialog.dismiss();
                CommonCodes.showShortToastMessage(ActivityLogin.this, "Something went wrong!!");
            }
        });
    }

    /**
     * Builds a dialog with a single-line field for a mobile number, created in code rather than
     * from a layout.
     */
    private void PreDialogForOTP() {
        AlertDialog preDialog;
        EditText preEditText = new EditText(this);
        preEditText.setHint(getResources().getString(R.string.mobile_number));
        preEditText.setSingleLine(true);

        // 18 and 12 dp in pixels from system density, e.g. 54 and 36 px at density 3.0.
        int marhorizontal = (int) (Resources.getSystem().getDisplayMetrics().density * 18);
        int marVertical = (int) (Resources.getSystem().getDisplayMetrics().density * 12);

        preDialog = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.loginOtpTitle))
                .setPositiveButton(R.string.submit_otp, null)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setCancelable(false)
                .create();
        // Padding on left, top and right only; the bottom is 0.
        preDialog.setView(preEditText, marhorizontal, marVertical, marhorizontal, 0);
        preDialog.setIcon(R.drawable.app_logo);
        // Buttons are wired in onShow so that an empty number sets an error and keeps the dialog
        // open.
        preDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            private static final int AUTO_DISMISS_MILLIS = 120000;

            @Override
            public void onShow(final DialogInterface dialog) {
                AlertDialog alertDialog = (AlertDialog) dialog;

                final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        preDialog.dismiss();
                    }
                });

                positiveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (preEditText.getText().toString().equals("")) {
                            preEditText.setError(getResources().getString(R.string.field_required));
                        } else {
                            // The number is kept in telephone so PostDialogForOTP can show it in
                            // its title and resend to it.
                            telephone = preEditText.getText().toString();
                            SendOTP(telephone);
                            preDialog.dismiss();
                        }
                    }

                });

            }
        });
        preDialog.show();

    }

    private void SendOTP(String mobileno) {
        loginOtpProgress.show();
        Map<String, String> body = new HashMap<>();
        body.put("telephone", mobileno);
    }

    /**
     * Builds the OTP entry dialog. Its title shows telephone, and it has submit, resend and cancel
     * buttons.
     */
    private void PostDialogForOTP() {
        EditText editText = new EditText(this);
        editText.setHint(getResources().getString(R.string.enter_otp));
        editText.setSingleLine(true);

        int marhorizontal = (int) (Resources.getSystem().getDisplayMetrics().density * 18);
        int marVertical = (int) (Resources.getSystem().getDisplayMetrics().density * 12);

        dialog = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.otp_sent_to) + " " + telephone)
                .setPositiveButton(R.string.submit_otp, null)
                .setNegativeButton(R.string.resend_otp_, null)
                .setCancelable(false)
                .setNeutralButton(getResources().getString(R.string.dialog_cancel), null)
                .create();
        dialog.setView(editText, marhorizontal, marVertical, marhorizontal, 0);
        dialog.setIcon(R.drawable.app_logo);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            private static final int AUTO_DISMISS_MILLIS = 120000;

            @Override
            public void onShow(final DialogInterface dialog) {
                AlertDialog alertDialog = (AlertDialog) dialog;

                final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                // Resend starts disabled and is enabled only by the countdown's onFinish.
                negativeButton.setEnabled(false);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses before resending, so a resend does not leave this dialog
                        // behind.
                        dialog.dismiss();
                        SendOTP(telephone);
                    }
                });

                positiveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (editText.getText().toString().equals("")) {
                            editText.setError(getResources().getString(R.string.field_required));
                        } else {

                            // The typed code is checked on the device against sentOtp, not by a
                            // server call.
                            if (sentOtp.equals(editText.getText().toString())) {
                                dialog.dismiss();
                                loginDialog.show();
                                Map<String, String> body = new HashMap<>();
                                body.put("email", otpApprovalEmail);
                                body.put("telephone", telephone);
                            } else {
                                Toast.makeText(context, "Entered Wrong OTP.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                });

                // Resend stays disabled while the countdown runs, showing the remaining seconds
                final CharSequence negativeButtonText = negativeButton.getText();
                // Ticks every 100 ms for 120 s. The label shows whole seconds plus one: 119950 ms
                // left gives 119 + 1 = 120, and 50 ms left gives 0 + 1 = 1, so it never shows 0.
                new CountDownTimer(AUTO_DISMISS_MILLIS, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        negativeButton.setText(String.format(
                                Locale.getDefault(), "%s (%d)",
                                negativeButtonText,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1));
                    }

                    @Override
                    public void onFinish() {
                        // The timer keeps running after a dismiss, so the button is re-enabled
                        // only if the dialog is still on screen.
                        if (((AlertDialog) dialog).isShowing()) {
                            negativeButton.setEnabled(true);
                            negativeButton.setText(getResources().getString(R.string.resend_otp_));
                        }
                    }
                }.start();
            }
        });
        dialog.show();

    }

    /**
     * Hides the spinner, closes the forgot-password dialog and opens the reset screen with the
     * captured email.
     */
    private void ResetMailSent() {
        forgotPassProgress.setVisibility(View.GONE);
        forgotPassBuilder.dismiss();
        Intent intent = new Intent(this, ActivityResetPassword.class);
        intent.putExtra("email",getInputField);
        startActivity(intent);
    }

    /**
     * Creates every object the later init steps and click handlers use.
     */
    private void initElements() {

        // Must exist before initListeners registers its listener on it.
        volleyRequests = new VolleyRequests(this);

        termsConditions = findViewById(R.id.terms_conditions);

        emailEditText = findViewById(R.id.emailEditText);
        passEditText = findViewById(R.id.passEditText);

        loginOtpProgress = new ProgressDialog(this);
        loginOtpProgress.setMessage(getResources().getString(R.string.please_wait));

        marVertical = (int) (Resources.getSystem().getDisplayMetrics().density * 22);
        marHorizontal = (int) (Resources.getSystem().getDisplayMetrics().density * 18);

        // Inflated once with no parent; the dialog's child views are found in this view, not in
        // the activity layout.
        forgotPassView = getLayoutInflater().inflate(R.layout.forgot_pass_lay, null);

        // create() only builds the dialog; ForgotPassword shows it.
        forgotPassBuilder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.passResetDiaTitle))
                .setPositiveButton(getString(R.string.dialog_ok), null)
                .setNegativeButton(getString(R.string.dialog_cancel), null)
                .create();

        forgotPassBuilder.setView(forgotPassView, marHorizontal, marVertical, marHorizontal, marVertical);

        emailBtn = forgotPassView.findViewById(R.id.mailBtn);
        telephoneBtn = forgotPassView.findViewById(R.id.telephoneBtn);
        inputEditText = forgotPassView.findViewById(R.id.inputEditText);
        layFirst = forgotPassView.findViewById(R.id.layFirst);
        forgotPassProgress = forgotPassView.findViewById(R.id.forgotPassProgress);


        // Not cancellable, so it closes only through the cancel icon or a verified OTP.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(false);
        otpBottomDialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_otp, null, false);
        bottomSheetCancel = otpBottomDialogView.findViewById(R.id.bottomSheetCancel);
        bottomSheetOtpET = otpBottomDialogView.findViewById(R.id.bottomSheetOtpET);
        bottomSheetEmailText = otpBottomDialogView.findViewById(R.id.bottomSheetEmailText);
        bottomSheetSubmitBtn = otpBottomDialogView.findViewById(R.id.bottomSheetSubmitBtn);

        bottomSheetCancel.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        // An empty OTP sets an error; otherwise the trimmed text is verified against
        // getInputField.
        bottomSheetSubmitBtn.setOnClickListener(view -> {
            if (bottomSheetOtpET.getText().toString().equals("")) {
                bottomSheetOtpET.setError(getResources().getString(R.string.field_required));
            } else {
                NEW_SubmitOTP(bottomSheetOtpET.getText().toString().trim());
            }
        });
        bottomSheetDialog.setContentView(otpBottomDialogView);


        // Assigned here, after the dialogs are built but before any request can run, so the
        // callbacks see a non-null context.
        context = this;

        loginDialog = new ProgressDialog(this);
        loginDialog.setMessage(getResources().getString(R.string.please_wait));

        forgotPassword = findViewById(R.id.forgotPassword);



    }

    /**
     * Each clickable span covers exactly the text just appended, from length minus its own length.
     * The 33-character prefix puts "Terms and Conditions" at 33 to 53, "Privacy Policy" at 55 to
     * 69 and "Refund Policy" at 74 to 87.
     */
    private void setTermsAndConditionsTextView(TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String prefix = "By logging in, you agree to the  ";
        String terms = "Terms and Conditions";
        String privacy = "Privacy Policy";
        String refundPolicy = "Refund Policy";

        int termsLength = terms.length();
        int privacyLength = privacy.length();
        int refundPolicyLength = refundPolicy.length();

        ssb.append(prefix);

        ssb.append(terms);
        // Each span opens WebViewActivity with its page address in the "url" extra.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityLogin.this, WebViewActivity.class);
                intent.putExtra("url", "https://paysite.example/terms-conditions.html");
                startActivity(intent);
            }
        }, ssb.length() - termsLength, ssb.length(), 0);

        ssb.append(", ");

        ssb.append(privacy);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityLogin.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.topup.example/privacy-policy.html");
                startActivity(intent);
            }
        }, ssb.length() - privacyLength, ssb.length(), 0);

        ssb.append(" and ");
        ssb.append(refundPolicy);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityLogin.this, WebViewActivity.class);
                intent.putExtra("url", "https://paysite.example/refund-policy.html");
                startActivity(intent);
            }
        }, ssb.length() - refundPolicyLength, ssb.length(), 0);

        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    /**
     * Sends the email captured in SendMessage with the typed OTP, reusing loginDialog as progress.
     */
    private void NEW_SubmitOTP(String otp) {
        loginDialog.show();
        Map<String, String> body = new HashMap<>();
        body.put("email", getInputField);
        body.put("otp", otp);
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.FORGOT_PASSWORD_VERIFY_OTP, body, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String result) throws Exception {
                loginDialog.dismiss();
                if (result != null) {
                    result = CommonCodes.decryptResponseData(result, ActivityLogin.this);
                    JSONObject jsonObject = new JSONObject(result);
                    // Only this exact text counts as verified. The sheet's email label is cleared
                    // and the reset screen gets the same email; any other message is toasted and
                    // the sheet stays open.
                    if (jsonObject.has("message") && jsonObject.getString("message").equals("OTP is successfully verified.")) {
                        bottomSheetEmailText.setText("");
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(ActivityLogin.this, ActivityResetPassword.class)
                                .putExtra("email", getInputField));
                    } else {
                        CommonCodes.showShortToastMessage(ActivityLogin.this, jsonObject.getString("message"));
                    }
                }
            }

            @Override
            public void onError(String result) {
                loginDialog.dismiss();
                CommonCodes.showShortToastMessage(ActivityLogin.this, "Something went wrong!!");
            }

            // Offline, only the progress dialog is closed, with no toast.
            @Override
            public void noInternet() {
                loginDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only PE_CODE is handled; other request codes fall through with nothing done beyond the
        // super call.
        switch (requestCode) {
            case PE_CODE:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // Both prompts use PE_CODE. While the forgot-password dialog is showing,
                        // a grant fills its input; otherwise getEmail fills the login email field.
                        if ((Manifest.permission.GET_ACCOUNTS).equals(permissions[i])
                                && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            if (forgotPassBuilder.isShowing()) {
                                Utils.emailExtractor(this, s -> inputEditText.setText(s));
                            } else {
                                getEmail();
                            }
                        }
                    }
                }

        }

    }
}
