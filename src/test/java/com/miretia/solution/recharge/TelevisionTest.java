/*
 * Opens RechargeTelevision with category 5 as the home grid hands it on, taps one of its four
 * tiles and drives that product's form. Customer lookups find subscribers seeded in RechargeApi
 * before the screen opens. The tests then check the placed order, the customer record the backend
 * updates, and the wallet. DishHome and Sim TV end on RechargeStatus, and Mero TV and Sky Cable on
 * ActivityRechargeResponse. Only the DishHome path passes through the device-lock unlock.
 */
package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activities.Recharge.RechargeTelevision;
import com.miretia.solution.activities.RechargeResponse.ActivityRechargeResponse;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.RechargeApi;
import backend.User;

/** Television (RechargeTelevision): DishHome, Sim TV, Mero TV and Sky Cable, each from its tile in the grid. */
public class TelevisionTest extends RechargeTestSupport {

    /** Opens the television screen and taps the tile of this product (grid order: DishHome, Sim TV, Mero TV, Sky Cable). */
    private RechargeTelevision open(int tile) {
        // The category travels as the newProdResponse extra, built from the active products of
        // category 5.
        RechargeTelevision screen = launch(RechargeTelevision.class, new Intent().putExtra("newProdResponse", category(5)));
        RecyclerView grid = screen.findViewById(R.id.prodRecyc);
        // All four tiles must be laid out before getChildAt(tile) is used, since a child not yet
        // added comes back null.
        waitFor(() -> grid.getChildCount() == 4);
        grid.getChildAt(tile).findViewById(R.id.prodCard).performClick();
        idle();
        return screen;
    }

