/*
 * Finds each id-bearing view of fragment_sim_tv in the inflated tree, hands the views to
 * FragmentSimTvBinding, and keeps the rebind bookkeeping for a layout with no variables or
 * expressions. sViewsWithIds maps view ids to slots of the array that mapBindings fills, and the
 * private constructor casts each slot into its field. mDirtyFlags records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, and executeBindings, run by that rebind,
 * only clears it.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class FragmentSimTvBindingImpl extends FragmentSimTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root in slot 0. Each slot number must
        // match the bindings index that the private constructor reads; for example, amountLay is
        // slot 8 here and bindings[8] there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.productLay, 2);
        sViewsWithIds.put(R.id.prodImage, 3);
        sViewsWithIds.put(R.id.prodName, 4);
        sViewsWithIds.put(R.id.cas_id, 5);
        sViewsWithIds.put(R.id.selectRecharge, 6);
        sViewsWithIds.put(R.id.proceedRecharge, 7);
        sViewsWithIds.put(R.id.amountLay, 8);
        sViewsWithIds.put(R.id.minMaxText, 9);
        sViewsWithIds.put(R.id.enterAmount, 10);
        sViewsWithIds.put(R.id.selectRechargeAmount, 11);
        sViewsWithIds.put(R.id.getDetailProg, 12);
        sViewsWithIds.put(R.id.getDetailLayout, 13);
        sViewsWithIds.put(R.id.detailCard, 14);
        sViewsWithIds.put(R.id.customerName, 15);
        sViewsWithIds.put(R.id.currentSkyBal, 16);
        sViewsWithIds.put(R.id.no_TV, 17);
        sViewsWithIds.put(R.id.spinner, 18);
        sViewsWithIds.put(R.id.packsLay, 19);
        sViewsWithIds.put(R.id.packageSpinner, 20);
        sViewsWithIds.put(R.id.walletLay, 21);
        sViewsWithIds.put(R.id.meroBillAmount, 22);
        sViewsWithIds.put(R.id.proceed, 23);
        sViewsWithIds.put(R.id.proceedNotWallet, 24);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSimTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the 24 mapped ids plus slot 0 for the root, so any id added to the
        // table needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSimTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Slot 0 is the root RelativeLayout, whose tag held the marker that mapBindings used to
        // find it. The tag is cleared here, and setRootTag then stores this binding on root so it
        // can be looked up from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with 1, the only bit this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. The value is 1 after invalidateAll and 0 after
            // executeBindings, so the answer turns false once the first rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the count passed up is 0), so no change notification can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
