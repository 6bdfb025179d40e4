/*
 * The tests drive ActivityLogin through signInWith, which types both fields and presses the login
 * button; ForgotPasswordTest reuses it. Each test first leaves the device registered, as PreSignIn
 * would. The refusal test reuses one login screen for three attempts in turn, so each expected
 * message must appear before the next attempt is typed.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activities.Login.ActivityLogin;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.junit.Test;

import backend.User;

/** Email and password sign-in, and the answers that refuse it. */
public class EmailSignInTest extends AuthTest {

    static void signInWith(ActivityLogin login, String email, String password) {
        type(login, R.id.emailEditText, email);
        type(login, R.id.passEditText, password);
        click(login, R.id.loginBtn);
    }

    @Test
    public void theRightPasswordOpensTheMainScreenWithTheSession() {
        User user = ram("secret1");
        registeredDevice();
        signInWith(launch(ActivityLogin.class), "ram@mail.test", "secret1");

        Intent main = nextStarted();
        assertStarted(MainActivity.class, main);
        assertTrue(main.getBooleanExtra("showlock", false));
        // The stored token must resolve on the backend to the same account, so the session comes
        // from this sign-in and is not just a value written locally.
        assertEquals(user, backend.session(pref(Constants.NEW_USER_TOKEN)).user);
        assertEquals("9800000001", pref(Constants.TELEPHONE));
    }

    @Test
    public void aWrongPasswordAnUnknownEmailAndAnInactiveAccountAreRefused() {
        User user = ram("secret1");
        registeredDevice();
        ActivityLogin login = launch(ActivityLogin.class);

        signInWith(login, "ram@mail.test", "secret2");
        waitForToast("wrong password.");
        signInWith(login, "sita@mail.test", "secret1");
        waitForDialog("This account is not registered.");
        // The account turns inactive only at this point, so this third attempt differs from the
        // first only in the account's status.
        user.status = User.INACTIVE;
        signInWith(login, "ram@mail.test", "secret1");
        waitForDialog(login.getString(R.string.inactive_account_msg));
        // None of the three refused attempts may leave a token behind.
        assertEquals("", pref(Constants.NEW_USER_TOKEN));
    }
}
