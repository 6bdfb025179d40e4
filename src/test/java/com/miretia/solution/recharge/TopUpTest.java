/*
 * Opens RechargeActivityV2 for category 2 with a toolbar title, and drives the number, amount and
 * payment steps. The wallet path runs payFromWallet, confirm and unlock, and outcomes are read
 * from RechargeApi's orders and the user's server-side balance. The card path creates a card order
 * instead and opens the gateway page in WebViewActivity. Other tests cover the pay button's
 * visibility rules, a server-side refusal and the offline case.
 */
package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miretia.solution.R;
import com.miretia.solution.activities.Recharge.RechargeActivityV2;
import com.miretia.solution.activities.WebView.WebViewActivity;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.RechargeApi;
import backend.User;

/** Mobile top-up (RechargeActivityV2): wallet payment, card payment, the checks. */
public class TopUpTest extends RechargeTestSupport {

    /**
     * The screen receives the category's active products, built by category(catId), plus a toolbar
     * title.
     */
    private RechargeActivityV2 open(int catId, String toolbar) {
        return launch(RechargeActivityV2.class, new Intent().putExtra("newProdResponse", category(catId)).putExtra("toolbar", toolbar));
    }

    @Test
    public void walletTopUpPaysTheOrderAndOpensItsStatus() throws Exception {
        User user = signIn("500");
        RechargeActivityV2 screen = open(2, "Mobile Topup");
        // Once a number is typed, the screen must have matched it to Ncell in rech_lay.
        enter(screen, R.id.mobileNumber, "9801234567");
        assertEquals("Ncell", text(screen.findViewById(R.id.rech_lay), R.id.prodName));
        enter(screen, R.id.enterAmount, "100");
        payFromWallet(screen.findViewById(R.id.payment_buttons));
        confirm();
        unlock(screen);

        // The status screen receives the new order's id, 500 minus 100 leaves 400, and the top-up
        // screen finishes behind it.
        Intent status = started(RechargeStatus.class);
        RechargeApi.Order order = api.orders.get(0);
        assertEquals(String.valueOf(order.id), status.getStringExtra("order_id"));
        assertEquals(RechargeApi.SUCCESS, order.status);
        assertEquals("9801234567", order.number);
        assertEquals(Backend.money("400"), user.wallet_balance);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payShowsOnlyForAKnownOperatorAndAnAmountInItsRange() throws Exception {
        signIn("5000");
        RechargeActivityV2 screen = open(2, "Mobile Topup");
        View pay = screen.findViewById(R.id.payment_buttons).findViewById(R.id.button_layout);
        // A number the screen matches to no operator keeps the amount layout hidden. A matched one
        // shows its limits of 100 and 5000.
        enter(screen, R.id.mobileNumber, "9991234567");
        assertEquals(View.GONE, screen.findViewById(R.id.amountLay).getVisibility());
        enter(screen, R.id.mobileNumber, "9851234567");
        assertEquals("Min - 100 and Max - 5000", text(screen.findViewById(R.id.amountLay), R.id.minMaxText));
        // Pay hides at 99, below the minimum, shows at exactly 100, and hides again at 5001, above
        // the maximum.
        enter(screen, R.id.enterAmount, "99");
        assertEquals(View.GONE, pay.getVisibility());
        enter(screen, R.id.enterAmount, "100");
        assertEquals(View.VISIBLE, pay.getVisibility());
        enter(screen, R.id.enterAmount, "5001");
        assertEquals(View.GONE, pay.getVisibility());
    }

    @Test
    public void aBalanceTooLowIsRefusedByTheServerWithItsMessage() throws Exception {
        User user = signIn("500");
        // Only the server-side balance drops here. The balance preference written by signIn still
        // holds 500.
        user.wallet_balance = Backend.money("50");   // spent elsewhere since the app stored its balance
        RechargeActivityV2 screen = open(2, "Mobile Topup");
        enter(screen, R.id.mobileNumber, "9841234567");
        enter(screen, R.id.enterAmount, "100");
        payFromWallet(screen.findViewById(R.id.payment_buttons));
        confirm();
        unlock(screen);

        // The refusal arrives as a dialog carrying error_message. No order is created, the wallet
        // stays at 50 and the screen stays open.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.error_message) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Insufficient Balance!!", text(ShadowDialog.getLatestDialog(), R.id.error_message));
        assertTrue(api.orders.isEmpty());
        assertEquals(Backend.money("50"), user.wallet_balance);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void offlineThePlacingSpinnerDoesNotStay() throws Exception {
        signIn("500");
        RechargeActivityV2 screen = open(2, "Mobile Topup");
        enter(screen, R.id.mobileNumber, "9801234567");
        enter(screen, R.id.enterAmount, "100");
        payFromWallet(screen.findViewById(R.id.payment_buttons));
        confirm();
        // unlockOffline clears the active network before answering the lock screen, then checks
        // that no dialog is left showing and no order exists.
        unlockOffline(screen);
    }

    @Test
    public void cardPaymentOpensTheGatewaysPaymentPageUnpaid() throws Exception {
        // A balance of 50 is below the 200 top-up, yet the card path still proceeds and leaves the
        // wallet untouched.
        User user = signIn("50");
        RechargeActivityV2 screen = open(2, "Mobile Topup");
        enter(screen, R.id.mobileNumber, "9801234567");
        enter(screen, R.id.enterAmount, "200");
        // The pay layout is tapped directly rather than through payFromWallet, because here the
        // card option is picked in the dialog it opens.
        screen.findViewById(R.id.payment_buttons).findViewById(R.id.button_layout).performClick();
        idle();
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.cybersourcelayout);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().findViewById(R.id.cyberSourceBtn).performClick();

        Intent page = started(WebViewActivity.class);
        RechargeApi.CardOrder order = api.cardOrders.get(0);
        // The page URL is the backend's base URL plus cyber_source/pay/ and the card order's id,
        // and that order is still unpaid when the page opens.
        assertEquals(backend.url() + "cyber_source/pay/" + order.id, page.getStringExtra("url"));
        assertEquals(String.valueOf(order.id), page.getStringExtra("order_id"));
        assertFalse(order.paid);
        assertEquals("9801234567", order.recharge_number);
        assertEquals(Backend.money("50"), user.wallet_balance);
    }
}
