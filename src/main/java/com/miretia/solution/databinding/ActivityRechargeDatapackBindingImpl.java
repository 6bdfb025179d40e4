/*
 * Connects the views of activity_recharge_datapack to the fields of
 * ActivityRechargeDatapackBinding. mapBindings fills a five-slot array from the view tree, and the
 * private constructor casts those slots in argument order. The root is slot 0, found by its tag.
 * The dirty flag, read and written under the instance lock, is the only state that changes after
 * construction.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

/**
 * Binding for activity_recharge_datapack. It has no variables and no expressions: the root, any
 * ViewGroup, carries android:tag="layout/activity_recharge_datapack_0" and every other view is
 * found by its id, so executeBindings only clears the flag.
 */
public class ActivityRechargeDatapackBindingImpl extends ActivityRechargeDatapackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id to slot. Slot 0, the root, has no entry and is located by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here set the index used for each cast in the private constructor, so
        // both must change together.
        sViewsWithIds.put(R.id.backArrowButton, 1);
        sViewsWithIds.put(R.id.frame, 2);
        sViewsWithIds.put(R.id.prodRecyc, 3);
        sViewsWithIds.put(R.id.toolbarText, 4);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public ActivityRechargeDatapackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count, 5, must exceed the largest slot number (4); slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeDatapackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This turns the all-ones start value of mDirtyFlags into 0x1 and schedules the first
        // executeBindings.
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
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and true is returned; nothing is stored, since there are
        // no variables.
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
