/*
 * Drives the old top-up screen through its fingerprint gate under Robolectric and checks the
 * orders the recharge backend records. It also checks that two NTC screens render what their
 * intent extras give them. openAndPay launches the screen for product 31, fills the number and
 * amount, waits for the maintenance flag to clear, then taps pay. Each payment test then acts on
 * the dialog that tap leaves showing. sensor() must run before the fingerprint button is tapped,
 * so the shadowed manager already reports hardware and an enrolled finger when the scan starts.
 */
package com.miretia.solution.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;

import com.miretia.solution.R;
import com.miretia.solution.activities.NTCDataPack.NTCDataResponseActivity;
import com.miretia.solution.activities.NTCDataPack.NTCOrderHistory;
import com.miretia.solution.activities.Recharge.ActivityRecharge;
import com.miretia.solution.activities.RechargeResponse.ActivityRechargeResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import backend.Backend;
import backend.RechargeApi;
import backend.User;

/**
 * The old top-up (ActivityRecharge, opened by AdapterMain) behind its fingerprint gate, and the
 * old NTC screens nothing opens (NTCOrderHistory, NTCDataResponseActivity).
 */
public class OldTopUpTest extends RechargeTestSupport {

    @Before
    public void deviceKeyStore() {
        // JUnit 4 runs this after the @Before methods of RechargeTestSupport, so the key store is
        // installed on top of the signed-out, screen-locked device that base class sets up.
        DeviceKeyStore.install();
    }

    /**
     * Returns the screen only after the pay tap has been idled, so the caller finds whatever
     * dialog that tap opened as ShadowDialog's latest. The pay button must already be visible once
     * number and amount are typed, or the assertion below fails first.
     */
    private ActivityRecharge openAndPay(String number, String amount) {
        ActivityRecharge screen = launch(ActivityRecharge.class, new Intent().putExtra("name", "Ncell")
                .putExtra("image", api.product(31).image()).putExtra("prod_id", "31"));
        type(screen, R.id.mobileNumber, number);
        type(screen, R.id.enterAmountET, amount);
        View pay = screen.findViewById(R.id.payuBtn);
        assertEquals(View.VISIBLE, pay.getVisibility());
        // The tap waits until the private isMaintenance flag reads false, so it lands after the
        // screen's maintenance check has settled.
        waitFor(() -> maintenanceChecked(screen));
        pay.performClick();
        idle();
        return screen;
    }

    /**
     * Reads the private flag by reflection. A renamed or removed field turns into an
     * AssertionError that fails the test, rather than a silent false that would leave waitFor
     * polling.
     */
    private static boolean maintenanceChecked(ActivityRecharge screen) {
        try {
            java.lang.reflect.Field f = ActivityRecharge.class.getDeclaredField("isMaintenance");
            f.setAccessible(true);
            return !f.getBoolean(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's fingerprint sensor, with one finger enrolled. */
    private ShadowFingerprintManager sensor() {
        // The shadow is taken from the application's FingerprintManager service, so the hardware
        // and enrolment set here are what that service reports.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }

    /**
     * The filter keeps only dialogs still showing, so dialogs shown earlier and since dismissed
     * are not counted.
     */
    private long showing() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
    }

    @Test
    public void theOldTopUpIsPaidOnceTheFingerprintIsAccepted() throws Exception {
        User user = signIn("500");
        ShadowFingerprintManager fingerprints = sensor();
        openAndPay("9801234567", "100");
        assertEquals(1, showing());                       // only the choice of fingerprint or password
        assertTrue(api.orders.isEmpty());

        // After the fingerprint button, success is reported on the sensor. The main looper's clock
        // then moves 600 ms so work posted after the scan runs before confirm() presses OK.
        click(ShadowDialog.getLatestDialog(), R.id.fingerprintBtn);
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        confirm();

        // One order for product 31, whose id reaches the result screen as order_id, and 500 minus
        // the 100 paid leaves 400.
        Intent result = started(ActivityRechargeResponse.class);
        RechargeApi.Order order = api.orders.get(0);
        assertEquals(1, api.orders.size());
        assertEquals(String.valueOf(order.id), result.getStringExtra("order_id"));
        assertEquals(31, order.product.id);
        assertEquals(RechargeApi.SUCCESS, order.status);
        assertEquals(Backend.money("400"), user.wallet_balance);
    }

    @Test
    public void aFingerprintNotRecognisedPlacesNoOrder() throws Exception {
        signIn("500");
        ShadowFingerprintManager fingerprints = sensor();
        openAndPay("9801234567", "100");
        click(ShadowDialog.getLatestDialog(), R.id.fingerprintBtn);
        // A rejected scan must leave the unauthorized message in the latest dialog, no second
        // dialog and no order.
        fingerprints.authenticationFails();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertTrue(shows(ShadowDialog.getLatestDialog(), app.getString(R.string.fingerprint_unauthorized)));
        assertEquals(1, showing());                       // the fingerprint sheet, no confirmation
        assertTrue(api.orders.isEmpty());
    }

    @Test
    public void cancellingTheFingerprintSheetEndsTheScan() throws Exception {
        signIn("500");
        ShadowFingerprintManager fingerprints = sensor();
        ActivityRecharge screen = openAndPay("9801234567", "100");
        click(ShadowDialog.getLatestDialog(), R.id.fingerprintBtn);
        // Cancelling from the fingerprint sheet finishes the screen. The assertThrows below relies
        // on ShadowFingerprintManager throwing IllegalStateException when no authentication
        // request is pending.
        click(ShadowDialog.getLatestDialog(), R.id.cancelScanner);

        assertTrue(screen.isFinishing());
        // no scan is left on the sensor to answer the closed screen
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);
    }

    @Test
    public void theOldNtcScreensOpenWithWhatTheyAreGiven() throws Exception {
        signIn("500");
        // The history screen is launched with a null intent and must show its progress view on
        // opening.
        NTCOrderHistory history = launch(NTCOrderHistory.class, null);
        assertEquals(View.VISIBLE, history.findViewById(R.id.progress).getVisibility());

        // The response screen shows the product name as given and the txn extra behind the prefix
        // "Txn : ", while its processing view stays visible.
        NTCDataResponseActivity response = launch(NTCDataResponseActivity.class, new Intent().putExtra("order_id", "1001")
                .putExtra("amount", "499").putExtra("prod_name", "Ntc Pack").putExtra("mobile", "9841234567").putExtra("txn", "T1"));
        assertEquals("Ntc Pack", text(response, R.id.product_name));
        assertEquals("Txn : T1", text(response, R.id.txn));
        assertEquals(View.VISIBLE, response.findViewById(R.id.processing).getVisibility());
        response.onBackPressed();                         // no status yet: back stays blocked
        assertFalse(response.isFinishing());
    }
}
