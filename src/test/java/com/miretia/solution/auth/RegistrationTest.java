/*
 * fill types every field, using a fixed first name, last name and city, and then presses create.
 * The success test waits until the backend has sent a code to the phone and an AlertDialog is
 * showing, types that code into the first EditText found in the dialog's view tree, and confirms.
 * Success is judged on the backend: the user must exist with the typed password and last name, and
 * the stored token must map to that user.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activities.Registration.ActivityRegistration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.User;

/** Sign-up with the code sent to the phone (the screen no other screen starts). */
public class RegistrationTest extends AuthTest {

    static void fill(ActivityRegistration screen, String email, String phone, String password, String confirm) {
        type(screen, R.id.firstName, "Hari");
        type(screen, R.id.lastName, "Karki");
        type(screen, R.id.email, email);
        type(screen, R.id.number, phone);
        type(screen, R.id.city, "Pokhara");
        type(screen, R.id.password, password);
        type(screen, R.id.confirmPassword, confirm);
        click(screen, R.id.mBtnCreateAccount);
    }

    @Test
    public void theSentCodeCreatesTheAccountAndSignsItIn() {
        registeredDevice();
        ActivityRegistration screen = launch(ActivityRegistration.class);
        fill(screen, "hari@mail.test", "9800000003", "secret1", "secret1");

        // Both conditions must hold: the code has been generated, and the dialog that takes it is
        // open.
        waitFor(() -> backend.lastOtp("9800000003") != null && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog codeDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first helper from AuthTest walks the dialog's views depth first, so the test needs
        // no id for the input.
        first(codeDialog.getWindow().getDecorView(), EditText.class).setText(backend.lastOtp("9800000003"));
        codeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The screen finishing marks the end of sign-up; the backend is checked only after that.
        waitFor(screen::isFinishing);
        User user = backend.findUser("hari@mail.test");
        assertNotNull(user);
        assertTrue(user.checkPassword("secret1"));
        assertEquals("Karki", user.last_name);
        assertEquals(user, backend.session(pref(Constants.NEW_USER_TOKEN)).user);
    }

    @Test
    public void unequalPasswordsAndATakenPhoneAreRefused() {
        // The account made by ram is expected to hold 9800000001, the phone number reused below as
        // the taken one.
        ram("secret1");
        registeredDevice();
        ActivityRegistration screen = launch(ActivityRegistration.class);
        fill(screen, "hari@mail.test", "9800000003", "secret1", "secret2");
        // Mismatched passwords are refused on the screen with a toast.
        waitForToast("Password don't matched");
        // The new email again, but with the existing account's phone number, which the server must
        // refuse.
        fill(screen, "hari@mail.test", "9800000001", "secret1", "secret1");
        waitForToast("please check email or phone number");
        // Only the existing account remains, so neither attempt created a user.
        assertEquals(1, backend.users().size());
    }
}
