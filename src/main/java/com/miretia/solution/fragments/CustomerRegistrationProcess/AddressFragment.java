/*
 * Shows the shared registration-step layout titled for the address step. Its Next button works on
 * CustomerRegistrationProcessActivity by index, counting from 0: it marks index 1 as filled, then
 * moves to index 2.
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
 * Step 2 of the customer registration: Next marks it filled and opens the identity step.
 */
public class AddressFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_registration_step, container, false);
        ((TextView) view.findViewById(R.id.step_title)).setText("Address Details");
        view.findViewById(R.id.step_next).setOnClickListener(v -> {
            // requireActivity throws when the fragment is not attached. The cast throws
            // ClassCastException unless the host is CustomerRegistrationProcessActivity.
            CustomerRegistrationProcessActivity activity = (CustomerRegistrationProcessActivity) requireActivity();
            activity.setChecked(1);
            activity.setItem(2);
        });
        return view;
    }
}
