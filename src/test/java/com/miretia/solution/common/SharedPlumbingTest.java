package com.miretia.solution.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretia.solution.BackendTest;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activity.deleteAccount.DeleteAccountActivity;
import com.miretia.solution.data.network.EncryptionManager;
import com.miretia.solution.singletonApi.Maintenance;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.Device;
import backend.User;

/**
 * The plumbing every screen stands on: the device key the server hands out decrypts its later
 * replies, a refused token ends the session, and the server's maintenance switch gates a
 * MireTiaActivity screen's buttons.
 */
@Config(application = Application.class)
public class SharedPlumbingTest extends BackendTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The app keeps process-wide singletons (VolleyRequestNew holds the first context it saw);
     * Robolectric keeps static fields from one test to the next, so each test starts them anew.
     */
    @Before
    public void newProcess() throws Exception {
        for (String[] f : new String[][]{{"com.miretia.solution.Utilities.VolleyRequestNew", "newVolleyRequest"},
                {"com.miretia.solution.Utilities.NewVolleySingleton", "instance"},
                {"com.miretia.solution.Utilities.VolleySingleton", "mInstance"}}) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field lastUpdated = Maintenance.class.getDeclaredField("lastUpdated");
        lastUpdated.setAccessible(true);
        lastUpdated.setLong(null, 0L);
        // the system's sticky connectivity broadcast, which a newly registered receiver gets at once
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Sends a request through the app's VolleyRequestNew and waits for the raw reply. */
    private String reply(boolean post, String url, Map<String, String> params) {
        String[] reply = new String[1];
        NewVolleyRequesListener listener = new NewVolleyRequesListener() {
            @Override public void onError(String message) { reply[0] = "error: " + message; }
            @Override public void onDataLoaded(String data) { reply[0] = data; }
            @Override public void noInternet() { reply[0] = "no internet"; }
        };
        if (post) VolleyRequestNew.getInstance(app).makePostRequest(url, params, listener);
        else VolleyRequestNew.getInstance(app).makeGetRequestWithHeaders(url, listener);
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void theRegisteredKeyDecryptsLaterReplies() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", "device-1");
        // the registration reply is plain JSON and passes as it is
        JSONObject registered = CommonCodes.validateResponse(reply(true, ApiUrls.DEVICE_REGISTER, params), app);
        String key = registered.getString("encryption_key");
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", key, app);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, "device-1", app);

        String sealed = reply(false, ApiUrls.CHECK_SERVER_MAINTAINENCE, null);
        assertTrue(sealed, !sealed.startsWith("{"));
        assertEquals("0", CommonCodes.validateResponse(sealed, app).getJSONObject("data").getString("isMaintenanceMode"));
        assertEquals("Found", new EncryptionManager(app).validateResponse(sealed).getString("message"));

        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", new StringBuilder(key).reverse().toString(), app);
        assertNull(CommonCodes.validateResponse(sealed, app));
        assertNull(new EncryptionManager(app).validateResponse(sealed));
    }

    @Test
    public void maintenanceOnTheServerSwitchesTheScreensButtonsOff() throws Exception {
        User user = backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", "secret");
        Device device = backend.registerDevice("device-1");
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, device.id, app);
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", device.key, app);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_USER_TOKEN, backend.issueToken(user, device), app);
        backend.setSystemMaintenance(true);

        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        EditText confirm = screen.findViewById(R.id.delete_account_editText);
        View button = screen.findViewById(R.id.deleteAccountButton);
        confirm.setText("Yes I want to delete my account");
        waitFor(() -> screen.findViewById(R.id.serverOnMaintenance).getVisibility() == View.VISIBLE);
        assertFalse(button.isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.scrollView).getVisibility());

        // the user pulls to refresh once the server is back
        backend.setSystemMaintenance(false);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        waitFor(button::isEnabled);
        // the buttons come on with the network; the forced server check must leave them on
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(button.isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.serverOnMaintenance).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void aRefusedTokenEndsTheSessionAtTheSignInScreen() {
        User user = backend.addUser("Ram", "Thapa", "ram@mail.test", "9800000001", "secret");
        String token = backend.issueToken(user, null);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_USER_TOKEN, token, app);
        backend.revokeToken(token);

        VolleyRequestNew.getInstance(app).makeGetRequestWithHeaders(ApiUrls.CHECK_SERVER_MAINTAINENCE, new NewVolleyRequesListener() {
            @Override public void onError(String message) { }
            @Override public void onDataLoaded(String data) { }
            @Override public void noInternet() { }
        });
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals("com.miretia.solution.activities.PreSignIn.PreSignIn", next[0].getComponent().getClassName());
        assertEquals("", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, app));
    }
}
