/*
 * Each test opens a plain AppCompatActivity or a KycActivity screen and exercises the shared
 * helpers on it: PasswordChecker's prompt, the help dialog, LimitExceededDialog, CustomToast and
 * MyToolbar. The alert helper waits until the newest dialog is a showing androidx AlertDialog and
 * returns it, so each check reads the dialog that was just opened. The password test signs in
 * first, so the prompt has an account to check the password against.
 */
package com.miretia.solution.kyc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.CustomToast;
import com.miretia.solution.Utilities.LimitExceededDialog;
import com.miretia.solution.Utilities.MyToolbar;
import com.miretia.solution.Utilities.PasswordChecker.PasswordChecker;
import com.miretia.solution.activities.KYC.KycActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The small dialogs and views the screens share. */
public class DialogHelpersTest extends KycTestSupport {

    private static AlertDialog alert() {
        // Checking both the type and the showing state keeps the cast on the next line from
        // hitting any other dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // The password behind the recharge confirmation is checked by the server.
    @Test
    public void passwordCheckerPassesOnlyTheAccountsPassword() throws Exception {
        signIn("ram@mail.test", "9800000001", true);
        AppCompatActivity screen = launch(AppCompatActivity.class, null);
        boolean[] confirmed = new boolean[1];
        PasswordChecker.getInstance().showDialog(screen, () -> confirmed[0] = true);
        AlertDialog prompt = alert();
        TextView password = prompt.findViewById(R.id.passEditText);

        // An empty field must set the required-field error and leave the callback uncalled.
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(screen.getString(R.string.field_required), password.getError().toString());
        password.setText("wrong-one");
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitForToast("Incorrect password.");
        assertFalse(confirmed[0]);
        // A wrong password keeps the prompt open for another try and does not confirm.
        assertTrue(prompt.isShowing());

        password.setText("secret1");
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> confirmed[0]);
        // Only the right password runs the callback and closes the prompt.
        assertFalse(prompt.isShowing());
    }

    @Test
    public void helpLimitToastAndToolbarDoWhatTheirCallersNeed() {
        KycActivity screen = launch(KycActivity.class, null);
        click(screen, R.id.contact_us);
        AlertDialog help = alert();
        assertEquals(screen.getString(R.string.get_help_contact_us_txt), text(help, androidx.appcompat.R.id.alertTitle));
        help.findViewById(R.id.emailSupport).performClick();
        // The email button starts a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[]{"support@helpdesk.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The help dialog must close once the email intent has been started.
        assertFalse(help.isShowing());

        boolean[] acknowledged = new boolean[1];
        LimitExceededDialog.show(screen, () -> acknowledged[0] = true);
        AlertDialog limit = alert();
        assertEquals(screen.getString(R.string.limit_reached), text(limit, androidx.appcompat.R.id.alertTitle));
        // button1 is the alert's positive button, and pressing it must run the acknowledgement
        // callback.
        click(limit, android.R.id.button1);
        assertTrue(acknowledged[0]);

        CustomToast.show("Saved", screen, screen.getLayoutInflater());
        // The toast uses a custom view, and its message sits in the toastMsg TextView.
        assertEquals("Saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMsg)).getText().toString());

        // Inflated without a parent, so the toolbar is tested apart from any screen layout.
        View toolbar = screen.getLayoutInflater().inflate(R.layout.toolbar, null);
        new MyToolbar(screen, toolbar, "Electricity");
        assertEquals("Electricity", ((TextView) toolbar.findViewById(R.id.toolbarText)).getText().toString());
        // The back arrow must finish the activity that was passed to MyToolbar.
        toolbar.findViewById(R.id.backArrowButton).performClick();
        assertTrue(screen.isFinishing());
    }
}
