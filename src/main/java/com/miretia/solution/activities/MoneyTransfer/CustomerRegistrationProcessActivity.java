/*
 * Runs a three-step customer registration flow: a pager holds the customer details, address and
 * identity fragments, and a horizontal step strip above it is built from three step models. The
 * pager cannot be swiped, so pages change only through setItem, the strip's click callback
 * onClick, or back presses, which go back one page at a time. setItem moves the pager and the
 * strip's current step together, while onClick moves only the pager.
 */
package com.miretia.solution.activities.MoneyTransfer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.Adapters.MoneyTransferAdap.CustomerRegistrationFragAdapter;
import com.miretia.solution.Adapters.MoneyTransferAdap.CustomerRegistrationProcessAdapter;
import com.miretia.solution.CommonCode.CommonCodes;
import com.miretia.solution.Models.MoneyTransfer.CustomerRegistrationProcessModel;
import com.miretia.solution.R;
import com.miretia.solution.Utilities.NonSwipableViewPager;
import com.miretia.solution.fragments.CustomerRegistrationProcess.AddressFragment;
import com.miretia.solution.fragments.CustomerRegistrationProcess.CustomerDetailsFragment;
import com.miretia.solution.fragments.CustomerRegistrationProcess.IdentityFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerRegistrationProcessActivity extends AppCompatActivity implements CustomerRegistrationProcessAdapter.ProcessOptionsClickListener {
    private RecyclerView customerRegistrationProcessRecycler;
    private List<CustomerRegistrationProcessModel> modelList;
    private CustomerRegistrationProcessAdapter customerRegistrationProcessAdapter;
    private NonSwipableViewPager viewPager;
    private CustomerDetailsFragment customerDetailsFragment;
    private AddressFragment addressFragment;
    private IdentityFragment identityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_registration_process);
        init();
    }

    /**
     * The three fragments are created first because these same instances are handed to the pager
     * adapter and kept in fields.
     */
    private void init() {
        customerDetailsFragment = new CustomerDetailsFragment();
        addressFragment = new AddressFragment();
        identityFragment = new IdentityFragment();

        viewPager = findViewById(R.id.customerRegistrationViewPager);
        // Swiping is turned off so the user changes steps only through the code paths in this
        // class.
        viewPager.setPagingEnabled(false);

        viewPager.setOffscreenPageLimit(0);
        // The count 3 matches the three fragments passed in, in the order customer details,
        // address, identity; the step names below use the same order, so page index i and step i
        // refer to the same stage.
        CustomerRegistrationFragAdapter customerRegistrationFragAdapter = new CustomerRegistrationFragAdapter(getSupportFragmentManager(), 0,
                this, 3, customerDetailsFragment, addressFragment, identityFragment);
        viewPager.setAdapter(customerRegistrationFragAdapter);
        viewPager.setCurrentItem(0);

        customerRegistrationProcessRecycler = findViewById(R.id.customerRegistrationProcessRecycler);
        customerRegistrationProcessRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false));
        // Every step starts with its flag false; setChecked later asks the adapter to change a
        // step's state by position.
        String[] names = {"Customer Details", "Address Details", "Identity Details"};
        int[] stepNumbers = {1, 2, 3};
        modelList = new ArrayList<>();
        modelList.add(new CustomerRegistrationProcessModel(names[0], stepNumbers[0], false));
        modelList.add(new CustomerRegistrationProcessModel(names[1], stepNumbers[1], false));
        modelList.add(new CustomerRegistrationProcessModel(names[2], stepNumbers[2], false));
        // The activity is passed twice: once as the context and once as the
        // ProcessOptionsClickListener whose onClick receives taps on a step.
        customerRegistrationProcessAdapter = new CustomerRegistrationProcessAdapter(modelList, this, this);
        customerRegistrationProcessRecycler.setAdapter(customerRegistrationProcessAdapter);
        findViewById(R.id.wp_Btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CommonCodes.navigateToWhatsApp(CustomerRegistrationProcessActivity.this));
            }
        });
    }

    /**
     * Moves the pager and the strip's current step to the same index. onBackPressed goes through
     * here so that both stay aligned when moving back.
     */
    public void setItem(int position) {
        viewPager.setCurrentItem(position);
        customerRegistrationProcessAdapter.setCurrentItem(position);
    }

    public void setChecked(int pos) {
        customerRegistrationProcessAdapter.setChecked(pos);
    }

    @Override
    public void onBackPressed() {
        // On the first page the activity closes normally. On any later page back moves one step
        // instead of leaving, e.g. from page 2 to page 1.
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            setItem(viewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void onClick(int pos) {
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The font scale adjustment is applied to the incoming context before super attaches it.
        CommonCodes.adjustFontScale(newBase, this);
        super.attachBaseContext(newBase);
    }
}
