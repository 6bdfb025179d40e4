/*
 * Drives the wallet screen's remitter search and the payout mode chooser under Robolectric against
 * the in-memory backend that BackendTest provides. Each test seeds that backend through mt
 * (remitters) or backend (feature flags), signs an agent in, and launches a screen. It then types
 * and clicks through the views and asserts on view state, toasts and the Intent the screen starts
 * next. Send Money creates a transfer, which the first test reads back with mt.last(); its id must
 * match the money_transfer_id extra. The chooser test builds that hand-off intent itself and
 * checks the extras under the names the chooser passes on to the form.
 */
package com.miretia.solution.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.miretia.solution.R;
import com.miretia.solution.activities.MoneyTransfer.MoneyTransferActivity;
import com.miretia.solution.activities.MoneyTransfer.WalletBalanceActivity;
import com.miretia.solution.activity.searchCustomer.SearchCustomer;
import com.miretia.solution.Utilities.Constants;

import org.junit.Test;

import backend.MoneyTransferApi;

/** Jobs 2 and 3: the remitter search on the wallet screen, Send Money, and the payout mode chooser. */
public class RemitterTest extends MoneyTransferTestSupport {

    /**
     * Opens the wallet screen with no extras and returns it only once the balance label starts
     * with "INR: ". Later asserts and searches therefore run on a loaded screen; after
     * signIn("5000.00") the label reads "INR: 5000.00".
     */
    private WalletBalanceActivity open() {
        WalletBalanceActivity screen = launch(WalletBalanceActivity.class, null);
        waitFor(() -> text(screen, R.id.wallet_balance).startsWith("INR: "));
        return screen;
    }

    /** Types the number, ticks the declaration and searches. */
    private static void search(WalletBalanceActivity screen, String mobile) {
        // The number goes in first and the declaration is ticked before the click, because the
        // validation test shows that an unticked box stops the search with a toast.
        type(screen, R.id.mobile_et, mobile);
        ((CheckBox) screen.findViewById(R.id.terms_check)).setChecked(true);
        click(screen, R.id.search_button);
    }

