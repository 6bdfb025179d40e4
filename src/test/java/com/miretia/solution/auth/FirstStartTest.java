/*
 * One test walks the first launch in order. The splash, with no session, starts the consent
 * screen. That screen's sign-in button refuses while the accept box is unchecked and starts
 * PreSignIn once it is checked, and PreSignIn then registers the device. Each screen is launched
 * from the intent the previous one started, so any extras pass along as they would in the app.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activities.LetsStart.ActivityLetsStart;
import com.miretia.solution.activities.PreSignIn.PreSignIn;
import com.miretia.solution.activities.SplashScreen.ActivitySplash;

import org.junit.Test;

/** The first start, from the splash without a session to the registered device. */
public class FirstStartTest extends AuthTest {

    @Test
    public void splashLeadsThroughConsentToTheSignInChoiceWhichRegistersTheDevice() {
        launch(ActivitySplash.class);
        Intent letsStart = nextStarted();
        assertStarted(ActivityLetsStart.class, letsStart);

        ActivityLetsStart consent = launch(ActivityLetsStart.class, letsStart);
        ((CheckBox) consent.findViewById(R.id.accept)).setChecked(false);
        click(consent, R.id.signInBtn);
        waitForToast("Please give access to fetch your data first.");
        ((CheckBox) consent.findViewById(R.id.accept)).setChecked(true);
        click(consent, R.id.signInBtn);
        Intent preSignIn = nextStarted();
        assertStarted(PreSignIn.class, preSignIn);

        launch(PreSignIn.class, preSignIn);
        // Registration runs asynchronously; the stored device id becoming ANDROID_ID is the sign
        // that PreSignIn has saved the reply.
        waitFor(() -> pref(Constants.NEW_DEVICE_ID).equals(ANDROID_ID));
        // The key stored on the device must be the same key the backend issued for this device.
        assertEquals(backend.device(ANDROID_ID).key, pref("encryption_key"));
        assertEquals("Android", backend.device(ANDROID_ID).info.get("device_type"));
    }
}
