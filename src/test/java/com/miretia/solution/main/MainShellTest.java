/*
 * Checks the main shell, MainActivity, as a sign-in opens it, with showlock true. On a secure
 * device the shell starts the device-credential prompt, and unlock() feeds a result back through
 * Robolectric; what follows depends on that result, the server's notice and the user's KYC. Tabs
 * are read from the TabLayout, so each expected string lists the titles in order, joined by
 * commas. Tests that skip the unlock still pop the prompt intent, so that later nextStarted()
 * calls see the screens that come after it.
 */
package com.miretia.solution.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main shell after a sign-in: the device-lock prompt, what follows the unlock (no Play update
 * here, the operator's notice, or the KYC dialog), the tabs the user's KYC and sign-in kind give,
 * and back.
 */
public class MainShellTest extends MainAreaTest {

    private MainActivity openMain(boolean secureDevice) {
        // Every test here opens the shell as a sign-in does, so only the device lock varies.
        return openMain(true, secureDevice);
    }

    /** The device-credential screen the shell asked for answers with this result. */
    protected void unlock(MainActivity activity, int result) {
        // The prompt must be the next started intent and carry the confirm-credential action; its
        // result is then delivered as if the user had answered it.
        Intent prompt = nextStarted();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, prompt.getAction());
        shadowOf(activity).receiveResult(prompt, result, null);
    }

    @Test
    public void aSecureDeviceUnlocksAndTheNoticeShows() throws Exception {
        signIn("Approved");
        // The server's notice set here must show in the message dialog after a successful unlock,
        // along with the unlock toast.
        main.notification = "Recharge service resumes at 10:00.";
        MainActivity activity = openMain(true);
        unlock(activity, Activity.RESULT_OK);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals("Recharge service resumes at 10:00.", text(ShadowDialog.getLatestDialog(), R.id.message));
        assertEquals("Unlocked Successfully", toast());
        // Approved KYC gives all five tabs.
        assertEquals("Home,History,Add Money,Change Password,Chat with us", tabs(activity));
    }

    @Test
    public void aDeviceWithoutALockAsksForOneInTheSecuritySettings() throws Exception {
        signIn("Approved");
        MainActivity activity = openMain(false);
        // With no lock set, the shell shows a dialog whose ok button opens the security settings.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, nextStarted().getAction());
        // back from the settings with a lock now set: the shell asks for it
        secure(true);
        // The shell checks the lock again on return from the settings, even with RESULT_CANCELED.
        // The lock was set before the result arrives, so it now asks for the credential, and no
        // unlock toast has shown yet.
        shadowOf(activity).receiveResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), Activity.RESULT_CANCELED, null);
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, nextStarted().getAction());
        assertNull(toast());
    }

    @Test
    public void aFailedUnlockOffersRetryOrExit() throws Exception {
        signIn("Approved");
        MainActivity activity = openMain(true);
        unlock(activity, Activity.RESULT_CANCELED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A cancelled credential prompt shows a retry-or-exit dialog. Its negative button finishes
        // the activity once idle() has run the pending work.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutApprovedKycTheKycDialogBlocksAndTheTabsShrink() throws Exception {
        signIn("Pending");
        // Pending KYC with an email sign-in leaves three tabs. They are checked before the unlock
        // because the tabs are already set at launch.
        SharedPrefrencesUtil.setVariableInPreferences(Constants.IS_EMAIL_LOGGED_IN, "true", app);
        MainActivity activity = openMain(true);
        assertEquals("Home,History,Chat with us", tabs(activity));
        unlock(activity, Activity.RESULT_OK);
        // After the unlock, the latest dialog is the KYC one, found by its verify_kyc button,
        // which opens the KYC form.
        Dialog kyc = ShadowDialog.getLatestDialog();
        assertNotNull(kyc.findViewById(R.id.verify_kyc));
        assertTrue(kyc.isShowing());
        kyc.findViewById(R.id.verify_kyc).performClick();
        assertEquals("com.miretia.solution.activity.kycForm.KycFormActivity", className(nextStarted()));
    }

    @Test
    public void backGoesHomeFirstThenAsksBeforeLeaving() throws Exception {
        signIn("Approved");
        MainActivity activity = openMain(true);
        // Pops the credential prompt started at launch; the back presses below need no unlock.
        nextStarted();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        // From any tab other than Home, the first back returns to tab 0 instead of leaving. Only
        // the second back shows the exit confirmation, and its positive button finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRechargeSendsTheUserToTheAddMoneyTab() throws Exception {
        signIn("Approved");
        // Opened with isFromRecharge "Yes" and no showlock extra, the shell starts on Add Money
        // (index 2) and stays open.
        MainActivity activity = launch(MainActivity.class, new Intent().putExtra("isFromRecharge", "Yes"));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(activity.isFinishing());
    }
}
