/*
 * Startup screen that either opens a link passed in the intent extras or decides where the user
 * goes next. On each launch it subscribes the device to the "all" messaging topic and clears the
 * stored country. init sets the header, applies any saved language and checks the extras. Only
 * when no link was opened does it observe isButtonsEnabled, whose true values start
 * authentication. A stored user token leads to a user-details request that logs the user in and
 * opens MainActivity, while no token or a blocked account leads to ActivityLetsStart after one
 * second; isActivityLaunched lets only the first such launch through.
 */
package com.miretia.solution.activities.SplashScreen;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleyRequests;
import com.miretia.solution.activities.LetsStart.ActivityLetsStart;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;

import java.util.Locale;

import org.json.JSONObject;

public class ActivitySplash extends MireTiaActivity {

    private TextView welcomeText;
    private String myDeviceId;
    /**
     * canProceed replaces this with the intent extras, so it becomes null when the intent carries
     * none.
     */
    Bundle data = new Bundle();

    private VolleyRequests volleyRequests;
    /**
     * Set just before the first navigation in getUserDetails or startSignupActivity. Later calls
     * to either method return early, so repeated observer deliveries cannot start a second screen.
     */
    private boolean isActivityLaunched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        SharedPrefrencesUtil.setVariableInPreferences(Constants.COUNTRY, "", this);
    }

    private void init() {
        initElements();
        initListeners();

        // When canProceed has opened a link, neither the welcome text nor the auth observer is set
        // up, so this activity does not navigate or finish on its own.
        if (canProceed()) {
            initActions();
            initObserver();
        }
    }

    private void initElements() {

        showHeader(PRE_LOGIN_HEADER);
        showHelpLayout();
        volleyRequests = new VolleyRequests(ActivitySplash.this);
        welcomeText = findViewById(R.id.tempTestText);

        // A stored language code is applied before the welcome text is read, so that text comes
        // out in the chosen language; an empty value keeps the current locale.
        String selectedLang = SharedPrefrencesUtil.getVariablesInPreferences(Constants.SELECTED_LANG, this);
        if (!selectedLang.equals("")) {
            SetLang(selectedLang);
        }

        if (welcomeText != null) {
            welcomeText.setText(getResources().getString(R.string.welcome_splash));
        }
    }

    private void SetLang(String lang) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // lang is used directly as a language code, so "hi" gives Locale("hi").
        // updateConfiguration changes this Resources object's configuration in place.
        Locale locale = new Locale(lang);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    private Boolean canProceed() {
        data = getIntent().getExtras();

        // Opening the link needs a non-null bundle, a url extra and an isLink extra equal to
        // "true". false tells init to skip authentication. If startActivity throws, for example
        // because no app can view the URL, the flag stays true and the normal flow runs.
        Boolean flag = true;
        if (data != null) {
            if (data.getString("isLink") != null) {
                if (data.getString("url") != null) {
                    if (data.getString("isLink").equals("true")) {
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("url")));
                            startActivity(i);
                            flag = false;
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
        return flag;
    }

    private void initActions() {

        if (welcomeText != null) {
            welcomeText.setText(getResources().getString(R.string.welcome_splash));
        }
    }

    private void initObserver() {
        // The observer can deliver true more than once, and each delivery calls initiateAuth
        // again. getUserDetails and startSignupActivity guard against this with isActivityLaunched.
        isButtonsEnabled().observe(this, isEnabled -> {
            if (isEnabled) {
                initiateAuth();
            }
        });
    }

    private void initiateAuth() {
        String pass = SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, ActivitySplash.this);
        // A null or empty NEW_USER_TOKEN means there is no stored login, so the device goes to
        // sign-up; otherwise the saved session is checked with the server.
        if (TextUtils.isEmpty(pass)) {
            registerDevice();
        } else {
            getUserDetails();
        }
    }

    private void getUserDetails() {
        VolleyRequestNew.getInstance(this).makePostRequestWithHeaders(ApiUrls.GET_USER_DETAILS, null, new NewVolleyRequesListener() {
            @Override
            public void onDataLoaded(String jsonString) throws Exception {
                // validateResponse yields the parsed object or null. A null result, or a response
                // without a message, gives the generic error dialog.
                JSONObject jsonObject = CommonCodes.validateResponse(jsonString, ActivitySplash.this);
                if (jsonObject != null && jsonObject.has("message")) {
                    String message = jsonObject.getString("message");
                    // Only this exact message counts as a found user; any other text is shown in
                    // the error dialog, and navigation stops there.
                    if (!message.equals("User found successfully.")) {
                        showErrorDialog(message);
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    // A missing is_active counts as inactive, so the user is logged out and
                    // goes on as one without a token.
                    if (!data.optBoolean("is_active", false)) {
                        showToast("Your Account Has Been Blocked.");
                        Utils.Logout(ActivitySplash.this);
                        registerDevice();
                        return;
                    }

                    if (isActivityLaunched)
                        return;
                    isActivityLaunched = true;

                    // The user data is stored and the login recorded before MainActivity starts
                    // with showlock set to true. The splash then finishes, so back does not return
                    // to it.
                    Utils.setUserData(ActivitySplash.this, data);
                    Utils.Login(ActivitySplash.this, data);
                    startActivity(new Intent(ActivitySplash.this, MainActivity.class).putExtra("showlock", true));
                    finish();
                } else {
                    showErrorDialog("Something went wrong!! Try again!!!");
                }
            }

            @Override
            public void onError(String error) {
                showErrorDialog("Something went wrong!! Try again!!!");
            }

            // With no connection this callback does nothing, so the splash neither navigates nor
            // shows an error.
            @Override
            public void noInternet() {
            }
        });
    }


    private void registerDevice() {
        welcomeText.setText(getResources().getString(R.string.authorizing_splash));
        try {
            startSignupActivity();
        } catch (Exception e) {

        }

    }

    private void startSignupActivity() {
        if (isActivityLaunched)
            return;
        isActivityLaunched = true;
        // The one-second delay keeps the authorizing text visible before ActivityLetsStart opens
        // and the splash finishes.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(ActivitySplash.this, ActivityLetsStart.class));
            finish();
        }, 1000);
    }


    private void initListeners() {
    }


}
