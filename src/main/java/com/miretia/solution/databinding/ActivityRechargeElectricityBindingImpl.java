/*
 * Concrete binding for the electricity recharge layout. Its constructor walks the inflated view
 * tree once, collects views into a 41-slot array and passes them by index to the abstract parent's
 * fields. Views with ids are placed through the static sViewsWithIds table, which maps each id to
 * an array slot. Slots 0 and 1 hold the root RelativeLayout and an inner LinearLayout, which are
 * kept privately and have their tags cleared. There are no variables and no observed fields, so
 * the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears a
 * flag without touching any view.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miretia.solution.R;

public class ActivityRechargeElectricityBindingImpl extends ActivityRechargeElectricityBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 2 to 40 are listed here, and
        // each number must match the index the constructor reads for that view. For example,
        // R.id.amount goes to slot 40, which the constructor casts to EditText and passes as the
        // amount argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.comingSoonLay, 4);
        sViewsWithIds.put(R.id.form, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.scNoEditText, 7);
        sViewsWithIds.put(R.id.scLay, 8);
        sViewsWithIds.put(R.id.customerIdEditText, 9);
        sViewsWithIds.put(R.id.getBillBtn, 10);
        sViewsWithIds.put(R.id.billLayout, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.textView5, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvScno, 15);
        sViewsWithIds.put(R.id.tvCustomerid, 16);
        sViewsWithIds.put(R.id.tv_counter, 17);
        sViewsWithIds.put(R.id.tvBillamount, 18);
        sViewsWithIds.put(R.id.textView11, 19);
        sViewsWithIds.put(R.id.tvDuedate, 20);
        sViewsWithIds.put(R.id.tvStatus, 21);
        sViewsWithIds.put(R.id.tvNeaService, 22);
        sViewsWithIds.put(R.id.tvAmount, 23);
        sViewsWithIds.put(R.id.linearLayout4, 24);
        sViewsWithIds.put(R.id.ll_multipal_bill_details, 25);
        sViewsWithIds.put(R.id.linearLayout5, 26);
        sViewsWithIds.put(R.id.cb_payAdvance, 27);
        sViewsWithIds.put(R.id.tv_payAdvance, 28);
        sViewsWithIds.put(R.id.proceedBtn, 29);
        sViewsWithIds.put(R.id.cyberSourceBtn, 30);
        sViewsWithIds.put(R.id.billLay, 31);
        sViewsWithIds.put(R.id.nameTextLay, 32);
        sViewsWithIds.put(R.id.nameText, 33);
        sViewsWithIds.put(R.id.billDetText, 34);
        sViewsWithIds.put(R.id.matWebCard, 35);
        sViewsWithIds.put(R.id.webView, 36);
        sViewsWithIds.put(R.id.amountDescLay, 37);
        sViewsWithIds.put(R.id.amountDue, 38);
        sViewsWithIds.put(R.id.surcharge, 39);
        sViewsWithIds.put(R.id.amount, 40);
    }
    /**
     * Root of the layout, taken from slot 0; it is used only in the constructor to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings scans the hierarchy under root into an array of 41 slots, indices 0 to 40, and
     * the private constructor then distributes those slots to the parent's fields.
     */
    public ActivityRechargeElectricityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeElectricityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, which matches onFieldChange never reporting a change.
        // The arguments follow the parent constructor's order. A slot mismatch shows up as a
        // ClassCastException when the cast type differs, or goes unnoticed when both views are,
        // for instance, TextViews.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.webkit.WebView) bindings[36]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag once the view has been found, leaving getTag() null for other
        // uses of this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so that a later DataBindingUtil.getBinding on the root
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first pass still goes through
        // executeBindings.
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag this binding uses. Writing it under the lock keeps hasPendingBindings
     * and executeBindings consistent across threads, and requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is after construction or invalidateAll, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and the method returns true for whatever id it receives.
     */
    @Override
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
    /**
     * Starts with every bit set, so the binding counts as dirty before the constructor's
     * invalidateAll narrows the value to bit 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
