/*
 * Supplies a tab pager with three customer registration fragments that the caller builds
 * beforehand: details at position 0, address at 1 and identity at 2. The same instances are handed
 * back on every request.
 */
package com.miretia.solution.Adapters.MoneyTransferAdap;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.miretia.solution.fragments.CustomerRegistrationProcess.AddressFragment;
import com.miretia.solution.fragments.CustomerRegistrationProcess.CustomerDetailsFragment;
import com.miretia.solution.fragments.CustomerRegistrationProcess.IdentityFragment;

public class CustomerRegistrationFragAdapter extends FragmentPagerAdapter {
    private Context context;
    private int numberOfTabs;
    private CustomerDetailsFragment customerDetailsFragment;
    private AddressFragment addressFragment;
    private IdentityFragment identityFragment;

    public CustomerRegistrationFragAdapter(FragmentManager fm, int behavior, Context context, int numberOfTabs,CustomerDetailsFragment customerDetailsFragment,AddressFragment addressFragment,IdentityFragment identityFragment) {
        super(fm, behavior);
        this.context = context;
        this.numberOfTabs = numberOfTabs;
        this.customerDetailsFragment = customerDetailsFragment;
        this.addressFragment = addressFragment;
        this.identityFragment = identityFragment;
    }

    @Override
    public int getCount() {
        // The count comes from the caller, not from the fragments held. getItem covers only
        // positions 0 to 2 and returns null for any other, so a count above 3 would ask for a null
        // page.
        return numberOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return customerDetailsFragment;
            case 1:
                return addressFragment;
            case 2:
                return identityFragment;
            default:
                return null;
        }
    }
}
