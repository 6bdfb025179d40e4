/*
 * Tests the INR add-money screen against the test backend: the user's virtual account (number,
 * IFSC, VPA), copying the number, refreshing the balance, and the buttons that open other screens.
 * Each test signs in, launches the screen, then polls the view tree with waitFor, because the
 * values arrive from backend calls. The second test toggles feature flags before each launch to
 * check that the account card and UPI button follow them.
 */
package com.miretia.solution.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.view.View;

import com.miretia.solution.R;
import com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet;
import com.miretia.solution.activity.qrCodeActivity.QrCodeActivity;

import org.junit.Test;

import backend.User;
import backend.WalletApi;

/** The INR add-money screen — the virtual account, copy, refresh. */
public class InrAddMoneyTest extends WalletTestSupport {

    @Test
    public void showsTheVirtualAccountAndCreditsAPaidTransferOnRefresh() throws Exception {
        // The second value given to signIn is the INR balance the screen must show as "INR:
        // 100.00".
        User user = signIn("0", "100");
        AddMoneyToWallet screen = launch(AddMoneyToWallet.class, null);
        View page = root(screen);
        // The account is read from the backend only once it exists, because its number, IFSC and
        // VPA are what the next wait looks for on screen.
        waitFor(() -> wallet.accounts.containsKey(user.id));
        WalletApi.VirtualAccount va = wallet.accounts.get(user.id);
        waitFor(() -> shows(page, "INR: 100.00") && shows(page, "Acc. No : " + va.accountNumber)
                && shows(page, "IFSC : " + va.ifsc) && shows(page, va.vpa) && shown(page, R.id.upiBtn));

        // Copy must put exactly the account number on the system clipboard as the first item of
        // the primary clip.
        click(page, R.id.copy_acc_no);
        assertEquals(va.accountNumber,
                app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // The backend credits 250 into the account, but the screen only shows it after refresh:
        // 100 + 250 = "INR: 350.00".
        wallet.payIntoVirtualAccount(user, "250");
        click(page, R.id.refresh_wallet);
        waitFor(() -> shows(page, "INR: 350.00"));

        click(page, R.id.manual_payment_btn);
        assertEquals(QrCodeActivity.class.getName(), className(nextStarted()));
        click(page, R.id.upiBtn);
        // The UPI button opens the AddMoneyToWallet in the activities package, a different class
        // from the screen under test.
        assertEquals(com.miretia.solution.activities.AddMoneyToWallet.AddMoneyToWallet.class.getName(),
                className(nextStarted()));
    }

    @Test
    public void accountCardAndUpiButtonFollowTheirFeatures() throws Exception {
        signIn("0", "0");
        // With all four flags off, neither the account card (upi_layout) nor the UPI button may
        // appear.
        backend.setFeature("cashfree_autoload_maintenance", false);
        backend.setFeature("cashfree_upi", false);
        backend.setFeature("eazy_pay", false);
        backend.setFeature("np_upi", false);
        AddMoneyToWallet screen = launch(AddMoneyToWallet.class, null);
        View page = root(screen);
        waitFor(() -> shows(page, "INR: 0.00"));
        // The extra settle lets late responses run, so the two hidden checks can't pass just
        // because nothing had loaded yet.
        settle(500);
        assertFalse(shown(page, R.id.upi_layout));
        assertFalse(shown(page, R.id.upiBtn));

        backend.setFeature("cashfree_autoload_maintenance", true);
        backend.setFeature("np_upi", true);
        // A fresh launch is needed so the screen reads the two flags turned back on.
        View again = root(launch(AddMoneyToWallet.class, null));
        waitFor(() -> shown(again, R.id.upi_layout) && shown(again, R.id.upiBtn));
        assertTrue(shows(again, "Name : Example Merchant"));
    }
}
