/*
 * Connects the ledger report screen to a LedgerReportViewModel. It fills the start and end date
 * texts, wires the back arrow to the model's onBackPress, and shows either the ledger table or the
 * no-data text depending on the report list. The model's three MutableLiveData are registered as
 * local field slots: 0 is the list, 1 the start date and 2 the end date. A change to one of them
 * sets its own dirty bit through onFieldChange, while setModel and invalidateAll set bits that
 * cover every view. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose mask matches. The only shared state is mDirtyFlags, guarded by
 * synchronized(this).
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class LedgerReportActivityBindingImpl extends LedgerReportActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 6 to 10. Slots 0 to 5 hold the
        // root plus backArrowButton, endDate, ledgerTable, noData and startDate, which is why
        // mapBindings below is sized 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarText, 6);
        sViewsWithIds.put(R.id.clearAll, 7);
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.noRechargeHis, 9);
        sViewsWithIds.put(R.id.ledgerReportProgress, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mModelOnBackPressAndroidViewViewOnClickListener;

    public LedgerReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an 11-slot array, which the private constructor then
        // casts slot by slot into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LedgerReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three LiveData slots
        // registered in executeBindings. Each cast relies on the slot order fixed by the layout
        // and sViewsWithIds.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The six views that carry bindings have their tags cleared, and setRootTag then records
        // this binding on root.
        this.backArrowButton.setTag(null);
        this.endDate.setTag(null);
        this.ledgerTable.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noData.setTag(null);
        this.startDate.setTag(null);
        setRootTag(root);
        // Forces a first full bind: the all-ones initial flags are replaced with 0x10, and that
        // bit is part of every update mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already matches every update mask,
                // so any earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been consumed, since executeBindings resets
            // the flags to 0 as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is recognised, and it sets the model. Any other id changes nothing
        // and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.ledgerReportActivity.LedgerReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.miretia.solution.activity.ledgerReportActivity.LedgerReportViewModel Model) {
        // Bit 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18, so the next pass re-reads all three
        // LiveData from the new model and rebuilds the back listener.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property listeners learn of the model change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so the three cases must
        // stay in step with those slot numbers. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLedgerReportList((androidx.lifecycle.MutableLiveData<java.util.List<com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerData>>) object, fieldId);
            case 1 :
                return onChangeModelStartDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLedgerReportList(androidx.lifecycle.MutableLiveData<java.util.List<com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerData>> ModelLedgerReportList, int fieldId) {
        // fieldId 0 means the list's value itself changed. Only then is bit 0x1 set and true
        // returned to report a change that needs a rebind; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelStartDate, int fieldId) {
        // A start date value change sets bit 0x2, and only the 0x1a mask contains it. For example,
        // a flag word of exactly 0x2 refreshes just the startDate text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEndDate, int fieldId) {
        // An end date value change sets bit 0x4, which only the 0x1c mask contains, so only the
        // endDate text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ledgerReportListEmpty = false;
        java.lang.String ModelStartDateGetValue = null;
        // Read once, so every step of this pass works on the same model reference.
        com.miretia.solution.activity.ledgerReportActivity.LedgerReportViewModel Model = mModel;
        int ledgerReportListSize = 0;
        boolean ledgerReportListSizeInt0 = false;
        java.lang.String ModelEndDateGetValue = null;
        boolean ledgerReportListNotNull = false;
        int ledgerReportListSizeInt0LedgerTableVISIBLEViewGONE = 0;
        int ledgerReportListEmptyNoDataVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelStartDate = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerData>> ModelLedgerReportList = null;
        OnClickListenerImpl modelOnBackPressAndroidViewViewOnClickListener = null;
        java.util.List<com.miretia.solution.activity.ledgerReportActivity.ledgerReportModel.LedgerData> ledgerReportListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelEndDate = null;

        // 0x1f is the union of all five flags. With none of them set, none of the blocks below has
        // work to do.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers the list, the model and invalidateAll. With a null model, the list
            // and its value stay null.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (Model != null) {
                            // read Model.ledgerReportList
                            ModelLedgerReportList = Model.getLedgerReportList();
                        }
                        // Registering on every such pass keeps slot 0 watching whichever LiveData
                        // the current model returns, so its later value changes reach
                        // onChangeModelLedgerReportList.
                        updateLiveDataRegistration(0, ModelLedgerReportList);


                        if (ModelLedgerReportList != null) {
                            // read Model.ledgerReportList.getValue()
                            ledgerReportListGetValue = ModelLedgerReportList.getValue();
                        }


                        // These local-only bits steer the size check. A non-null list adds 0x1100,
                        // so the size block below runs and computes both comparisons. A null list
                        // adds 0x880, which misses the 0x1100 test, so size() is never called.
                        ledgerReportListNotNull = (ledgerReportListGetValue) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(ledgerReportListNotNull) {
                            dirtyFlags |= 0x1100L;
                    }
                    else {
                            dirtyFlags |= 0x880L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                        // Mask 0x1a covers the start date, the model and invalidateAll. A null
                        // value is passed straight on to setText.
                        if (Model != null) {
                            // read Model.startDate
                            ModelStartDate = Model.getStartDate();
                        }
                        updateLiveDataRegistration(1, ModelStartDate);


                        if (ModelStartDate != null) {
                            // read Model.startDate.getValue()
                            ModelStartDateGetValue = ModelStartDate.getValue();
                        }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // One OnClickListenerImpl is created lazily and then reused, with setValue
                    // pointing it at the current model. With a null model the local stays null, so
                    // the back arrow ends up with no listener.
                    if (Model != null) {
                        // read (Model)::onBackPress
                        modelOnBackPressAndroidViewViewOnClickListener = (((mModelOnBackPressAndroidViewViewOnClickListener == null) ? (mModelOnBackPressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnBackPressAndroidViewViewOnClickListener).setValue(Model));
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                        // Mask 0x1c covers the end date, the model and invalidateAll, so an end
                        // date change reads only this LiveData.
                        if (Model != null) {
                            // read Model.endDate
                            ModelEndDate = Model.getEndDate();
                        }
                        updateLiveDataRegistration(2, ModelEndDate);


                        if (ModelEndDate != null) {
                            // read Model.endDate.getValue()
                            ModelEndDateGetValue = ModelEndDate.getValue();
                        }
            }
        }

        if ((dirtyFlags & 0x1100L) != 0) {

                    // Example: a list of 3 entries gives size 3, so the empty test is false and
                    // the greater-than-zero test is true. An empty list gives the reverse.
                    if (ledgerReportListGetValue != null) {
                        // read Model.ledgerReportList.getValue().size()
                        ledgerReportListSize = ledgerReportListGetValue.size();
                    }
                    if ((dirtyFlags & 0x100L) != 0) {
                        // read Model.ledgerReportList.getValue().size() == 0
                        ledgerReportListEmpty = (ledgerReportListSize) == (0);
                    }
                    if ((dirtyFlags & 0x1000L) != 0) {
                        // read Model.ledgerReportList.getValue().size() > 0
                        ledgerReportListSizeInt0 = (ledgerReportListSize) > (0);
                    }
        }

        if ((dirtyFlags & 0x19L) != 0) {

                // a missing list shows neither the table nor the empty view
                if (!ledgerReportListNotNull) {
                        ledgerReportListEmpty = false;
                        ledgerReportListSizeInt0 = false;
                }
                // Worked cases: an empty list makes noData VISIBLE and ledgerTable GONE, and a
                // list of 3 makes ledgerTable VISIBLE and noData GONE.
                if (ledgerReportListEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (ledgerReportListSizeInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                ledgerReportListEmptyNoDataVISIBLEViewGONE = ((ledgerReportListEmpty) ? (View.VISIBLE) : (View.GONE));
                ledgerReportListSizeInt0LedgerTableVISIBLEViewGONE = ((ledgerReportListSizeInt0) ? (View.VISIBLE) : (View.GONE));

        }
        // The back listener is reassigned only on a model change or a full invalidate, never on a
        // LiveData change.
        if ((dirtyFlags & 0x18L) != 0) {

            this.backArrowButton.setOnClickListener(modelOnBackPressAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, ModelEndDateGetValue);
        }
        // Both visibilities come from the same list in the same pass. As a result, the table and
        // the no-data text are never VISIBLE together.
        if ((dirtyFlags & 0x19L) != 0) {

            this.ledgerTable.setVisibility(ledgerReportListSizeInt0LedgerTableVISIBLEViewGONE);
            this.noData.setVisibility(ledgerReportListEmptyNoDataVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, ModelStartDateGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model clicks are forwarded to. It is overwritten on each setValue, because one
         * instance is shared across binding passes.
         */
        private com.miretia.solution.activity.ledgerReportActivity.LedgerReportViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener.
         * executeBindings only calls this with a non-null model.
         */
        public OnClickListenerImpl setValue(com.miretia.solution.activity.ledgerReportActivity.LedgerReportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onBackPress of whatever model setValue last stored.
            value.onBackPress(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.ledgerReportList
        flag 1 (0x2L): Model.startDate
        flag 2 (0x4L): Model.endDate
        flag 3 (0x8L): Model
        flag 4 (0x10L): invalidateAll
      flag mapping end*/
}
