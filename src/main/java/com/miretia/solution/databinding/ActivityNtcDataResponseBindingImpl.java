/*
 * Holds and initialises the views of one screen layout. The static table gives each view id a
 * slot, and mapBindings fills a 19-slot array by walking the root view. The private constructor
 * then casts slots 1 to 18 into the parent binding's fields and keeps slot 0, the root
 * LinearLayout, itself. The layout has no variables or observed fields, so only invalidateAll sets
 * the dirty flag and executeBindings merely clears it.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miretia.solution.R;

public class ActivityNtcDataResponseBindingImpl extends ActivityNtcDataResponseBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids use slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backArrowButton, 1);
        sViewsWithIds.put(R.id.getHelp, 2);
        sViewsWithIds.put(R.id.processing, 3);
        sViewsWithIds.put(R.id.rupeeProg, 4);
        sViewsWithIds.put(R.id.rupeeSign, 5);
        sViewsWithIds.put(R.id.progText, 6);
        sViewsWithIds.put(R.id.secLay, 7);
        sViewsWithIds.put(R.id.statusImage, 8);
        sViewsWithIds.put(R.id.status, 9);
        sViewsWithIds.put(R.id.msg, 10);
        sViewsWithIds.put(R.id.transactionText, 11);
        sViewsWithIds.put(R.id.sucessfulCard, 12);
        sViewsWithIds.put(R.id.product_name, 13);
        sViewsWithIds.put(R.id.userNumber, 14);
        sViewsWithIds.put(R.id.txn, 15);
        sViewsWithIds.put(R.id.amount, 16);
        sViewsWithIds.put(R.id.rechargeImage, 17);
        sViewsWithIds.put(R.id.prod_img, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNtcDataResponseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root in slot 0 plus the 18 views with ids, so the highest
        // index put in sViewsWithIds (18) must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNtcDataResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // can return false unconditionally; each cast must match the view type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step used to locate this root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variable, so nothing is stored; the id and value are ignored and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to apply, so executing only clears the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
