/*
 * Pays electricity and internet bills through the recharge screens against the in-memory
 * RechargeApi (api), then checks its orders, the bill's dues and the user's wallet balance.
 * electricity launches RechargeElectricity with category(7) as newProdResponse, waits for the
 * office list, fills in the SC number and customer id, and asks for the bill. adslScreen opens
 * RechargeInternet with category(6) and taps its single product card; pay then fills in the
 * landline and amount, proceeds and confirms. Each test seeds the bill, the balance or the limit
 * on the backend objects first. It then asserts on what follows confirm: a RechargeStatus start,
 * an order, or an error dialog.
 */
package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activities.Recharge.RechargeElectricity;
import com.miretia.solution.activities.Recharge.RechargeInternet;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.RechargeApi;
import backend.User;

/** Electricity (RechargeElectricity) and internet (RechargeInternet → NT_ADSLFragment) payments. */
public class BillTest extends RechargeTestSupport {

    private RechargeElectricity electricity(String scno, String customerId) {
        RechargeElectricity screen = launch(RechargeElectricity.class, new Intent().putExtra("newProdResponse", category(7))
                .putExtra("prodModel", "avail").putExtra("toolbar", "Electricity Recharge"));
        Spinner offices = screen.findViewById(R.id.spinner);
        // Typing waits until the office list holds exactly three entries, and idle() lets its
        // selection settle first.
        waitFor(() -> offices.getAdapter() != null && offices.getAdapter().getCount() == 3);
        idle();
        type(screen, R.id.scNoEditText, scno);
        type(screen, R.id.customerIdEditText, customerId);
        screen.findViewById(R.id.getBillBtn).performClick();
        return screen;
    }

    @Test
    public void anElectricityBillIsLookedUpAndPaidFromTheWallet() throws Exception {
        User user = signIn("2000");
        // The bill has two dues, 500 and 600, which is why two rows of bill details are expected.
        RechargeApi.NeaBill bill = api.addNeaBill("273", "012.34.567", "1234", "Sita Sharma", "2081 Baisakh", "500", "2081 Jestha", "600");
        RechargeElectricity screen = electricity("012.34.567", "1234");
        waitFor(() -> screen.findViewById(R.id.billLayout).getVisibility() == View.VISIBLE);
        assertEquals("Sita Sharma", text(screen, R.id.tvName));
        assertEquals(2, ((android.view.ViewGroup) screen.findViewById(R.id.ll_multipal_bill_details)).getChildCount());

        screen.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        Intent status = started(RechargeStatus.class);
        RechargeApi.Order order = api.orders.get(0);
        assertEquals(String.valueOf(order.id), status.getStringExtra("order_id"));
        // The order comes to 1115, which is 15 more than the two dues together. The wallet pays
        // all of it: 2000 − 1115 = 885.
        assertEquals(Backend.money("1115"), order.amount);
        assertEquals(RechargeApi.SUCCESS, order.status);
        assertTrue(bill.dues.isEmpty());
        assertEquals(Backend.money("885"), user.wallet_balance);
    }

    @Test
    public void aRefusedBillPaymentShowsWhyAndLeavesNoSpinner() throws Exception {
        User user = signIn("2000");
        // The backend balance is lowered after sign-in, so the app's stored 2000 still lets the
        // payment start and the refusal comes from the backend.
        user.wallet_balance = Backend.money("100");   // spent elsewhere since the app stored its balance
        api.addNeaBill("273", "012.34.567", "1234", "Sita Sharma", "2081 Baisakh", "500");
        RechargeElectricity screen = electricity("012.34.567", "1234");
        waitFor(() -> screen.findViewById(R.id.billLayout).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.proceedBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();

        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.error_message) != null);
        assertEquals("Insufficient Balance!!", text(ShadowDialog.getLatestDialog(), R.id.error_message));
        // Exactly one dialog is still showing, the error, so the progress dialog did not stay open
        // behind it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count());
        assertTrue(api.orders.isEmpty());
    }

    @Test
    public void detailsOfNoCustomerShowNoBill() throws Exception {
        signIn("2000");
        api.addNeaBill("273", "012.34.567", "1234", "Sita Sharma", "2081 Baisakh", "500");
        // The customer id 9999 does not match the seeded bill's 1234, so the lookup fails.
        RechargeElectricity screen = electricity("012.34.567", "9999");
        waitForToast(screen.getString(R.string.entering_wrong_nea_details));
        assertEquals(View.GONE, screen.findViewById(R.id.billLayout).getVisibility());
        // The field stays enabled after the failed lookup, so the agent can correct the details
        // and look the bill up again.
        assertTrue(screen.findViewById(R.id.customerIdEditText).isEnabled());
    }

    private RechargeInternet adslScreen() {
        RechargeInternet screen = launch(RechargeInternet.class, new Intent().putExtra("newProdResponse", category(6)).putExtra("toolbar", "Internet Recharge"));
        RecyclerView grid = screen.findViewById(R.id.prodRecyc);
        // The grid holds a single product, and its card is tapped once it is laid out.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.prodCard).performClick();
        idle();
        return screen;
    }

    private RechargeInternet pay(RechargeInternet screen, String landline, String amount) {
        type(screen, R.id.landlineNumber, landline);
        type(screen, R.id.enterAmount, amount);
        click(screen, R.id.proceed);
        confirm();
        return screen;
    }

    @Test
    public void anAdslRechargeIsPaidFromTheWallet() throws Exception {
        User user = signIn("1000");
        pay(adslScreen(), "014412345", "700");
        started(RechargeStatus.class);
        RechargeApi.Order order = api.orders.get(0);
        assertEquals("NT ADSL", order.product.name);
        assertEquals("014412345", order.number);
        // The wallet pays the 700 entered: 1000 − 700 = 300.
        assertEquals(Backend.money("300"), user.wallet_balance);
    }

    @Test
    public void anAdslScreenTheSystemMakesAgainStillPays() throws Exception {
        signIn("1000");
        // recreate rebuilds the activity before the payment, so the recreated screen has to reach
        // the same product and order.
        pay(recreate(adslScreen()), "014412345", "700");
        started(RechargeStatus.class);
        assertEquals("NT ADSL", api.orders.get(0).product.name);
    }

    @Test
    public void pastTheUsersLimitTheLimitDialogClosesTheScreen() throws Exception {
        User user = signIn("1000");
        // With the limit switched on at 500, the 700 payment goes over it: no order is made and
        // the wallet stays at 1000. Confirming the limit dialog closes the screen.
        user.recharge_limit_enable = 1;
        user.recharge_limit = Backend.money("500");
        RechargeInternet screen = pay(adslScreen(), "014412345", "700");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog(), app.getString(R.string.limit_reached)));
        assertTrue(api.orders.isEmpty());
        assertEquals(Backend.money("1000"), user.wallet_balance);
        confirm();
        assertTrue(screen.isFinishing());
    }
}
