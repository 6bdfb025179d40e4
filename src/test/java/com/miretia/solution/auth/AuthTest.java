package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.miretia.solution.BackendTest;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import backend.Device;

/** Shared steps of the sign-in tests: a device with its ANDROID_ID, launching screens, what they show. */
abstract class AuthTest extends BackendTest {
    static final String ANDROID_ID = "5f3c9a0d1e2b4c6a";

    /** The device has its ANDROID_ID, and the sign-in screens may read its accounts (they ask for it). */
    @Before
    public void device() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    }

    /** The device as PreSignIn leaves it: registered, its key and id stored. */
    Device registeredDevice() {
        return registeredDevice(ANDROID_ID);
    }

    String pref(String key) {
        return SharedPrefrencesUtil.getVariablesInPreferences(key, app);
    }

    <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), className(intent));
    }

    /** Waits until a dialog shows a view holding this text. */
    static Dialog waitForDialog(String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d, text);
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
}
