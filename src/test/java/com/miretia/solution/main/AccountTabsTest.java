/*
 * Exercises the main screen's Change Password and Chat with us tabs, which are pages 3 and 4 of
 * its ViewPager. tab switches to a page and waits until the page's view is showing. change then
 * fills the three password fields and taps the button. Results are read from the server's user
 * record, from the toasts and from the intent the chat row starts.
 */
package com.miretia.solution.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.miretia.solution.R;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.junit.Test;

import backend.User;

/** The Change Password and Chat with us tabs. */
public class AccountTabsTest extends MainAreaTest {

    private View tab(MainActivity activity, int position, int viewId) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        // Setting the page does not build and show it at once; waiting until the view exists and
        // is shown keeps later lookups from finding nothing.
        waitFor(() -> activity.findViewById(viewId) != null && activity.findViewById(viewId).isShown());
        // Returns the window's root view, so id lookups cover the whole screen rather than one
        // page.
        return activity.findViewById(viewId).getRootView();
    }

    /**
     * Fills old, new and confirm in that order, then taps without waiting, so callers read or wait
     * for the resulting toast.
     */
    private static void change(View tab, String old, String password, String confirm) {
        type(tab, R.id.oldPassWordEditText, old);
        type(tab, R.id.newPass, password);
        type(tab, R.id.confrmPass, confirm);
        tab.findViewById(R.id.changePasswordBtn).performClick();
    }

    @Test
    public void theNewPasswordIsTheOneThatSignsIn() throws Exception {
        User user = signIn("Approved");
        MainActivity activity = openMain(false, true);
        View tab = tab(activity, 3, R.id.changePasswordBtn);
        change(tab, "secret", "n3w-pass", "n3w-pass");
        // After a successful change the pager jumps back to page 0, and only the new password
        // checks on the server.
        waitForToast("Password changed successfully.");
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(user.checkPassword("n3w-pass"));
        assertFalse(user.checkPassword("secret"));
    }

    @Test
    public void emptyMismatchedOrWrongPasswordsChangeNothing() throws Exception {
        User user = signIn("Approved");
        MainActivity activity = openMain(false, true);
        View tab = tab(activity, 3, R.id.changePasswordBtn);
        change(tab, "secret", "", "");
        // Empty and mismatched entries are refused at once, so their toasts are read directly; the
        // wrong old password needs a server reply, hence waitForToast.
        assertEquals(app.getString(R.string.field_required), toast());
        change(tab, "secret", "n3w-pass", "n3w-pas");
        assertEquals(app.getString(R.string.confrm_pass_not_matched), toast());
        change(tab, "wrong", "n3w-pass", "n3w-pass");
        waitForToast(app.getString(R.string.old_pass_wrong));
        assertTrue(user.checkPassword("secret"));
    }

    @Test
    public void chatOpensAWhatsAppChat() throws Exception {
        signIn("Approved");
        MainActivity activity = openMain(false, true);
        View tab = tab(activity, 4, R.id.chat_india);
        tab.findViewById(R.id.chat_india).performClick();
        // The chat row starts a chooser that wraps a VIEW intent; the wrapped intent is pulled
        // from EXTRA_INTENT to check that its link is a wa.me address.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent chat = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://wa.me/"));
    }
}
