/*
 * Drives the update-contact, delete-account, coming-soon and web-view screens against the test
 * backend, then checks what the server's user record and the stored preferences hold afterwards.
 * Each contact test launches UpdateActivity through update, which picks the phone or email form.
 * send then types a value and asks for an OTP, and verify reads the code the backend recorded for
 * that address and types it or a different one. verify waits for the screen's OTP-sent flag before
 * asking the backend, so the code it reads belongs to the request send just made.
 */
package com.miretia.solution.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.ComingSoonActivity.ComingSoonActivity;
import com.miretia.solution.activities.WebView.WebViewActivity;
import com.miretia.solution.activity.deleteAccount.DeleteAccountActivity;
import com.miretia.solution.activity.updateActivity.UpdateActivity;

import org.junit.Test;

import backend.User;

/**
 * The screens the drawer and the home grid open directly: update phone or email, delete account,
 * coming soon and the in-app web page.
 */
public class AccountScreensTest extends MainAreaTest {

    /**
     * Launches with no intent extras and taps the phone or email choice; executePendingBindings
     * applies the data binding at once, so the chosen form is in the views before the caller
     * types.
     */
    private UpdateActivity update(boolean phone) {
        UpdateActivity activity = launch(UpdateActivity.class, null);
        activity.findViewById(phone ? R.id.update_phone_button : R.id.update_email_button).performClick();
        activity.getBinding().executePendingBindings();
        return activity;
    }

    /**
     * Fills one field and taps send without waiting for any reply, so callers follow with verify,
     * waitForToast or a field-error check.
     */
    private static void send(UpdateActivity activity, int field, String value) {
        type(activity, field, value);
        activity.findViewById(R.id.sendOTPBtn).performClick();
    }

    /** Types the OTP the server sent to this phone or email, or a wrong one. */
    private void verify(UpdateActivity activity, String to, boolean right) {
        // Until the screen reports the OTP as sent, the backend may hold no code for this address,
        // and lastOtp would find nothing to type.
        waitFor(() -> Boolean.TRUE.equals(activity.isOtpSend().getValue()));
        String sent = backend.lastOtp(to);
        // A wrong code is "000000", or "111111" when the server happened to send "000000", so a
        // wrong-code run can never submit the right code by chance.
        type(activity, R.id.otp_box, right ? sent : sent.equals("000000") ? "111111" : "000000");
        activity.getBinding().executePendingBindings();
        activity.findViewById(R.id.verifyOTPBtn).performClick();
    }

    @Test
    public void aNewPhoneNumberIsConfirmedByItsOtpAndStored() throws Exception {
        User user = signIn("Approved");
        UpdateActivity activity = update(true);
        send(activity, R.id.phone_num, "9800000002");
        verify(activity, "9800000002", true);
        // Success moves on to the main screen, and both the server's user and the stored TELEPHONE
        // preference now hold the new number.
        assertEquals("com.miretia.solution.activities.MainActivity.MainActivity", className(nextStarted()));
        assertEquals("9800000002", user.telephone);
        assertEquals("9800000002", SharedPrefrencesUtil.getVariablesInPreferences(Constants.TELEPHONE, app));
    }

    @Test
    public void anInvalidTakenOrUnconfirmedContactChangesNothing() throws Exception {
        User user = signIn("Approved");
        // This second user already owns 9800000003, so asking for that number must be refused as
        // taken.
        backend.addUser("Sita", "Rai", "sita@mail.test", "9800000003", "pw");
        UpdateActivity phone = update(true);
        // 0123456789 is rejected by the screen itself, with an error on the phone field.
        send(phone, R.id.phone_num, "0123456789");
        assertEquals("Please enter valid number", phone.getBinding().phoneNum.getError().toString());
        send(phone, R.id.phone_num, "9800000003");
        waitForToast("Telephone already exists.");

        // The email half asks for a real OTP but submits a wrong one, so the old address must stay
        // on the server and in preferences.
        UpdateActivity email = update(false);
        send(email, R.id.email, "new@mail.test");
        verify(email, "new@mail.test", false);
        waitForToast("Invalid OTP.");
        assertEquals("ram@mail.test", user.email);
        assertEquals("ram@mail.test", SharedPrefrencesUtil.getVariablesInPreferences(Constants.EMAIL, app));
    }

    @Test
    public void deletingTheAccountRemovesItAndSignsOut() throws Exception {
        signIn("Approved");
        DeleteAccountActivity activity = launch(DeleteAccountActivity.class, null);
        View button = activity.findViewById(R.id.deleteAccountButton);
        type(activity, R.id.delete_account_editText, "Yes I want to delete");
        // With the phrase short of the full sentence, the button stays disabled even after the
        // screen's buttons-enabled flag turns true; idle lets pending UI work run before the
        // check.
        waitFor(() -> Boolean.TRUE.equals(activity.isButtonsEnabled().getValue()));
        idle();
        assertFalse(button.isEnabled());
        // Only the full sentence enables the button; deleting then removes the user on the server
        // and empties the stored token.
        type(activity, R.id.delete_account_editText, "Yes I want to delete my account");
        waitFor(button::isEnabled);
        button.performClick();
        waitForToast("User has been deleted successfully.");
        assertNull(backend.findUser("ram@mail.test"));
        assertEquals("", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, app));
    }

    @Test
    public void comingSoonShowsTheTitleItWasOpenedWith() {
        // The screen takes its title from the "toolbar" extra, and its back arrow finishes it.
        ComingSoonActivity activity = launch(ComingSoonActivity.class, new Intent().putExtra("toolbar", "Water"));
        assertEquals("Water", text(activity, R.id.toolbarText));
        activity.findViewById(R.id.backArrowButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWebPageLoadsTheUrlItWasOpenedWith() {
        // The page must load exactly the "url" extra it was given, with JavaScript turned on.
        String url = backend.url() + "offers/1";
        WebViewActivity activity = launch(WebViewActivity.class, new Intent().putExtra("url", url));
        WebView page = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
