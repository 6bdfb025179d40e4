/*
 * Placeholder screen whose toolbar title comes from the "toolbar" intent extra and whose back
 * arrow closes it.
 */
package com.miretia.solution.activities.ComingSoonActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.MyToolbar;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.databinding.ActivityComingSoonBinding;

public class ComingSoonActivity extends AppCompatActivity {
    ActivityComingSoonBinding binder;
    private String toolbar = "";
    private String walBalance = "";
    private boolean isEmailLoggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.activity_coming_soon);
        // The flag is stored as a string preference; Boolean.parseBoolean gives true only for
        // "true" in any case, so null or any other value gives false.
        isEmailLoggedIn = Boolean.parseBoolean(SharedPrefrencesUtil.getVariablesInPreferences(Constants.IS_EMAIL_LOGGED_IN, this));

        getIntentValues();
        findViewById(R.id.backArrowButton).setOnClickListener(v -> finish());
    }

    private void getIntentValues() {
        // May be null when the extra is absent; it is passed to MyToolbar as it is.
        toolbar = getIntent().getStringExtra("toolbar");
        new MyToolbar(this, findViewById(R.id.toolbar), toolbar);
        walBalance = SharedPrefrencesUtil.getVariablesInPreferences(Constants.WALLET_BALANCE, this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // CommonCodes.adjustFontScale runs before super.attachBaseContext, so whatever it changes
        // on newBase is already in place when the base context is attached.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }
}
