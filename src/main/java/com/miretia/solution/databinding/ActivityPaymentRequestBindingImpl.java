/*
 * Binds the payment request screen to a PaymentRequestActivity model. The constructor finds the
 * views in the inflated layout and schedules a full pass. setModel and the LiveData change
 * callbacks OR bits into mDirtyFlags, and executeBindings takes a snapshot of those bits and
 * updates only the views whose bits are set. Five LiveData values are observed in slots 0 to 4:
 * example button text, example visibility, image URI, amount and amount label. Bit 0x20 marks a
 * new model and 0x40 a full invalidation. The amount is two-way, so edits in etAmount flow back
 * into model.getAmount(), and four click listeners forward taps to model methods.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miretia.solution.BR;
import com.miretia.solution.R;

public class ActivityPaymentRequestBindingImpl extends ActivityPaymentRequestBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression to slots 9 to 15 of the bindings
     * array. Slots 0 to 8 are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aap_bar_ll, 9);
        sViewsWithIds.put(R.id.toolbarText, 10);
        sViewsWithIds.put(R.id.requestListProgress, 11);
        sViewsWithIds.put(R.id.relativeLayout2, 12);
        sViewsWithIds.put(R.id.recentRequestList, 13);
        sViewsWithIds.put(R.id.noData, 14);
        sViewsWithIds.put(R.id.showMoreButton, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views without ids that receive bound values or listeners are kept here so executeBindings
     * can reach them.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private OnClickListenerImpl mModelSubmitAndroidViewViewOnClickListener;
    /**
     * Listener instances are created once and re-pointed at the current model on each pass rather
     * than rebuilt.
     */
    private OnClickListenerImpl1 mModelOnBackPressAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOpenGalleryAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelShowExampleButtonAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etAmount's text changes. It reads the current text and stores it in
        // model.amount, and does nothing when the model or its amount LiveData is null. Setting
        // the value raises slot 3's change, which sets bit 0x8 and writes the amount back into
        // etAmount on the next pass.
        @Override
        public void onChange() {
            // Inverse of model.amount.getValue()
            java.lang.String modelAmountGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount);
            com.miretia.solution.activity.paymentRequest.PaymentRequestActivity modelAmount = mModel;
            if (modelAmount != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelAmountField = modelAmount.getAmount();
                if (modelAmountField != null) {
                    modelAmountField.setValue(((java.lang.String) (modelAmountGetValue)));
                }
            }
        }
    };

    /**
     * All bits start set. The constructor then replaces this with 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 covers slots 0 to 15, both the tagged views (0 to 8) and the
        // id-only views (9 to 15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching cases 0 to 4 in onFieldChange
        // and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.backArrowButton.setTag(null);
        this.etAmount.setTag(null);
        this.exampleButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Attaches this binding to the root view so later lookups for that view return it.
        setRootTag(root);
        // Schedules the first pass with every block enabled, including the one-time text watcher
        // install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40, so this one bit makes every
                // block run. It is also the only bit that installs the etAmount watcher.
                mDirtyFlags = 0x40L;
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
        // Id 1 is the same id setModel passes to notifyPropertyChanged. Any other id returns false
        // to tell the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.paymentRequest.PaymentRequestActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.miretia.solution.activity.paymentRequest.PaymentRequestActivity Model) {
        // Assigned before the flag is raised so the pass that follows reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is in every block mask except the watcher's. For example, dirtyFlags 0x20 gives
            // 0x20 & 0x61 != 0, so a new model re-reads all five LiveData values and rebuilds the
            // listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelExampleButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelShowExample((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelImageData((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAmountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelExampleButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelExampleButtonText, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false. Returning true tells
        // the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, showExample, maps to bit 0x2.
     */
    private boolean onChangeModelShowExample(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowExample, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, imageData, maps to bit 0x4.
     */
    private boolean onChangeModelImageData(androidx.lifecycle.MutableLiveData<android.net.Uri> ModelImageData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, amount, maps to bit 0x8, including changes that come from the user's own edits.
     */
    private boolean onChangeModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, amountText, maps to bit 0x10.
     */
    private boolean onChangeModelAmountText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelShowExampleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAmount = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowExampleGetValueViewVISIBLEViewGONE = 0;
        com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model = mModel;
        java.lang.String modelExampleButtonTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowExampleGetValue = false;
        java.lang.String modelAmountTextGetValue = null;
        OnClickListenerImpl modelSubmitAndroidViewViewOnClickListener = null;
        android.net.Uri modelImageDataGetValue = null;
        OnClickListenerImpl1 modelOnBackPressAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAmountText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelExampleButtonText = null;
        java.lang.String modelAmountGetValue = null;
        OnClickListenerImpl2 modelOpenGalleryAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelImageData = null;
        OnClickListenerImpl3 modelShowExampleButtonAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowExample = null;

        // 0x7f covers bits 0 to 6. Values are read from the model only if at least one source bit
        // is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is example text (0x1), model (0x20) and full invalidation (0x40). If only the
            // amount changed, 0x8 & 0x61 is 0 and this block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.exampleButtonText
                    modelExampleButtonText = model.getExampleButtonText();
                }
                // Points slot 0 at the current LiveData. When the model is null this passes null,
                // which ends observation of the previous model's LiveData.
                updateLiveDataRegistration(0, modelExampleButtonText);


                if (modelExampleButtonText != null) {
                    // read model.exampleButtonText.getValue()
                    modelExampleButtonTextGetValue = modelExampleButtonText.getValue();
                }
            }
            // 0x62 adds showExample's bit 0x2 to the model and invalidation bits.
            if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.showExample
                    modelShowExample = model.getShowExample();
                }
                updateLiveDataRegistration(1, modelShowExample);


                if (modelShowExample != null) {
                    // read model.showExample.getValue()
                    modelShowExampleGetValue = modelShowExample.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showExample.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelShowExampleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowExampleGetValue);
                    // Records in the local flags which visibility branch applies.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxModelShowExampleGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                // A null Boolean unboxes to false, so showExample holding null or false gives
                // View.GONE, and only true gives View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxModelShowExampleGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowExampleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listeners depend only on the model itself, so only bits 0x20 and 0x40 rebuild
            // them.
            if ((dirtyFlags & 0x60L) != 0) {


                    // read ((model) -> model.submit(view))
                    modelSubmitAndroidViewViewOnClickListener = null;
                    // With no model the local stays null, and the views below get a null listener,
                    // which clears their click handling.
                    if (model != null) {
                        // Created lazily once, then reused and pointed at the current model
                        // through setValue.
                        if (mModelSubmitAndroidViewViewOnClickListener == null) {
                            mModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        modelSubmitAndroidViewViewOnClickListener = mModelSubmitAndroidViewViewOnClickListener.setValue(model);
                    }

                    // read ((model) -> model.onBackPress(view))
                    modelOnBackPressAndroidViewViewOnClickListener = null;
                    if (model != null) {
                        if (mModelOnBackPressAndroidViewViewOnClickListener == null) {
                            mModelOnBackPressAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        modelOnBackPressAndroidViewViewOnClickListener = mModelOnBackPressAndroidViewViewOnClickListener.setValue(model);
                    }

                    // read ((model) -> model.openGallery(view))
                    modelOpenGalleryAndroidViewViewOnClickListener = null;
                    if (model != null) {
                        if (mModelOpenGalleryAndroidViewViewOnClickListener == null) {
                            mModelOpenGalleryAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        modelOpenGalleryAndroidViewViewOnClickListener = mModelOpenGalleryAndroidViewViewOnClickListener.setValue(model);
                    }
                    // read ((model) -> model.showExampleButton(view))
                    modelShowExampleButtonAndroidViewViewOnClickListener = null;
                    if (model != null) {
                        if (mModelShowExampleButtonAndroidViewViewOnClickListener == null) {
                            mModelShowExampleButtonAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        modelShowExampleButtonAndroidViewViewOnClickListener = mModelShowExampleButtonAndroidViewViewOnClickListener.setValue(model);
                    }
                }
            // 0x64 adds imageData's bit 0x4.
            if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    // read model.imageData
                    modelImageData = model.getImageData();
                }
                updateLiveDataRegistration(2, modelImageData);


                if (modelImageData != null) {
                    // read model.imageData.getValue()
                    modelImageDataGetValue = modelImageData.getValue();
                }
            }
            // 0x68 adds amount's bit 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read model.amount
                    modelAmount = model.getAmount();
                }
                updateLiveDataRegistration(3, modelAmount);


                if (modelAmount != null) {
                    // read model.amount.getValue()
                    modelAmountGetValue = modelAmount.getValue();
                }
            }
            // 0x70 adds amountText's bit 0x10.
            if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read model.amountText
                    modelAmountText = model.getAmountText();
                }
                updateLiveDataRegistration(4, modelAmountText);


                if (modelAmountText != null) {
                    // read model.amountText.getValue()
                    modelAmountTextGetValue = modelAmountText.getValue();
                }
            }
        }
        // View writes follow, each under the same mask that computed its value, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.backArrowButton.setOnClickListener(modelOnBackPressAndroidViewViewOnClickListener);
            this.exampleButton.setOnClickListener(modelShowExampleButtonAndroidViewViewOnClickListener);
            // The gallery opens from the mboundView4 container and submit fires from mboundView6.
            this.mboundView4.setOnClickListener(modelOpenGalleryAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(modelSubmitAndroidViewViewOnClickListener);
        }
        // Pushes model.amount into etAmount, including the value just written back by the inverse
        // listener after a user edit.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, modelAmountGetValue);
        }
        // The watcher is installed only on a full invalidation, not on model swaps, because the
        // inverse listener reads mModel whenever it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            // The three plain callbacks are null; only the inverse listener reacts to text
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The example button's label comes from model.exampleButtonText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exampleButton, modelExampleButtonTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // mboundView3 shows model.amountText, not the editable amount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAmountTextGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView5 shows the URI held in model.imageData.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.mboundView5, modelImageDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView8's visibility follows showExample, worked out above.
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowExampleGetValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model;
        /**
         * Returns null for a null model so the caller attaches no listener. Otherwise it returns
         * this same instance.
         */
        public OnClickListenerImpl setValue(com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on mboundView6 to the model's submit.
            this.model.submit(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model;
        public OnClickListenerImpl1 setValue(com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on backArrowButton to the model's onBackPress.
            this.model.onBackPress(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model;
        public OnClickListenerImpl2 setValue(com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on mboundView4 to the model's openGallery.
            this.model.openGallery(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model;
        public OnClickListenerImpl3 setValue(com.miretia.solution.activity.paymentRequest.PaymentRequestActivity model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on exampleButton to the model's showExampleButton.
            this.model.showExampleButton(arg0); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): model.exampleButtonText
//   flag 1 (0x2L): model.showExample
//   flag 2 (0x4L): model.imageData
//   flag 3 (0x8L): model.amount
//   flag 4 (0x10L): model.amountText
//   flag 5 (0x20L): model
//   flag 6 (0x40L): null
//   flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(model.showExample.getValue()) is false (View.GONE)
//   flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(model.showExample.getValue()) is true (View.VISIBLE)
// flag mapping end
