/*
 * Drives a Google account login for an activity. Construction reads the current Firebase user and
 * prepares a non-cancelable progress dialog; when a result launcher is supplied, it immediately
 * launches the Google sign-in picker. The hosting activity must pass the picker's result into
 * googleSignin, which exchanges the account's ID token for a Firebase credential. On success,
 * updateUI copies the email and display name into fields, signs out of Google and Firebase, and
 * asks the backend whether that email is registered. A registered email leads to signIn, which
 * posts to the Google login endpoint, stores the session and restarts MainActivity in a fresh
 * task, while register creates the account from the stored name and email and then signs in. The
 * single progress dialog is shared by the whole chain and closed by the callbacks that end it.
 */
package com.miretia.solution.activities.Login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activities.MainActivity.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GoogleLoginHelper {
    private final Context mContext;
    private final ActivityResultLauncher<Intent> activityResultLauncher;
    private FirebaseAuth mAuth;
    /**
     * Filled in updateUI from the Firebase user and sent as the identifying value in every backend
     * request.
     */
    private String email;
    /**
     * Holds the full Google display name until register splits it, after which it keeps only the
     * part before the last space.
     */
    private String firstName;
    private String LastName;
    private ProgressDialog progressDialog;
    /**
     * Refreshed after a successful credential sign-in; updateUI reads the email and name from this
     * field rather than from its argument.
     */
    private FirebaseUser currentUser;
    /**
     * Set only in firebaseBuild, so signout can reach it only when the helper was built with a
     * non-null launcher.
     */
    GoogleSignInClient mGoogleSignInClient;


    /**
     * A null launcher builds the helper without opening the picker, leaving only the backend calls
     * and register dialog in use. A non-null launcher shows the progress dialog and opens the
     * picker at once. The context is later cast to Activity, so it must be one.
     */
    public GoogleLoginHelper(Context context, ActivityResultLauncher<Intent> activityResultLauncher) {
        mContext = context;
        this.activityResultLauncher = activityResultLauncher;
        init();
    }

    private void init() {
        initElements();

    }

    private void initElements() {
        mAuth = FirebaseAuth.getInstance();
       currentUser = mAuth.getCurrentUser();
        progressDialog = new ProgressDialog(mContext);
        // Not cancelable, so Back or an outside tap cannot close it; the flow's own callbacks must
        // dismiss it.
        progressDialog.setCancelable(false);
        if (activityResultLauncher != null) {
            firebaseBuild();
        }


    }

    private void firebaseBuild() {
        progressDialog.show();
        // Requesting an ID token for the web server client id makes the returned account carry a
        // token Firebase accepts as a Google credential. requestEmail supplies the address used
        // for the backend lookup.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mContext.getResources().getString(R.string.web_server_client_id))
                .requestEmail()
                .build();
         mGoogleSignInClient = GoogleSignIn.getClient(mContext, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The picker result comes back through the activity's launcher callback, which has to hand
        // it to googleSignin for the flow to continue.
        activityResultLauncher.launch(signInIntent);

    }

    private void signout()
    {
        // Firebase sign-out runs only after the Google sign-out task completes. The following
        // updateUI(null) does nothing, because updateUI acts only on a non-null user.
        mGoogleSignInClient.signOut().addOnCompleteListener(( task) -> {
            // Google Sign Out completed, also sign out from Firebase
            mAuth.signOut();


            updateUI(null);

        });

    }

    private void firebaseAuthWithGoogle(String idToken) {
        // The access token is null; the ID token from the Google account is all this credential
        // uses.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener((Activity) mContext, ( task) -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        currentUser = mAuth.getCurrentUser();
                        updateUI(currentUser);

                    } else {
                        // On failure the dialog is closed here, since updateUI(null) performs no
                        // work.
                        progressDialog.dismiss();
                        updateUI(null);
                    }
                });

    }

    private void updateUI(FirebaseUser user) {
        if (user != null) {
            email = currentUser.getEmail();
             firstName = currentUser.getDisplayName();
             // The Google and Firebase sessions are cleared before the backend call, while email
             // and firstName stay in fields for checkUserExist, register and signIn.
             signout();
            checkUserExist();

        }
    }

    private void checkUserExist() {
        Map<String, String> params = new HashMap<>();
        // Only the email identifies the user; the telephone is sent as an empty string.
        params.put("email", email);
        params.put("telephone", "");

        VolleyRequestNew.getInstance(mContext).makePostRequestWithHeaders(ApiUrls.CHECK_USER_EXIST, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                // If the response or its decrypted text is empty, no branch runs and the progress
                // dialog stays as it is.
                if (response != null && !response.isEmpty()) {
                    String decrypedString = CommonCodes.decryptResponseData(response, mContext);
                    if (decrypedString != null && !decrypedString.isEmpty()) {
                        JSONObject object = new JSONObject(decrypedString);
                        String msg = object.getString("message");
                        // The message text picks the branch. The deleted-account text is matched
                        // exactly and the found text ignoring case, and any other message is
                        // reported as an unregistered email.
                        if(msg.equals("User was deleted.")){
                        progressDialog.dismiss();
                        CommonCodes.showUserNotFoundDialog(mContext, mContext.getString(R.string.deleted_google_account_msg));
                         }
                    else if (msg.equalsIgnoreCase("User found successfully.")) {
                            // The dialog stays up here; signIn's callbacks dismiss it.
                            signIn();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "Your email is not registered", Toast.LENGTH_SHORT).show();
                        }


                    }
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                CommonCodes.showShortToastMessage(mContext, "Something went wrong!!!");

            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
            }
        });

    }

    private void register() {
        progressDialog.show();
        // firstName must already hold the display name set by updateUI, or length() fails.
        int len = firstName.length();
        String lastname = "";
        // Split the display name at its last space into first and last name
        for (int i = len - 1; i >= 0; i--) {
            // Scanning from the end stops at the last space. For "Jo Ann Lee", i stops at 6,
            // giving lastname "Lee" and firstName "Jo Ann". A name without a space never matches,
            // so lastname stays empty and firstName is unchanged.
            if (firstName.contains(" ") && firstName.charAt(i) == ' ') {
                lastname = firstName.substring(i).trim();
                firstName = firstName.substring(0, i).trim();
                break;
            }
        }
        // The email fills both the email and telephone fields, password and otp are empty, and
        // source records that the account came from a Google login.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("telephone", email);
        params.put("firstname", firstName);
        params.put("lastname", lastname);
        params.put("first_name", firstName);
        params.put("city", "");
        params.put("password", "");
        params.put("otp", "");
        params.put("fake", "true");
        params.put("source", "Gmail");

        VolleyRequestNew.getInstance(mContext).makePostRequestWithHeaders(ApiUrls.GOOGLE_REGISTER, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                // Sign-out and dismissal run before the response is read, so they happen for
                // success and failure messages alike.
                signout();
                progressDialog.dismiss();
                if (response != null && !response.isEmpty()) {
                    String decrypedString = CommonCodes.decryptResponseData(response, mContext);
                    if (decrypedString != null && !decrypedString.isEmpty()) {
                        JSONObject object = new JSONObject(decrypedString);
                        String message = object.getString("message");
                        if (message.equalsIgnoreCase("User registered successfully.")) {
                            CommonCodes.showShortToastMessage(mContext, "User registered successfully.");
                            signIn();
                        } else {
                            CommonCodes.showShortToastMessage(mContext, object.getString("message"));
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                CommonCodes.showShortToastMessage(mContext, "Something went wrong!!!");
            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
            }
        });


    }

    private void signIn() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        // Only the email is sent, with an empty password.
        params.put("password", "");
        VolleyRequestNew.getInstance(mContext).makePostRequestWithHeaders(ApiUrls.GOOGLE_LOGIN, params, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String response) throws Exception {
                signout();
                if (response != null && !response.isEmpty()) {
                    String decrypedString = CommonCodes.decryptResponseData(response, mContext);
                    if (decrypedString != null && !decrypedString.isEmpty()) {
                        JSONObject object = new JSONObject(decrypedString);
                        // Login proceeds only when data contains is_active set to true; a missing
                        // key or a false value shows the inactive dialog instead.
                        if (object.getJSONObject("data").has("is_active") && object.getJSONObject("data").getBoolean("is_active")) {
                            Utils.Login(mContext, object.getJSONObject("data"));
                            // Records in preferences that this session came through the email
                            // login path.
                            SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_EMAIL_LOGGED_IN, "true", mContext);
                            Intent intent = new Intent(mContext, MainActivity.class);
                            // CLEAR_TASK together with NEW_TASK empties the existing back stack so
                            // MainActivity starts as the only activity, and the login activity is
                            // finished too.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("showlock", true);
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                        }else{
                            CommonCodes.showInactiveDialog(mContext);
                        }
                    }
                }
                // Runs after either branch, so the dialog closes whether or not the account is
                // active.
                progressDialog.dismiss();
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                CommonCodes.showShortToastMessage(mContext, "Something went wrong!!!");
            }

            @Override
            public void noInternet() {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Entry point for the picker's result intent. getResult throws ApiException when the user
     * backs out or sign-in fails, and that case is reported as a cancellation.
     */
    public void googleSignin(Intent result) {

        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result);

        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            firebaseAuthWithGoogle(account.getIdToken());
        } catch (com.google.android.gms.common.api.ApiException e) {
            progressDialog.dismiss();
            Toast.makeText(mContext, "Login Cancelled", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a full-screen dialog on a transparent window, so only the inflated layout is visible.
     * Its create button calls register, which relies on email and firstName already set by a
     * completed updateUI.
     */
    public void showRegisterDialog() {
        Dialog dialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.register_dialog_layout,null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.create_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();



    }

}
