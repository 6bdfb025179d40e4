/*
 * codeSentTo launches OtpLoginActivity, types a phone number, presses the login button and waits
 * for the OTP layout to appear. The same button is pressed a second time to submit the code. Each
 * test adds its own account with phone 9800000002, so the number is known in advance. The refusal
 * test uses one screen for the wrong code and a second screen for the short number and the blocked
 * account.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activities.Login.OtpLoginActivity;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.junit.Test;

import backend.User;

/** Sign-in with the code the stand-in sends to the phone. */
public class OtpSignInTest extends AuthTest {

    OtpLoginActivity codeSentTo(String phone) {
        OtpLoginActivity screen = launch(OtpLoginActivity.class);
        type(screen, R.id.mobileEditText, phone);
        click(screen, R.id.loginOTPBtn);
        // The OTP layout becoming visible marks the server's answer to the send request, so
        // backend.lastOtp is read only after this wait.
        waitFor(() -> screen.findViewById(R.id.lay_otp).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void theSentCodeOpensTheMainScreen() {
        User user = backend.addUser("Sita", "Rai", "sita@mail.test", "9800000002", "secret1");
        registeredDevice();
        OtpLoginActivity screen = codeSentTo("9800000002");

        type(screen, R.id.otp_ed, backend.lastOtp("9800000002"));
        // The button that requested the code is pressed again, now to submit it.
        click(screen, R.id.loginOTPBtn);
        assertStarted(MainActivity.class, nextStarted());
        // The stored token must map on the backend to the account that was just added.
        assertEquals(user, backend.session(pref(Constants.NEW_USER_TOKEN)).user);
    }

    @Test
    public void aWrongCodeAShortNumberAndABlockedAccountAreRefused() {
        User user = backend.addUser("Sita", "Rai", "sita@mail.test", "9800000002", "secret1");
        registeredDevice();
        OtpLoginActivity screen = codeSentTo("9800000002");
        String code = backend.lastOtp("9800000002");
        // Always differs from the code sent: 111111 if the sent code is 000000, otherwise 000000.
        type(screen, R.id.otp_ed, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.loginOTPBtn);
        waitForDialog("Incorrect OTP");
        assertEquals("", pref(Constants.NEW_USER_TOKEN));

        OtpLoginActivity again = launch(OtpLoginActivity.class);
        // Nine digits, one short of the ten that the expected message asks for.
        type(again, R.id.mobileEditText, "980000000");
        click(again, R.id.loginOTPBtn);
        waitForToast(again.getString(R.string.enter_10_digits));

        // The account is blocked only now; the dialog expected for it uses the inactive-account
        // wording.
        user.status = User.BLOCKED;
        type(again, R.id.mobileEditText, "9800000002");
        click(again, R.id.loginOTPBtn);
        waitForDialog("Your account is inactive. Please contact administrator.");
        // A refused account must not start any activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
