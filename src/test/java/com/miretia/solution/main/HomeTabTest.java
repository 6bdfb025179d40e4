/*
 * Drives the Home tab of MainActivity against the test backend and checks what it shows and what
 * each click starts. Each test signs in through MainAreaTest with a KYC status, changes the
 * server's user or recharge products before openMain, and then waits on views, because the tab
 * fills in from server replies. The grid helper waits for a real category adapter, row() scrolls
 * to a row and waits for it to be bound, and nextStarted() returns the intent a click launched.
 * The balances, the grid size and the shortcut's text all follow from the user fields set before
 * launch.
 */
package com.miretia.solution.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.Utilities.Utils;
import com.miretia.solution.activities.MainActivity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.User;

/**
 * The Home tab: banners, balances and the category grid from the server, each category opening its
 * screen with what that screen reads, and a profile changed on the server restarting the app.
 */
public class HomeTabTest extends MainAreaTest {

    /**
     * Waits for the category list to have a real adapter with at least one row. A null adapter, an
     * EmptyAdapter placeholder or a zero count means the server reply has not been applied yet, so
     * counting or clicking then would see the wrong rows.
     */
    private static RecyclerView grid(MainActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.mobileRechargesRecyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                && !(grid.getAdapter() instanceof com.miretia.solution.Utilities.EmptyAdapter));
        return grid;
    }

    @Test
    public void homeShowsBannersBalancesAndEveryCategory() throws Exception {
        User user = signIn("Approved");
        // The balances are set on the server's user before the screen opens, so they come back in
        // the reply that fills the header: 150 shows as "NP: 150.00" and 20 as "INR: 20.00".
        user.wallet_balance = backend.money("150");
        user.money_transfer_wallet_balance = backend.money("20");
        MainActivity activity = openMain(false, true);

        waitFor(() -> text(activity, R.id.npr_amount).equals("NP: 150.00")
                && text(activity, R.id.inr_amount).equals("INR: 20.00"));

        // the two mobile banners for users who are not agents, one dot each; the UPI banner is kept aside
        ViewPager2 slider = activity.findViewById(R.id.BannerSlider);
        // Only two banners reach the slider, and the dots row gets one child per banner; the UPI
        // banner is checked separately, in preferences.
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getItemCount() == 2);
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.carousalDots)).getChildCount());
        assertTrue(SharedPrefrencesUtil.getVariablesInPreferences(Constants.UPI_BANNER, app).contains("\"sort_order\":6"));
        // Clicking the first banner opens its link as a view intent made of the backend's base URL
        // plus "offers/1".
        row((RecyclerView) slider.getChildAt(0), 0).performClick();
        Intent banner = nextStarted();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals(backend.url() + "offers/1", banner.getDataString());

        // KYC approved, not an agent: every category but money transfer, down to the last one
        RecyclerView grid = grid(activity);
        // An approved non-agent gets ten categories: the eleven an agent gets in the next test,
        // minus money transfer, from "Mobile Topup" first to "Airline" last.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("Mobile Topup", text(row(grid, 0), R.id.catName));
        assertEquals("Airline", text(row(grid, 9), R.id.catName));

        // With approved KYC the shortcut reads "Load Money" and moves the pager to index 2, the
        // Add Money tab.
        assertEquals("Load Money", text(activity, R.id.addMoneyIcon));
        activity.findViewById(R.id.addMoneyIcon).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void eachCategoryOpensItsScreenWithWhatItReads() throws Exception {
        User user = signIn("Approved");
        user.is_agent = true;   // signed in as an agent: a stored profile unlike the server's restarts the app
        // is_agent changes after the first signIn, so the sign-in is stored again from the changed
        // user; otherwise the stored profile would differ from the server's and the app would
        // restart instead of showing the grid.
        Utils.setUserData(app, signIn(user, "device-main"));
        // Product 4 is made inactive so that the product check below proves inactive products are
        // left out of the category passed to the next screen.
        recharge.product(4).is_active = false;
        MainActivity activity = openMain(false, true);
        RecyclerView grid = grid(activity);
        // An agent gets eleven rows, with money transfer first and then the ten a non-agent sees.
        assertEquals(11, grid.getAdapter().getItemCount());

        // For each row, the class it must start (relative to the app package) and its "toolbar"
        // extra; null means the intent carries no title.
        String[][] expected = {
                {"activity.moneyTransferHome.MoneyTransferHome", null},
                {"activities.Recharge.RechargeActivityV2", "Mobile Topup"},
                {"activities.Recharge.RechargeDataPack", "Data Pack Recharge"},
                {"activities.Recharge.RechargeActivityV2", "Landline Recharge"},
                {"activities.Recharge.RechargeTelevision", null},
                {"activities.Recharge.RechargeInternet", "Internet Recharge"},
                {"activities.Recharge.RechargeElectricity", "Electricity Recharge"},
                {"activities.ComingSoonActivity.ComingSoonActivity", "Water"},
                {"activities.ComingSoonActivity.ComingSoonActivity", "Insurance"},
                {"activities.ComingSoonActivity.ComingSoonActivity", "RC Pins"},
                {"activities.ComingSoonActivity.ComingSoonActivity", "Airline"}};
        for (int i = 0; i < expected.length; i++) {
            row(grid, i).performClick();
            Intent next = nextStarted();
            assertEquals("com.miretia.solution." + expected[i][0], className(next));
            assertEquals(expected[i][1], next.getStringExtra("toolbar"));
            // Rows 1 to 6 are the recharge categories whose screens get a NewProductsResponse.
            // Their cat_id is the row index plus one; for example, row 3 (Landline) carries
            // category 4.
            if (i >= 1 && i <= 6) {
                NewProductsResponse category = (NewProductsResponse) next.getSerializableExtra("newProdResponse");
                assertEquals(i + 1, category.cat_id);
                for (backend.RechargeApi.Product p : recharge.products) {
                    boolean listed = false;
                    // Matches by id to tell whether this server product is among the category's
                    // products.
                    for (com.miretia.solution.Models.NewProductsMod.NewProdMod m : category.products) listed |= m.id == p.id;
                    // A product must be listed exactly when it is in this category and active, so
                    // the inactive product 4 must be missing from its category; the product name
                    // labels a failure.
                    assertEquals(p.name, p.cat_id == i + 1 && p.is_active, listed);
                }
            }
        }
        // Row 6, electricity, is clicked again to check that its intent also carries "avail" as
        // prodModel.
        row(grid, 6).performClick();
        assertEquals("avail", nextStarted().getStringExtra("prodModel"));
    }

    @Test
    public void withoutKycTheGridHidesMoneyTransferAndDataPacks() throws Exception {
        signIn("Pending");
        MainActivity activity = openMain(false, true);
        RecyclerView grid = grid(activity);
        // With Pending KYC there are nine rows, because money transfer and data pack are both
        // hidden.
        assertEquals(9, grid.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            String name = text(row(grid, i), R.id.catName);
            assertFalse(name, name.equals("Money Transfer") || name.equals("Data Pack"));
        }
        // Without approved KYC the same shortcut reads "KYC Verify" and opens the KYC status
        // screen instead of the Add Money tab.
        assertEquals("KYC Verify", text(activity, R.id.addMoneyIcon));
        activity.findViewById(R.id.addMoneyIcon).performClick();
        assertEquals("com.miretia.solution.activities.KYC.KycStatusActivity", className(nextStarted()));
    }

    @Test
    public void aProfileChangedOnTheServerIsStoredAndTheAppRestarts() throws Exception {
        User user = signIn("Approved");
        // Changing the name after the sign-in was stored makes the server's profile differ from
        // the stored one, which brings up the restart dialog.
        user.first_name = "Hari";
        openMain(false, true);
        // The restart dialog is found by its restart_count view. By the time it shows, the new
        // name must already be stored, and the next started screen is the splash.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.restart_count) != null);
        assertEquals("Hari", SharedPrefrencesUtil.getVariablesInPreferences(Constants.FIRSTNAME, app));
        Intent restart = nextStarted();
        assertEquals("com.miretia.solution.activities.SplashScreen.ActivitySplash", className(restart));
    }
}
