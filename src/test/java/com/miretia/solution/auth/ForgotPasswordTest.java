/*
 * The reset flow crosses three windows: an AlertDialog on the login screen asks for the email, a
 * BottomSheetDialog takes the emailed code, and a correct code starts ActivityResetPassword with
 * the email as an extra. submitCode drives the first two windows and takes a function from email
 * to code, so a test can pass the real code from backend.lastOtp or one chosen to differ from it.
 * The first test ends by signing in on the same login screen with both passwords. The second
 * checks that every refusal leaves the old password in force.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miretia.solution.R;
import com.miretia.solution.activities.Login.ActivityLogin;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.ResetPassword.ActivityResetPassword;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.User;

/** Forgot password, from the emailed code to signing in with the new password. */
public class ForgotPasswordTest extends AuthTest {

    /** Asks for the code from the forgot-password dialog and types the given one into the sheet that opens. */
    static void submitCode(ActivityLogin login, String email, java.util.function.Function<String, String> code) {
        click(login, R.id.forgotPassword);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        type(ask, R.id.inputEditText, email);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Email sent successfully.");
        // The wait checks both the type and the showing state, so the earlier email dialog cannot
        // be taken for the code sheet.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet, R.id.bottomSheetOtpET, code.apply(email));
        sheet.findViewById(R.id.bottomSheetSubmitBtn).performClick();
    }

    @Test
    public void theEmailedCodeLetsANewPasswordReplaceTheOldOne() {
        ram("oldpass1");
        registeredDevice();
        ActivityLogin login = launch(ActivityLogin.class);
        // backend::lastOtp supplies whatever code the backend generated for this email, so the
        // test needs no fixed value.
        submitCode(login, "ram@mail.test", backend::lastOtp);

        Intent resetIntent = nextStarted();
        assertStarted(ActivityResetPassword.class, resetIntent);
        assertEquals("ram@mail.test", resetIntent.getStringExtra("email"));
        ActivityResetPassword reset = launch(ActivityResetPassword.class, resetIntent);
        type(reset, R.id.newPass, "newpass1");
        type(reset, R.id.confrmPass, "newpass1");
        click(reset, R.id.changePasswordBtn);
        waitForDialog(reset.getString(R.string.resetPassSuccess));
        // The reset screen is expected to finish after the success dialog's positive button is
        // pressed; the next line waits for that.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(reset::isFinishing);

        // The login screen is still open underneath, so signing in on it checks that the backend
        // now rejects the old password and accepts the new one.
        EmailSignInTest.signInWith(login, "ram@mail.test", "oldpass1");
        waitForToast("wrong password.");
        EmailSignInTest.signInWith(login, "ram@mail.test", "newpass1");
        assertStarted(MainActivity.class, nextStarted());
    }

    @Test
    public void anUnknownEmailAndAWrongCodeOpenNoResetAndUnequalPasswordsAreNotSent() {
        User user = ram("oldpass1");
        registeredDevice();
        ActivityLogin login = launch(ActivityLogin.class);
        click(login, R.id.forgotPassword);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        type(ask, R.id.inputEditText, "sita@mail.test");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("User not found.");
        // A count of exactly one means the unknown email produced only the not-found toast and no
        // "Email sent" toast.
        assertEquals(1, ShadowToast.shownToastCount());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Always picks a six-digit code that differs from the one sent: if the sent code is
        // 000000, 111111 is typed, otherwise 000000. The test can therefore never pass by chance.
        submitCode(login, "ram@mail.test", email -> backend.lastOtp(email).equals("000000") ? "111111" : "000000");
        waitForToast("Invalid OTP.");
        // A wrong code must start no activity at all, including the reset screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The reset screen is launched directly with the email extra, so its field checks run
        // without needing a valid code.
        ActivityResetPassword reset = launch(ActivityResetPassword.class, new Intent().putExtra("email", "ram@mail.test"));
        type(reset, R.id.newPass, "newpass1");
        type(reset, R.id.confrmPass, "newpass2");
        click(reset, R.id.changePasswordBtn);
        waitForToast(reset.getString(R.string.confrm_pass_not_matched));
        // Two spaces check that input made only of whitespace is treated as empty and raises the
        // required-field error.
        type(reset, R.id.newPass, "  ");
        type(reset, R.id.confrmPass, "  ");
        click(reset, R.id.changePasswordBtn);
        assertEquals(reset.getString(R.string.field_required), String.valueOf(((android.widget.TextView) reset.findViewById(R.id.newPass)).getError()));
        // After every refused step, the backend still accepts the old password.
        assertTrue(user.checkPassword("oldpass1"));
    }
}
