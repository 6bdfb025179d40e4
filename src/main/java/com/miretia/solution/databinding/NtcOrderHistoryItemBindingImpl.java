/*
 * Turns an inflated order-history row into a binding: the public constructor has mapBindings walk
 * the view tree into an 11-slot array, with slot 0 found by the root's tag and slots 1 to 10 by
 * the id table below, and the private constructor passes those slots on in order. It then clears
 * the root's tag, marks the binding dirty and requests a rebind, after which executeBindings
 * resets mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings all touch that flag
 * only while holding the lock on this binding.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

/**
 * Binding for ntc_order_history_item. It has no variables and no expressions: the root, any
 * ViewGroup, carries android:tag="layout/ntc_order_history_item_0" and every other view is found
 * by its id, so executeBindings only clears the flag.
 */
public class NtcOrderHistoryItemBindingImpl extends NtcOrderHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id to slot. Slot 0, the root, has no entry and is located by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.inr, 2);
        sViewsWithIds.put(R.id.mobile, 3);
        sViewsWithIds.put(R.id.npr, 4);
        sViewsWithIds.put(R.id.orderId, 5);
        sViewsWithIds.put(R.id.pack_detail, 6);
        sViewsWithIds.put(R.id.pack_validity, 7);
        sViewsWithIds.put(R.id.payment_method, 8);
        sViewsWithIds.put(R.id.payment_status, 9);
        sViewsWithIds.put(R.id.recharge_status, 10);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public NtcOrderHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size and must be one more than the highest slot in sViewsWithIds, so
        // that slot 10 (recharge_status) has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NtcOrderHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which agrees with onFieldChange reacting to
        // none. The casts go in slot order, which must match the order of the superclass
        // constructor's parameters: for example bindings[5] is the TextView with id orderId and
        // bindings[10] the one with id recharge_status.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // mapBindings has already used the root's layout tag to find slot 0, so it is cleared
        // here. setRootTag then records this binding on the root view, where a later bind of the
        // same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses. The field starts at all ones, so a
                // binding is dirty even before this runs.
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
        // The layout declares no variables. Every call returns true without storing anything.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
