package com.miretia.solution.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.miretia.solution.BackendTest;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.NewVolleyRequesListener;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.Utilities.VolleyRequestNew;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowKeyguardManager;

import java.util.HashMap;
import java.util.Map;

import backend.MainApi;
import backend.RechargeApi;
import backend.User;

/**
 * What the main-screen tests share: a user signed in the way a sign-in leaves the app
 * (Utils.setUserData + Utils.Login of the server's profile), the main screen, and small helpers.
 */
public abstract class MainAreaTest extends BackendTest {
    protected MainApi main;
    protected RechargeApi recharge;

    @Before
    public void areaApis() {
        main = backend.api(MainApi.class);
        recharge = backend.api(RechargeApi.class);
    }

    /** A user the server signed in on this device, stored as the app's sign-in stores it. */
    protected User signIn(String kycStatus) throws Exception {
        User user = ram("secret");
        user.kyc_status = kycStatus;
        user.address = "Kathmandu";
        Utils.setUserData(app, signIn(user, "device-main"));
        return user;
    }

    /** MainActivity as a sign-in starts it (showlock true) or as other screens return to it. */
    protected MainActivity openMain(boolean showlock, boolean secureDevice) {
        secure(secureDevice);
        return launch(MainActivity.class, new Intent().putExtra("showlock", showlock));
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

    /** The row of a laid-out list at this position (waits for the list to show it). */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
