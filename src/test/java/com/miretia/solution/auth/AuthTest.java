package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miretia.solution.BackendTest;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.Device;
import backend.User;

/** Shared steps of the sign-in tests: a device with its ANDROID_ID, launching screens, what they show. */
abstract class AuthTest extends BackendTest {
    static final String ANDROID_ID = "5f3c9a0d1e2b4c6a";

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * A fresh process on a device that is online: it has its ANDROID_ID and the system's sticky
     * connectivity broadcast (MireTiaActivity's receiver gets it when it registers), and the app's
     * process-wide singletons (VolleyRequestNew keeps the first context it saw, Maintenance the
     * time of its last check), which Robolectric keeps from one test to the next, start anew.
     */
    @Before
    public void newProcess() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);   // the sign-in screens ask for it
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
    }

    /** The device as PreSignIn leaves it: registered, its key and id stored. */
    Device registeredDevice() {
        Device device = backend.registerDevice(ANDROID_ID);
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, ANDROID_ID, app);
        return device;
    }

    /** A user signed in on the registered device, the session stored by the app's Utils.Login. */
    void signIn(User user) throws JSONException {
        Device device = registeredDevice();
        Utils.Login(app, new JSONObject(user.toJson(backend.issueToken(user, device)).toString()));
    }

    String pref(String key) {
        return SharedPrefrencesUtil.getVariablesInPreferences(key, app);
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** The next activity the app starts, waiting for the stand-in's answers until it does. */
    Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and runs what the click posted (a dialog's show listener). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app has shown this toast. */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until a dialog shows a view holding this text. */
    static Dialog waitForDialog(String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && holds(d.getWindow().getDecorView(), text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The first view of this type in the tree, depth first, or null. */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
