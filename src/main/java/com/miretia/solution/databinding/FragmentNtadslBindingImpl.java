/*
 * Concrete binding for fragment_ntadsl. It maps eight slots of the inflated tree to views, passes
 * seven of them to the parent constructor, and keeps the root RelativeLayout. With no variables or
 * observable fields, rebinding only sets and clears one dirty bit under the instance lock.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class FragmentNtadslBindingImpl extends FragmentNtadslBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 come from view ids. Slot 0, the root, is found by its tag and is not
        // listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productLay, 1);
        sViewsWithIds.put(R.id.prodImage, 2);
        sViewsWithIds.put(R.id.prodName, 3);
        sViewsWithIds.put(R.id.landlineNumber, 4);
        sViewsWithIds.put(R.id.amountLay, 5);
        sViewsWithIds.put(R.id.enterAmount, 6);
        sViewsWithIds.put(R.id.proceed, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNtadslBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight covers slots 0 through 7. A view added at slot 8 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNtadslBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared. Slots are passed in the parent's parameter order;
        // for example, landlineNumber takes slot 4 and proceed takes slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Resetting the root's tag removes its lookup marker. setRootTag then attaches this
        // binding to root so the library can find it from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the one bit this class uses.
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
        // Always true and stores nothing, because no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, as there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the only work; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
