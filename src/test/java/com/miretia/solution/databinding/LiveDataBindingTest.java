package com.miretia.solution.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.miretia.solution.R;
import com.miretia.solution.activity.ledgerReportActivity.LedgerReportViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * A generated binding with a LiveData model redraws its views when the LiveData changes, once its
 * lifecycle owner has started and the main looper has run the rebind it posted.
 * The binding needs nothing of the app's start, so a plain Application runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveDataBindingTest {

    @Test
    public void ledgerReportViewsFollowTheModelsLiveData() {
        ActivityController<ComponentActivity> controller =
                Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        View root = LayoutInflater.from(activity).inflate(R.layout.ledger_report_activity, null);
        // what the app's DataBinderMapperImpl builds for this layout
        LedgerReportActivityBinding binding = new LedgerReportActivityBindingImpl(null, root);
        LedgerReportViewModel model = new LedgerReportViewModel();
        model.getStartDate().setValue("2024-04-01");
        binding.setModel(model);
        binding.setLifecycleOwner(activity);
        activity.setContentView(binding.getRoot());
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-04-01", binding.startDate.getText().toString());
        assertEquals(View.GONE, binding.noData.getVisibility());

        model.getStartDate().setValue("2024-05-01");
        model.getLedgerReportList().setValue(Collections.emptyList());
        assertEquals("2024-04-01", binding.startDate.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-05-01", binding.startDate.getText().toString());
        assertEquals(View.VISIBLE, binding.noData.getVisibility());
        assertEquals(View.GONE, binding.ledgerTable.getVisibility());
    }
}
