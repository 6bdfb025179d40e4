/*
 * Tests the INR ledger report, which lists wallet entries between a start and an end date and
 * shows the running balance. A helper seeds two credits, one 30 days old, and the tests check
 * which of them appear under the default range, a chosen start date, cleared dates and a start
 * date after the end date. Dates are entered through the real DatePickerDialog the date field
 * opens, read back from the Robolectric dialog shadow.
 */
package com.miretia.solution.wallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activity.ledgerReportActivity.LedgerReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;

import backend.User;

/** The INR ledger report, by dates. */
public class LedgerTest extends WalletTestSupport {

    /** A credit today and one 30 days ago; the balance is 800. */
    private User userWithTwoLoads() throws Exception {
        // Both credits start from a zero balance: 300 + 500 gives the 800 the report shows.
        User user = signIn("0", "0");
        // created_date is overwritten after the credit so the entry falls 30 days back, formatted
        // as "yyyy-MM-dd 10:00:00".
        wallet.credit(user, new BigDecimal("300.00"), "OLD1", "Old load").created_date =
                LocalDate.now().minusDays(30) + " 10:00:00";
        wallet.credit(user, new BigDecimal("500.00"), "NEW1", "New load");
        return user;
    }

    private static int rows(View root) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(R.id.ledgerTable)).getAdapter();
        // -1 when the adapter isn't attached yet, so a wait for 0 rows can't pass before the list
        // has loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Picks this date in the picker the date field opens. */
    private static void pick(View root, int field, LocalDate date) {
        click(root, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so java.time's 1-based month is reduced by one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's listener write the date into the field before the
        // caller reads it.
        idle();
    }

    @Test
    public void showsTheLastWeekThenTheChosenDates() throws Exception {
        userWithTwoLoads();
        LedgerReportActivity screen = launch(LedgerReportActivity.class, null);
        View page = root(screen);
        // The default range holds only today's credit; the one 30 days old is outside it.
        waitFor(() -> rows(page) == 1);
        assertTrue(shows(page, "New load"));
        // The balance is shown after the new load: 300 + 500 = 800.0.
        assertTrue(shows(page, "800.0"));
        assertFalse(shows(page, "Old load"));

        // A start 40 days back takes in the 30-day-old credit, so after search both rows show, the
        // old one with 300.0.
        pick(page, R.id.startDate, LocalDate.now().minusDays(40));
        assertTrue(text(page, R.id.startDate).equals(LocalDate.now().minusDays(40).toString()));
        click(page, R.id.search);
        waitFor(() -> rows(page) == 2 && shows(page, "Old load"));
        assertTrue(shows(page, "300.0"));
    }

    @Test
    public void clearSearchesWithoutDates() throws Exception {
        userWithTwoLoads();
        LedgerReportActivity screen = launch(LedgerReportActivity.class, null);
        View page = root(screen);
        waitFor(() -> rows(page) == 1);
        // Clearing empties the list and shows the no-data view; a search with no dates then
        // returns both credits.
        click(page, R.id.clearAll);
        waitFor(() -> rows(page) == 0 && shown(page, R.id.noData));
        click(page, R.id.search);
        waitFor(() -> rows(page) == 2);
    }

    @Test
    public void startAfterEndShowsTheServersAnswer() throws Exception {
        userWithTwoLoads();
        LedgerReportActivity screen = launch(LedgerReportActivity.class, null);
        View page = root(screen);
        waitFor(() -> rows(page) == 1);
        // A start two days ahead is after today's end date; the request must end in this toast and
        // an empty list.
        pick(page, R.id.startDate, LocalDate.now().plusDays(2));
        click(page, R.id.search);
        waitForToast("Start date can not be after end date.");
        waitFor(() -> rows(page) == 0 && shown(page, R.id.noData));
    }
}
