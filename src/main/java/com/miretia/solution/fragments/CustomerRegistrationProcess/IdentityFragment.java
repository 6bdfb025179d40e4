/*
 * Shows the shared registration-step layout titled for the identity step. Its Next button marks
 * index 2, counting from 0, as filled on CustomerRegistrationProcessActivity and calls no setItem,
 * so the current step stays on screen.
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
 * Step 3, the last of the customer registration: Next marks it filled. No registration endpoint exists, so nothing is sent.
 */
public class IdentityFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_registration_step, container, false);
        ((TextView) view.findViewById(R.id.step_title)).setText("Identity Details");
        view.findViewById(R.id.step_next).setOnClickListener(v -> {
            // requireActivity throws when the fragment is detached, and the cast fails for any
            // host other than CustomerRegistrationProcessActivity.
            CustomerRegistrationProcessActivity activity = (CustomerRegistrationProcessActivity) requireActivity();
            activity.setChecked(2);
        });
        return view;
    }
}
