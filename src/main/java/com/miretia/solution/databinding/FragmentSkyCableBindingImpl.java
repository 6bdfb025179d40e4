/*
 * Finds the views of fragment_sky_cable that carry ids, passes them to FragmentSkyCableBinding,
 * and tracks rebind state for a layout that binds no expressions. sViewsWithIds tells mapBindings
 * which array slot each id lands in, and the private constructor casts those slots into the
 * parent's fields. mDirtyFlags, written inside synchronized(this) blocks, records whether a rebind
 * is pending. invalidateAll sets that flag and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class FragmentSkyCableBindingImpl extends FragmentSkyCableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so numbering starts at 1. The numbers differ from
        // FragmentSimTvBindingImpl (amountLay is 7 here and 8 there), and each must equal the
        // bindings index that the private constructor reads; for example, getDetailBtn at 6 is
        // read as bindings[6].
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
        sViewsWithIds.put(R.id.no_Internet, 17);
        sViewsWithIds.put(R.id.spinner, 18);
        sViewsWithIds.put(R.id.skyWalletLay, 19);
        sViewsWithIds.put(R.id.skyBillAmount, 20);
        sViewsWithIds.put(R.id.proceed, 21);
        sViewsWithIds.put(R.id.notWalletCard, 22);
        sViewsWithIds.put(R.id.notWalletLay, 23);
        sViewsWithIds.put(R.id.stbid, 24);
        sViewsWithIds.put(R.id.packageSpinner, 25);
        sViewsWithIds.put(R.id.packageRecyc, 26);
        sViewsWithIds.put(R.id.proceedNotWallet, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSkyCableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots hold the 27 mapped ids plus the root in slot 0; the count has to cover the
        // highest slot number, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSkyCableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException; packageRecyc, for instance, must be a RecyclerView at slot 26.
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
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.Spinner) bindings[25]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[24]
            );
        // The root RelativeLayout's tag held the marker that mapBindings used to recognise it. The
        // tag is cleared, and setRootTag then records this binding on root for later lookup from
        // the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 1; any non-zero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId by returning true, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so no change ever marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once this reset is done, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
