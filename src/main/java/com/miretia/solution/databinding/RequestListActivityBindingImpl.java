/*
 * Drives the request list screen from a RequestListViewModel. The requestList LiveData decides
 * which of the progress bar, the list, the empty message and a card in slot 3 are visible, and
 * back-arrow clicks go to the model's onBackPress. setModel, invalidateAll and list changes set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits, re-reads
 * the list and applies the visibilities. A single OnClickListenerImpl is created lazily and
 * re-pointed at each new model.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class RequestListActivityBindingImpl extends RequestListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the app bar and the toolbar text are found by id, in slots 6 and 7; slots 0 to 5
        // are tagged views with bindings.
        sViewsWithIds.put(R.id.aap_bar_ll, 6);
        sViewsWithIds.put(R.id.toolbarText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card in slot 3, hidden only when the list is known to be empty.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView3;
    // listeners
    private RequestListActivityBindingImpl.OnClickListenerImpl mModelOnBackPressAndroidViewViewOnClickListener;

    public RequestListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RequestListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, used for requestList.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.backArrowButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.noData.setTag(null);
        this.recentRequestList.setTag(null);
        this.requestListProgress.setTag(null);
        setRootTag(root);
        // Forces a first pass; with no model the list value is null, so the progress bar shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh and lies in both the 0x7 and 0x6 masks, so the
                // visibilities and the click listener are all rewritten.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 1 is the model; a value that is not a RequestListViewModel makes the cast throw, and
        // other ids return false.
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.paymentRequestList.RequestListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.miretia.solution.activity.paymentRequestList.RequestListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks a new model and lies in the 0x6 mask, so it also rebinds the back
            // button listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeModelRequestList((androidx.lifecycle.MutableLiveData<java.util.List<com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRequestList(androidx.lifecycle.MutableLiveData<java.util.List<com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData>> ModelRequestList, int fieldId) {
        // A value change sets only 0x1, which is outside 0x6, so the click listener is left
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the lock so that bits set during this pass trigger
            // another one.
            mDirtyFlags = 0;
        }
        com.miretia.solution.activity.paymentRequestList.RequestListViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData>> modelRequestList = null;
        java.util.List<com.miretia.solution.activity.paymentRequest.RequestListModel.RequestListData> modelRequestListGetValue = null;
        boolean requestListIsNull = false;
        boolean requestListNotNull = false;
        boolean requestListHasItems = false;
        boolean requestListIsEmpty = false;
        int requestListSize = 0;
        int requestListProgressVisibility = 0;
        int recentRequestListVisibility = 0;
        int noDataVisibility = 0;
        int requestCardVisibility = 0;
        RequestListActivityBindingImpl.OnClickListenerImpl modelOnBackPressAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.requestList
                    modelRequestList = model.getRequestList();
                }
                // Re-points slot 0 at the model's current LiveData, or drops it when the model or
                // LiveData is null, so later list updates reach onFieldChange.
                updateLiveDataRegistration(0, modelRequestList);


                if (modelRequestList != null) {
                    // read model.requestList.getValue()
                    modelRequestListGetValue = modelRequestList.getValue();
                }


                // read model.requestList.getValue() == null
                requestListIsNull = (modelRequestListGetValue) == (null);
                // read model.requestList.getValue() != null
                requestListNotNull = (modelRequestListGetValue) != (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if(requestListIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // A non-null list sets 0x10 and 0x1000, which gate the size read and the two size
                // tests below; a null list sets 0x808 and skips them.
                if(requestListNotNull) {
                        dirtyFlags |= 0x1010L;
                }
                else {
                        dirtyFlags |= 0x808L;
                }
            }


                // read model.requestList.getValue() == null ? View.VISIBLE : View.GONE
                requestListProgressVisibility = ((requestListIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Binds the listener only when the model or a full refresh changed and a model exists;
            // with a null model it stays null, so the back button's listener is cleared below.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                // one listener instance is reused and bound to the current model
                modelOnBackPressAndroidViewViewOnClickListener = this.mModelOnBackPressAndroidViewViewOnClickListener;
                if (modelOnBackPressAndroidViewViewOnClickListener == null) {
                    modelOnBackPressAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mModelOnBackPressAndroidViewViewOnClickListener = modelOnBackPressAndroidViewViewOnClickListener;
                }
                // setValue returns the same instance for a non-null model; because the instance is
                // shared, a listener already attached to the button now forwards to the new model.
                modelOnBackPressAndroidViewViewOnClickListener = modelOnBackPressAndroidViewViewOnClickListener.setValue(model);
            }
        }
        if ((dirtyFlags & 0x1010L) != 0) {


                // size() is read only for a non-null list.
                if (modelRequestListGetValue != null) {
                    // read model.requestList.getValue().size()
                    requestListSize = modelRequestListGetValue.size();
                }


                // read model.requestList.getValue().size() > 0
                requestListHasItems = (dirtyFlags & 0x10L) != 0 && requestListSize > 0;
                // read model.requestList.getValue().size() == 0
                requestListIsEmpty = (dirtyFlags & 0x1000L) != 0 && requestListSize == 0;
        }
        // Example: a null list gives progress VISIBLE, list GONE, empty text GONE, card VISIBLE;
        // an empty list gives progress GONE, list GONE, empty text VISIBLE, card GONE; a list of 3
        // gives progress GONE, list VISIBLE, empty text GONE, card VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            // Resets both flags for a null list so a null value never counts as empty or as having
            // items.
            if (!requestListNotNull) {
                    requestListHasItems = false;
                    requestListIsEmpty = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= requestListHasItems ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= requestListIsEmpty ? 0x4400L : 0x2200L;
            }


                // read model.requestList.getValue() != null && model.requestList.getValue().size() > 0 ? View.VISIBLE : View.GONE
                recentRequestListVisibility = ((requestListHasItems) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.requestList.getValue() != null && model.requestList.getValue().size() == 0 ? View.VISIBLE : View.GONE
                noDataVisibility = ((requestListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.requestList.getValue() != null && model.requestList.getValue().size() == 0 ? View.GONE : View.VISIBLE
                requestCardVisibility = ((requestListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only model or full-refresh changes touch the listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.backArrowButton.setOnClickListener(modelOnBackPressAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(requestCardVisibility);
            this.noData.setVisibility(noDataVisibility);
            this.recentRequestList.setVisibility(recentRequestListVisibility);
            this.requestListProgress.setVisibility(requestListProgressVisibility);
        }
    }
    /**
     * Holds the model for the back button; one instance is kept per binding, and setValue swaps
     * its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.paymentRequestList.RequestListViewModel value;
        public OnClickListenerImpl setValue(com.miretia.solution.activity.paymentRequestList.RequestListViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model's onBackPress.
            value.onBackPress(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
