/*
 * Drives the send money form (SearchCustomer) opened the way the mode chooser opens it. open seeds
 * a signed-in agent, an Approved remitter and a transfer in mt.transfers, then launches the form
 * with the chooser's extras for a cash or a bank payout. Tests wait for the wallet balance in
 * SearchCustomerViewModel, check an amount to get the charge row, fill in the receiver and send
 * for the OTP. They then verify the code taken from backend.lastOtp. Status and wallet changes are
 * read straight from the agent and transfer objects, so those fields are valid only after open has
 * run in the current test.
 */
package com.miretia.solution.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activities.MoneyTransfer.ViewHistory;
import com.miretia.solution.activity.searchCustomer.SearchCustomer;
import com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import backend.MoneyTransferApi;
import backend.User;

/** The send money form, from the service charge through the OTP to the enquiry; cancel on back. */
public class SendMoneyTest extends MoneyTransferTestSupport {
    /**
     * One number serves as the remitter's mobile, the senderMobNumber extra and the key under
     * which backend.lastOtp finds the code.
     */
    private static final String SENDER = "9812345678";
    private User agent;
    private MoneyTransferApi.Transfer transfer;

    /** The form as the mode chooser opens it for a transfer the wallet screen initiated. */
    private SearchCustomer open(String inrBalance, boolean bank) throws Exception {
        agent = signIn(inrBalance);
        // The transfer is built here with id 1 and added to the backend, in place of the one the
        // wallet screen would create; the form knows it only by the money_transfer_id extra.
        transfer = new MoneyTransferApi.Transfer(1, agent, mt.addRemitter("Hari Prasad", SENDER, "Approved", true));
        mt.transfers.add(transfer);
        // Both the key and the value switch with the mode: BY_BANK with BANK, or BY_CASH_PAYMENT
        // with CASH_PAYMENT.
        Intent intent = new Intent(app, SearchCustomer.class)
                .putExtra(bank ? Constants.BY_BANK : Constants.BY_CASH_PAYMENT, bank ? Constants.BANK : Constants.CASH_PAYMENT)
                .putExtra("SenderName", "Hari Prasad").putExtra("senderMobNumber", SENDER)
                .putExtra("kyc_status", "Approved").putExtra("aml_status", "True")
                .putExtra("Fund", "1").putExtra("fund_text", "Salary").putExtra("Occupation", "1")
                .putExtra("money_transfer_id", transfer.id);
        return launch(SearchCustomer.class, intent);
    }

    private static void balanceLoaded(SearchCustomer screen) {
        SearchCustomerViewModel model = new ViewModelProvider(screen).get(SearchCustomerViewModel.class);
        // The balance arrives asynchronously into the view model as a string. Until that string is
        // non-empty the amount check refuses, as the first call in theAmountBankAndScanChecks
        // shows.
        waitFor(() -> !model.getWalletBalance().isEmpty());
    }

    private static void checkAmount(SearchCustomer screen, String amount) {
        type(screen, R.id.indian_rupees, amount);
        click(screen, R.id.check_service);
    }

    /** The receiver's details, then Send OTP: the record is saved, sent, and the OTP dialog opens. */
    private static Dialog sendForOtp(SearchCustomer screen) {
        type(screen, R.id.receiver_name, "Sita Sharma");
        type(screen, R.id.receiver_mob, "9841234567");
        // The location lists are picked top-down: province, then district, then municipality. pick
        // waits for each label to appear, so a list that fills only after the one above it is
        // still reached.
        pick(screen, R.id.gender, "Female");
        pick(screen, R.id.reln, "Sister");
        pick(screen, R.id.spn_receiver_state, "Bagmati Province");
        pick(screen, R.id.spn_receiver_district, "Kathmandu");
        pick(screen, R.id.spn_receiver_municipality, "Kathmandu Metropolitan City");
        click(screen, R.id.send_otp_now);
        // Send OTP both saves and sends the transfer. The dialog returned is the first showing
        // dialog that holds the OTP field.
        return dialogWith(R.id.enter_otp);
    }

    private static void verify(Dialog otp, String code) {
        type(otp, R.id.enter_otp, code);
        click(otp, R.id.verifyOtplayout);
    }

