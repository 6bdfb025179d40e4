/*
 * Tests the payment-method dialog on the mobile top-up screen. The dialog offers paying from the
 * wallet, by card and by UPI, depending on the balance, the typed amount, the stored KYC status
 * and backend feature flags. Each test signs in, opens a fresh top-up with the methods helper,
 * then checks which parts of the dialog are visible and what pressing the wallet button does.
 */
package com.miretia.solution.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.miretia.solution.Models.NewProductsMod.NewProdMod;
import com.miretia.solution.Models.NewProductsMod.NewProductsResponse;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activities.Recharge.RechargeActivityV2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.RechargeApi;

/** The payment-method dialog (PaymentButtons) of the recharge screens, on the mobile top-up. */
public class PaymentButtonsTest extends WalletTestSupport {

    /** The mobile top-up with a number and this amount typed; returns the opened method dialog. */
    private View methods(String amount) {
        // The screen takes its products from the intent, so category 2 is built from the backend's
        // products with that cat_id.
        NewProductsResponse category = new NewProductsResponse();
        category.setCat_id(2);
        category.setProducts(new ArrayList<>());
        for (RechargeApi.Product p : backend.api(RechargeApi.class).products) {
            // Each product is converted through its JSON into the app's NewProdMod model.
            if (p.cat_id == 2) category.products.add(new Gson().fromJson(p.json().toString(), NewProdMod.class));
        }
        // The launched screen is kept in topUp so a test can later check that it is finishing.
        topUp = launch(RechargeActivityV2.class, new Intent().putExtra("newProdResponse", category).putExtra("toolbar", "Mobile Topup"));
        type(topUp, R.id.mobileNumber, "9801234567");
        type(topUp, R.id.enterAmount, amount);
        // The settle lets the screen handle the typed number and amount before the button is
        // pressed.
        settle(500);
        click(topUp.findViewById(R.id.payment_buttons), R.id.button_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The decor view is returned so the dialog's views can be searched like a page.
        return dialog.getWindow().getDecorView();
    }

    /**
     * Assigned by methods on each call; it holds the most recently launched top-up.
     */
    private RechargeActivityV2 topUp;

    @Test
    public void walletAndCardAreOfferedWhenKycBalanceAndAmountAllow() throws Exception {
        signIn("500", "0");
        // A balance of 500 covers the amount of 120, so the wallet button reads "Pay with wallet"
        // and shows the balance.
        View dialog = methods("120");
        assertTrue(shown(dialog, R.id.linearLayoutCompat));
        assertEquals("Pay with wallet", text(dialog, R.id.wallet_btn));
        assertEquals("500", text(dialog, R.id.curWalBal2));
        assertTrue(shown(dialog, R.id.cybersourcelayout));
        assertTrue(shown(dialog, R.id.upi_btn));
        Dialog shownDialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.wallet_btn);
        // Paying with the wallet closes the dialog without starting another activity.
        assertFalse(shownDialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aShortBalanceSendsTheUserToAddFund() throws Exception {
        signIn("50", "0");
        // A balance of 50 is short of 120, so the same button becomes "Add fund".
        View dialog = methods("120");
        assertEquals("Add fund", text(dialog, R.id.wallet_btn));
        click(dialog, R.id.wallet_btn);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), className(next));
        // "Add fund" starts MainActivity with addFund set to 1 and finishes the top-up.
        assertEquals(1, next.getIntExtra("addFund", 0));
        assertTrue(topUp.isFinishing());
    }

    @Test
    public void kycAmountAndFeaturesHideTheirOptions() throws Exception {
        signIn("500", "0");
        // The KYC status is written into preferences before launch, so the screen reads it while
        // building the dialog.
        SharedPrefrencesUtil.setVariableInPreferences(Constants.KYC_STATUS, "Pending", app);
        View dialog = methods("99");
        // With KYC pending and an amount of 99, the wallet and card options are hidden and the
        // maintenance layout isn't shown.
        assertFalse(shown(dialog, R.id.linearLayoutCompat));
        assertFalse(shown(dialog, R.id.cybersourcelayout));
        assertFalse(shown(dialog, R.id.maintenance_layout));

        backend.setFeature("pay_from_npr_wallet", false);
        backend.setFeature("cyber_source", false);
        // The KYC status stays pending; with both flags off, the dialog for 150 shows the
        // maintenance layout and still hides the card option.
        View closed = methods("150");
        assertTrue(shown(closed, R.id.maintenance_layout));
        assertFalse(shown(closed, R.id.cybersourcelayout));
    }
}
