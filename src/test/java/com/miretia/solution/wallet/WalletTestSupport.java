package com.miretia.solution.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miretia.solution.BackendTest;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Backend;
import backend.Device;
import backend.WalletApi;
import backend.User;

/**
 * What the wallet tests share: a fresh app process, a user signed in on a registered device (the
 * session stored as Utils.Login stores it), screens launched with the network up, and view helpers.
 */
public abstract class WalletTestSupport extends BackendTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected WalletApi wallet;

    /** Robolectric keeps static fields between tests: the app's singletons start anew. */
    @Before
    public void newProcess() throws Exception {
        for (String[] f : new String[][]{{"com.miretia.solution.Utilities.VolleyRequestNew", "newVolleyRequest"},
                {"com.miretia.solution.Utilities.NewVolleySingleton", "instance"},
                {"com.miretia.solution.Utilities.VolleySingleton", "mInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field checked = Class.forName("com.miretia.solution.singletonApi.Maintenance").getDeclaredField("lastUpdated");
        checked.setAccessible(true);
        checked.set(null, 0L);
        wallet = backend.api(WalletApi.class);
    }

    /** A signed-in user with KYC approved and these NPR and INR balances, on the server and in the prefs. */
    protected User signIn(String npr, String inr) throws Exception {
        User user = backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", "secret");
        user.kyc_status = "Approved";
        user.wallet_balance = Backend.money(npr);
        user.money_transfer_wallet_balance = Backend.money(inr);
        Device device = backend.registerDevice("device-wallet");
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, device.id, app);
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        Utils.Login(app, new JSONObject(user.toJson(backend.issueToken(user, device)).toString()));
        SharedPrefrencesUtil.setVariableInPreferences(Constants.WALLET_BALANCE, npr, app);
        return user;
    }

    /** Starts the screen with these extras, the network up, and lets its first requests answer. */
    protected <T extends Activity> T launch(Class<T> screen, Intent extras) {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        T activity = Robolectric.buildActivity(screen, extras.setClass(app, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app started (waits for it). */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the screen the intent names, as the system would. */
    protected <T extends Activity> T follow(Intent started, Class<T> screen) {
        org.junit.Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
        return launch(screen, new Intent(started));
    }

    protected static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }

    /** Whether a shown TextView under root has this text. */
    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lets the stand-in answer whatever the screen still asks (for checks that something stays as it is). */
    protected static void settle() {
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Waits for a toast with this text. */
    protected static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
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
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }
}
