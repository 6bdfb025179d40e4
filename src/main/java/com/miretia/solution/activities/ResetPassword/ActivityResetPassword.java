/*
 * Lets a user set a new password for the email passed in the launching intent under "email".
 * onCreate wires the views, then the change button checks that both fields are filled and match
 * before changePassword posts the email and the new password to the change-password endpoint. The
 * response is decrypted and parsed. An exact success message opens a dialog whose OK button
 * finishes the activity, and any other message is shown as a toast. One ProgressDialog, created in
 * initElements, is shown for the request and dismissed by each outcome that reaches it.
 */
package com.miretia.solution.activities.ResetPassword;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityResetPassword extends AppCompatActivity {

    private AppCompatEditText newPass, confirmPass;
    /**
     * initElements replaces email with the intent extra, which is null if the extra was absent,
     * and that value goes as is into the request params and the dialog text.
     */
    private String email = "", token = "";
    private MaterialButton changePasswordBtn;
    private VolleyRequests volleyRequests;
    /**
     * Created once in initElements and reused for every request, so each show in changePassword is
     * paired with a dismiss in that request's callbacks.
     */
    ProgressDialog progressDialog;
    String TAG = "ResetPass";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        init();

    }

    /**
     * The message is the resetMail string with the email appended directly, with no separator
     * added here; the OK button only closes the dialog.
     */
    private void initDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityResetPassword.this);
        dialog.setMessage(getString(R.string.resetMail) + email);
        dialog.setPositiveButton(getString(R.string.dialog_ok), null);
        dialog.create().show();
    }

    /**
     * initElements must run first, because initActions and initListeners use the button and
     * volleyRequests that it assigns.
     */
    private void init() {
        initElements();
        initActions();
        initListeners();
    }

    private void initElements() {
        changePasswordBtn = findViewById(R.id.changePasswordBtn);
        newPass = findViewById(R.id.newPass);
        confirmPass = findViewById(R.id.confrmPass);
        email = getIntent().getStringExtra("email");
        progressDialog = new ProgressDialog(this);
        volleyRequests = new VolleyRequests(this);
    }

    private void initActions() {
        changePasswordBtn.setOnClickListener(view -> {
            // trim only decides whether a field is empty. A field of only spaces is rejected, but
            // "abc " passes and is later compared and sent with its trailing space.
            if (newPass.getText().toString().trim().equals("")) {
                newPass.setError(getResources().getString(R.string.field_required));
                return;
            }

            if (confirmPass.getText().toString().trim().equals("")) {
                confirmPass.setError(getResources().getString(R.string.field_required));
                return;
            }

            // This compares the texts as typed, the same form that changePassword sends as the new
            // password and that the login screen sends.
            if (!newPass.getText().toString().equals(confirmPass.getText().toString())) {
                Toast.makeText(this, getResources().getString(R.string.confrm_pass_not_matched), Toast.LENGTH_SHORT).show();
                return;
            }
            changePassword();
        });
    }

    private void initListeners() {
        // Handles responses delivered through volleyRequests. Only bodies with a changePcode key
        // are acted on: 200 opens the success dialog, and any other code shows the server's
        // message. A body without that key leaves the progress dialog showing.
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
                JSONObject jsonObject = new JSONObject(stringObject);
                if (jsonObject.has("changePcode")) {
                    if (jsonObject.getInt("changePcode") == 200) {
                        ResetSuccessDialog();
                    } else {
                        Toast.makeText(ActivityResetPassword.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    private void ResetSuccessDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityResetPassword.this);
        // The dialog cannot be cancelled, so the only way out is OK, which finishes this activity.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.resetPassSuccess));
        dialog.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        dialog.create().show();
    }

    private void changePassword() {
        progressDialog.setMessage(getResources().getString(R.string.loading_splash));
        // The dialog stays up until a non-null body is handled or onError or noInternet runs.
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // The password is sent untrimmed, exactly as typed and confirmed.
        params.put("password", newPass.getText().toString());

        VolleyRequestNew.getInstance(this)
                .makePostRequestWithDeviceHeader(ApiUrls.CHANGE_PASSWORD_NEW, params, new NewVolleyRequesListener() {
                    @Override
                    public void onDataLoaded(String jsonString) throws Exception {
                        // Success is recognised only by the exact decrypted message "Password has
                        // been reset". Any other wording, even one that reports success, is shown
                        // as a toast and the activity stays open.
                        if (jsonString != null) {
                            String decryptedString = CommonCodes.decryptResponseData(jsonString, ActivityResetPassword.this);
                            JSONObject jsonObject = new JSONObject(decryptedString);
                            if (jsonObject.has("message") && jsonObject.getString("message").equals("Password has been reset")) {
                                ResetSuccessDialog();
                            } else {
                                Toast.makeText(ActivityResetPassword.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                            progressDialog.dismiss();

                        }
                    }

                    @Override
                    public void onError(String error) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void noInternet() {
                        progressDialog.dismiss();
                        CommonCodes.showNoInternetToastMessage(ActivityResetPassword.this);
                    }
                });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Font scale handling runs on the incoming context before super.attachBaseContext receives
        // it.
        CommonCodes.adjustFontScale(newBase, ActivityResetPassword.this);
        super.attachBaseContext(newBase);
    }
}