    @Test
    public void aDishHomePackageIsLookedUpChosenAndPaidFromTheWallet() throws Exception {
        User user = signIn("1000");
        // Seeds a subscriber whose two packages are P1 Silver at 600 and P2 Gold at 900.
        RechargeApi.DishSubscriber subscriber = api.addDishSubscriber("0C12345678", "Hari Prasad", "Silver 1 Month",
                "2025-01-31T00:00:00", "P1", "Silver 1 Month", "600", "P2", "Gold 1 Month", "900");
        RechargeTelevision screen = open(0);
        enter(screen, R.id.id, "0C12345678");
        screen.findViewById(R.id.getDetailBtn).performClick();
        waitFor(() -> "Hari Prasad".equals(text(screen, R.id.customerName)));
        // The expiry is shown as its date part only, without the time the subscriber record
        // carries.
        assertEquals("2025-01-31", text(screen, R.id.exp_date));

        screen.findViewById(R.id.selectRecharge).performClick();
        // Package rows sit in the first child of ll_Parent_priceBox. Row 1 is tapped and OK
        // confirms it.
        ViewGroup packages = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_Parent_priceBox)).getChildAt(0);
        packages.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_okBtn).performClick();
        // Another package tapped in the reopened picker and cancelled leaves the confirmed one.
        screen.findViewById(R.id.selectRecharge).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_Parent_priceBox)).getChildAt(0)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancelBtn).performClick();
        payFromWallet(screen.findViewById(R.id.payment_layout));
        confirm();
        // The wallet payment only proceeds once the device credential request is answered with
        // RESULT_OK.
        unlock(screen);

        started(RechargeStatus.class);
        RechargeApi.Order order = api.orders.get(0);
        // P2 and 900 show that the cancelled second pick did not replace the confirmed one. The
        // backend moved the subscriber to Gold, and 1000 minus 900 leaves 100.
        assertEquals("P2", order.details.get("package_id"));
        assertEquals(Backend.money("900"), order.amount);
        assertEquals("Gold 1 Month", subscriber.package_name);
        assertEquals(Backend.money("100"), user.wallet_balance);
    }

    @Test
    public void simTvIsRechargedWithAnAmountFromItsOptions() throws Exception {
        User user = signIn("1000");
        RechargeTelevision screen = open(1);
        enter(screen, R.id.cas_id, "1000234567");
        screen.findViewById(R.id.selectRecharge).performClick();
        // Sim TV offers its amounts as an AlertDialog list. Position 1 is picked and the first
        // confirm() presses OK on that picker, while the second confirms the payment after
        // proceedRecharge.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        confirm();
        click(screen, R.id.proceedRecharge);
        confirm();

        started(RechargeStatus.class);
        RechargeApi.Order order = api.orders.get(0);
        assertEquals("Sim TV", order.product.name);
        assertEquals("1000234567", order.number);
        // The balance falls from 1000 to 300, so the option at position 1 charged 700.
        assertEquals(Backend.money("300"), user.wallet_balance);
    }

    @Test
    public void aMeroTvPlanIsPaidThroughTheOldOrderCalls() throws Exception {
        User user = signIn("1000");
        // Seeds a Mero TV customer holding a balance of 150, with plans at 400 and 800.
        RechargeApi.MeroCustomer customer = api.addMeroCustomer("MT100200", "Gita Rai", "150", "2", "OP9",
                "Basic 1 Month", "400", "PL1", "Premium 1 Month", "800", "PL2");
        RechargeTelevision screen = open(2);
        // An unknown id is tried first and must yield the "Customer not found" toast before the
        // real id is entered.
        enter(screen, R.id.cas_id, "MT000000");
        click(screen, R.id.getDetailBtn);
        waitForToast("Customer not found");
        enter(screen, R.id.cas_id, "MT100200");
        screen.findViewById(R.id.getDetailBtn).performClick();
        waitFor(() -> "Gita Rai".equals(text(screen, R.id.customerName)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.proceedNotWallet).getVisibility());
        click(screen, R.id.proceedNotWallet);
        confirm();

        Intent result = started(ActivityRechargeResponse.class);
        RechargeApi.Order order = api.orders.get(0);
        assertEquals(String.valueOf(order.id), result.getStringExtra("order_id"));
        assertEquals(Backend.money("400"), order.amount);
        // The 400 plan moves money from the wallet onto the customer: 150 plus 400 is 550 on the
        // customer, and 1000 minus 400 is 600 in the wallet.
        assertEquals(Backend.money("550"), customer.balance);
        assertEquals(Backend.money("600"), user.wallet_balance);
    }

    @Test
    public void theTvScreensKeepTheirProductWhenTheSystemMakesThemAgain() throws Exception {
        signIn("1000");
        // Each screen is recreated right after its tile is tapped and must still show its own
        // product. For Sim TV, the amount picker must still open.
        RechargeTelevision sim = recreate(open(1));
        sim.findViewById(R.id.selectRecharge).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Mero TV", text(recreate(open(2)).findViewById(R.id.frame), R.id.prodName));
        assertEquals("Sky Cable", text(recreate(open(3)).findViewById(R.id.frame), R.id.prodName));
    }

    @Test
    public void skyCableLooksUpTheCustomerAndPaysATvPackFromTheWallet() throws Exception {
        User user = signIn("1000");
        // Seeds a Sky Cable customer with one TV box and one internet box.
        RechargeApi.SkyCustomer customer = api.addSkyCustomer("SKY1001", "Bina Gurung", "120", "STB-TV-1", "STB-NET-1");
        RechargeTelevision screen = open(3);
        View frame = screen.findViewById(R.id.frame);
        assertEquals("Sky Cable", text(frame, R.id.prodName));
        ImageView image = frame.findViewById(R.id.prodImage);
        waitFor(() -> image.getDrawable() != null);

        enter(screen, R.id.cas_id, "SKY0000");
        click(screen, R.id.getDetailBtn);
        waitForToast("Customer not found");
        enter(screen, R.id.cas_id, "SKY1001");
        click(screen, R.id.getDetailBtn);
        waitFor(() -> "Bina Gurung".equals(text(screen, R.id.customerName)));
        Spinner services = screen.findViewById(R.id.spinner);
        assertEquals("Tv", services.getItemAtPosition(1));
        // Choosing the Tv service loads that box's packs. The waitFor blocks until the pack
        // spinner holds three entries and the TV box id is shown.
        services.setSelection(1, false);
        Spinner packs = screen.findViewById(R.id.packageSpinner);
        waitFor(() -> packs.getCount() == 3);
        assertEquals("STB-TV-1", text(screen, R.id.stbid));
        // The pack at position 2 costs 600: the wallet goes from 1000 to 400, and the TV box's
        // pack becomes TV HD 1 Month.
        packs.setSelection(2, false);
        waitFor(() -> shown(screen, R.id.proceedNotWallet));
        click(screen, R.id.proceedNotWallet);
        confirm();

        Intent result = started(ActivityRechargeResponse.class);
        RechargeApi.Order order = api.orders.get(0);
        assertEquals(String.valueOf(order.id), result.getStringExtra("order_id"));
        assertEquals(Backend.money("600"), order.amount);
        assertEquals("TV HD 1 Month", customer.packs.get("STB-TV-1"));
        assertEquals(Backend.money("400"), user.wallet_balance);
    }
}
