/*
 * Tests the History tab against the test backend. Orders are made straight through the API with
 * post, as the recharge screen would make them, and only then is the main screen opened.
 * historyTab switches to page 1 and waits for rows, which are read by view id. The backend's
 * recharge controls (a product's operator, complete, pay, card orders) let a test hold a recharge
 * pending, settle it later, and tap the row's refresh button to see the new status. One test
 * removes the tab while a request is in flight, to check that a late reply raises no toast.
 */
package com.miretia.solution.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.ApiUrls;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.fragments.RechargeHistoryFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.RechargeApi;
import backend.User;

/**
 * The History tab: the recharges and passbook the server holds for the user, and a row's status
 * refreshed once the operator or the card company has answered.
 */
public class HistoryTabTest extends MainAreaTest {

    /** A top-up of NPR 100 to 9841000000 paid from the wallet, as the recharge screen makes it. */
    private String topUp() throws Exception {
        // The first call creates the order, and its id comes back under data.id; the second pays
        // that order from the wallet, which is why the tests set the balance to 1000 first.
        JSONObject order = post(ApiUrls.RECHARGE, "product_id", "5", "npr", "9841000000", "amount", "100");
        String id = order.getJSONObject("data").getString("id");
        post(ApiUrls.EPAY_RECHARGE, "order_id", id);
        return id;
    }

    private RecyclerView historyTab(MainActivity activity) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = activity.findViewById(R.id.rechargeHistoryRecyclerView);
        // The list fills only once the server replies, so this waits for at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void theHistoryTabListsRechargesAndThePassbook() throws Exception {
        User user = signIn("Approved");
        user.wallet_balance = backend.money("1000");
        String id = topUp();
        MainActivity activity = openMain(false, true);
        RecyclerView list = historyTab(activity);
        View row = row(list, 0);
        assertEquals("NTC Prepaid", text(row, R.id.prodName));
        assertEquals(id, text(row, R.id.orderId));
        assertEquals("9841000000", text(row, R.id.npr));
        // The amount shows with the rupee sign and two decimals, so 100 reads "₹ 100.00".
        assertEquals("₹ 100.00", text(row, R.id.amount));
        assertEquals("Recharge Successful", text(row, R.id.payuStatus));

        activity.findViewById(R.id.passbook_his).performClick();
        // The passbook reuses the same list; requiring a row that holds the points view keeps the
        // wait from passing on a leftover recharge row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.points) != null);
        View line = row(list, 0);
        // The 100 top-up appears in the passbook as a debit of "-100.00".
        assertEquals("-100.00", text(line, R.id.points));
        assertEquals("Recharge of 9841000000", text(line, R.id.status));
    }

    @Test
    public void aReplyThatComesAfterTheTabIsGoneShowsNoError() throws Exception {
        signIn("Approved").wallet_balance = backend.money("1000");
        topUp();
        MainActivity activity = openMain(false, true);
        historyTab(activity);
        activity.findViewById(R.id.passbook_his).performClick();
        // the tab goes before the passbook reply is handed over
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // commitNow removes the fragment at once, so it is gone before the passbook reply can
            // be handed over.
            if (tab instanceof RechargeHistoryFragment) activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        }
        // Counts the toasts, lets 1500 ms pass, and counts again; an equal count means the late
        // reply showed nothing.
        int toasts = ShadowToast.shownToastCount();
        settle(1500);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aPendingRechargeShowsItsOutcomeAfterARefresh() throws Exception {
        User user = signIn("Approved");
        user.wallet_balance = backend.money("1000");
        // A SLOW operator leaves the paid recharge unfinished, so the row first reads "Pending".
        recharge.product(5).operator = RechargeApi.SLOW;
        topUp();
        MainActivity activity = openMain(false, true);
        RecyclerView list = historyTab(activity);
        assertEquals("Pending", text(row(list, 0), R.id.payuStatus));

        // Completing the first order on the backend changes nothing on screen until refresh;
        // afterwards the row reads "Recharge Successful" and its refresh button is hidden.
        recharge.complete(recharge.orders.get(0), true);
        row(list, 0).findViewById(R.id.refreshImgBtn).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && text(list.findViewHolderForAdapterPosition(0).itemView, R.id.payuStatus).equals("Recharge Successful"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.refreshImgBtn).getVisibility());
    }

    @Test
    public void aCardPaymentShowsCompletedOnceItsCheckSaysTheRechargeIsDone() throws Exception {
        signIn("Pending");
        // A card order is made through the card-order endpoint and then paid with pay, while the
        // SLOW operator keeps the recharge in process.
        post(ApiUrls.CREATE_CYBERSOURCE_ORDER, "type", "Mobile Topup", "product_name", "NTC Prepaid",
                "amount", "100", "recharge_number", "9841000000");
        RechargeApi.CardOrder order = recharge.cardOrders.get(0);
        recharge.product(5).operator = RechargeApi.SLOW;
        recharge.pay(order);
        // without KYC the tab shows the card payments only
        MainActivity activity = openMain(false, true);
        RecyclerView list = historyTab(activity);
        View row = row(list, 0);
        assertEquals("Pending", text(row, R.id.payuStatus));
        assertEquals("Recharge is in process", text(row, R.id.status_reason));

        // the operator carries the recharge out
        order.prabhupay_code = "000";
        // Code "000" with its message is what the status check reads as done; this row then shows
        // "Completed" rather than the wallet rows' "Recharge Successful".
        order.prabhupay_message = "Recharge successful";
        row.findViewById(R.id.refreshImgBtn).performClick();
        waitFor(() -> text(row(list, 0), R.id.payuStatus).equals("Completed"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.refreshImgBtn).getVisibility());
    }
}
