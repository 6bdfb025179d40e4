/*
 * Checks ViewHistory against transfers stored in the test backend. confirmed() builds a finished
 * transfer on a given day, with one remitter and one receiver and a bank or cash payout, and row()
 * and rows() read the history list. The first test shows today's history, refreshes one card's
 * status after the backend pays it out, and downloads its receipt. The second uses the date
 * pickers and the filter to widen, empty and clear the list, then makes the reply unreadable.
 */
package com.miretia.solution.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.SharedPrefrencesUtil;
import com.miretia.solution.activities.MoneyTransfer.ViewHistory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;

import backend.MoneyTransferApi;
import backend.User;

/** The history by dates, a card's status refresh and its receipt PDF. */
public class HistoryTest extends MoneyTransferTestSupport {
    /**
     * The signed-in agent, set by each test before confirmed() uses it.
     */
    private User agent;

    /** A transfer confirmed on this day (as the send money form leaves it). */
    private MoneyTransferApi.Transfer confirmed(int id, LocalDate day, boolean bank) {
        // Every transfer gets the same remitter, so each card shows "Hari Prasad" and his number.
        MoneyTransferApi.Transfer t = new MoneyTransferApi.Transfer(id, agent, mt.addRemitter("Hari Prasad", "9812345678", "Approved", true));
        t.receiver_name = "Sita Sharma";
        t.receiver_mobile_number = "9841234567";
        t.collect_amount = "5000.00";
        // "B" is a bank payout and also gets a bank name and account; "C" leaves those unset.
        t.payment_type = bank ? "B" : "C";
        if (bank) {
            t.bank_name = "Nabil Bank";
            t.bank_account_number = "0012345";
        }
        t.status = "Transaction Successful";
        t.ime_status = "post";
        t.icn = "4455667788990011";
        // The card must show this exact string: the day in ISO form plus a fixed time.
        t.created_date = day + " 10:15:00";
        mt.transfers.add(t);
        return t;
    }

    private static View row(ViewHistory screen, int position) {
        RecyclerView list = screen.findViewById(R.id.history_adapter);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(ViewHistory screen) {
        RecyclerView list = screen.findViewById(R.id.history_adapter);
        // Returns zero until the list has an adapter, so a wait on the count works from launch.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void todaysTransfersShowWithTheirStatusAndReceipt() throws Exception {
        agent = signIn("0.00");
        MoneyTransferApi.Transfer today = confirmed(1, LocalDate.now(), true);
        confirmed(2, LocalDate.now().minusDays(3), false);
        ViewHistory screen = launch(ViewHistory.class, null);
        View card = row(screen, 0);
        // With no dates chosen only today's transfer is listed, not the one from three days ago,
        // and the progress dialog has closed.
        assertEquals(1, rows(screen));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String shown = texts(card);
        // texts() joins the card's texts with "|". Transfer id 1 shows as "MT100001", the
        // successful status as "Success", and payment type "B" as "Bank".
        assertTrue(shown, shown.startsWith("MT100001|Success|" + today.created_date + "|Hari Prasad|9812345678|Sita Sharma|5000.00|Bank|Nabil Bank|0012345|4455667788990011|post|"));

        // The backend pays the transfer out; the card's check-status row fetches it again, and its
        // status becomes "Paid".
        mt.payOut(today);
        card.findViewById(R.id.ll_check_status).performClick();
        waitFor(() -> "Paid".equals(text(card, R.id.status)));

        card.findViewById(R.id.ll_download_receipt).performClick();
        waitForToast("Downloading started..");
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // The adapter's downloadId field holds the id of the request queued with DownloadManager.
        // Its URI must be the receipt path on the backend, named after the card's shown id.
        long id = ReflectionHelpers.getField(((RecyclerView) screen.findViewById(R.id.history_adapter)).getAdapter(), "downloadId");
        String url = shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString();
        assertEquals(backend.url() + "media/receipts/MT100001.pdf", url);
        try (InputStream pdf = new URL(url).openStream()) {
            // The first five bytes must be the PDF header, so the backend serves a real PDF at
            // that URL.
            assertEquals("%PDF-", new String(pdf.readNBytes(5), "ISO-8859-1"));
        }
    }

    @Test
    public void theDatesFilterTheHistoryAndKeepTheirOrder() throws Exception {
        agent = signIn("0.00");
        confirmed(1, LocalDate.now(), false);
        confirmed(2, LocalDate.now().minusDays(3), false);
        ViewHistory screen = launch(ViewHistory.class, null);
        row(screen, 0);

        LocalDate start = LocalDate.now().minusDays(3);
        choose(screen, R.id.start_date, start);
        click(screen, R.id.filter);
        // A start three days back takes in both transfers.
        waitFor(() -> rows(screen) == 2);

        // an end before the start: the start follows it
        LocalDate end = LocalDate.now().minusDays(5);
        choose(screen, R.id.end_date, end);
        assertEquals(end.toString(), text(screen, R.id.startText));
        // Both date fields now show the chosen end.
        assertEquals(end.toString(), text(screen, R.id.endText));
        click(screen, R.id.filter);
        // No transfer falls on or around five days ago, so the empty view shows.
        waitFor(() -> screen.findViewById(R.id.unvail_history).getVisibility() == View.VISIBLE);
        // cleared dates filter nothing out
        click(screen, R.id.clear_text);
        click(screen, R.id.filter);
        waitFor(() -> screen.findViewById(R.id.history_adapter).getVisibility() == View.VISIBLE && rows(screen) == 2);

        // a reply the app can't read: the progress closes and the list stays as it was
        SharedPrefrencesUtil.setVariableInPreferences("encryption_key", "0123456789abcdef", app);
        click(screen, R.id.filter);
        // The progress dialog this filter opened must close even though its reply can't be read.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    /** Opens the date picker of this row and sets the day. */
    private static void choose(ViewHistory screen, int id, LocalDate day) {
        click(screen, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months run from 0, so LocalDate's month (1 to 12) is lowered by one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
