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
import org.robolectric.Robolectric;

import backend.User;

/**
 * The screens the drawer and the home grid open directly: update phone or email, delete account,
 * coming soon and the in-app web page.
 */
public class AccountScreensTest extends MainAreaTest {

    private UpdateActivity update(boolean phone) {
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        activity.findViewById(phone ? R.id.update_phone_button : R.id.update_email_button).performClick();
        activity.getBinding().executePendingBindings();
        return activity;
    }

    private static void send(UpdateActivity activity, int field, String value) {
        type(activity.getWindow().getDecorView(), field, value);
        activity.findViewById(R.id.sendOTPBtn).performClick();
    }

    /** Types the OTP the server sent to this phone or email, or a wrong one. */
    private void verify(UpdateActivity activity, String to, boolean right) {
        waitFor(() -> Boolean.TRUE.equals(activity.isOtpSend().getValue()));
        String sent = backend.lastOtp(to);
        type(activity.getWindow().getDecorView(), R.id.otp_box, right ? sent : sent.equals("000000") ? "111111" : "000000");
        activity.getBinding().executePendingBindings();
        activity.findViewById(R.id.verifyOTPBtn).performClick();
    }

    @Test
    public void aNewPhoneNumberIsConfirmedByItsOtpAndStored() throws Exception {
        User user = signIn("Approved");
        UpdateActivity activity = update(true);
        send(activity, R.id.phone_num, "9800000002");
        verify(activity, "9800000002", true);
        assertEquals("com.miretia.solution.activities.MainActivity.MainActivity", className(nextStarted()));
        assertEquals("9800000002", user.telephone);
        assertEquals("9800000002", SharedPrefrencesUtil.getVariablesInPreferences(Constants.TELEPHONE, app));
    }

    @Test
    public void anInvalidTakenOrUnconfirmedContactChangesNothing() throws Exception {
        User user = signIn("Approved");
        backend.addUser("Sita", "Rai", "sita@mail.test", "9800000003", "pw");
        UpdateActivity phone = update(true);
        send(phone, R.id.phone_num, "0123456789");
        assertEquals("Please enter valid number", phone.getBinding().phoneNum.getError().toString());
        send(phone, R.id.phone_num, "9800000003");
        waitFor(() -> "Telephone already exists.".equals(toast()));

        UpdateActivity email = update(false);
        send(email, R.id.email, "new@mail.test");
        verify(email, "new@mail.test", false);
        waitFor(() -> "Invalid OTP.".equals(toast()));
        assertEquals("ram@mail.test", user.email);
        assertEquals("ram@mail.test", SharedPrefrencesUtil.getVariablesInPreferences(Constants.EMAIL, app));
    }

    @Test
    public void deletingTheAccountRemovesItAndSignsOut() throws Exception {
        signIn("Approved");
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        online();
        View button = activity.findViewById(R.id.deleteAccountButton);
        type(activity.getWindow().getDecorView(), R.id.delete_account_editText, "Yes I want to delete");
        waitFor(() -> Boolean.TRUE.equals(activity.isButtonsEnabled().getValue()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        type(activity.getWindow().getDecorView(), R.id.delete_account_editText, "Yes I want to delete my account");
        waitFor(button::isEnabled);
        button.performClick();
        waitFor(() -> "User has been deleted successfully.".equals(toast()));
        assertNull(backend.findUser("ram@mail.test"));
        assertEquals("", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, app));
    }

    @Test
    public void comingSoonShowsTheTitleItWasOpenedWith() {
        ComingSoonActivity activity = Robolectric.buildActivity(ComingSoonActivity.class,
                new Intent(app, ComingSoonActivity.class).putExtra("toolbar", "Water")).setup().get();
        assertEquals("Water", text(activity.getWindow().getDecorView(), R.id.toolbarText));
        activity.findViewById(R.id.backArrowButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theWebPageLoadsTheUrlItWasOpenedWith() {
        String url = backend.url() + "offers/1";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", url)).setup().get();
        WebView page = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
