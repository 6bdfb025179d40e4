package com.miretia.solution.moneytransfer;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;

import com.miretia.solution.BackendTest;
import com.miretia.solution.Utilities.Utils;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.MoneyTransferApi;
import backend.User;

/** What the money transfer tests share: a signed-in CSP agent with an INR wallet, view helpers. */
abstract class MoneyTransferTestSupport extends BackendTest {
    protected MoneyTransferApi mt;

    @Before
    public void mtApi() {
        mt = backend.api(MoneyTransferApi.class);
    }

    /** A KYC-approved CSP agent signed in on this device, stored as the app's sign-in stores it. */
    protected User signIn(String inrBalance) throws Exception {
        User user = ram("secret");
        user.kyc_status = "Approved";
        user.is_agent = true;
        user.money_transfer_wallet_balance = new BigDecimal(inrBalance);
        Utils.setUserData(app, signIn(user, "device-mt"));
        return user;
    }

    /** Picks the spinner row with this label once the list holds it. */
    protected static void pick(Activity screen, int id, String label) {
        Spinner spinner = screen.findViewById(id);
        waitFor(() -> position(spinner, label) >= 0);
        spinner.setSelection(position(spinner, label));
        idle();
    }

    private static int position(Spinner spinner, String label) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    /** The dialog shown last, once it is showing and holds this view. */
    protected static Dialog dialogWith(int id) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }
}
