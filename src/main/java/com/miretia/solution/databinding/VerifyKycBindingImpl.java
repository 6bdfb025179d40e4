/*
 * Concrete binding for verify_kyc that declares no variables, so it only locates views and tracks
 * a dirty flag. A static table maps nine view ids to slots in an array that mapBindings fills, and
 * the constructor passes those slots on to the base constructor. Construction then marks the
 * binding dirty and requests a rebind. executeBindings only clears the flag, because there is
 * nothing to write to the views.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class VerifyKycBindingImpl extends VerifyKycBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array, and slot 0 is the root. So cancel_txt at 7
        // becomes bindings[7], which the private constructor hands on as cancelTxt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainKycLayout, 1);
        sViewsWithIds.put(R.id.linearLayout9, 2);
        sViewsWithIds.put(R.id.verify_kyc, 3);
        sViewsWithIds.put(R.id.chat_whatsapp, 4);
        sViewsWithIds.put(R.id.logout, 5);
        sViewsWithIds.put(R.id.exitLayout, 6);
        sViewsWithIds.put(R.id.cancel_txt, 7);
        sViewsWithIds.put(R.id.no_btn, 8);
        sViewsWithIds.put(R.id.yes_btn, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public VerifyKycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root plus the nine ids, so the count must exceed the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VerifyKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. The 0 tells the
        // base there are no observable fields.
        super(bindingComponent, root, 0
            , (com.miretia.solution.components.NpTextView) bindings[7]
            , (com.miretia.solution.components.NpTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.miretia.solution.components.NpTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.miretia.solution.components.NpButton) bindings[8]
            , (com.miretia.solution.components.NpButton) bindings[3]
            , (com.miretia.solution.components.NpButton) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables, since any nonzero value makes
                // hasPendingBindings true.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
