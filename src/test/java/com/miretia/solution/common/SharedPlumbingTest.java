/*
 * reply sends a GET or POST through the app's VolleyRequestNew singleton. Its listener records the
 * data, the error text prefixed with "error: ", or "no internet", and the method waits until one
 * of these is set. The preferences are the shared state here: encryption_key and NEW_DEVICE_ID
 * govern how replies are decrypted, and NEW_USER_TOKEN carries the session. The test runs with the
 * plain android Application, so the app's own application class is not created. The maintenance
 * test reaches the refresh listener through reflection and calls it directly.
 */
package com.miretia.solution.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backend.User;

/**
 * The plumbing every screen stands on: the device key the server hands out decrypts its later
 * replies, a refused token ends the session, and the server's maintenance switch gates a
 * MireTiaActivity screen's buttons.
 */
@Config(application = Application.class)
public class SharedPlumbingTest extends BackendTest {
    /** Sends a request through the app's VolleyRequestNew and waits for the raw reply. */
    private String reply(boolean post, String url, Map<String, String> params) {
        // A one-element array lets the anonymous listener hand its result out to the code that
        // waits below.
        String[] reply = new String[1];
        NewVolleyRequesListener listener = new NewVolleyRequesListener() {
            @Override public void onError(String message) { reply[0] = "error: " + message; }
            @Override public void onDataLoaded(String data) { reply[0] = data; }
            @Override public void noInternet() { reply[0] = "no internet"; }
        };
        if (post) VolleyRequestNew.getInstance(app).makePostRequest(url, params, listener);
        else VolleyRequestNew.getInstance(app).makeGetRequestWithHeaders(url, listener);
        // Whichever of the three callbacks fires sets the reply and ends the wait.
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void theRegisteredKeyDecryptsLaterReplies() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", "device-1");
        // the registration reply is plain JSON and passes as it is
        JSONObject registered = CommonCodes.validateResponse(reply(true, ApiUrls.DEVICE_REGISTER, params), app);
        // The key is read from the decoded registration reply and stored under the preference
        // names the app reads, together with the device id; later replies are expected to be
        // sealed with it.
        String key = registered.getString("encryption_key");
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", key, app);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_DEVICE_ID, "device-1", app);

        // This reply is fetched after the key is stored, so it comes back encrypted, as the next
        // assertion checks.
        String sealed = reply(false, ApiUrls.CHECK_SERVER_MAINTAINENCE, null);
        // Passing sealed as the assertion message prints the raw reply if it unexpectedly starts
        // as JSON.
        assertTrue(sealed, !sealed.startsWith("{"));
        assertEquals("0", CommonCodes.validateResponse(sealed, app).getJSONObject("data").getString("isMaintenanceMode"));
        // EncryptionManager used directly must open the same sealed reply that CommonCodes opened.
        assertEquals("Found", new EncryptionManager(app).validateResponse(sealed).getString("message"));

        // With the key reversed, which keeps its length, both decoders must return null for the
        // sealed reply.
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", new StringBuilder(key).reverse().toString(), app);
        assertNull(CommonCodes.validateResponse(sealed, app));
        assertNull(new EncryptionManager(app).validateResponse(sealed));
    }

    @Test
    public void maintenanceOnTheServerSwitchesTheScreensButtonsOff() throws Exception {
        User user = ram("secret");
        // The token is issued for a registered device, so the screen's requests go out as a
        // signed-in session.
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_USER_TOKEN, backend.issueToken(user, registeredDevice("device-1")), app);
        backend.setSystemMaintenance(true);

        DeleteAccountActivity screen = launch(DeleteAccountActivity.class, null);
        EditText confirm = screen.findViewById(R.id.delete_account_editText);
        View button = screen.findViewById(R.id.deleteAccountButton);
        // The confirmation text is typed first, so the assertion below shows that maintenance
        // keeps the button disabled even with the text in place.
        confirm.setText("Yes I want to delete my account");
        waitFor(() -> screen.findViewById(R.id.serverOnMaintenance).getVisibility() == View.VISIBLE);
        assertFalse(button.isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.scrollView).getVisibility());

        // the user pulls to refresh once the server is back
        backend.setSystemMaintenance(false);
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading that field
        // lets the test call onRefresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        waitFor(button::isEnabled);
        // the buttons come on with the network; the forced server check must leave them on
        settle(2000);
        // After the settle the button must still be enabled, so the later server check did not
        // turn it back off.
        assertTrue(button.isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.serverOnMaintenance).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void aRefusedTokenEndsTheSessionAtTheSignInScreen() {
        User user = ram("secret");
        // The token is issued with no device and then revoked, so the server will refuse it.
        String token = backend.issueToken(user, null);
        SharedPrefrencesUtil.setVariableInPreferences(Constants.NEW_USER_TOKEN, token, app);
        backend.revokeToken(token);

        // Any request will do, and the listener ignores the reply; the test checks only what the
        // app does with the refused token.
        VolleyRequestNew.getInstance(app).makeGetRequestWithHeaders(ApiUrls.CHECK_SERVER_MAINTAINENCE, new NewVolleyRequesListener() {
            @Override public void onError(String message) { }
            @Override public void onDataLoaded(String data) { }
            @Override public void noInternet() { }
        });
        // The refused token must start PreSignIn and leave the stored token empty.
        assertEquals("com.miretia.solution.activities.PreSignIn.PreSignIn", className(nextStarted()));
        assertEquals("", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, app));
    }
}
