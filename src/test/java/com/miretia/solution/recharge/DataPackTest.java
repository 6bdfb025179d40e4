/*
 * Buys NTC and Ncell data packs starting from the data pack chooser (RechargeDataPack launched
 * with category(3)), then checks the orders and the wallet on RechargeApi. Each next screen is
 * launched from the intent the previous one recorded: chooser row 0 leads to NTCDataActivity and
 * row 1 to NcellGetDataPacksActivity, and tapping a pack's price opens its recharge screen. buy
 * types the number, pays from the wallet, confirms and unlocks, then returns the RechargeStatus
 * intent. The maintenance test reads the chooser's private isNtcMaintenance flag by reflection to
 * know the switched-off feature has been applied before it taps.
 */
package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activities.NTCDataPack.NTCDataActivity;
import com.miretia.solution.activities.NTCDataPack.NTCDataRechargeActivity;
import com.miretia.solution.activities.NcellDataPack.NcellDataRechargeActivity;
import com.miretia.solution.activities.NcellDataPack.NcellGetDataPacksActivity;
import com.miretia.solution.activities.Recharge.RechargeDataPack;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.RechargeApi;
import backend.User;

/** Data packs: the chooser, the NTC and Ncell pack lists, buying a pack from the wallet. */
public class DataPackTest extends RechargeTestSupport {

    private RechargeDataPack chooser() {
        return launch(RechargeDataPack.class, new Intent().putExtra("newProdResponse", category(3)).putExtra("toolbar", "Data Pack Recharge"));
    }

    /** Taps row `row`'s view `id` of a list once the stand-in's items are in it. */
    private static void tap(RecyclerView list, int items, int row, int id) {
        // Waits for the item count and also for more than row attached children, since getChildAt
        // only reaches rows that are laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == items && list.getChildCount() > row);
        list.getChildAt(row).findViewById(id).performClick();
        idle();
    }

    /** Opens the NTC pack list from the chooser and the recharge screen of its second pack. */
    private NTCDataRechargeActivity ntcPack() {
        tap(chooser().findViewById(R.id.prodRecyc), 2, 0, R.id.prodCard);
        // The chooser's tap only records the start of the pack list, so the test launches it from
        // that recorded intent.
        NTCDataActivity list = launch(NTCDataActivity.class, nextStarted());
        tap(list.findViewById(R.id.recycler_view), 3, 1, R.id.packPrice);
        return launch(NTCDataRechargeActivity.class, nextStarted());
    }

    /** Types the number, pays from the wallet, confirms and unlocks; returns the status screen's intent. */
    private Intent buy(android.app.Activity screen, String number) {
        type(screen, R.id.mobile, number);
        payFromWallet(screen.findViewById(R.id.payment_button_layout));
        confirm();
        unlock(screen);
        return started(RechargeStatus.class);
    }

    @Test
    public void anNtcPackIsChosenFromTheListAndBoughtFromTheWallet() throws Exception {
        User user = signIn("500");
        NTCDataRechargeActivity screen = ntcPack();
        assertEquals("5 GB Data", text(screen, R.id.packTitle));

        Intent status = buy(screen, "9841234567");
        RechargeApi.Order order = api.orders.get(0);
        assertEquals(String.valueOf(order.id), status.getStringExtra("order_id"));
        assertEquals("Ntc Pack", order.product.name);
        assertEquals("NTC5GB28D", order.details.get("product-code"));
        assertEquals(RechargeApi.SUCCESS, order.status);
        // The second NTC pack takes 499 from the 500 wallet, leaving 1.
        assertEquals(Backend.money("1"), user.wallet_balance);
    }

    @Test
    public void offlineTheNtcPackSpinnerDoesNotStay() throws Exception {
        signIn("500");
        NTCDataRechargeActivity screen = ntcPack();
        type(screen, R.id.mobile, "9841234567");
        payFromWallet(screen.findViewById(R.id.payment_button_layout));
        confirm();
        // The checks for the offline case are made by unlockOffline; this test brings the screen
        // to the point where the unlock runs without the backend.
        unlockOffline(screen);
    }

    @Test
    public void anNcellPackIsBoughtForAnNcellNumberOnly() throws Exception {
        User user = signIn("500");
        tap(chooser().findViewById(R.id.prodRecyc), 2, 1, R.id.prodCard);
        NcellGetDataPacksActivity list = launch(NcellGetDataPacksActivity.class, nextStarted());
        tap(list.findViewById(R.id.recycler_view), 2, 0, R.id.packPrice);
        NcellDataRechargeActivity screen = launch(NcellDataRechargeActivity.class, nextStarted());
        // The pay button sits inside the included payment layout, so it is found through that
        // layout.
        View pay = screen.findViewById(R.id.payment_button_layout).findViewById(R.id.button_layout);
        type(screen, R.id.mobile, "9841234567");
        // Entered first, an NTC-style number keeps the pay button hidden on the Ncell screen; buy
        // then enters 9801234567 and the purchase goes through.
        assertEquals(View.GONE, pay.getVisibility());

        buy(screen, "9801234567");
        RechargeApi.Order order = api.orders.get(0);
        assertEquals("Ncell Pack", order.product.name);
        assertEquals("9801234567", order.number);
        // The Ncell pack takes 199 from the 500 wallet, leaving 301.
        assertEquals(Backend.money("301"), user.wallet_balance);
    }

    @Test
    public void aPackUnderMaintenanceIsNotOpened() throws Exception {
        signIn("500");
        backend.setFeature("ntc_data_package", false);
        RechargeDataPack screen = chooser();
        // The tap is held until the chooser's private flag reads true, so it is tested against a
        // chooser that has already taken in the switched-off feature.
        java.lang.reflect.Field flag = RechargeDataPack.class.getDeclaredField("isNtcMaintenance");
        flag.setAccessible(true);
        waitFor(() -> {
            try {
                return flag.getBoolean(screen);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        tap(screen.findViewById(R.id.prodRecyc), 2, 0, R.id.prodCard);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog(), screen.getString(R.string.datapack_maintencance_message)));
        // No next activity was recorded, so the NTC list did not open; only the maintenance dialog
        // showed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
