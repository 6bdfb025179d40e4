/*
 * Concrete binding for fragment_dishhome. It finds 23 views in the inflated tree, hands them to
 * the parent constructor in that constructor's parameter order, and keeps the root RelativeLayout
 * privately. The layout has no variables or observable fields, so the rebind cycle only moves a
 * dirty flag. Construction sets the flag, requestRebind schedules executeBindings, and
 * executeBindings clears it. hasPendingBindings reports whether that clearing has happened yet.
 * The methods here read and write the flag only while synchronized on the instance.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class FragmentDishhomeBindingImpl extends FragmentDishhomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed because the
        // root and rechLay are located by their tags instead, so the slots in use run from 0 to
        // 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_layout, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.productLay, 4);
        sViewsWithIds.put(R.id.prodImage, 5);
        sViewsWithIds.put(R.id.prodName, 6);
        sViewsWithIds.put(R.id.radioGroup, 7);
        sViewsWithIds.put(R.id.rad_Proc, 8);
        sViewsWithIds.put(R.id.rad_Det, 9);
        sViewsWithIds.put(R.id.getDetailLayout, 10);
        sViewsWithIds.put(R.id.id, 11);
        sViewsWithIds.put(R.id.getDetailBtn, 12);
        sViewsWithIds.put(R.id.getDetailProg, 13);
        sViewsWithIds.put(R.id.detailCard, 14);
        sViewsWithIds.put(R.id.customer_name_ll, 15);
        sViewsWithIds.put(R.id.customerName, 16);
        sViewsWithIds.put(R.id.packageName, 17);
        sViewsWithIds.put(R.id.exp_date, 18);
        sViewsWithIds.put(R.id.customer_type_value, 19);
        sViewsWithIds.put(R.id.bill_type_value, 20);
        sViewsWithIds.put(R.id.quantity_value, 21);
        sViewsWithIds.put(R.id.selectRecharge, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDishhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 23 sizes the array for slots 0 through 22. A new entry in the map with a
        // higher slot would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDishhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 0 is the number of observable local fields. Each cast takes one slot from the
        // table above; for example, billTypeValue receives slot 20 because R.id.bill_type_value
        // maps to 20.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is the layout root. Clearing its tag and rechLay's tag removes the markers used
        // to find them. setRootTag then stores this binding on root, so the library can look the
        // binding up from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rechLay.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the first
        // executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. The field initializer's all-ones value
                // runs after the parent constructor, and this call at the end of construction then
                // overwrites it.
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
        // Stores nothing and reports true for every id, since no variables are declared for this
        // layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed, so no field change can request
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. There are no expressions to evaluate, so the views keep whatever
        // state other code gives them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
