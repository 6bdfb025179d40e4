/*
 * Concrete binding for fragment_mero_tv. It collects 24 views from the inflated tree into an array
 * and passes 23 of them, by slot, to the parent constructor, keeping the root RelativeLayout for
 * itself. No variables or observable fields exist, so data binding here is reduced to a single
 * dirty bit. The constructor sets the bit and schedules a rebind, and executeBindings clears it
 * without touching any view. Reads and writes of the bit in these methods hold the instance lock.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class FragmentMeroTvBindingImpl extends FragmentMeroTvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every slot from 1 to 23 is looked up by view id. Only slot 0, the root, is absent
        // because it is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.productLay, 2);
        sViewsWithIds.put(R.id.prodImage, 3);
        sViewsWithIds.put(R.id.prodName, 4);
        sViewsWithIds.put(R.id.cas_id, 5);
        sViewsWithIds.put(R.id.getDetailBtn, 6);
        sViewsWithIds.put(R.id.amountLay, 7);
        sViewsWithIds.put(R.id.minMaxText, 8);
        sViewsWithIds.put(R.id.enterAmount, 9);
        sViewsWithIds.put(R.id.selectRechargeAmount, 10);
        sViewsWithIds.put(R.id.getDetailProg, 11);
        sViewsWithIds.put(R.id.getDetailLayout, 12);
        sViewsWithIds.put(R.id.detailCard, 13);
        sViewsWithIds.put(R.id.customerName, 14);
        sViewsWithIds.put(R.id.currentSkyBal, 15);
        sViewsWithIds.put(R.id.no_TV, 16);
        sViewsWithIds.put(R.id.spinner, 17);
        sViewsWithIds.put(R.id.packsLay, 18);
        sViewsWithIds.put(R.id.packageSpinner, 19);
        sViewsWithIds.put(R.id.walletLay, 20);
        sViewsWithIds.put(R.id.meroBillAmount, 21);
        sViewsWithIds.put(R.id.proceed, 22);
        sViewsWithIds.put(R.id.proceedNotWallet, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMeroTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 covers slot 0 plus the 23 mapped ids. Giving a view a higher slot
        // would also require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMeroTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared. Arguments follow the parent's parameter order; for
        // example, casId comes from slot 5 because R.id.cas_id maps to 5, and spinner comes from
        // slot 17.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Only the root carried a lookup tag here, so it is the only view whose tag is reset.
        // setRootTag records this binding on root for later lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending right away, so hasPendingBindings is true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit this class uses. It replaces the all-ones starting
                // value, which the field initializer writes after the parent constructor returns.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no state: any variable id is accepted and true is returned, as the layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can reach this method with
        // work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the entire rebind. Nothing in the views is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
