/*
 * Tests manual INR payment: the QR screen lists the merchant's active UPI ids, each with a copy
 * button, and a button to the payment-request form. The form needs an amount and an uploaded
 * screenshot before it submits. A submitted request is stored by the test backend, then shown in
 * the form's recent list and in the full request list. The flags and payment modes are set on the
 * backend before the screens launch, because the screens read them while loading.
 */
package com.miretia.solution.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activity.paymentRequest.PaymentRequestActivity;
import com.miretia.solution.activity.paymentRequestList.requestListActivity;
import com.miretia.solution.activity.qrCodeActivity.QrCodeActivity;

import org.junit.Test;

import backend.WalletApi;

/** Manual INR payment — the merchant's UPI ids, the payment request, the request list. */
public class ManualPaymentTest extends WalletTestSupport {

    private static int rows(View root, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(list)).getAdapter();
        // -1 means no adapter yet, so row-count waits don't pass on an unloaded list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void paysToAListedUpiIdAndSendsTheRequest() throws Exception {
        signIn("0", "0");
        // The mode with id 2 is added inactive, so the screen must skip it; only the merchant's
        // one active id gets a row in upi_layout.
        WalletApi.PaymentMode closed = new WalletApi.PaymentMode(2, "closed@upi");
        closed.is_active = false;
        wallet.paymentModes.add(closed);

        QrCodeActivity qr = launch(QrCodeActivity.class, null);
        View screen = root(qr);
        ViewGroup ids = screen.findViewById(R.id.upi_layout);
        waitFor(() -> ids.getChildCount() == 1 && shown(screen, R.id.manual_payment));
        assertTrue(shows(screen, "examplemerchant@icici"));
        assertFalse(shows(screen, "closed@upi"));
        // The copy button is looked up inside the first row, so it copies that row's id.
        click(ids.getChildAt(0), R.id.copy_button);
        assertEquals("examplemerchant@icici",
                app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        click(screen, R.id.manual_payment);
        // The manual-payment button must start PaymentRequestActivity; follow launches it from the
        // started intent.
        PaymentRequestActivity form = follow(nextStarted(), PaymentRequestActivity.class);
        View page = root(form);
        waitFor(() -> shown(page, R.id.noData));
        type(page, R.id.et_amount, "750");
        click(page, R.id.upload_screenshot);
        // The screenshot button starts an activity for a result; answering it with RESULT_OK and a
        // photo Uri gives the form its attachment.
        answer(form, Activity.RESULT_OK, new Intent().setData(photo()));
        click(page, R.id.submit_request);
        waitForToast("Payment request submitted successfully.");
        assertEquals(1, wallet.manualRequests.size());
        // The typed "750" is stored by the backend with two decimals, as "750.00".
        assertEquals("750.00", wallet.manualRequests.get(0).amount);
        waitFor(() -> rows(page, R.id.recentRequestList) == 1 && !shown(page, R.id.noData));

        // "Show more" opens the full request list, which must show the same single request as
        // Pending with its amount.
        click(page, R.id.showMoreButton);
        requestListActivity list = follow(nextStarted(), requestListActivity.class);
        waitFor(() -> rows(root(list), R.id.recentRequestList) == 1);
        waitFor(() -> shows(list, "Pending") && shows(list, "750.00"));
    }

    @Test
    public void requestNeedsAnAmountAndAScreenshot() throws Exception {
        signIn("0", "0");
        PaymentRequestActivity form = launch(PaymentRequestActivity.class, null);
        View page = root(form);
        click(page, R.id.submit_request);
        // An empty amount puts the error in amount_text, not in a toast.
        waitFor(() -> text(page, R.id.amount_text).equals("Please enter valid amount"));
        type(page, R.id.et_amount, ".");
        // The amount held by the form is reset to empty directly, after "." was typed, and submit
        // must still reject it.
        form.getAmountText().setValue("");
        click(page, R.id.submit_request);
        waitFor(() -> text(page, R.id.amount_text).equals("Please enter valid amount"));

        type(page, R.id.et_amount, "300");
        click(page, R.id.submit_request);
        // With a valid amount but no screenshot, submit stops with a toast, clears the amount
        // error and stores no request.
        waitForToast("Upload payment screenshot");
        assertEquals("", text(page, R.id.amount_text));
        assertTrue(wallet.manualRequests.isEmpty());
    }

    @Test
    public void manualPaymentIsHiddenWhileItsFeatureIsOff() throws Exception {
        signIn("0", "0");
        backend.setFeature("manual_payment", false);
        QrCodeActivity qr = launch(QrCodeActivity.class, null);
        View screen = root(qr);
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.upi_layout)).getChildCount() == 1);
        // The wait above proves the screen has loaded; the settle gives any late show of the
        // manual button time to run before the hidden check.
        settle(500);
        assertFalse(shown(screen, R.id.manual_payment));
    }
}
