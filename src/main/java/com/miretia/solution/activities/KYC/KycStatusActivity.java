/*
 * Runs the KYC screen: it loads the user's profile, then routes by KYC status to a status dialog,
 * a phone-number OTP check, or the main form. The form offers two paths. One is Aadhaar OTP
 * verification, which ends by restarting the app. The other is a manual bottom sheet, which saves
 * details and opens KycActivity. A 60-second Aadhaar resend cooldown is saved as an epoch deadline
 * under "kyc_timer" so it survives recreation. Fields such as userObject, refId, mobileNumber and
 * the reused customAlertDialog carry state between the network callbacks and the dialogs, so each
 * later step depends on an earlier one having set them.
 */
package com.miretia.solution.activities.KYC;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.GetHelpDialog;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activities.Login.OtpLoginActivity;
import com.miretia.solution.databinding.ActivityKycStatusBinding;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class KycStatusActivity extends AppCompatActivity {
    /**
     * Profile "data" object saved by getUserDetails; bottomsheetActions reads it to prefill the
     * manual form, so the sheet must not open before that request succeeds.
     */
    private JSONObject userObject;

    private ProgressDialog progressDialog;
    /**
     * customAlertDialog is shared: showKycStatusDialog and show_number_Dialog each assign a new
     * dialog to it, and openRedirectDialog and verifyOtp dismiss whichever one it currently holds.
     */
    private Dialog customAlertDialog, bottomSheetDialog;
    /**
     * etAadharNumber2 is the sheet's Aadhaar field; it is a field so checkAdhaarCardExist can
     * clear it from its callbacks.
     */
    private EditText etAadhaarNumber, etAadharNumber2;
    private CheckBox checkBox;
    private LinearLayout llOtpfield;
    private ScrollView scrollView;
    private TextView tvOtpVerify, tvAadharVerify, tvManualKyc, reSend, tvVerificationtext;
    private OtpTextView otvAadharOtp, tvOtp;
    /**
     * refId comes from a successful Aadhaar OTP send and is posted back by verifyAadhaarOtp;
     * kyc_timer mirrors the saved cooldown deadline and is "" whenever no cooldown is running;
     * mobileNumber is shared by all phone-OTP requests.
     */
    private String refId, kyc_timer, mobileNumber;
    private ActivityKycStatusBinding binding;
    Button btnRegisterSubmit;
    private Button btnSendOtp, btnOtpSubmit;
    /**
     * Set when no usable stored telephone exists, so a typed number is first checked for an
     * existing account before any OTP is sent.
     */
    private boolean isNeedToCheckUser = false;
    private CardView cvOtpshow, cvNumberAddressshow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_status);
        View view = binding.getRoot();
        setContentView(view);
        // init runs after the layout is set, because every lookup in initElements needs the
        // inflated views.
        init();
    }

    private void init() {
        // Views must be looked up before the request in initActions and the listeners in
        // initListeners use them.
        initElements();
        initActions();
        initListeners();
    }

    private void initElements() {
        // Stored telephone; show_number_Dialog uses it only if it is non-empty and contains no
        // letters.
        mobileNumber= SharedPrefrencesUtil.getVariablesInPreferences(Constants.TELEPHONE,this);
        etAadhaarNumber = findViewById(R.id.et_aadhar_number);
        tvAadharVerify = findViewById(R.id.aadhar_verify);
        tvManualKyc = findViewById(R.id.manual_kyc);
        tvOtpVerify = findViewById(R.id.verify_otp);
        otvAadharOtp = findViewById(R.id.otp_view);
        llOtpfield = findViewById(R.id.otp_layout);
        scrollView = findViewById(R.id.scrollView);
        checkBox = findViewById(R.id.checkbox);
        reSend = findViewById(R.id.tv_resend);
        progressDialog = new ProgressDialog(this);

        // Verify starts off; only the checkbox listener or beginCountDown turns it on.
        tvAadharVerify.setEnabled(false);
    }

    private void initListeners() {
        // Restores any running cooldown before the checkbox listener exists, so a persisted
        // deadline disables the Aadhaar controls from the start.
        beginCountDown();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Verify needs both a ticked box and no cooldown. Example: ticking during a
                // 35-second cooldown leaves it off, and it turns on only once onFinish resets
                // kyc_timer to "" and the box is still ticked.
                tvAadharVerify.setEnabled(isChecked && kyc_timer.isEmpty());
            }
        });
        tvManualKyc.setOnClickListener(view ->
                openRegistrationSheet());
        tvOtpVerify.setOnClickListener(view -> {
            if (checkBox.isChecked()) {
                // The OTP must be exactly 6 digits; the terms check comes before it, so an
                // unticked box gets the terms message even with a full OTP.
                if (otvAadharOtp.getOTP().length() != 6) {
                    CommonCodes.showShortToastMessage(this, "Enter Valid Otp");
                } else {
                    verifyAadhaarOtp();
                }
            } else {
                CommonCodes.showShortToastMessage(this, "Please agree our terms");
            }
        });
        // Only a 12-character number is sent. The field, verify and manual-KYC controls are
        // disabled first so no second send or switch can start mid-request; the callbacks of
        // sendAadharOtp re-enable them.
        tvAadharVerify.setOnClickListener(view -> {
            if (etAadhaarNumber.getText().length()==12){
                etAadhaarNumber.setError(null);
                etAadhaarNumber.setEnabled(false);
                tvAadharVerify.setEnabled(false);
                tvManualKyc.setEnabled(false);
                sendAadharOtp();
            }else {
                etAadhaarNumber.setError("Invalid Aadhar Number");
                etAadhaarNumber.requestFocus();
            }

        });
    }

    /**
     * Posts the entered OTP with the refId from sendAadharOtp. Only the exact message "KYC Update
     * Successful." stores the returned user under "user_data" before the restart dialog. Any other
     * message shows the error alert, which closes the screen. A null validated response also leads
     * to the restart dialog, without storing anything.
     */
    private void verifyAadhaarOtp() {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("aadhaar_otp", otvAadharOtp.getOTP());
        map.put("ref_id", refId);
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.VERIFY_OTP_FOR_AADAHR, map, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                JSONObject object = CommonCodes.validateResponse(response, KycStatusActivity.this);
                progressDialog.dismiss();
                if (object != null) {
                    if (object.getString("message").equals("KYC Update Successful.")) {
                        SharedPrefrencesUtil.setVariableInPreferences("user_data",
                                object.getJSONObject("data").toString(),KycStatusActivity.this);
                    showRestartDialog();
                    } else {
                   showAlertDialog();
                    }
                } else {
                    showRestartDialog();
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                showAlertDialog();
            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
                // Re-enables the OTP verify control so the user can retry once connected.
                tvOtpVerify.setEnabled(true);

                CommonCodes.showNoInternetToastMessage(KycStatusActivity.this);
            }
        });
    }

    /**
     * Closing the dialog with OK also finishes the activity, so every path that uses this alert
     * leaves the screen.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Something Went Wrong!!!\nPlease Try after 1 minute.")
                .setIcon(getResources().getDrawable(R.drawable.app_logo))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Requests an Aadhaar OTP for the typed number. On success the OTP layout appears and refId is
     * kept for verifyAadhaarOtp.
     */
    private void sendAadharOtp() {
        progressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("aadhaar_number", etAadhaarNumber.getText().toString());
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.SEND_OTP_FOR_AADAHR, map, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                // The deadline is written before the response is validated, so any delivered
                // response, failed or not, starts the 60-second cooldown. Example: sent at
                // 1,000,000 ms, the stored deadline is 1,060,000, and beginCountDown then disables
                // the field and verify until then.
                SharedPrefrencesUtil.setVariableInPreferences("kyc_timer", String.valueOf(System.currentTimeMillis() + 60000), KycStatusActivity.this);
                beginCountDown();
                JSONObject object = CommonCodes.validateResponse(response, KycStatusActivity.this);
                if (object != null) {
                    progressDialog.dismiss();

                    if (object.has("message")) {
                        if (object.getString("message").equals("OTP sent successfully")) {
                            refId = object.getString("ref_id");
                            llOtpfield.setVisibility(View.VISIBLE);
                        } else {
                            // Only manual KYC is re-enabled here; the Aadhaar field and verify
                            // stay off until the cooldown just started ends.
                            tvManualKyc.setEnabled(true);

                            CommonCodes.showShortToastMessage(KycStatusActivity.this, object.getString("message"));
                        }
                    } else {
                        tvManualKyc.setEnabled(true);

                        CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                    }
                } else {
                    progressDialog.dismiss();
                    tvManualKyc.setEnabled(true);

                    CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures write no deadline, so all three controls disabled by the
                // click handler are restored at once.
                progressDialog.dismiss();
                etAadhaarNumber.setEnabled(true);
                tvManualKyc.setEnabled(true);
                tvAadharVerify.setEnabled(true);
                CommonCodes.showErrorToastMessage(KycStatusActivity.this);
            }

            @Override
            public void noInternet() {
                etAadhaarNumber.setEnabled(true);
                tvManualKyc.setEnabled(true);
                tvAadharVerify.setEnabled(true);
                CommonCodes.showNoInternetToastMessage(KycStatusActivity.this);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The only startup action is the profile fetch, which decides which part of the screen becomes
     * usable.
     */
    private void initActions() {
        getUserDetails();
    }

    /**
     * The profile request sends no body; any failure, wrong message or null response closes the
     * activity, because every later step needs userObject.
     */
    private void getUserDetails() {
        progressDialog.show();

        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.GET_USER_DETAILS, null, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                progressDialog.dismiss();
                JSONObject object = CommonCodes.validateResponse(response, KycStatusActivity.this);
                if (object != null) {
                    if (object.getString("message").equals("User found successfully.")) {
                        userObject = object.getJSONObject("data");
                        String kyc_status = userObject.getString("kyc_status");
                        String reason = userObject.getString("reason");
                        // Any status other than "Not Submitted" goes to the status dialog.
                        // Unsubmitted users must pass phone OTP approval before the form is shown.
                        if (!kyc_status.equals("Not Submitted")) {
                            showKycStatusDialog(kyc_status, reason);
                        } else {
                            if (!userObject.getBoolean("is_otp_approved")) {

                                showIndianUserAlert();
                            }else {

                                scrollView.setVisibility(View.VISIBLE);
                            }

                        }

                    } else {
                        CommonCodes.showShortToastMessage(KycStatusActivity.this, object.getString("message"));
                        finish();
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                finish();
            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
                CommonCodes.showNoInternetToastMessage(KycStatusActivity.this);
                finish();
            }
        });
    }

    /**
     * "Pending" shows the pending layout. "Approved" restarts the app, which reloads the approved
     * user. Every other status is shown as rejected, with the server reason and a try-again button
     * that dismisses the dialog and reveals the form.
     */
    private void showKycStatusDialog(String kyc_status, String reason) {
        if (kyc_status.equals("Approved")) {
            showRestartDialog();
            return;
        }
        // Approved has already returned above, so the dialog shows either the pending or the
        // rejected layout.
        View view = LayoutInflater.from(this).inflate(R.layout.kyc_status_dialog, null);
        customAlertDialog = new Dialog(this);
        customAlertDialog.setContentView(view);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Offsets the dialog window by 100 pixels on each axis from its default position.
        WindowManager.LayoutParams wmlp = customAlertDialog.getWindow().getAttributes();
        wmlp.x = 100;
        wmlp.y = 100;

        customAlertDialog.getWindow().setAttributes(wmlp);
        // Not cancelable by outside touch; the key listener instead makes Back close both the
        // dialog and the activity.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setOnKeyListener((di, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                di.dismiss();
                finish();
            }
            return false;
        });
        // This listener replaces the one set just above, with the same Back handling.
        customAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        });
        TextView getHelp = view.findViewById(R.id.get_help);
        RelativeLayout pendingLayout = view.findViewById(R.id.pending_layout);
        RelativeLayout rejectedLayout = view.findViewById(R.id.rejected_layout);
        RelativeLayout imageViewLayout = view.findViewById(R.id.rl_imageview_layout);
        TextView reasonTv = view.findViewById(R.id.reason);
        Button btn = view.findViewById(R.id.btn_try_again);
        getHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetHelpDialog.show(KycStatusActivity.this);

            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
                scrollView.setVisibility(View.VISIBLE);
            }
        });

        if (kyc_status.equals("Pending")) {
            pendingLayout.setVisibility(View.VISIBLE);
            rejectedLayout.setVisibility(View.GONE);
            imageViewLayout.setVisibility(View.GONE);
        } else {
            reasonTv.setText("Reason: " + reason);
            imageViewLayout.setVisibility(View.GONE);
            pendingLayout.setVisibility(View.GONE);
            rejectedLayout.setVisibility(View.VISIBLE);
        }


        customAlertDialog.show();
    }

    /**
     * Full-screen, non-cancelable prompt that a phone OTP is needed. Cancel or Back closes the
     * activity; proceed opens the number dialog.
     */
    private void showIndianUserAlert() {
        Dialog indianAlertDialog = new Dialog(this);
        View view1 = LayoutInflater.from(this).inflate(R.layout.indian_user_layout, null);
        indianAlertDialog.setContentView(view1);
        indianAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        indianAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        indianAlertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        indianAlertDialog.setCancelable(false);
        indianAlertDialog.setOnKeyListener((di, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                di.dismiss();
                finish();
            }
            return false;
        });
        AppCompatTextView cancel = view1.findViewById(R.id.negative);
        AppCompatTextView proceed = view1.findViewById(R.id.positive);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indianAlertDialog.dismiss();
                finish();
            }
        });
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indianAlertDialog.dismiss();
                show_number_Dialog();

            }
        });
        indianAlertDialog.show();
    }

    /**
     * The sheet is kept in bottomSheetDialog so saveDetails can hide it during the request and
     * show it again after a rejection. Back while it is open closes the activity.
     */
    private void openRegistrationSheet() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.registration_bottom_sheet_layout, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(false);
        bottomsheetActions(view);
        bottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Wires and prefills the manual KYC form from userObject, then validates and submits it. Only
     * the fields in the map are posted; email and mobile are shown but never sent.
     */
    private void bottomsheetActions(View view) {
        EditText etFirstName, etLastName, etAddress, etPanNumber, etEmail, etCity, etDistrict, etMobileNumber;
        Spinner stateSpinner;

        etFirstName = view.findViewById(R.id.et_firstname);
        etLastName = view.findViewById(R.id.et_lastname);
        etAddress = view.findViewById(R.id.et_address);
        etAadharNumber2 = view.findViewById(R.id.et_aadhar_number);
        etPanNumber = view.findViewById(R.id.et_pan_number);
        etEmail = view.findViewById(R.id.et_email);
        etCity = view.findViewById(R.id.et_city);
        stateSpinner = view.findViewById(R.id.spinner_state);
        etDistrict = view.findViewById(R.id.et_district);
        etMobileNumber = view.findViewById(R.id.et_mobile_number);
        btnRegisterSubmit = view.findViewById(R.id.btn_submit);

        etAadharNumber2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves exactly 12 characters fires an existence check.
                // Prefilling at the setText below also passes through here, so a stored 12-digit
                // number is checked as soon as the sheet opens. Any other length, including 0
                // after a clear, sets the error and takes focus.
                if (s.length()==12){
                    etAadharNumber2.setError(null);
                    checkAdhaarCardExist(s.toString());

                }else {
                    etAadharNumber2.setError("Invalid Aadhar Number");
                    etAadharNumber2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        try {
            etEmail.setText(userObject.getString("email"));
            etMobileNumber.setText(userObject.getString("telephone"));
            etFirstName.setText(userObject.getString("first_name"));
            etLastName.setText(userObject.getString("last_name"));
            // Optional fields are filled only when the stored value is non-empty and not "None" in
            // any case; the state check below matches "None" exactly.
            if (!userObject.getString("address").isEmpty() && !userObject.getString("address").equalsIgnoreCase("None")) {
                etAddress.setText(userObject.getString("address"));
            }

            if (!userObject.getString("aadhar_number").isEmpty() && !userObject.getString("aadhar_number").equalsIgnoreCase("None")) {
                etAadharNumber2.setText(userObject.getString("aadhar_number"));
            }

            if (!userObject.getString("pan_number").isEmpty() && !userObject.getString("pan_number").equalsIgnoreCase("None")) {
                etPanNumber.setText(userObject.getString("pan_number"));
            }

            if (!userObject.getString("city").isEmpty() && !userObject.getString("city").equalsIgnoreCase("None")) {
                etCity.setText(userObject.getString("city"));
            }
            if (!userObject.getString("district").isEmpty() && !userObject.getString("district").equalsIgnoreCase("None")) {
                etDistrict.setText(userObject.getString("district"));
            }

            String state = userObject.getString("state");
            if (!state.isEmpty() && !state.equals("None")) {
                String[] states = getResources().getStringArray(R.array.indian_states);
                // -1 means no match, so the spinner keeps its default item. Example: with 5
                // states, i runs 0 to 2, checking indices 0, 4, 1, 3 and then 2.
                int selectedState = -1;
                // Search from both ends of the list at once
                for (int i = 0; i <= states.length / 2; i++) {
                    System.out.println(i);
                    if (states[i].equals(state)) {
                        selectedState = i;
                        break;
                    } else {
                        if (states[states.length - i - 1].equals(state)) {
                            selectedState = states.length - i - 1;
                            break;
                        }
                    }
                }
                if (selectedState >= 0) {
                    stateSpinner.setSelection(selectedState);
                }
            }
        } catch (JSONException e) {
            // A missing profile key is rethrown unchecked rather than leaving the form half
            // filled.
            throw new RuntimeException(e);
        }
        // Checks run in a fixed order and stop at the first failure, so only one field is flagged
        // per tap. Lengths are checked, not content: the address needs at least 30 characters
        // after trimming, Aadhaar exactly 12, and PAN exactly 10.
        btnRegisterSubmit.setOnClickListener(view1 -> {
            String firstname = etFirstName.getText().toString().trim();
            String lastname = etLastName.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            String aadharNumber = etAadharNumber2.getText().toString().trim();
            String panNumber = etPanNumber.getText().toString().trim();
            String state = stateSpinner.getSelectedItem().toString();
            String city = etCity.getText().toString().trim();
            String district = etDistrict.getText().toString().trim();
            if (firstname.equals("")) {
                etFirstName.setError("Required");
                etFirstName.requestFocus();
            } else if (lastname.equals("")) {
                etLastName.setError("Required");
                etLastName.requestFocus();
            } else if (state.equals("Select State")) {
                ((TextView) stateSpinner.getSelectedView()).setError("Select state");
                ((TextView) stateSpinner.getSelectedView()).requestFocus();
            } else if (city.equals("")) {
                etCity.setError("Required");
                etCity.requestFocus();
            } else if (district.equals("")) {
                etDistrict.setError("Required");
                etDistrict.requestFocus();
            } else if (address.equals("")) {
                etAddress.setError("Required");
                etAddress.requestFocus();
            } else if (address.length() < 30) {
                etAddress.setError("Address must be greater than 30 characters");
                etAddress.requestFocus();
            } else if (aadharNumber.equals("")) {
                etAadharNumber2.setError("Required");
                etAadharNumber2.requestFocus();
            } else if (aadharNumber.length() != 12) {
                etAadharNumber2.setError("Invalid Aadhar Number");
                etAadharNumber2.requestFocus();
            }
            else if (panNumber.equals("")) {
                etPanNumber.setError("Required");
                etPanNumber.requestFocus();
            } else if (panNumber.length() != 10) {
                etPanNumber.setError("Invalid Pan number");
                etPanNumber.requestFocus();
            } else {

                HashMap<String, String> map = new HashMap<>();
                map.put("first_name", firstname);
                map.put("last_name", lastname);
                map.put("address", address);
                map.put("aadhar_number", aadharNumber);
                map.put("pan_number", panNumber);
                map.put("city", city);
                map.put("state", state);
                map.put("district", district);

                saveDetails(map);
            }
        });

    }
    /**
     * Progress is made non-cancelable during the check, and that setting stays on the shared
     * progressDialog for later requests.
     */
    private void checkAdhaarCardExist(String aadhaarNumber) {
        progressDialog.show();
        progressDialog.setCancelable(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("aadhaar_number",aadhaarNumber);
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.CHECK_AADHAAR_CARD_EXIST, map, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                progressDialog.dismiss();

                JSONObject object = CommonCodes.validateResponse(response, KycStatusActivity.this);
                if (object!=null){
                    progressDialog.dismiss();
                    if (object.has("message")){
                        // Any message other than "Unique Aadhaar" clears both Aadhaar fields. The
                        // message is toasted either way. Clearing the sheet field calls its
                        // watcher again with length 0, which marks it invalid.
                        if (!object.getString("message").equals("Unique Aadhaar")){
                            etAadhaarNumber.setText("");
                            if (etAadharNumber2!=null)
                                etAadharNumber2.setText("");

                        }
                        CommonCodes.showShortToastMessage(KycStatusActivity.this,object.getString("message"));
                    }else {
                        CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                        // Each failure path clears the sheet's Aadhaar field, so the number must
                        // be typed again and rechecked before submit.
                        etAadharNumber2.setText("");
                    }
                }else {
                    progressDialog.dismiss();
                    CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                    etAadharNumber2.setText("");

                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                etAadharNumber2.setText("");

            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
                CommonCodes.showNoInternetToastMessage(KycStatusActivity.this);
                etAadharNumber2.setText("");
            }
        });
    }

    /**
     * Sheet is dismissed before the request. Server rejections and noInternet show it again.
     * onError closes the activity.
     */
    private void saveDetails(HashMap<String, String> userDeatails) {
        bottomSheetDialog.dismiss();
        progressDialog.show();
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.UPDATE_KYC_DETAILS, userDeatails, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                JSONObject object = CommonCodes.validateResponse(response, KycStatusActivity.this);
                // The submit button is re-enabled on every callback path.
                btnRegisterSubmit.setEnabled(true);
                if (object != null) {
                    progressDialog.dismiss();
                    if (object.has("message")) {
                        if (object.getString("message").equals("User updated successfully.")) {
                            // Success hands off to KycActivity and closes this screen.
                            startActivity(new Intent(KycStatusActivity.this, KycActivity.class));
                            finish();
                        } else {
                            bottomSheetDialog.show();
                            CommonCodes.showShortToastMessage(KycStatusActivity.this, object.getString("message"));
                        }
                    } else {
                        bottomSheetDialog.show();
                        CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                    }
                } else {
                    progressDialog.dismiss();
                    bottomSheetDialog.show();
                    CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                // Unlike the other failure paths, a transport error hides the sheet and closes the
                // activity.
                bottomSheetDialog.dismiss();
                btnRegisterSubmit.setEnabled(true);
                CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                finish();
            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
                bottomSheetDialog.show();
                btnRegisterSubmit.setEnabled(true);
                CommonCodes.showNoInternetToastMessage(KycStatusActivity.this);
            }
        });
    }


    /**
     * Builds the phone-verification dialog and keeps its views in fields, because the OTP send and
     * verify callbacks switch its cards and re-enable its buttons.
     */
    private void show_number_Dialog() {
        customAlertDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.kyc_number_address_dialog, null);
        customAlertDialog.setContentView(dialogView);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        customAlertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        customAlertDialog.setOnKeyListener((di, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_BACK) {
                di.dismiss();
                finish();
            }
            return false;
        });
        customAlertDialog.setCancelable(false);
        // The lookups go through the dialog itself, which works only because setContentView has
        // already attached dialogView.
        EditText etmobilenumber = customAlertDialog.findViewById(R.id.et_mobilenumber);
        btnSendOtp = customAlertDialog.findViewById(R.id.btn_sendotp);
        tvOtp = customAlertDialog.findViewById(R.id.otp_view);
        cvOtpshow = customAlertDialog.findViewById(R.id.cv_otp_show);
        btnOtpSubmit = customAlertDialog.findViewById(R.id.btn_otpsubmit);
        cvNumberAddressshow = customAlertDialog.findViewById(R.id.cv_number_address_show);
        tvVerificationtext=customAlertDialog.findViewById(R.id.tv_verificationtext);
        // A stored number with no letters is locked into the field and used as is. Otherwise the
        // typed number must first go through checkUserExist.
        if (!mobileNumber.isEmpty()&&!mobileNumber.matches(".*[a-zA-Z]+.*")){
            etmobilenumber.setText(mobileNumber);
            etmobilenumber.setEnabled(false);
        }else {
            isNeedToCheckUser=true;
        }

        btnSendOtp.setOnClickListener(view -> {
            // mobileNumber is overwritten with the typed text before validation, so every later
            // request and the login redirect use the latest entry.
            mobileNumber = etmobilenumber.getText().toString();
            if (mobileNumber.equals("")) {
                etmobilenumber.setError("Required");
            } else if (mobileNumber.length() != 10) {
                etmobilenumber.setError("Invalid number");

            }  else {
                if (isNeedToCheckUser) {
                    checkUserExist();
                } else {
                    sendOtpForKyc();
                }

            }
        });
        btnOtpSubmit.setOnClickListener(view -> {
            // An empty OTP and a short OTP get separate messages; only a full 6 characters reaches
            // verifyOtp.
            if (tvOtp.getOTP().isEmpty()) {
                Toast.makeText(this, "Empty Field", Toast.LENGTH_SHORT).show();
            } else if (tvOtp.getOTP().length() != 6) {
                Toast.makeText(this, "Incomplete OTP", Toast.LENGTH_SHORT).show();
            } else {
                verifyOtp();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Uses the request without headers and decrypts the body. Case-insensitive "User found
     * successfully." means the number belongs to another account and leads to the redirect. Any
     * other message lets the OTP be sent. No message, a failed decryption or a transport failure
     * closes the activity; a null response does nothing.
     */
    private void checkUserExist() {
        Map<String, String> data = new HashMap<>();
        data.put("telephone",mobileNumber);
        VolleyRequestNew.getInstance(this).makePostRequest(ApiUrls.CHECK_USER_EXIST, data, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null) {
                    String decryptedData = CommonCodes.decryptResponseData(response,KycStatusActivity.this);
                    if (decryptedData != null) {
                        JSONObject resObj = new JSONObject(decryptedData);
                        if (resObj.has("message")) {
                            if (resObj.getString("message").equalsIgnoreCase("User found successfully.")) {
                                openRedirectDialog();
                            } else {
                                sendOtpForKyc();
                            }
                        } else {
                            finish();
                            CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                        }

                    } else {
                        finish();
                        CommonCodes.showErrorToastMessage(KycStatusActivity.this);
                    }

                }
            }

            @Override
            public void onError(String error) {
                finish();
                CommonCodes.showErrorToastMessage(KycStatusActivity.this);
            }

            @Override
            public void noInternet() {
                finish();
                CommonCodes.showNoInternetToastMessage(KycStatusActivity.this);
            }
        });



    }

    /**
     * Dismisses the number dialog first so only the redirect alert remains. OK logs out, opens OTP
     * login with the number prefilled, and finishAffinity closes the task's activities so Back
     * cannot return here.
     */
    private void openRedirectDialog() {
        customAlertDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle("TopUp Demo")
                .setIcon(R.drawable.app_logo)
                .setMessage("Can not add this Number, Because another Account exists on this Number.\nI am redirecting to Login option & Sending OTP for Login with above Mobile number.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Utils.LogoutForKyc(KycStatusActivity.this);
                        startActivity(new Intent(KycStatusActivity.this, OtpLoginActivity.class).putExtra("number",mobileNumber));
                        finishAffinity();
                    }
                }).show();
    }

    /**
     * Disabling submit blocks a second request for the same OTP; rejection and failure paths turn
     * it back on.
     */
    private void verifyOtp() {
        btnOtpSubmit.setEnabled(false);

        Map<String, String> data = new HashMap<>();
        data.put("telephone",mobileNumber);
        data.put("otp", tvOtp.getOTP());
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.VERIFY_KYC_OTP, data, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                if (response != null) {
                    String decryptedData = CommonCodes.decryptResponseData(response, KycStatusActivity.this);
                    if (decryptedData != null) {
                        JSONObject resObj = new JSONObject(decryptedData);
                        if (resObj.has("message")) {
                            String message = resObj.getString("message");
                            // A case-insensitive success reveals the form. When "data" is present
                            // it also stores the approval flag and the verified number, so later
                            // profile loads skip the number dialog.
                            if (message.equalsIgnoreCase("OTP verified successfully.")) {
                                scrollView.setVisibility(View.VISIBLE);
                                CommonCodes.showShortToastMessage(KycStatusActivity.this, message);
                                if (resObj.has("data")) {
                                    JSONObject jsonObject = resObj.getJSONObject("data");
                                    SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_OTP_APPROVED, jsonObject.getString("is_otp_approved"), KycStatusActivity.this);
                                    SharedPrefrencesUtil.setVariableInPreferences(Constants.TELEPHONE, mobileNumber,KycStatusActivity.this);
                                    scrollView.setVisibility(View.VISIBLE);
                                }
                                customAlertDialog.dismiss();

                            } else if (message.equals("Incorrect OTP.")) {
                                btnOtpSubmit.setEnabled(true);

                                CommonCodes.showShortToastMessage(KycStatusActivity.this, message);
                            } else {
                                btnOtpSubmit.setEnabled(true);

                                CommonCodes.showShortToastMessage(KycStatusActivity.this, message);
                            }

                        }

                    }
                }
            }

            @Override
            public void onError(String error) {
                btnOtpSubmit.setEnabled(true);
                CommonCodes.showShortToastMessage(KycStatusActivity.this, "Something went wrong.");
            }

            @Override
            public void noInternet() {
                btnOtpSubmit.setEnabled(true);

                CommonCodes.showNoInternetToastMessage(KycStatusActivity.this);
            }
        });
    }

    /**
     * Sending is disabled until a response arrives. Success swaps the number card for the OTP card
     * and shows the number with a 91 prefix in the verification text.
     */
    private void sendOtpForKyc() {
        btnSendOtp.setEnabled(false);

        Map<String, String> data = new HashMap<>();
        data.put("telephone",mobileNumber);
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.SEND_KYC_OTP, data, new NewVolleyRequesListener() {

            @Override
            public void onDataLoaded(String response) throws Exception {

                if (response != null) {
                    String decryptedData = CommonCodes.decryptResponseData(response, KycStatusActivity.this);
                    if (decryptedData != null) {
                        JSONObject resObj = new JSONObject(decryptedData);
                        if (resObj.has("message")) {
                            String message = resObj.getString("message");
                            if (message.equalsIgnoreCase("OTP sent successfully")) {

                                CommonCodes.showShortToastMessage(KycStatusActivity.this, message);
                                cvNumberAddressshow.setVisibility(View.GONE);
                                cvOtpshow.setVisibility(View.VISIBLE);
                                tvVerificationtext.setText(getString(R.string.google_login_number_vertify)+ " 91" + mobileNumber);


                            } else {
                                // Rejections re-enable sending so a corrected number can be
                                // retried.
                                CommonCodes.showShortToastMessage(KycStatusActivity.this, message);
                                btnSendOtp.setEnabled(true);

                            }
                        }
                    }
                }
            }


            @Override
            public void onError(String error) {
                btnSendOtp.setEnabled(true);

                CommonCodes.showShortToastMessage(KycStatusActivity.this, "Something went wrong.");
            }

            @Override
            public void noInternet() {
                btnSendOtp.setEnabled(true);

                CommonCodes.showShortToastMessage(KycStatusActivity.this, "Something went wrong.");
            }
        });
    }



    /**
     * Non-cancelable countdown that ends by restarting the app through CommonCodes.restartApp,
     * which reloads the updated user.
     */
    private void showRestartDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.restart_dialog_layout, null);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        CircularProgressIndicator progressIndicator = dialogView.findViewById(R.id.circularProgressIndicator);
        TextView tvCount = dialogView.findViewById(R.id.restart_count);
        dialog.show();
        // Runs for 3 seconds with one-second ticks. Each tick shows count and then moves count
        // down from 3 and progress up from 1, so the text and the indicator move in opposite
        // directions.
        CountDownTimer progressCountDownTimer = new CountDownTimer(3000, 1000) {
            int count = 3;
            int progress = 1;


            public void onTick(long millisUntilFinished) {

                progressIndicator.setProgress(progress, true);
                tvCount.setText(String.valueOf(count));
                progress++;
                count--;
            }

            public void onFinish() {
                dialog.dismiss();
                CommonCodes.restartApp(KycStatusActivity.this);
            }
        };
        progressCountDownTimer.start();
    }

    /**
     * Restores the Aadhaar OTP resend cooldown from the persisted epoch deadline. While it runs,
     * verify and the Aadhaar field stay off. When it ends or has already expired, the field
     * re-enables, and verify too if the terms box is ticked.
     */
    private void beginCountDown() {
        // The stored deadline is an epoch time in milliseconds written by sendAadharOtp, or ""
        // once a cooldown has ended.
        kyc_timer = SharedPrefrencesUtil.getVariablesInPreferences("kyc_timer", this);
        if (!kyc_timer.isEmpty()) {
            // The cast to int holds because the deadline is at most 60000 ms ahead. Example:
            // deadline 1,060,000 and now 1,025,000 give 35000 ms left.
            int timer = (int) (Long.parseLong(kyc_timer) - System.currentTimeMillis());
            if (timer > 0) {
                reSend.setVisibility(View.VISIBLE);
                tvAadharVerify.setEnabled(false);
                etAadhaarNumber.setEnabled(false);
                new CountDownTimer(timer, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Formats minutes within the hour and seconds within the minute. Example:
                        // 35000 ms shows "00:35", and 90000 ms would show "01:30".
                        reSend.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    }

                    @Override
                    public void onFinish() {
                        // Clearing both the pref and kyc_timer ends the cooldown for this run and
                        // for any later one, which lets the checkbox listener enable verify again.
                        SharedPrefrencesUtil.setVariableInPreferences("kyc_timer", "", KycStatusActivity.this);
                        reSend.setVisibility(View.GONE);
                        kyc_timer = "";
                        etAadhaarNumber.setEnabled(true);
                        if (checkBox.isChecked()) {
                            tvAadharVerify.setEnabled(true);
                        }
                    }
                }.start();
            } else {
                // An expired deadline is treated as no cooldown, but the pref is not cleared here;
                // it stays until a new send overwrites it.
                kyc_timer = "";
                etAadhaarNumber.setEnabled(true);
                if (checkBox.isChecked()) {
                    tvAadharVerify.setEnabled(true);
                }
            }
        } else {
            // With no cooldown saved, the field and verify are enabled only if the box is already
            // ticked; otherwise the checkbox listener enables verify later.
            if (checkBox.isChecked()) {
                tvAadharVerify.setEnabled(true);
                etAadhaarNumber.setEnabled(true);
            }
        }
    }

}
