package com.miretia.solution.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.miretia.solution.BackendTest;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.data.network.EncryptionManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.User;

/**
 * The plumbing every screen stands on: the device key the server hands out decrypts its later
 * replies, and a refused token ends the session.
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
