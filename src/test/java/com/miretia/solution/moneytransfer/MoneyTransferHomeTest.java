/*
 * Tests MoneyTransferHome, whose Send Money and Add Fund buttons pass a gate before they start the
 * next screen. Each test signs in an agent with an INR balance and sets remitters and allowed
 * senders in the backend; open() then waits until "Bal.INR 5000.00" shows. Location is faked
 * through Robolectric's LocationManager: the permission is granted, GPS is switched on, and at()
 * delivers a fix after the tap, which the screen turns into a stored country. A tapped button
 * stays disabled while its location request is open and is enabled again afterwards, whether the
 * request ends with a fix, a refused permission or cancelled settings.
 */
package com.miretia.solution.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.MoneyTransfer.ViewHistory;
import com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity;
import com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet;
import com.miretia.solution.activity.ledgerReportActivity.LedgerReportActivity;
import com.miretia.solution.activity.moneyTransferHome.MoneyTransferHome;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import backend.User;

/** The money transfer home (CSP, allowed senders, INR balance) and its VPN and location gate. */
public class MoneyTransferHomeTest extends MoneyTransferTestSupport {

    private final LocationManager locationManager = app.getSystemService(LocationManager.class);

    private MoneyTransferHome open() {
        MoneyTransferHome screen = launch(MoneyTransferHome.class, null);
        // The balance showing means the server's reply has been applied; tests wait for it before
        // clicking.
        waitFor(() -> texts(screen).contains("Bal.INR 5000.00"));
        return screen;
    }

