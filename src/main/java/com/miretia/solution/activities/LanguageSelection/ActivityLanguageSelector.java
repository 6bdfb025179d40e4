/*
 * Lets the user pick English or Hindi and then restarts the app in that language. Tapping a
 * language button stores its code in languageCode, highlights that button and shows the proceed
 * button. Tapping proceed applies languageCode to the app's Resources configuration and saves it
 * in preferences under Constants.SELECTED_LANG. It then launches the splash screen as the only
 * activity in a fresh task.
 */
package com.miretia.solution.activities.LanguageSelection;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.SplashScreen.ActivitySplash;

import java.util.Locale;

public class ActivityLanguageSelector extends AppCompatActivity {

    /**
     * Starts as "en", so if proceed is tapped before either language button, English is applied
     * and saved.
     */
    private String languageCode = "en";
    private MaterialButton engBtn, hindiBtn;
    private FloatingActionButton proceedBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selector);

        init();
    }

    /**
     * initElements must run before initActions, because the listeners are attached to the buttons
     * it looks up.
     */
    private void init() {
        initElements();
        initActions();
    }

    private void initElements() {
        hindiBtn = findViewById(R.id.hindiBtn);
        engBtn = findViewById(R.id.engBtn);
        proceedBtn = findViewById(R.id.proceedBtn);

    }

    private void initActions() {

        hindiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetLang("hi");

            }
        });

        engBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetLang("en");

            }
        });

        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SetLanguage();

            }
        });


    }


    /**
     * Changes the locale on the Resources of this activity, so screens built afterwards resolve
     * strings for languageCode. The code is also written to preferences so the choice is kept
     * beyond this configuration object.
     */
    private void SetLanguage() {


        Resources res = getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(new Locale(languageCode));
        res.updateConfiguration(configuration, displayMetrics);

        SharedPrefrencesUtil.setVariableInPreferences(Constants.SELECTED_LANG, languageCode, this);


        // CLEAR_TASK together with NEW_TASK removes every activity in the task before the splash
        // screen starts. As a result, no screen inflated with the old locale stays on the back
        // stack, and finish() also closes this one.
        Intent i = new Intent(this, ActivitySplash.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(i);
        finish();

    }

    /**
     * Only "en" and "hi" are handled; any other value changes neither languageCode nor the button
     * colors. The chosen button gets the primary tint with white text, and the other is reset to
     * white with lightBlack text, so a single language looks selected at a time.
     */
    private void SetLang(String type) {
        if (type.equals("en")) {
            languageCode = "en";

            proceedBtn.setVisibility(View.VISIBLE);

            engBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            engBtn.setTextColor(getResources().getColor(R.color.white));

            hindiBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            hindiBtn.setTextColor(getResources().getColor(R.color.lightBlack));

        } else if (type.equals("hi")) {
            languageCode = "hi";

            proceedBtn.setVisibility(View.VISIBLE);

            hindiBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            hindiBtn.setTextColor(getResources().getColor(R.color.white));

            engBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            engBtn.setTextColor(getResources().getColor(R.color.lightBlack));


        }
    }

}
