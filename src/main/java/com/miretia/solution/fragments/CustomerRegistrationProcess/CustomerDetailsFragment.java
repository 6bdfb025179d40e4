/*
 * Shows the shared registration-step layout titled for the first step. Its Next button works on
 * CustomerRegistrationProcessActivity by index, counting from 0: it marks index 0 as filled and
 * moves to index 1.
 */
package com.miretia.solution.fragments.CustomerRegistrationProcess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.miretia.solution.R;
import com.miretia.solution.activities.MoneyTransfer.CustomerRegistrationProcessActivity;

/**
 * Step 1 of the customer registration: Next marks it filled and opens the address step.
 */
public class CustomerDetailsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_registration_step, container, false);
        ((TextView) view.findViewById(R.id.step_title)).setText("Customer Details");
        view.findViewById(R.id.step_next).setOnClickListener(v -> {
            // requireActivity throws if the fragment is detached, and the cast fails for any other
            // host activity.
            CustomerRegistrationProcessActivity activity = (CustomerRegistrationProcessActivity) requireActivity();
            activity.setChecked(0);
            activity.setItem(1);
        });
        return view;
    }
}
