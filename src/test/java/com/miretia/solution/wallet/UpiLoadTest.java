/*
 * Tests "Load with UPI" on the activities-package AddMoneyToWallet screen, which adds INR to the
 * money-transfer wallet balance. An amount is checked first; a valid one opens a sheet of up to
 * three UPI routes, each switched by a backend flag. The first two routes start a UPI app through
 * a chooser for a result and read its response string. The third shares a saved QR image to Google
 * Pay. After a UPI answer the screen toasts, opens the wallet-balance screen, and the backend
 * records whether the order was credited. Every test waits until the screen has fetched a bearer
 * token before using it.
 */
package com.miretia.solution.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miretia.solution.R;
import com.miretia.solution.activities.AddMoneyToWallet.AddMoneyToWallet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.User;
import backend.WalletApi;

/** "Load with UPI" — the amount checks, the method sheet, the three UPI routes and their results. */
public class UpiLoadTest extends WalletTestSupport {
    /**
     * The class name of the wallet-balance screen expected after a UPI answer, compared by name.
     */
    private static final String WALLET_SCREEN = "com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity";

    /** Types the amount, presses "Add Money Now" and returns the method sheet (null if none opened). */
    private static Dialog methods(View page, String amount) {
        type(page, R.id.add_amount_etv, amount);
        click(page, R.id.add_money_now_btn);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a showing dialog with the first-route row counts as the sheet; a rejected amount
        // leaves only a toast, so null comes back.
        return latest != null && latest.isShowing() && latest.findViewById(R.id.rl_pay_with_any_upi_one) != null ? latest : null;
    }

