/*
 * Asks the user for a password in a modal dialog and has a server verify it before the caller may
 * go on. showDialog builds the prompt and, once it is shown, attaches its own button handlers; a
 * non-empty entry goes to CheckPassword, which posts it behind a progress dialog and decrypts and
 * parses the reply. Only a reply code of "200" calls the listener's onSuccess and closes the
 * prompt, while any other code shows the server's message and leaves the prompt open for another
 * try. Callers reach the shared instance through getInstance.
 */
package com.miretia.solution.Utilities.PasswordChecker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.android.volley.VolleyError;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.VolleyRequests;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordChecker {
    /**
     * Created eagerly and holds no per-call state; each call passes its own context and listener.
     */
    private static PasswordChecker passwordChecker = new PasswordChecker();

    /*
     Shows a password prompt and notifies the listener
     once the entered password has been accepted.
     Cancelling the prompt finishes the calling activity.
     **/
    public void showDialog(Context context, PasswordCheckerListener passwordCheckerListener) {
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(context);
        // The context must be an Activity, because it is cast here for the inflater and again when
        // Cancel finishes it.
        View alertLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.password_input_view, null);
        AppCompatEditText passEditText = alertLayout.findViewById(R.id.passEditText);
        inputDialog.setView(alertLayout);
        // With cancelling off, back press and outside touches cannot close the prompt; only Cancel
        // or an accepted password end it.
        inputDialog.setCancelable(false);
        // Null listeners are passed because the builder's default button handling dismisses on any
        // click; the real handlers are set in the show listener so an empty or wrong password
        // keeps the prompt open.
        inputDialog.setPositiveButton(context.getResources().getString(R.string.submit_otp), null);
        inputDialog.setNegativeButton(context.getResources().getString(R.string.dialog_cancel), null);

        inputDialog.setTitle(context.getResources().getString(R.string.enter_password));
        AlertDialog dialog = inputDialog.create();
        // The buttons can only be fetched after the dialog is shown, which is why they are wired
        // inside this callback.
        dialog.setOnShowListener(dialogInterface -> {
            Button buttonPositive = (dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonNegative = (dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonPositive.setOnClickListener(view -> {
                // An empty entry gets an inline error and no request is sent.
                if (passEditText.getText().toString().equals("")) {
                    passEditText.setError(context.getResources().getString(R.string.field_required));
                } else {
                    // The dialog interface is handed on so the prompt is closed only after the
                    // server accepts the password.
                    CheckPassword(passEditText.getText().toString(), context, dialogInterface,passwordCheckerListener);

                }
            });
            buttonNegative.setOnClickListener(view -> {
                ((Activity) context).finish();

            });
        });
        dialog.show();
    }

    /**
     * Each call builds its own progress dialog and request object, so nothing carries over between
     * checks.
     */
    private void CheckPassword(String password, Context context, DialogInterface dialogInterface, PasswordCheckerListener passwordCheckerListener) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.show();
        VolleyRequests volleyRequests = new VolleyRequests(context);
        volleyRequests.setVolleyRequestListener(new VolleyRequests.VolleyRequestListener() {
            @Override
            public void onDataLoaded(String stringObject) throws Exception {
                progressDialog.dismiss();
                // The body is decrypted by CommonCodes before it is parsed as JSON; a missing
                // "code" or "message" makes getString throw out of onDataLoaded.
                JSONObject object = new JSONObject(CommonCodes.decryptResponseData(stringObject, context));
                if (object.getString("code").equals("200")) {
                    // onSuccess runs before the prompt is dismissed.
                    passwordCheckerListener.onSuccess();
                    dialogInterface.dismiss();
                } else {
                    Toast.makeText(context, object.getString("message"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(VolleyError error) {
                // On a network error only the progress dialog closes and the prompt stays open.
                progressDialog.dismiss();

            }
        });

        
        // The password travels as the single POST parameter "password".
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        volleyRequests.makePostRequestWithHeader(ApiUrls.CHECK_PASSWORD, params, context);
    }

    public static PasswordChecker getInstance(){

        return passwordChecker;
    }
}
