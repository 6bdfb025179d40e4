/*
 * Tests loading the NPR wallet from the main screen's "Add Money" tab. The user picks a grid
 * option and presses Proceed, which opens a dialog of payment methods whose rows follow the
 * backend's method switches and the load amount. A method creates a load order on the backend and
 * starts an activity for a result. When that result reaches the main screen, it starts the
 * load-response screen with the order id and a tag. That screen asks the backend for the order's
 * status and shows paid, pending or failed, crediting the wallet once. The main field is set by
 * addMoneyTab and must exist before proceedWith or any shadowOf(main) call.
 */
package com.miretia.solution.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.miretia.solution.R;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.WalletLoadResponse.ActivityWalletLoadResponse;
import com.miretia.solution.activity.tejaWebActivity.TejaWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import backend.MainApi;
import backend.User;
import backend.WalletApi;

/** The NPR wallet load, the "Add Money" tab — options, method, order, payment, result. */
public class NprLoadTest extends WalletTestSupport {
    /**
     * Set by addMoneyTab; tests use it to read the activities started for a result and to deliver
     * their results.
     */
    private MainActivity main;

    /** The main screen on its "Add Money" tab with the options loaded. */
    private View addMoneyTab() {
        // The tab at index 2 is selected by hand, and the page counts as ready only when the
        // options grid has its adapter and three cards.
        main = launch(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        idle();
        View page = root(main);
        RecyclerView grid = page.findViewById(R.id.walletLoadRecyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        return page;
    }

    /** Picks the option in this grid position, presses Proceed and returns the method dialog (or null). */
    private Dialog proceedWith(View page, int option) {
        RecyclerView grid = page.findViewById(R.id.walletLoadRecyclerView);
        // The click goes to the card view inside the grid child, since that view carries the
        // option's click handling.
        grid.getChildAt(option).findViewById(R.id.walletCard).performClick();
        click(page, R.id.proceedButton);
        // Proceed may wait on the backend, so the dialog is taken only after settling.
        settle(500);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a showing dialog that has the upi_1 row counts as the method dialog; otherwise null
        // is returned, for example when a maintenance message opened instead.
        return latest != null && latest.isShowing() && latest.findViewById(R.id.upi_1) != null ? latest : null;
    }

    /** The response screen the tab opened for the order, launched with the extras it was given. */
    private ActivityWalletLoadResponse responseFor(WalletApi.LoadOrder order, String tag) {
        Intent result = nextStarted();
        // The response screen identifies the order only by these extras, so the id and tag are
        // checked before it is launched.
        assertEquals(String.valueOf(order.id), result.getStringExtra("order_id"));
        assertEquals(tag, result.getStringExtra("tag"));
        return follow(result, ActivityWalletLoadResponse.class);
    }

    private ActivityWalletLoadResponse response(WalletApi.LoadOrder order, String tag) {
        // Launches a new response screen for the order directly, so each call asks the backend for
        // the current status again.
        return launch(ActivityWalletLoadResponse.class, new Intent().putExtra("order_id", String.valueOf(order.id))
                .putExtra("tag", tag).putExtra("amount", order.amount.toPlainString()));
    }

    @Test
    public void tejaLoadIsPaidOnItsPageAndCreditedOnTheResultScreen() throws Exception {
        // The first value given to signIn is the NPR wallet balance; this test expects 1000 + 800
        // = 1800.00 after the load.
        User user = signIn("1000", "0");
        View page = addMoneyTab();
        // Option 1 offers all three method rows; upi_2 creates the order and starts the web
        // payment page for a result.
        Dialog methods = proceedWith(page, 1);
        assertTrue(methods.findViewById(R.id.ll_upi_1).isShown());
        assertTrue(methods.findViewById(R.id.ll_upi_2).isShown());
        assertTrue(methods.findViewById(R.id.ll_upi_3).isShown());
        methods.findViewById(R.id.upi_2).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        WalletApi.LoadOrder order = wallet.lastLoadOrder(user);
        // Option 1 creates an order of 800.00 NPR.
        assertEquals(new BigDecimal("800.00"), order.amount_npr);
        assertEquals("TejaFinance", order.method);

        TejaWebViewActivity teja = follow(started.intent, TejaWebViewActivity.class);
        // The page must load exactly the url passed in the intent's "url" extra.
        assertEquals(started.intent.getStringExtra("url"),
                shadowOf((WebView) teja.findViewById(R.id.teja_web)).getLastLoadedUrl());
        wallet.pay(order);
        // Going back after paying opens a confirm dialog; its positive button finishes the page
        // with RESULT_OK after a delay, covered by idling two seconds.
        teja.getOnBackPressedDispatcher().onBackPressed();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(teja.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(teja).getResultCode());

        // Delivering the result to the main screen is what starts the response screen with the
        // "teja_finance" tag.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        ActivityWalletLoadResponse result = responseFor(order, "teja_finance");
        waitFor(() -> shows(result, "Wallet recharge successful"));
        assertEquals(new BigDecimal("1800.00"), user.wallet_balance);
        // The credit also adds a wallet-history entry, first in the list, carrying the order id.
        assertEquals(String.valueOf(order.id), backend.api(MainApi.class).walletHistory.get(0).order_id);
    }

    @Test
    public void methodsFollowTheServerAndSmallLoadsOnlyGetPaygic() throws Exception {
        signIn("0", "0");
        View page = addMoneyTab();
        // Option 0 with a zero balance offers only the upi_3 row; the other two rows are hidden.
        Dialog small = proceedWith(page, 0);
        assertFalse(small.findViewById(R.id.ll_upi_1).isShown());
        assertFalse(small.findViewById(R.id.ll_upi_2).isShown());
        assertTrue(small.findViewById(R.id.ll_upi_3).isShown());
        small.dismiss();

        // Every backend method switch is turned off, so Proceed opens the maintenance message
        // instead of the method dialog.
        wallet.paymentMethods.replaceAll((name, on) -> false);
        assertEquals(null, proceedWith(page, 2));
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(closed.isShowing());
        assertTrue(shows(closed, main.getString(R.string.datapack_maintencance_message)));
    }

    @Test
    public void resultScreenShowsPaidPendingOrFailedAsTheServerReports() throws Exception {
        User user = signIn("0", "0");
        View page = addMoneyTab();
        // The order is created here but never paid, so the first response screen must show pending
        // with its wait text.
        proceedWith(page, 2).findViewById(R.id.upi_2).performClick();
        waitFor(() -> wallet.lastLoadOrder(user) != null);
        WalletApi.LoadOrder order = wallet.lastLoadOrder(user);

        View pending = root(response(order, "teja_finance"));
        waitFor(() -> shows(pending, main.getString(R.string.status_pending)) && shown(pending, R.id.wait_text));
        // After the backend fails the order, a new response screen shows the failure and the
        // balance stays 0.00.
        wallet.fail(order);
        View failed = root(response(order, "teja_finance"));
        waitFor(() -> shows(failed, main.getString(R.string.wallet_rech_fail)));
        assertEquals(new BigDecimal("0.00"), user.wallet_balance);
    }

    @Test
    public void paygicIsConfirmedOnceAfterTheUpiAppReturns() throws Exception {
        User user = signIn("0", "0");
        installUpiApp();
        View page = addMoneyTab();
        proceedWith(page, 0).findViewById(R.id.upi_3).performClick();
        // upi_3 opens a second dialog with app buttons, a QR image and an "Expires in: "
        // countdown.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.other_upi) != null);
        Dialog paygic = ShadowDialog.getLatestDialog();
        assertTrue(paygic.findViewById(R.id.other_upi).isShown() && paygic.findViewById(R.id.google_pay).isShown());
        assertTrue(((android.widget.ImageView) paygic.findViewById(R.id.qr_image)).getDrawable() != null);
        assertTrue(((android.widget.TextView) paygic.findViewById(R.id.timer)).getText().toString().startsWith("Expires in: "));
        paygic.findViewById(R.id.other_upi).performClick();
        // "Other UPI" starts the installed UPI app for a result.
        ShadowActivity.IntentForResult upi = shadowOf(main).getNextStartedActivityForResult();
        WalletApi.LoadOrder order = wallet.lastLoadOrder(user);

        // A cancelled result still opens the response screen with its tag; the unpaid order shows
        // failure and failed_paygic_text.
        shadowOf(main).receiveResult(upi.intent, Activity.RESULT_CANCELED, null);
        View unpaid = root(responseFor(order, "Paygic"));
        waitFor(() -> shows(unpaid, main.getString(R.string.wallet_rech_fail)) && shown(unpaid, R.id.failed_paygic_text));

        wallet.pay(order);
        View paid = root(response(order, "Paygic"));
        waitFor(() -> shows(paid, "Wallet recharge successful"));
        // The paid order is opened twice and shows success both times, yet the balance is 160.00,
        // not 320.00, so the credit happens once.
        View again = root(response(order, "Paygic"));
        waitFor(() -> shows(again, "Wallet recharge successful"));
        assertEquals(new BigDecimal("160.00"), user.wallet_balance);
    }

    @Test
    public void manualLoadSharesItsQrToGooglePayAndWaitsForTheBackOffice() throws Exception {
        User user = signIn("0", "0");
        PackageInfo gpay = new PackageInfo();
        gpay.packageName = "com.google.android.apps.nbu.paisa.user";
        // Installing a package with this name makes the Google Pay button target it.
        shadowOf(app.getPackageManager()).installPackage(gpay);
        View page = addMoneyTab();
        // Option 1 with upi_1 opens a dialog with a QR image and app buttons.
        proceedWith(page, 1).findViewById(R.id.upi_1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.qr_code_button) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.ImageView) choose.findViewById(R.id.qr_code_image)).getDrawable() != null);
        click(choose, R.id.google_pay);
        android.app.AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        // The details dialog shows the load in rupees, ₹ 500.00 for option 1.
        assertTrue(shows(details, "₹ 500.00"));
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult share = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        // The positive button shares to the Google Pay package with ACTION_SEND, started for a
        // result.
        assertEquals(gpay.packageName, share.intent.getPackage());

        shadowOf(main).receiveResult(share.intent, Activity.RESULT_OK, null);
        View result = root(responseFor(wallet.lastLoadOrder(user), "manual_upi_load"));
        // A returned share leaves the order pending with no credit, so the balance stays 0.00.
        waitFor(() -> shows(result, main.getString(R.string.status_pending)));
        assertEquals(new BigDecimal("0.00"), user.wallet_balance);
    }
}
