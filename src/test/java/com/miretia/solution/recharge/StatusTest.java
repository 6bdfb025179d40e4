/*
 * Places and pays orders straight through RechargeApi.placeAndPay, then opens a result screen with
 * the order id and product image and waits for the text it shows. The operator mode set on the
 * product before placing decides the outcome each test expects: untouched, SLOW or DOWN. The last
 * test reads an order through the older response screen's success card instead.
 */
package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miretia.solution.R;
import com.miretia.solution.activities.RechargeResponse.ActivityRechargeResponse;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;

import org.junit.Test;

import backend.Backend;
import backend.RechargeApi;
import backend.User;

/** The result screens: RechargeStatus (new) and ActivityRechargeResponse (old) show what the server reports. */
public class StatusTest extends RechargeTestSupport {

    /**
     * The order id goes in as a string extra, the same form the old response screen is given
     * below.
     */
    private RechargeStatus status(RechargeApi.Order order) {
        return launch(RechargeStatus.class, new Intent().putExtra("order_id", String.valueOf(order.id)).putExtra("image", order.product.image()));
    }

    @Test
    public void aDoneRechargeShowsSuccessWithItsDetails() throws Exception {
        User user = signIn("500");
        RechargeApi.Order order = api.placeAndPay(user, 5, "9841234567", "150");
        RechargeStatus screen = status(order);
        // The success heading appears once the screen has the order, and then the number, the
        // product name and the server's txn id must all be shown.
        waitFor(() -> shows(screen, "Recharge Successful"));
        assertTrue(shows(screen, "9841234567"));
        assertTrue(shows(screen, "NTC Prepaid"));
        assertTrue(shows(screen, "Txn ID: " + order.txn_id));
    }

    @Test
    public void aSlowOperatorIsAskedAgainThenShownPending() throws Exception {
        User user = signIn("500");
        // The operator is set before placeAndPay so the order is placed against the slow operator.
        api.product(2).operator = RechargeApi.SLOW;
        RechargeApi.Order order = api.placeAndPay(user, 2, "9801234567", "100");
        RechargeStatus screen = status(order);
        waitFor(() -> shows(screen, screen.getString(R.string.msg_processed)));
        // msg_processed shows first. waitLong then moves the looper 250 ms at a time for up to 20
        // s of real time until the pending state appears.
        waitLong(() -> shows(screen, "Recharge Pending"));
        assertTrue(shows(screen, "Recharge is in process"));
        // While pending, the 100 stays taken: 500 minus 100 is 400.
        assertEquals(Backend.money("400"), user.wallet_balance);
    }

    @Test
    public void aFailedRechargeShowsWhyAndTheWalletIsRefunded() throws Exception {
        User user = signIn("500");
        // With the operator down, the failed order's 100 comes back, so the balance returns to
        // 500.
        api.product(2).operator = RechargeApi.DOWN;
        RechargeApi.Order order = api.placeAndPay(user, 2, "9801234567", "100");
        RechargeStatus screen = status(order);
        waitFor(() -> shows(screen, "Recharge Failed"));
        assertTrue(shows(screen, "Operator is not responding, the amount is returned to your wallet"));
        assertEquals(Backend.money("500"), user.wallet_balance);
    }

    @Test
    public void theOldResultScreenShowsTheOrdersOutcome() throws Exception {
        User user = signIn("500");
        RechargeApi.Order order = api.placeAndPay(user, 4, "9851234567", "500");
        ActivityRechargeResponse screen = launch(ActivityRechargeResponse.class,
                new Intent().putExtra("order_id", String.valueOf(order.id)).putExtra("image", order.product.image()));
        // The success card becomes visible once the order is read, and the processing layout must
        // then be gone.
        View card = screen.findViewById(R.id.sucessfulCard);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Recharge successful", text(card, R.id.status));
        assertEquals("9851234567", text(card, R.id.userNumber));
        assertEquals("Txn ID: " + order.txn_id, text(card, R.id.transactionNumber));
        assertEquals(View.GONE, screen.findViewById(R.id.processingLay).getVisibility());
    }
}
