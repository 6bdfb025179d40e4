package com.miretia.solution.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.miretia.solution.BackendTest;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import backend.User;
import backend.WalletApi;

/**
 * What the wallet tests share: a user signed in on a registered device (the session stored as
 * Utils.Login stores it), screens followed as the system starts them, and a picked image.
 */
public abstract class WalletTestSupport extends BackendTest {
    protected WalletApi wallet;

    @Before
    public void walletApi() {
        wallet = backend.api(WalletApi.class);
    }

    /** A signed-in user with KYC approved and these NPR and INR balances, on the server and in the prefs. */
    protected User signIn(String npr, String inr) throws Exception {
        User user = ram("secret");
        user.kyc_status = "Approved";
        user.wallet_balance = Backend.money(npr);
        user.money_transfer_wallet_balance = Backend.money(inr);
        signIn(user, "device-wallet");
        SharedPrefrencesUtil.setVariableInPreferences(Constants.WALLET_BALANCE, npr, app);
        return user;
    }

    /** A UPI app that opens upi:// links. */
    protected void installUpiApp() {
        ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.Pay");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(upiApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(upiApp, filter);
    }

    /** Launches the screen the intent names, as the system would. */
    protected <T extends Activity> T follow(Intent started, Class<T> screen) {
        org.junit.Assert.assertEquals(screen.getName(), className(started));
        return launch(screen, new Intent(started));
    }

    /**
     * An image as the gallery hands it back: the app's PNG logo by its resource Uri (ImageView shows
     * such a Uri from the resources, which Robolectric can; a file Uri goes through ImageDecoder).
     */
    protected Uri photo() {
        return Uri.parse("android.resource://" + app.getPackageName() + "/" + R.drawable.app_logo);
    }

    /** Answers the activity the screen started for a result last with this result. */
    protected static Intent answer(Activity screen, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(started.intent, resultCode, data);
        idle();
        return started.intent;
    }
}
