/*
 * Each test stores a signed-in session for the device's ANDROID_ID and only then changes the
 * account on the backend before launching the splash, so that only the splash's own server check
 * can see the change. The first test expects the main screen with its lock flag and a refreshed
 * profile in the preferences. The second expects a blocked account to see a toast, lose its token
 * and land back on the start screen.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activities.LetsStart.ActivityLetsStart;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.SplashScreen.ActivitySplash;

import org.json.JSONObject;
import org.junit.Test;

import backend.User;

/** The splash signs a stored session in again, and signs a blocked account out. */
public class AutoSignInTest extends AuthTest {

    @Test
    public void aStoredSessionOpensTheMainScreenWithTheProfile() throws Exception {
        User user = ram("secret1");
        signIn(user, ANDROID_ID);
        // Set after signIn, so only the splash's own profile fetch can carry "Approved" into the
        // KYC_STATUS preference checked below.
        user.kyc_status = "Approved";
        launch(ActivitySplash.class);

        Intent main = nextStarted();
        assertStarted(MainActivity.class, main);
        assertTrue(main.getBooleanExtra("showlock", false));
        assertEquals("Approved", pref(Constants.KYC_STATUS));
        assertEquals("ram@mail.test", new JSONObject(pref("user_data")).getString("email"));
    }

    @Test
    public void aBlockedAccountIsToldSoSignedOutAndSentToTheStart() throws Exception {
        User user = ram("secret1");
        signIn(user, ANDROID_ID);
        // The block comes after signIn, so the stored token is still the one issued at sign-in,
        // and only the splash's account check can notice the block.
        user.status = User.BLOCKED;
        launch(ActivitySplash.class);

        waitForToast("Your Account Has Been Blocked.");
        assertStarted(ActivityLetsStart.class, nextStarted());
        // Sign-out must leave the token preference empty.
        assertEquals("", pref(Constants.NEW_USER_TOKEN));
    }
}
