package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.miretia.solution.BackendTest;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.Device;
import backend.MainApi;
import backend.RechargeApi;
import backend.User;

/**
 * What the recharge tests share: a fresh app process, a user signed in on a registered device (the
 * session stored as Utils.Login stores it, the wallet balance as the home screen stores it), a
 * device with a screen lock, the categories as HomeFragment hands them on, and the clicks of the
 * pay / confirm / unlock chain.
 */
public abstract class RechargeTestSupport extends BackendTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected RechargeApi api;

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
        api = backend.api(RechargeApi.class);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    /** A signed-in user with this NPR balance, on the server and in the app's prefs. */
    protected User signIn(String balance) throws Exception {
        User user = backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", "secret");
        user.kyc_status = "Approved";
        user.wallet_balance = Backend.money(balance);
        Device device = backend.registerDevice("device-recharge");
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, device.id, app);
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        Utils.Login(app, new JSONObject(user.toJson(backend.issueToken(user, device)).toString()));
        SharedPrefrencesUtil.setVariableInPreferences(Constants.WALLET_BALANCE, balance, app);
        return user;
    }

    /** The home grid's category with its active products, as HomeFragment builds and hands it on. */
    protected NewProductsResponse category(int catId) {
        NewProductsResponse category = new NewProductsResponse();
        category.setCategory(backend.api(MainApi.class).categories.get(catId));
        category.setCat_id(catId);
        category.setProducts(new ArrayList<>());
        for (RechargeApi.Product p : api.products) {
            if (p.cat_id == catId && p.is_active) category.products.add(new Gson().fromJson(p.json().toString(), NewProdMod.class));
        }
        return category;
    }

    /** Starts the screen with these extras, the network up. */
    protected <T extends Activity> T launch(Class<T> screen, Intent extras) {
        T activity = Robolectric.buildActivity(screen, extras.setClass(app, screen)).setup().get();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app started (waits for it). */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the next started screen of this class (the lock screen the app asked for is also a start). */
    protected Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** waitFor with the main looper's clock moving in larger steps (for the app's delayed re-checks). */
    protected static void waitLong(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("waitLong: condition not met");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the screen shows this text now (a shown TextView whose parents are all shown). */
    protected static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Opens the payment-method dialog from the screen's pay button and picks the wallet. */
    protected static void payFromWallet(View payButtonHost) {
        View pay = payButtonHost.findViewById(R.id.button_layout);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.wallet_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK on the confirm dialog the screen shows now. */
    protected static void confirm() {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest instanceof AlertDialog) ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's lock screen confirms the user (the result of the credential screen the app opened). */
    protected static void unlock(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the screen asked for the device lock", asked);
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", asked.intent.getAction());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
