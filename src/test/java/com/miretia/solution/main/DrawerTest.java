package com.miretia.solution.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.junit.Test;

/**
 * The drawer: its header shows who is signed in, its rows open their tabs or screens, logout signs
 * out to the sign-in choices.
 */
public class DrawerTest extends MainAreaTest {

    private MainActivity open() {
        return openMain(false, true);
    }

    /** Taps the name of the drawer row at this position. */
    private static void tapRow(MainActivity activity, int position) {
        row(activity.findViewById(R.id.customNavRecyclerView), position).findViewById(R.id.navItemName).performClick();
    }

    private static boolean highlighted(MainActivity activity, int position) {
        View row = row(activity.findViewById(R.id.customNavRecyclerView), position);
        return row.getBackground().getConstantState() == activity.getDrawable(R.drawable.selected_nav_view_background).getConstantState();
    }

    @Test
    public void theDrawerShowsTheUserAndItsRowsOpenTabsAndScreens() throws Exception {
        signIn("Approved");
        MainActivity activity = open();
        View drawer = activity.findViewById(R.id.drawerLayout);
        assertEquals("Name:Ram", text(drawer, R.id.nav_header_userName));
        assertEquals("Email:ram@mail.test", text(drawer, R.id.nav_header_userEmail));
        assertEquals("Mobile Number:9800000001", text(drawer, R.id.nav_header_userNumber));
        assertEquals("Address:Kathmandu", text(drawer, R.id.nav_header_userAddress));

        // rows: Home, History, Add Money, Change Password, Update Contact, Chat with us
        ViewPager pager = activity.findViewById(R.id.viewPager);
        tapRow(activity, 1);
        assertEquals(1, pager.getCurrentItem());
        tapRow(activity, 5);
        assertEquals(4, pager.getCurrentItem());
        // once the pager has settled on Chat, the drawer marks the Chat row
        waitFor(() -> {
            pager.computeScroll();   // what each drawn frame does while the pager scrolls
            return pager.getWidth() > 0 && pager.getScrollX() == 4 * pager.getWidth();
        });
        assertTrue(highlighted(activity, 5));
        assertTrue(!highlighted(activity, 4));

        tapRow(activity, 4);
        assertEquals("com.miretia.solution.activity.updateActivity.UpdateActivity", className(nextStarted()));
        activity.findViewById(R.id.navDelAccount).performClick();
        assertEquals("com.miretia.solution.activity.deleteAccount.DeleteAccountActivity", className(nextStarted()));
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheSignInChoices() throws Exception {
        signIn("Approved");
        MainActivity activity = open();
        activity.findViewById(R.id.navLogout).performClick();
        assertEquals("com.miretia.solution.activities.PreSignIn.PreSignIn", className(nextStarted()));
        assertTrue(activity.isFinishing());
        assertEquals("", SharedPrefrencesUtil.getVariablesInPreferences(Constants.NEW_USER_TOKEN, app));
        assertEquals("", SharedPrefrencesUtil.getVariablesInPreferences(Constants.EMAIL, app));
    }
}