    @Test
    public void aCashTransferIsConfirmedWithTheOtpAndTheWalletPaysForIt() throws Exception {
        SearchCustomer screen = open("10000.00", false);
        assertTrue(texts(screen).contains("Hari Prasad|" + SENDER + "|Salary|Cash Payout|"));
        balanceLoaded(screen);
        checkAmount(screen, "5000");
        waitFor(() -> screen.findViewById(R.id.layout4).getVisibility() == View.VISIBLE);
        // The message argument is the screen's joined texts, so a failure prints what the form
        // actually showed. The row pairs the checked amount 5000.00 with 100.00 and 7840.00.
        assertTrue(texts(screen), texts(screen).contains("5000.00|100.00|7840.00|"));

        Dialog otp = sendForOtp(screen);
        String code = backend.lastOtp(SENDER);
        // The receiver and the "Sent" status are already on the transfer before any OTP is
        // verified.
        assertEquals("Sent", transfer.status);
        assertEquals("Sita Sharma", transfer.receiver_name);

        verify(otp, "");   // nothing typed: asked for it, the dialog stays usable
        assertEquals("Enter Otp", ((EditText) otp.findViewById(R.id.enter_otp)).getError().toString());
        assertTrue(otp.findViewById(R.id.verifyOtplayout).isEnabled());
        // The code differs only in its sixth character, so it is wrong for certain: for example
        // "123450" becomes "123451" and "123457" becomes "123450".
        verify(otp, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        waitForToast("Invalid OTP");
        // A rejected OTP leaves the wallet untouched.
        assertEquals(new BigDecimal("10000.00"), agent.money_transfer_wallet_balance);

        verify(otp, code);
        Dialog status = dialogWith(R.id.text_status);
        assertEquals("Transaction Successful", text(status, R.id.text_status));
        // The wallet drops by exactly the amount: 10000.00 − 5000.00 = 5000.00. The 100.00 charge
        // shown earlier is not taken from it here.
        assertEquals(new BigDecimal("5000.00"), agent.money_transfer_wallet_balance);
        assertEquals("Transaction Successful", transfer.status);

        status.findViewById(R.id.ok).performClick();
        Intent next = nextStarted();
        assertEquals(ViewHistory.class.getName(), className(next));
        // ViewHistory is started with NEW_TASK | CLEAR_TASK, so the form and everything under it
        // leave the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // calc_by becomes "Post" only after OK has been tapped and a later backend call has
        // landed, hence the wait.
        waitFor(() -> "Post".equals(transfer.calc_by));
    }

    @Test
    public void backAfterTheTransferWasSentCancelsIt() throws Exception {
        SearchCustomer screen = open("10000.00", false);
        balanceLoaded(screen);
        checkAmount(screen, "2000");
        waitFor(() -> screen.findViewById(R.id.layout4).getVisibility() == View.VISIBLE);
        sendForOtp(screen);

        // Back on a transfer that has already been sent asks first. Confirming cancels it on the
        // backend, closes the form and leaves the balance at 10000.00.
        screen.onBackPressed();
        AlertDialog ask = (AlertDialog) dialogWith(android.R.id.message);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Transaction has been cancelled.");
        assertTrue(screen.isFinishing());
        assertEquals("Cancelled", transfer.status);
        assertEquals(new BigDecimal("10000.00"), agent.money_transfer_wallet_balance);
    }

    @Test
    public void theAmountBankAndScanChecks() throws Exception {
        // A bank payout with a 100000.00 wallet, so no balance limit gets in the way of the amount
        // checks below.
        SearchCustomer screen = open("100000.00", true);
        checkAmount(screen, "5000");   // the balance isn't in yet: refused, not a crash
        assertEquals("Insufficient Wallet Balance", shownAlert());
        balanceLoaded(screen);
        EditText amount = screen.findViewById(R.id.indian_rupees);
        // Each amount is refused at a different check. "" gets "Enter amount". 60000 hits the
        // 50000 cap. 500 is under the 1000 floor and gets a toast. 5000 passes them all and stops
        // instead at the missing bank.
        checkAmount(screen, "");
        assertEquals("Enter amount", amount.getError().toString());
        checkAmount(screen, "60000");
        assertEquals("Cannot exceed 50000", amount.getError().toString());
        checkAmount(screen, "500");
        assertEquals("Amount can't be less than 1000", toast());
        checkAmount(screen, "5000");
        assertEquals("Select Bank Name", shownAlert());
        pick(screen, R.id.bankname, "Nabil Bank");
        // The "Select Branch" row counts as no branch chosen.
        pick(screen, R.id.branchname, "Select Branch");
        click(screen, R.id.check_service);
        assertEquals("Select Branch Name", shownAlert());

        // a scanned QR the partner doesn't know: the lookup fails and the progress closes
        Dialog progress = scan(screen, "{\"bankCode\":\"XYZ\",\"accountNumber\":\"0012345\",\"accountName\":\"Sita Sharma\"}");
        // The lookup ends with the progress dialog closed and the account field still editable, so
        // the agent can type the account in by hand.
        waitFor(() -> !progress.isShowing());
        assertTrue(screen.findViewById(R.id.account_no).isEnabled());
        // a known one fills bank and branch from the partner and locks the account fields
        scan(screen, "{\"bankCode\":\"RBB\",\"accountNumber\":\"0012345\",\"accountName\":\"Sita Sharma\"}");
        // For a known bank code the branch is set from the partner's answer, "Teku Branch" here,
        // and the account field is then locked.
        waitFor(() -> "Teku Branch".equals(String.valueOf(((Spinner) screen.findViewById(R.id.branchname)).getSelectedItem())));
        assertFalse(screen.findViewById(R.id.account_no).isEnabled());
        checkAmount(screen, "20000");
        waitFor(() -> screen.findViewById(R.id.layout4).getVisibility() == View.VISIBLE);
        assertTrue(texts(screen), texts(screen).contains("20000.00|200.00|31680.00|"));
        // A bank payout is recorded on the transfer with payment type "B" once the amount is
        // checked.
        assertEquals("B", transfer.payment_type);
    }

    /** Answers the scanner the screen opened with this QR text; the progress dialog it shows. */
    private Dialog scan(SearchCustomer screen, String qr) {
        click(screen, R.id.scanner);
        // Robolectric does not run the scanner; the launch is only recorded. The test takes that
        // intent and feeds back RESULT_OK with the QR text under SCAN_RESULT.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
        idle();
        // After idle() the latest dialog is the progress dialog opened for the account lookup.
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the alert shown last (then closed). */
    private static String shownAlert() {
        Dialog alert = dialogWith(android.R.id.message);
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        // The alert is closed so that the next shownAlert waits for a new showing alert rather
        // than finding this one again.
        alert.dismiss();
        return message;
    }
}
