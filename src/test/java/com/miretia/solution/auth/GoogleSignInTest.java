/*
 * The test builds the helper itself on a PreSignIn screen. It first registers a result launcher
 * with the screen's ActivityResultRegistry, and that launcher's callback passes each result's data
 * to googleSignin. Constructing the helper is expected to start the sign-in intent, which the test
 * answers with RESULT_CANCELED and no data.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.miretia.solution.activities.Login.GoogleLoginHelper;
import com.miretia.solution.activities.PreSignIn.PreSignIn;

import org.junit.Test;

/**
 * Google sign-in (GoogleLoginHelper, which no screen constructs) runs up to the Google
 * sign-in service, which signs nobody in, and shows its failure.
 */
public class GoogleSignInTest extends AuthTest {

    @Test
    public void theSignInServiceSignsNobodyInAndTheAppSaysSo() {
        registeredDevice();
        PreSignIn screen = launch(PreSignIn.class);
        // A one-element array is used because the callback must reach the helper, while the
        // helper's constructor needs the launcher to exist first.
        GoogleLoginHelper[] helper = new GoogleLoginHelper[1];
        ActivityResultLauncher<Intent> launcher = screen.getActivityResultRegistry().register("google",
                new ActivityResultContracts.StartActivityForResult(), result -> helper[0].googleSignin(result.getData()));
        helper[0] = new GoogleLoginHelper(screen, launcher);

        Intent signIn = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertNotNull(signIn.getComponent());
        // A cancelled result with null data is the case the app is expected to report as a
        // cancelled login.
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        waitForToast("Login Cancelled");
    }
}
