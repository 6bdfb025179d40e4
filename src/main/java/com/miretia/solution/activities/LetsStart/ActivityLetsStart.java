/*
 * Shows the first screen before sign-in, using the pre-login header and help layout provided by
 * MireTiaActivity. The terms and privacy links each open WebViewActivity with the page address
 * passed in the "url" extra. Sign-in moves on to PreSignIn only while the checkbox is ticked;
 * otherwise a toast asks for consent.
 */
package com.miretia.solution.activities.LetsStart;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.miretia.solution.R;
import com.miretia.solution.activities.PreSignIn.PreSignIn;
import com.miretia.solution.activities.WebView.WebViewActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.components.NpButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityLetsStart extends MireTiaActivity {

    private NpButton signInBtn;
    private TextView privacyPolicy, termsAndCondition;
    private CheckBox checkBox;
    private TextView getHelpTxt;

    private CircleImageView wpBtn;

    public static boolean check = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_start);

        initElements();
        initListeners();


    }

    private void initElements() {

        // These helpers come from MireTiaActivity and are called before the views are looked up.
        showHeader(PRE_LOGIN_HEADER);
        showHelpLayout();

        signInBtn = findViewById(R.id.signInBtn);
        checkBox = findViewById(R.id.accept);
        wpBtn = findViewById(R.id.wp_Btn);
        privacyPolicy = findViewById(R.id.dialog_privacy_policy_tv);
        termsAndCondition = findViewById(R.id.dialog_terms_and_condition_tv);
        getHelpTxt = findViewById(R.id.getHelp);
        // The box starts ticked, so sign-in goes straight through unless the user unticks it.
        checkBox.setChecked(true);

    }

    private void initListeners() {

        // Starting WebViewActivity without finish() keeps this screen underneath, so going back
        // returns here.
        termsAndCondition.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityLetsStart.this, WebViewActivity.class);
            intent.putExtra("url", "https://terms.example/terms-conditions.html");
            startActivity(intent);
        });

        privacyPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityLetsStart.this, WebViewActivity.class);
            intent.putExtra("url", "https://www.site.example/privacy-policy.html");
            startActivity(intent);
        });


        signInBtn.setOnClickListener(view -> {

            if (checkBox.isChecked()) {
                Intent intent = new Intent(ActivityLetsStart.this, PreSignIn.class);
                startActivity(intent);
                // Closing this screen means going back from PreSignIn does not return to it.
                finish();
            } else {
                Toast.makeText(this, "Please give access to fetch your data first.", Toast.LENGTH_LONG).show();
            }


        });


    }

}
