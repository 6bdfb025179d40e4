package com.miretia.solution.moneytransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.miretia.solution.BackendTest;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Device;
import backend.MoneyTransferApi;
import backend.User;

/** What the money transfer tests share: a signed-in CSP agent with an INR wallet, view helpers. */
abstract class MoneyTransferTestSupport extends BackendTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected MoneyTransferApi mt;

    /** The app's process-wide singletons start anew (Robolectric keeps static fields between tests). */
    @Before
    public void newProcess() throws Exception {
        for (String[] f : new String[][]{{"com.miretia.solution.Utilities.VolleyRequestNew", "newVolleyRequest"},
                {"com.miretia.solution.Utilities.NewVolleySingleton", "instance"},
                {"com.miretia.solution.Utilities.VolleySingleton", "mInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        mt = backend.api(MoneyTransferApi.class);
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts the screen with its caller's intent (null: none); it is closed when the test ends. */
    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens the test opened: Room's cache is one per process, and an open screen would
     * go on observing it in the next test.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /** A KYC-approved CSP agent signed in on this device, stored as the app's sign-in stores it. */
    protected User signIn(String inrBalance) throws Exception {
        User user = backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", "secret");
        user.kyc_status = "Approved";
        user.is_agent = true;
        user.money_transfer_wallet_balance = new BigDecimal(inrBalance);
        Device device = backend.registerDevice("device-mt");
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, device.id, app);
        JSONObject data = new JSONObject(user.toJson(backend.issueToken(user, device)).toString());
        Utils.setUserData(app, data);
        Utils.Login(app, data);
        return user;
    }

    /** The next activity the app started (waits for it). */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Runs the main looper for this long of real time (for replies that must not come). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the spinner row with this label once the list holds it. */
    protected static void pick(Activity screen, int id, String label) {
        Spinner spinner = screen.findViewById(id);
        waitFor(() -> position(spinner, label) >= 0);
        spinner.setSelection(position(spinner, label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int position(Spinner spinner, String label) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    /** Every text shown under the screen, in order, each followed by "|". */
    protected static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) return "";
        if (root instanceof TextView) sb.append(((TextView) root).getText()).append('|');
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) sb.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The dialog shown last, once it is showing and holds this view. */
    protected static Dialog dialogWith(int id) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }
}