    @Test
    public void aRemitterFoundAndPresentGetsANewTransferAndTheModeChooser() throws Exception {
        signIn("5000.00");
        // An Approved remitter with a true last flag is the pairing that this test then sees as
        // "Yes" and an enabled Send button.
        mt.addRemitter("Hari Prasad", "9812345678", "Approved", true);
        WalletBalanceActivity screen = open();
        assertEquals("INR: 5000.00", text(screen, R.id.wallet_balance));

        search(screen, "9812345678");
        // The remitter block becomes visible only after the search response, so the name is read
        // only once it shows.
        waitFor(() -> screen.findViewById(R.id.iml_layout).getVisibility() == View.VISIBLE);
        assertEquals("Hari Prasad", text(screen, R.id.customer_name));
        click(screen, R.id.yes_remitter_present);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_reg_ll).getVisibility());
        assertEquals("Yes", text(screen, R.id.reg_limit));
        // Send Money turns on only after the fund and occupation lists are in, so their defaults
        // ("Salary", "Salaried") are checked after this wait.
        waitFor(() -> screen.findViewById(R.id.send_money).isEnabled());
        assertEquals("Salary", ((Spinner) screen.findViewById(R.id.fund_spinner)).getSelectedItem());
        assertEquals("Salaried", ((Spinner) screen.findViewById(R.id.occupation_spinner)).getSelectedItem());
        // Choosing "Business" is what later makes the extras carry FUND "2" with fund_text
        // "Business": the list position code and the label travel separately.
        pick(screen, R.id.fund_spinner, "Business");

        click(screen, R.id.send_money);
        Intent next = nextStarted();
        assertEquals(MoneyTransferActivity.class.getName(), className(next));
        MoneyTransferApi.Transfer transfer = mt.last();
        assertEquals("9812345678", transfer.sender_mobile_number);
        assertEquals(transfer.id, next.getIntExtra("money_transfer_id", -1));
        assertEquals("Hari Prasad", next.getStringExtra("SENDER_NAME"));
        // The AML result is passed on as the string "True", not as a boolean extra.
        assertEquals("True", next.getStringExtra("aml_status"));
        assertEquals("2", next.getStringExtra("FUND"));
        assertEquals("Business", next.getStringExtra("fund_text"));
        // The wallet screen finishes itself once it hands over, so back from the chooser does not
        // return to it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theModeChooserHandsTheSenderToTheSendMoneyForm() {
        // This stands in for the intent the wallet screen hands over. The chooser renames its keys
        // on the way to the form: SENDER_NAME becomes SenderName, SENDER_PHONE_NO becomes
        // senderMobNumber, FUND becomes Fund and OCCUPATION becomes Occupation.
        Intent fromWallet = new Intent(app, MoneyTransferActivity.class).putExtra("SENDER_NAME", "Hari Prasad")
                .putExtra("SENDER_PHONE_NO", "9812345678").putExtra("kyc_status", "Approved").putExtra("aml_status", "True")
                .putExtra("OCCUPATION", "1").putExtra("FUND", "2").putExtra("money_transfer_id", 7).putExtra("fund_text", "Business");
        MoneyTransferActivity chooser = launch(MoneyTransferActivity.class, fromWallet);
        click(chooser, R.id.load_money_by_bank_btn);
        Intent form = nextStarted();
        assertEquals(SearchCustomer.class.getName(), className(form));
        // The bank button marks the form as a bank payout by putting Constants.BANK under
        // Constants.BY_BANK.
        assertEquals(Constants.BANK, form.getStringExtra(Constants.BY_BANK));
        assertEquals("Hari Prasad", form.getStringExtra("SenderName"));
        assertEquals("9812345678", form.getStringExtra("senderMobNumber"));
        assertEquals("Business", form.getStringExtra("fund_text"));
        assertEquals("2", form.getStringExtra("Fund"));
        assertEquals("1", form.getStringExtra("Occupation"));
        assertEquals(7, form.getIntExtra("money_transfer_id", -1));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void theNumberDeclarationAndMaintenanceChecksComeBeforeTheSearch() throws Exception {
        signIn("5000.00");
        WalletBalanceActivity screen = open();
        EditText mobile = screen.findViewById(R.id.mobile_et);
        click(screen, R.id.search_button);
        assertEquals("Enter Number", mobile.getError().toString());
        type(screen, R.id.mobile_et, "981234567");
        click(screen, R.id.search_button);
        assertEquals("Should be equal to 10 digits", mobile.getError().toString());
        type(screen, R.id.mobile_et, "9812345678");
        click(screen, R.id.search_button);
        assertEquals("Please check the checkbox to indicate that you accept the declaration.", toast());

        // The feature is switched off after the screen is already open and still blocks the
        // search, so the maintenance check happens when the search runs. Switched back on, the
        // search reaches the lookup, and with no remitter seeded for this number it answers
        // "Customer not found."
        backend.setFeature("money_transfer", false);
        search(screen, "9812345678");
        waitForToast("Money transfer is on maintenance.");
        backend.setFeature("money_transfer", true);
        search(screen, "9812345678");
        waitForToast("Customer not found.");
    }

    @Test
    public void kycAndAmlDecideWhatTheScreenOffersAndALaterRemitterStartsAfresh() throws Exception {
        signIn("5000.00");
        // A rejected remitter with a false flag has its rejection reason shown as the AML status,
        // and the Send button is hidden entirely rather than disabled.
        MoneyTransferApi.Remitter rejected = mt.addRemitter("Gita Rai", "9811111111", "Rejected", false);
        rejected.rejectedReason = "Document unclear";
        mt.addRemitter("Hari Prasad", "9812345678", "Approved", true);
        mt.addRemitter("Maya Gurung", "9822222222", "Pending", true);

        WalletBalanceActivity screen = open();
        search(screen, "9811111111");
        waitFor(() -> screen.findViewById(R.id.iml_layout).getVisibility() == View.VISIBLE);
        click(screen, R.id.yes_remitter_present);
        assertEquals("No", text(screen, R.id.reg_limit));
        assertEquals("AML Status: Document unclear", text(screen, R.id.aml_status));
        assertEquals(View.GONE, screen.findViewById(R.id.send_money).getVisibility());
        // Each remitter is searched on a newly opened screen, so nothing left from the previous
        // search can affect the next one.
        screen.finish();

        WalletBalanceActivity first = open();
        search(first, "9812345678");
        waitFor(() -> first.findViewById(R.id.send_money).isEnabled());
        first.finish();

        // a remitter whose KYC is still pending: Send shows (AML cleared) but stays off
        WalletBalanceActivity second = open();
        search(second, "9822222222");
        waitFor(() -> "Pending".equals(text(second, R.id.reg_kycstatus)));
        settle(1500);   // time for list requests, had any been sent
        assertFalse(second.findViewById(R.id.send_money).isEnabled());
        // The fund list never got an adapter, which shows that a pending remitter's search never
        // loaded the lists.
        assertEquals(null, ((Spinner) second.findViewById(R.id.fund_spinner)).getAdapter());
    }
}
