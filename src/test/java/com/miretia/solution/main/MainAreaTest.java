package com.miretia.solution.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import com.google.android.material.tabs.TabLayout;
import com.miretia.solution.BackendTest;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.NewVolleySingleton;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.Utilities.VolleySingleton;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.Device;
import backend.MainApi;
import backend.RechargeApi;
import backend.User;

/**
 * What the main-screen tests share: a fresh app process per test, a user signed in the way a
 * sign-in leaves the app (Utils.setUserData + Utils.Login of the server's profile), the network
 * coming up, and small view helpers.
 */
public abstract class MainAreaTest extends BackendTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected MainApi main;
    protected RechargeApi recharge;

    private static final String[][] SINGLETONS = {{"com.miretia.solution.Utilities.VolleyRequestNew", "newVolleyRequest"},
            {"com.miretia.solution.Utilities.NewVolleySingleton", "instance"},
            {"com.miretia.solution.Utilities.VolleySingleton", "mInstance"}};

    /** Robolectric keeps static fields between tests: the app's singletons start anew. */
    @Before
    public void newProcess() throws Exception {
        endProcess();
        Field checked = Class.forName("com.miretia.solution.singletonApi.Maintenance").getDeclaredField("lastUpdated");
        checked.setAccessible(true);
        checked.set(null, 0L);
        main = backend.api(MainApi.class);
        recharge = backend.api(RechargeApi.class);
    }

    /**
     * Requests still on their way when a test ends are dropped with their queues (a later reset
     * would answer them 401), and the singletons that hold the queues are forgotten.
     */
    @After
    public void endProcess() throws Exception {
        for (String[] f : SINGLETONS) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            Object singleton = field.get(null);
            if (singleton instanceof NewVolleySingleton) stop(((NewVolleySingleton) singleton).getRequestQueue());
            if (singleton instanceof VolleySingleton) stop(((VolleySingleton) singleton).getmRequestQueue());
            field.set(null, null);
        }
    }

    private static void stop(RequestQueue queue) {
        queue.cancelAll(request -> true);
        queue.stop();
    }

    /** A user the server signed in on this device, stored as the app's sign-in stores it. */
    protected User signIn(String kycStatus) throws Exception {
        User user = backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", "secret");
        user.kyc_status = kycStatus;
        user.address = "Kathmandu";
        Device device = backend.registerDevice("device-main");
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, device.id, app);
        JSONObject data = new JSONObject(user.toJson(backend.issueToken(user, device)).toString());
        Utils.setUserData(app, data);
        Utils.Login(app, data);
        return user;
    }

    /** MainActivity as a sign-in starts it (showlock true) or as other screens return to it, with the network up. */
    protected MainActivity openMain(boolean showlock, boolean secureDevice) {
        secure(secureDevice);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("showlock", showlock)).setup().get();
        online();
        return activity;
    }

    /** Whether Robolectric's device has a screen lock (what KeyguardManager reports). */
    protected void secure(boolean secureDevice) {
        ShadowKeyguardManager keyguard = shadowOf(app.getSystemService(KeyguardManager.class));
        keyguard.setIsKeyguardSecure(secureDevice);
        keyguard.setIsDeviceSecure(secureDevice);
        keyguard.setIsDeviceSecure(0, secureDevice);
    }

    protected static String tabs(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) sb.append(i > 0 ? "," : "").append(tabs.getTabAt(i).getText());
        return sb.toString();
    }

    /** A call made the way the app makes it (VolleyRequestNew), as another screen would; its decrypted reply. */
    protected JSONObject post(String url, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) params.put(keysAndValues[i], keysAndValues[i + 1]);
        String[] reply = new String[1];
        VolleyRequestNew.getInstance(app).makePostRequestWithHeaders(url, params, new NewVolleyRequesListener() {
            @Override public void onError(String message) { reply[0] = message; }
            @Override public void onDataLoaded(String data) { reply[0] = data; }
            @Override public void noInternet() { reply[0] = "no internet"; }
        });
        waitFor(() -> reply[0] != null);
        return CommonCodes.validateResponse(reply[0], app);
    }

    /** The network the screens listen for comes up (MireTiaActivity's InternetReceiver). */
    protected void online() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The next activity the app started (waits for it). */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs what the main looper holds (a dialog button's click is posted to it). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String className(Intent intent) {
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The row of a laid-out list at this position (waits for the list to show it). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown under root, in order. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) sb.append(((TextView) root).getText()).append('|');
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) sb.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }
}