    /** The device is here now (GPS on, the fix delivered to the listeners). */
    private void at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // Goes to listeners the screen already registered, so tests call this only after the tap.
        shadowOf(locationManager).simulateLocation(location);
    }

    @Test
    public void sendMoneyChecksTheLocationAndOpensTheRemitterScreen() throws Exception {
        User agent = signIn("5000.00");
        mt.addRemitter("Hari Prasad", "9812345678", "Approved", true);
        // The agent may send only for this number, which is passed to the next screen as
        // "contacts".
        mt.allowedSenders.put(agent.id, Arrays.asList("9812345678"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MoneyTransferHome screen = open();
        // "Active" and an enabled send_money come only after the server answers.
        waitFor(() -> texts(screen).contains("Active") && screen.findViewById(R.id.send_money).isEnabled());
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Ram Thapa|9800000001|Bal.INR 5000.00|"));
        // "True" is the sender's AML flag, the last argument to addRemitter.
        assertTrue(shown, shown.contains("True"));

        click(screen, R.id.send_money);
        // Send Money stays disabled until the location fix arrives.
        assertFalse(screen.findViewById(R.id.send_money).isEnabled());
        // A fix in India stores "India" as the country and starts WalletBalanceActivity with the
        // allowed sender's number; the button is then enabled again.
        at(28.61, 77.21);   // New Delhi
        Intent next = nextStarted();
        assertEquals(WalletBalanceActivity.class.getName(), className(next));
        assertEquals("9812345678", next.getStringExtra("contacts"));
        assertEquals("India", SharedPrefrencesUtil.getVariablesInPreferences(Constants.COUNTRY, app));
        assertTrue(screen.findViewById(R.id.send_money).isEnabled());

        // the country is known now: Add Fund opens the INR add-money screen at once
        click(screen, R.id.add_fund);
        assertEquals(AddMoneyToWallet.class.getName(), className(nextStarted()));
        // the report rows
        click(screen, R.id.send_report);
        assertEquals(ViewHistory.class.getName(), className(nextStarted()));
        click(screen, R.id.ledger_report);
        assertEquals(LedgerReportActivity.class.getName(), className(nextStarted()));
        click(screen, R.id.modify_txn);
        // The modify row only shows a "Coming Soon" toast.
        assertEquals("Coming Soon", toast());
    }

    @Test
    public void theGateKeepsSendMoneyShutForANonCspAgentASenderWithoutAmlAVpnAndAnotherCountry() throws Exception {
        User agent = signIn("5000.00");
        // A non-agent shows "Inactive", with both send and cancel disabled.
        agent.is_agent = false;
        MoneyTransferHome screen = open();
        waitFor(() -> texts(screen).contains("Inactive"));
        assertFalse(screen.findViewById(R.id.send_money).isEnabled());
        assertFalse(screen.findViewById(R.id.cancel_txn).isEnabled());
        screen.finish();

        agent.is_agent = true;
        // A sender without AML keeps send shut, although cancel is enabled.
        mt.addRemitter("Hari Prasad", "9812345678", "Approved", false);
        mt.allowedSenders.put(agent.id, Arrays.asList("9812345678"));
        MoneyTransferHome notAllowed = open();
        waitFor(() -> texts(notAllowed).contains("Active|") && texts(notAllowed).contains("False"));
        assertFalse(notAllowed.findViewById(R.id.send_money).isEnabled());
        assertTrue(notAllowed.findViewById(R.id.cancel_txn).isEnabled());
        notAllowed.finish();

        // Setting AML on the stored remitter enables send on a fresh open.
        mt.remitters.get("9812345678").aml = true;
        MoneyTransferHome screen2 = open();
        waitFor(() -> screen2.findViewById(R.id.send_money).isEnabled());
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A connected VPN network is registered; the tap is then refused with a toast, and the
        // button stays enabled.
        NetworkInfo vpn = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(vpn, "mTypeName", "VPN");   // as the platform names a VPN network
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_VPN, vpn);
        click(screen2, R.id.send_money);
        assertEquals("Turn off VPN and try", toast());
        assertTrue(screen2.findViewById(R.id.send_money).isEnabled());
    }

    @Test
    public void outsideIndiaTheCountryIsStoredAndLaterTapsAreRefused() throws Exception {
        signIn("5000.00");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MoneyTransferHome screen = open();
        waitFor(() -> screen.findViewById(R.id.send_money).isEnabled());

        click(screen, R.id.send_money);
        // A fix in Nepal stores "Other Country" instead of starting the next screen.
        at(27.71, 85.32);   // Kathmandu
        waitFor(() -> !SharedPrefrencesUtil.getVariablesInPreferences(Constants.COUNTRY, app).isEmpty());
        assertEquals("Other Country", SharedPrefrencesUtil.getVariablesInPreferences(Constants.COUNTRY, app));
        assertEquals(null, shadowOf(app).getNextStartedActivity());   // the first tap opens nothing either

        click(screen, R.id.add_fund);
        // With that country stored, Add Fund is refused at once with a toast and starts nothing.
        assertEquals("Money Transfer is not Available...", toast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRefusedPermissionOrGpsLeavesTheButtonsUsable() throws Exception {
        signIn("5000.00");
        MoneyTransferHome screen = open();
        waitFor(() -> screen.findViewById(R.id.send_money).isEnabled());

        click(screen, R.id.send_money);   // no location permission: the app asks first
        // The permission explanation is the dialog with a message view; its negative button
        // declines, and both buttons are enabled again.
        AlertDialog ask = (AlertDialog) dialogWith(android.R.id.message);
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen.findViewById(R.id.send_money).isEnabled());
        assertTrue(screen.findViewById(R.id.add_fund).isEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(screen, R.id.add_fund);   // GPS off: the system location settings are asked to switch it on
        // With GPS off, the gate sends an intent-sender request to switch it on, and Add Fund
        // stays disabled while that request is open.
        waitFor(() -> shadowOf(screen).getLastIntentSenderRequest() != null);
        assertFalse(screen.findViewById(R.id.add_fund).isEnabled());
        // Cancelling that request enables the button again.
        shadowOf(screen).callOnActivityResult(shadowOf(screen).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(screen.findViewById(R.id.add_fund).isEnabled());
    }
}
