/*
 * Walks CustomerRegistrationProcessActivity through its three pager pages by pressing each page's
 * Next button, and checks the step strip's check marks and the back handling. next() reaches the
 * shown page's fragment through the FragmentPagerAdapter and clicks its step_next, and step()
 * waits until a strip row is bound. Both call idle() first, so clicks act on a laid-out screen and
 * their effects land before the assertions.
 */
package com.miretia.solution.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.miretia.solution.R;
import com.miretia.solution.activities.MoneyTransfer.CustomerRegistrationProcessActivity;

import org.junit.Test;

/** The three registration steps, moved on by each step's Next and walked back by back. */
public class CustomerRegistrationTest extends MoneyTransferTestSupport {

    @Test
    public void eachStepMovesTheFlowOnAndBackWalksOneStepBack() {
        CustomerRegistrationProcessActivity screen = launch(CustomerRegistrationProcessActivity.class, null);
        ViewPager pager = screen.findViewById(R.id.customerRegistrationViewPager);
        RecyclerView steps = screen.findViewById(R.id.customerRegistrationProcessRecycler);

        next(pager);
        assertEquals(1, pager.getCurrentItem());
        // Finishing step 0 shows its check icon in the strip.
        assertEquals(View.VISIBLE, step(steps, 0).findViewById(R.id.check_icon).getVisibility());
        // a step not yet reached (nor its previous one filled) can't be opened from the strip
        step(steps, 2).performClick();
        assertEquals(1, pager.getCurrentItem());

        next(pager);
        assertEquals(2, pager.getCurrentItem());
        // Next on the last page marks step 2 done in the strip; the back presses below start from
        // page 2.
        next(pager);
        assertEquals(View.VISIBLE, step(steps, 2).findViewById(R.id.check_icon).getVisibility());

        screen.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        // Once step 2 has been reached, the strip opens it directly, unlike the refused tap
        // earlier.
        step(steps, 2).performClick();
        assertEquals(2, pager.getCurrentItem());
        screen.onBackPressed();
        screen.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // On the first page a back keeps the activity open; only one more back finishes it.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** Next on the page the pager shows (the adapter hands back the activity's own fragments). */
    private static void next(ViewPager pager) {
        // Runs pending work first so the fragment has a view; requireView() throws when it has
        // none.
        idle();
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView()
                .findViewById(R.id.step_next).performClick();
        idle();
    }

    private static View step(RecyclerView steps, int position) {
        idle();
        waitFor(() -> steps.findViewHolderForAdapterPosition(position) != null);
        return steps.findViewHolderForAdapterPosition(position).itemView;
    }
}
