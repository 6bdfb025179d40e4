/*
 * Binds the QR-code screen to a QrCodeActivity model: four LiveData values (mainLayoutVisibility,
 * upiId, bannerActive, isUpiIdAvailable) set the visibility of six views, and three click handlers
 * call into the model. LiveData changes, setModel and invalidateAll only set bits in mDirtyFlags.
 * These are 0x1, 0x2, 0x4 and 0x8 for LiveData slots 0 to 3, 0x10 for a new model and 0x20 for a
 * full pass. executeBindings takes and clears the bits and recomputes only the values whose mask
 * includes a set bit. The back arrow and banner card use id-numbered callbacks that read mModel at
 * click time, while manualPayment gets a listener holding the model itself.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

/**
 * Implementing the callback Listener routes both id-numbered click callbacks to
 * _internalCallbackOnClick.
 */
public class ActivityQrCodeBindingImpl extends ActivityQrCodeBinding implements com.miretia.solution.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 14 are found by view id. executeBindings never writes to them, so their tags
        // are not reset in the constructor.
        sViewsWithIds.put(R.id.aap_bar_ll, 9);
        sViewsWithIds.put(R.id.toolbarText, 10);
        sViewsWithIds.put(R.id.upi_layout, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.textView14, 13);
        sViewsWithIds.put(R.id.upi_banner, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shown only while isUpiIdAvailable holds true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown only while bannerActive holds true; a click on it reaches the model through
     * mCallback2.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;
    // listeners
    private OnClickListenerImpl mModelOpenPaymentRequestAndroidViewViewOnClickListener;
    /**
     * Id 2 selects the handleMainLayoutVisibility branch in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 1 selects the goBack branch in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ActivityQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, 0 to 14, cover every index cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each LiveData of the model, numbered as in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.backArrowButton.setTag(null);
        this.mainLayout.setTag(null);
        this.manualPayment.setTag(null);
        this.materialCardView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.qrCodeLayout.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.miretia.solution.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.miretia.solution.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first pass, under bit 0x20, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests, so this forces a complete
                // pass.
                mDirtyFlags = 0x20L;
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
        // Id 1 is the model variable; any other id returns false.
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.qrCodeActivity.QrCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.miretia.solution.activity.qrCodeActivity.QrCodeActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every model-dependent mask but not in the bare 0x20 check, so a new model
            // refreshes values and the manualPayment listener but leaves the id-numbered callbacks
            // in place.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMainLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelUpiId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelBannerActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsUpiIdAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMainLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelMainLayoutVisibility, int fieldId) {
        // Only field id 0 marks the bit for this slot; returning true reports that a rebind is
        // needed. The next three handlers do the same for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpiId(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUpiId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBannerActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelBannerActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsUpiIdAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsUpiIdAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretia.solution.activity.qrCodeActivity.QrCodeActivity model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelMainLayoutVisibility = null;
        boolean modelMainLayoutVisibilityGetValue = false;
        int modelMainLayoutVisibilityViewVISIBLEViewGONE = 0;
        int modelMainLayoutVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUpiId = null;
        java.lang.String modelUpiIdGetValue = null;
        boolean modelUpiIdGetValueEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelBannerActive = null;
        java.lang.Boolean modelBannerActiveGetValue = null;
        boolean modelBannerActiveGetValueSafe = false;
        int modelBannerActiveViewVISIBLEViewGONE = 0;
        boolean modelBannerActiveNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsUpiIdAvailable = null;
        boolean modelIsUpiIdAvailableGetValue = false;
        boolean modelIsUpiIdAvailableNot = false;
        int modelIsUpiIdAvailableViewVISIBLEViewGONE = 0;
        boolean upiIdEmptyAndBannerInactive = false;
        int textView3Visibility = 0;
        boolean upiIdUnavailableAndBannerInactive = false;
        int materialCardViewVisibility = 0;
        OnClickListenerImpl modelOpenPaymentRequestAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // The manualPayment listener depends only on the model. One OnClickListenerImpl is
            // reused across passes, and with a null model the local stays null, so the view ends
            // with no listener.
            if ((dirtyFlags & 0x30L) != 0 && model != null) {
                // read Model::openPaymentRequest
                modelOpenPaymentRequestAndroidViewViewOnClickListener = (((mModelOpenPaymentRequestAndroidViewViewOnClickListener == null) ? (mModelOpenPaymentRequestAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOpenPaymentRequestAndroidViewViewOnClickListener).setValue(model));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    // read Model.mainLayoutVisibility
                    modelMainLayoutVisibility = model.getMainLayoutVisibility();
                }
                // Slot 0 follows the current model's LiveData. With a null model or value,
                // safeUnbox gives false, so mainLayout becomes GONE and qrCodeLayout VISIBLE; the
                // two always end up opposite.
                updateLiveDataRegistration(0, modelMainLayoutVisibility);

                // read safeUnbox(Model.mainLayoutVisibility.getValue())
                modelMainLayoutVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelMainLayoutVisibility != null ? modelMainLayoutVisibility.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelMainLayoutVisibilityGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read Model.mainLayoutVisibility.getValue() ? View.VISIBLE : View.GONE
                modelMainLayoutVisibilityViewVISIBLEViewGONE = ((modelMainLayoutVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Model.mainLayoutVisibility.getValue() ? View.GONE : View.VISIBLE
                modelMainLayoutVisibilityViewGONEViewVISIBLE = ((modelMainLayoutVisibilityGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The mask includes 0x4 because textView3 also depends on bannerActive.
            if ((dirtyFlags & 0x36L) != 0) {
                if (model != null) {
                    // read Model.upiId
                    modelUpiId = model.getUpiId();
                }
                updateLiveDataRegistration(1, modelUpiId);

                if (modelUpiId != null) {
                    // read Model.upiId.getValue()
                    modelUpiIdGetValue = modelUpiId.getValue();
                }

                // A null string leaves the empty flag false, which keeps textView3 VISIBLE.
                if (modelUpiIdGetValue != null) {
                    // read Model.upiId.getValue().isEmpty()
                    modelUpiIdGetValueEmpty = modelUpiIdGetValue.isEmpty();
                }
                // Bit 0x8000, set for an empty UPI id, is tested below to decide whether
                // bannerActive must be read for textView3.
                if((dirtyFlags & 0x36L) != 0) {
                    if(modelUpiIdGetValueEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Reached for bannerActive changes alone (0x4), a new model or a full pass; it drives
            // mboundView5's visibility.
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read Model.bannerActive
                    modelBannerActive = model.getBannerActive();
                }
                updateLiveDataRegistration(2, modelBannerActive);

                if (modelBannerActive != null) {
                    // read Model.bannerActive.getValue()
                    modelBannerActiveGetValue = modelBannerActive.getValue();
                }

                // read safeUnbox(Model.bannerActive.getValue())
                modelBannerActiveGetValueSafe = androidx.databinding.ViewDataBinding.safeUnbox(modelBannerActiveGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelBannerActiveGetValueSafe) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read safeUnbox(Model.bannerActive.getValue()) ? View.VISIBLE : View.GONE
                modelBannerActiveViewVISIBLEViewGONE = ((modelBannerActiveGetValueSafe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes 0x4 because materialCardView also depends on bannerActive, while
            // mboundView4 depends on isUpiIdAvailable alone (0x38).
            if ((dirtyFlags & 0x3cL) != 0) {
                if (model != null) {
                    // read Model.isUpiIdAvailable
                    modelIsUpiIdAvailable = model.isUpiIdAvailable();
                }
                updateLiveDataRegistration(3, modelIsUpiIdAvailable);

                // read safeUnbox(Model.isUpiIdAvailable.getValue())
                modelIsUpiIdAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsUpiIdAvailable != null ? modelIsUpiIdAvailable.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelIsUpiIdAvailableGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read !safeUnbox(Model.isUpiIdAvailable.getValue())
                modelIsUpiIdAvailableNot = !modelIsUpiIdAvailableGetValue;
                // Bit 0x20000, set when the UPI id is not available, is tested below together with
                // 0x8000.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(modelIsUpiIdAvailableNot) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read safeUnbox(Model.isUpiIdAvailable.getValue()) ? View.VISIBLE : View.GONE
                    modelIsUpiIdAvailableViewVISIBLEViewGONE = ((modelIsUpiIdAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // bannerActive is also needed when the UPI id is empty or not available
        if ((dirtyFlags & 0x28000L) != 0) {
                if (model != null) {
                    // read Model.bannerActive
                    modelBannerActive = model.getBannerActive();
                }
                // Registers the same slot 2 as the 0x34 block, so bannerActive stays observed when
                // only this path reads it.
                updateLiveDataRegistration(2, modelBannerActive);

                if (modelBannerActive != null) {
                    // read Model.bannerActive.getValue()
                    modelBannerActiveGetValue = modelBannerActive.getValue();
                }

                modelBannerActiveGetValueSafe = androidx.databinding.ViewDataBinding.safeUnbox(modelBannerActiveGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(modelBannerActiveGetValueSafe) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read !safeUnbox(Model.bannerActive.getValue())
                modelBannerActiveNot = !modelBannerActiveGetValueSafe;
        }
        // Examples: upiId "" and bannerActive false make textView3 GONE; upiId "" and bannerActive
        // true, upiId "abc", or upiId null leave it VISIBLE.
        if ((dirtyFlags & 0x36L) != 0) {

                // read Model.upiId.getValue().isEmpty() ? !safeUnbox(Model.bannerActive.getValue()) : false
                upiIdEmptyAndBannerInactive = ((modelUpiIdGetValueEmpty) ? (modelBannerActiveNot) : (false));
            if((dirtyFlags & 0x36L) != 0) {
                if(upiIdEmptyAndBannerInactive) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                textView3Visibility = ((upiIdEmptyAndBannerInactive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // materialCardView is GONE only when isUpiIdAvailable is false or unset and bannerActive
        // is false. A null model therefore hides it.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read !safeUnbox(Model.isUpiIdAvailable.getValue()) ? !safeUnbox(Model.bannerActive.getValue()) : false
                upiIdUnavailableAndBannerInactive = ((modelIsUpiIdAvailableNot) ? (modelBannerActiveNot) : (false));
            if((dirtyFlags & 0x3cL) != 0) {
                if(upiIdUnavailableAndBannerInactive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                materialCardViewVisibility = ((upiIdUnavailableAndBannerInactive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // These callbacks do not depend on the model, so they are attached only on a full
            // pass.
            this.backArrowButton.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mainLayout.setVisibility(modelMainLayoutVisibilityViewVISIBLEViewGONE);
            this.qrCodeLayout.setVisibility(modelMainLayoutVisibilityViewGONEViewVISIBLE);
        }
        // Reset whenever the model changes, including to null when there is no model.
        if ((dirtyFlags & 0x30L) != 0) {

            this.manualPayment.setOnClickListener(modelOpenPaymentRequestAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.materialCardView.setVisibility(materialCardViewVisibility);
        }
        // mboundView4 follows isUpiIdAvailable alone, unlike materialCardView, which also needs
        // bannerActive.
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(modelIsUpiIdAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView5.setVisibility(modelBannerActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            this.textView3.setVisibility(textView3Visibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.miretia.solution.activity.qrCodeActivity.QrCodeActivity model = mModel;



        // sourceId is the id given to each callback at construction. mModel is read at click time,
        // and a null model makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.handleMainLayoutVisibility();
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.goBack();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only with a non-null model by executeBindings, before the listener is attached.
         */
        private com.miretia.solution.activity.qrCodeActivity.QrCodeActivity value;
        public OnClickListenerImpl setValue(com.miretia.solution.activity.qrCodeActivity.QrCodeActivity value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's openPaymentRequest.
            this.value.openPaymentRequest(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