    /** The UPI link the screen asked a UPI app to pay (through the chooser it started for a result). */
    private static ShadowActivity.IntentForResult upiRequest(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private static Uri link(ShadowActivity.IntentForResult request) {
        // The screen starts a chooser, so the UPI link is the data of the intent wrapped in its
        // EXTRA_INTENT.
        return ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
    }

    private AddMoneyToWallet open() {
        AddMoneyToWallet screen = launch(AddMoneyToWallet.class, null);
        // The screen fetches a bearer token while loading; a test acting before that would reach
        // the backend without one.
        waitFor(() -> !wallet.bearerTokens.isEmpty());
        return screen;
    }

    @Test
    public void upiOneCreditsThePaidOrderWhenTheUpiAppAnswers() throws Exception {
        // The second value given to signIn is the money-transfer balance, 100 here, so paying 500
        // gives 600.00.
        User user = signIn("0", "100");
        installUpiApp();
        AddMoneyToWallet screen = open();
        methods(root(screen), "500").findViewById(R.id.rl_pay_with_any_upi_one).performClick();
        ShadowActivity.IntentForResult request = upiRequest(screen);
        WalletApi.UpiPayment order = wallet.lastUpiPayment(user);
        Uri upi = link(request);
        // The UPI link must pay the merchant id the amount typed, with the order's ref_id as the
        // tr reference.
        assertEquals("examplemerchant@icici", upi.getQueryParameter("pa"));
        assertEquals("500", upi.getQueryParameter("am"));
        assertEquals(order.ref_id, upi.getQueryParameter("tr"));

        wallet.pay(order);
        // The response string mimics a UPI app's answer: Status=SUCCESS and a txnRef matching the
        // order.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=T9&responseCode=00&Status=SUCCESS&txnRef=" + order.ref_id));
        waitForToast("Transaction Successful");
        assertEquals(WALLET_SCREEN, className(nextStarted()));
        // The backend credits the order and stores the UPI response it received.
        waitFor(() -> order.credited && order.upiResponse != null);
        assertEquals(new BigDecimal("600.00"), user.money_transfer_wallet_balance);
    }

    @Test
    public void amountMustBeFrom10To2000() throws Exception {
        signIn("0", "0");
        View page = root(open());
        // Each pair is an input and the toast it must raise: empty and "." are invalid, 5 is below
        // 10 and 2500 above 2000.
        String[][] cases = {{"", "Please enter valid amount"}, {".", "Please enter valid amount"}, {"5", "Minimum 10 Rs Required!"},
                {"2500", "Maximum 2000 Rs You Add To Wallet"}};
        for (String[] c : cases) {
            assertNull(methods(page, c[0]));
            assertEquals(c[1], toast());
        }
        // 10 opens the sheet, so the lower bound is inclusive.
        assertNotNull(methods(page, "10"));
    }

    @Test
    public void theSheetOffersTheRoutesWhoseFeatureIsOn() throws Exception {
        signIn("0", "0");
        // With two of the three flags off, only the second route's row shows and no maintenance
        // hint appears.
        backend.setFeature("eazy_pay", false);
        backend.setFeature("np_upi", false);
        View page = root(open());
        settle(500);
        Dialog sheet = methods(page, "100");
        assertFalse(sheet.findViewById(R.id.ll_upi_1).isShown());
        assertTrue(sheet.findViewById(R.id.ll_upi_2).isShown());
        assertFalse(sheet.findViewById(R.id.ll_upi_3).isShown());
        assertFalse(sheet.findViewById(R.id.maintenence_hint).isShown());
        sheet.dismiss();

        backend.setFeature("cashfree_upi", false);
        // With the third flag off as well, a fresh screen reads the flags again and the sheet
        // shows the maintenance hint.
        View closed = root(open());
        settle(500);
        assertTrue(methods(closed, "100").findViewById(R.id.maintenence_hint).isShown());
    }

    @Test
    public void anUnansweredUpiPaymentCreditsNothing() throws Exception {
        User user = signIn("0", "100");
        installUpiApp();
        AddMoneyToWallet screen = open();
        methods(root(screen), "300").findViewById(R.id.rl_pay_with_any_upi_one).performClick();
        ShadowActivity.IntentForResult request = upiRequest(screen);
        // RESULT_OK with no data means no response string, which the screen treats as failure.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Transaction Failed!", toast());
        assertEquals(WALLET_SCREEN, className(nextStarted()));
        settle(500);
        // The order stays uncredited and the balance stays 100.00.
        assertFalse(wallet.lastUpiPayment(user).credited);
        assertEquals(new BigDecimal("100.00"), user.money_transfer_wallet_balance);
    }

    @Test
    public void upiTwoPaysIntoTheOwnAccountAndTheRefreshCreditsIt() throws Exception {
        User user = signIn("0", "0");
        installUpiApp();
        AddMoneyToWallet screen = open();
        waitFor(() -> wallet.accounts.containsKey(user.id));
        waitFor(() -> shows(screen, wallet.accounts.get(user.id).vpa));
        methods(root(screen), "400").findViewById(R.id.rl_pay_with_any_upi_two).performClick();
        ShadowActivity.IntentForResult request = upiRequest(screen);
        // The second route pays the user's own VPA, shown on screen, not the merchant's.
        assertEquals(wallet.accounts.get(user.id).vpa, link(request).getQueryParameter("pa"));
        assertEquals("400", link(request).getQueryParameter("am"));

        wallet.payIntoVirtualAccount(user, "400");
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=T7&responseCode=00&Status=SUCCESS&txnRef=R7"));
        waitForToast("Transaction Successful");
        // compareTo ignores the scale, so 400 and 400.00 match whatever scale the balance has.
        waitFor(() -> user.money_transfer_wallet_balance.compareTo(new BigDecimal("400")) == 0);
    }

    @Test
    public void upiThreeSharesTheQrToGooglePayAndRemovesTheSavedImageOnReturn() throws Exception {
        User user = signIn("0", "0");
        // The activity is built through a controller so the test can later drive pause and resume.
        ActivityController<AddMoneyToWallet> controller = Robolectric.buildActivity(AddMoneyToWallet.class).setup();
        AddMoneyToWallet screen = controller.get();
        waitFor(() -> !wallet.bearerTokens.isEmpty());
        methods(root(screen), "250").findViewById(R.id.rl_pay_with_any_upi_three).performClick();
        // The third route asks for confirmation, then for the app to share the QR to.
        click(ShadowDialog.getLatestDialog(), R.id.confirm_payment_button);
        click(ShadowDialog.getLatestDialog(), R.id.google_pay);

        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.google.android.apps.nbu.paisa.user", share.getPackage());
        // The shared QR image travels as a content Uri in EXTRA_STREAM.
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        assertEquals(new BigDecimal("250.00"), wallet.lastUpiPayment(user).amount);

        // Coming back from the share, the screen deletes the saved image through the content
        // resolver.
        controller.pause().resume();
        assertTrue(shadowOf(app.getContentResolver()).getDeletedUris().contains(image));
    }
}
