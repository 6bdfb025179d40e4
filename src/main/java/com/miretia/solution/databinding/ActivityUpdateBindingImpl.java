/*
 * Keeps a screen's views in step with an UpdateActivity model and sends user input and clicks back
 * to it. Ten LiveData fields of the model drive text, visibility, error state and button
 * enablement; three text fields write edits back into the model; six views forward clicks to model
 * methods through cached listener objects. Each LiveData change or model swap sets a bit in a
 * dirty mask and requests a rebind. executeBindings later takes and clears that mask, re-reads
 * only the affected fields and updates only the views that depend on them. The constructor ends
 * with invalidateAll, so the first pass binds every view and also installs the text watchers.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.miretia.solution.R;
import com.miretia.solution.activity.updateActivity.UpdateActivity;

/**
 * The state shared across methods is mModel, held by the superclass, and the dirty mask
 * mDirtyFlags. Every read or write of the mask is made under synchronized(this), because LiveData
 * callbacks, setModel and executeBindings may each touch it.
 */
public class ActivityUpdateBindingImpl extends ActivityUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has only this layout's own views to place.
        sIncludes = null;
        // Views with an id but no binding expression are listed here so mapBindings can still put
        // them in slots 18 and 19 of the 20-slot array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarText, 18);
        sViewsWithIds.put(R.id.textView4, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Each mboundView field holds an id-less view taken from the mapped array slot named by its
     * number; for example, mboundView10 is bindings[10].
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView10;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView13;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView8;
    // listeners
    private com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl3 mModelOnBackPressAndroidViewViewOnClickListener;
    /**
     * These listener objects are created the first time executeBindings runs with a non-null
     * model, then reused on later passes, with setValue pointing them at the current model.
     */
    private com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl mModelOnSendOtpClickedAndroidViewViewOnClickListener;
    private com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl5 mModelOnUpdateEmailClickedAndroidViewViewOnClickListener;
    private com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl4 mModelOnUpdatePhoneClickedAndroidViewViewOnClickListener;
    private com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl2 mModelResendOtpAndroidViewViewOnClickListener;
    private com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl1 mModelVerifyOtpAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in the email view once the watcher is installed on a full pass.
        // If there is no model, or its email LiveData is null, the edit is dropped silently.
        // Setting the value notifies this binding, sets bit 0x1, and leads to setText on the email
        // view with that same value.
        @Override
        public void onChange() {
            // Writes the edited text back into Model.email
            String textString = TextViewBindingAdapter.getTextString(ActivityUpdateBindingImpl.this.email);
            UpdateActivity model = ActivityUpdateBindingImpl.this.mModel;
            if (model != null) {
                MutableLiveData<String> modelEmail = model.getEmail();
                if (modelEmail != null) {
                    modelEmail.setValue(textString);
                }
            }
        }
    };
    /**
     * Same write-back for the OTP box, into the otp LiveData. The resulting bit 0x80 also re-runs
     * the length check that enables verifyOTPBtn.
     */
    private InverseBindingListener otpBoxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into Model.otp
            String textString = TextViewBindingAdapter.getTextString(ActivityUpdateBindingImpl.this.otpBox);
            UpdateActivity model = ActivityUpdateBindingImpl.this.mModel;
            if (model != null) {
                MutableLiveData<String> modelOtp = model.getOtp();
                if (modelOtp != null) {
                    modelOtp.setValue(textString);
                }
            }
        }
    };
    /**
     * Same write-back for the phone field, into the phone LiveData. The resulting bit 0x20 also
     * rebuilds the OTP-sent message, because mask 0xc21 covers phone as well as email.
     */
    private InverseBindingListener phoneNumandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into Model.phone
            String textString = TextViewBindingAdapter.getTextString(ActivityUpdateBindingImpl.this.phoneNum);
            UpdateActivity model = ActivityUpdateBindingImpl.this.mModel;
            if (model != null) {
                MutableLiveData<String> modelPhone = model.getPhone();
                if (modelPhone != null) {
                    modelPhone.setValue(textString);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 20-slot array. Slots 0 to 17 come from the
     * layout's view tags, and slots 18 and 19 come from sViewsWithIds.
     */
    public ActivityUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the number of local observable slots, matching ids 0 to 9 used by
     * updateLiveDataRegistration and onFieldChange. The casts rely on each slot holding exactly
     * the view type named. A layout change that moves a view to another slot fails here at runtime
     * with a ClassCastException.
     */
    private ActivityUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            );
        // Clears the tags mapBindings used to locate each view, so they do not stay on the views
        // after binding.
        this.backArrowButton.setTag(null);
        this.currentValue.setTag(null);
        this.email.setTag(null);
        this.enterOtpText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.textfield.TextInputLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.otpBox.setTag(null);
        this.phoneNum.setTag(null);
        this.sendOTPBtn.setTag(null);
        this.timer.setTag(null);
        this.updateEmailButton.setTag(null);
        this.updatePhoneButton.setTag(null);
        this.verifyOTPBtn.setTag(null);
        // Ties the root view to this binding instance.
        setRootTag(root);
        // Called last, after every view field is assigned, so the first executeBindings finds all
        // views ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is overwritten with only 0x800. Every view mask in executeBindings includes
        // 0x800, so the next pass rebinds everything. The text-watcher step tests 0x800 alone, so
        // it runs only on such a full pass.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // This schedules executeBindings; it does not run it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, from a field change, a model swap or a full invalidation, means
        // executeBindings still has work to do.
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
        // Only variable id 1 is handled, and a null value goes straight to setModel. Any other id
        // returns false, telling the caller this binding does not own that variable.
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.updateActivity.UpdateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and then sets bit 0x400. Every field mask in executeBindings includes
     * 0x400, so a new model re-reads all ten LiveData fields, re-registers them, and rebuilds the
     * click listeners. A null model is accepted: reads then give null or false, and the click
     * listeners are cleared. notifyPropertyChanged(1) tells property observers that variable 1
     * changed.
     */
    @Override
    public void setModel(@Nullable com.miretia.solution.activity.updateActivity.UpdateActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUpdateClicked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelCurrentHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIsInvalid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelCurrent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelIsOtpSend((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelOtp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelPhoneClicked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeModelEmailClicked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the LiveData's value itself changed, marks the bit. Any other id
     * returns false, so no rebind follows.
     */
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mboundView2 visibility and, through mask 0xc42, mboundView5 visibility.
     */
    private boolean onChangeModelUpdateClicked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelUpdateClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the text of mboundView6.
     */
    private boolean onChangeModelCurrentHint(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCurrentHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 toggles the error state of both input layouts together.
     */
    private boolean onChangeModelIsInvalid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the currentValue text.
     */
    private boolean onChangeModelCurrent(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the phoneNum text and the OTP-sent message.
     */
    private boolean onChangeModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mboundView13 visibility and, through mask 0xc42, mboundView5 visibility.
     */
    private boolean onChangeModelIsOtpSend(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsOtpSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the otpBox text and whether verifyOTPBtn is enabled.
     */
    private boolean onChangeModelOtp(androidx.lifecycle.MutableLiveData<java.lang.String> ModelOtp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mboundView8 visibility.
     */
    private boolean onChangeModelPhoneClicked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelPhoneClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds mboundView10 visibility.
     */
    private boolean onChangeModelEmailClicked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelEmailClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first compute values for the set bits, then push them to the views. The
     * locals start as null, false or 0. With a null model, texts are therefore set to null, views
     * that are shown only when a flag is true become GONE, and mboundView2 becomes VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretia.solution.activity.updateActivity.UpdateActivity model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPhone = null;
        java.lang.String modelEmailGetValue = null;
        java.lang.String modelPhoneGetValue = null;
        java.lang.String otpSentMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelUpdateClicked = null;
        boolean modelUpdateClickedBoolean = false;
        int modelUpdateClickedViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCurrentHint = null;
        java.lang.String modelCurrentHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsInvalid = null;
        boolean modelIsInvalidBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCurrent = null;
        java.lang.String modelCurrentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelOtpSend = null;
        java.lang.Boolean modelOtpSendGetValue = null;
        boolean modelOtpSendBoolean = false;
        int modelOtpSendViewVISIBLEViewGONE = 0;
        boolean modelOtpNotSend = false;
        boolean modelUpdateClickedAndOtpNotSend = false;
        int modelUpdateClickedAndOtpNotSendViewVISIBLEViewGONE = 0;
        com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl modelOnSendOtpClickedAndroidViewViewOnClickListener = null;
        com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl1 modelVerifyOtpAndroidViewViewOnClickListener = null;
        com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl2 modelResendOtpAndroidViewViewOnClickListener = null;
        com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl3 modelOnBackPressAndroidViewViewOnClickListener = null;
        com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl4 modelOnUpdatePhoneClickedAndroidViewViewOnClickListener = null;
        com.miretia.solution.databinding.ActivityUpdateBindingImpl.OnClickListenerImpl5 modelOnUpdateEmailClickedAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelOtp = null;
        java.lang.String modelOtpGetValue = null;
        boolean modelOtpGetValueLengthIs6 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelPhoneClicked = null;
        boolean modelPhoneClickedBoolean = false;
        int modelPhoneClickedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelEmailClicked = null;
        boolean modelEmailClickedBoolean = false;
        int modelEmailClickedViewVISIBLEViewGONE = 0;

        // 0xfff covers all twelve bits that can be stored in mDirtyFlags. Bits above 0x800 are
        // only ever set on the local copy during this pass.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc21 is 0x800, 0x400, 0x20 and 0x1. A change to either email or phone re-reads
            // both, because the OTP message combines them.
            if ((dirtyFlags & 0xc21L) != 0) {

                    if (model != null) {
                        // read Model.email
                        modelEmail = model.getEmail();
                        // read Model.phone
                        modelPhone = model.getPhone();
                    }
                    // Registering on every read keeps this binding observing the same LiveData
                    // instances the model currently returns.
                    updateLiveDataRegistration(0, modelEmail);
                    updateLiveDataRegistration(5, modelPhone);


                    if (modelEmail != null) {
                        // read Model.email.getValue()
                        modelEmailGetValue = modelEmail.getValue();
                    }
                    if (modelPhone != null) {
                        // read Model.phone.getValue()
                        modelPhoneGetValue = modelPhone.getValue();
                    }


                    // read ("We have sent a four digit OTP to\n" + Model.phone.getValue()) + Model.email.getValue()
                    otpSentMessage = ("We have sent a four digit OTP to\n" + (modelPhoneGetValue)) + (modelEmailGetValue);
            }
            // Mask 0xc42 covers updateClicked (0x2) and isOtpSend (0x40). updateClicked is read
            // when either changes, because mboundView5 depends on both values.
            if ((dirtyFlags & 0xc42L) != 0) {

                    if (model != null) {
                        // read Model.updateClicked
                        modelUpdateClicked = model.getUpdateClicked();
                    }
                    updateLiveDataRegistration(1, modelUpdateClicked);


                    // read safeUnbox(Model.updateClicked.getValue())
                    modelUpdateClickedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((modelUpdateClicked != null) ? (modelUpdateClicked.getValue()) : (null));
                // Records the updateClicked result as a high bit in the local mask. 0x8000 (true)
                // later forces isOtpSend to be read for the combined condition.
                if ((dirtyFlags & 0xc42L) != 0) {
                    if(modelUpdateClickedBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    if(modelUpdateClickedBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // The visibility is inverted here: updateClicked true hides mboundView2, and false
                // or null shows it.
                if ((dirtyFlags & 0xc02L) != 0) {

                        // read Model.updateClicked ? View.GONE : View.VISIBLE
                        modelUpdateClickedViewGONEViewVISIBLE = ((modelUpdateClickedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Mask 0xc04: a currentHint change or a model swap.
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (model != null) {
                        // read Model.currentHint
                        modelCurrentHint = model.getCurrentHint();
                    }
                    updateLiveDataRegistration(2, modelCurrentHint);


                    if (modelCurrentHint != null) {
                        // read Model.currentHint.getValue()
                        modelCurrentHintGetValue = modelCurrentHint.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. The input layouts therefore show no error
            // state when isInvalid is missing or unset.
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (model != null) {
                        // read Model.isInvalid
                        modelIsInvalid = model.isInvalid();
                    }
                    updateLiveDataRegistration(3, modelIsInvalid);


                    // read safeUnbox(Model.isInvalid.getValue())
                    modelIsInvalidBoolean = androidx.databinding.ViewDataBinding.safeUnbox((modelIsInvalid != null) ? (modelIsInvalid.getValue()) : (null));
            }
            // Mask 0xc10: a current change or a model swap.
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (model != null) {
                        // read Model.current
                        modelCurrent = model.getCurrent();
                    }
                    updateLiveDataRegistration(4, modelCurrent);


                    if (modelCurrent != null) {
                        // read Model.current.getValue()
                        modelCurrentGetValue = modelCurrent.getValue();
                    }
            }
            // Mask 0xc40. mboundView13 is visible only while isOtpSend holds true.
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (model != null) {
                        // read Model.isOtpSend
                        modelOtpSend = model.isOtpSend();
                    }
                    updateLiveDataRegistration(6, modelOtpSend);


                    if (modelOtpSend != null) {
                        // read Model.isOtpSend.getValue()
                        modelOtpSendGetValue = modelOtpSend.getValue();
                    }
                    modelOtpSendBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelOtpSendGetValue);
                if ((dirtyFlags & 0xc40L) != 0) {
                    if(modelOtpSendBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read Model.isOtpSend.getValue() ? View.VISIBLE : View.GONE
                    modelOtpSendViewVISIBLEViewGONE = ((modelOtpSendBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only a model swap or a full invalidation rebuilds the listeners. The listeners
            // capture the model object itself, not any LiveData value.
            if ((dirtyFlags & 0xc00L) != 0) {

                // For a non-null model, each cached listener is created once and re-pointed with
                // setValue. With a null model these locals stay null, and the apply phase clears
                // the click listeners.
                if (model != null) {
                    // read Model::onSendOtpClicked
                    modelOnSendOtpClickedAndroidViewViewOnClickListener = (((mModelOnSendOtpClickedAndroidViewViewOnClickListener == null) ? (mModelOnSendOtpClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSendOtpClickedAndroidViewViewOnClickListener).setValue(model));
                    // read Model::verifyOtp
                    modelVerifyOtpAndroidViewViewOnClickListener = (((mModelVerifyOtpAndroidViewViewOnClickListener == null) ? (mModelVerifyOtpAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelVerifyOtpAndroidViewViewOnClickListener).setValue(model));
                    // read Model::resendOtp
                    modelResendOtpAndroidViewViewOnClickListener = (((mModelResendOtpAndroidViewViewOnClickListener == null) ? (mModelResendOtpAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelResendOtpAndroidViewViewOnClickListener).setValue(model));
                    // read Model::onBackPress
                    modelOnBackPressAndroidViewViewOnClickListener = (((mModelOnBackPressAndroidViewViewOnClickListener == null) ? (mModelOnBackPressAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mModelOnBackPressAndroidViewViewOnClickListener).setValue(model));
                    // read Model::onUpdatePhoneClicked
                    modelOnUpdatePhoneClickedAndroidViewViewOnClickListener = (((mModelOnUpdatePhoneClickedAndroidViewViewOnClickListener == null) ? (mModelOnUpdatePhoneClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mModelOnUpdatePhoneClickedAndroidViewViewOnClickListener).setValue(model));
                    // read Model::onUpdateEmailClicked
                    modelOnUpdateEmailClickedAndroidViewViewOnClickListener = (((mModelOnUpdateEmailClickedAndroidViewViewOnClickListener == null) ? (mModelOnUpdateEmailClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mModelOnUpdateEmailClickedAndroidViewViewOnClickListener).setValue(model));
                }
            }
            // Mask 0xc80: an otp change or a model swap.
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (model != null) {
                        // read Model.otp
                        modelOtp = model.getOtp();
                    }
                    updateLiveDataRegistration(7, modelOtp);


                    if (modelOtp != null) {
                        // read Model.otp.getValue()
                        modelOtpGetValue = modelOtp.getValue();
                    }


                    // read (Model.otp.getValue() != null) && (Model.otp.getValue().length() == 6)
                    modelOtpGetValueLengthIs6 = ((modelOtpGetValue) != (null)) && (modelOtpGetValue.length() == 6);
                // For example, "12345" gives false and "123456" gives true. A null value gives
                // false, because the null test runs before length() is called.
                if ((dirtyFlags & 0xc80L) != 0) {
                    if(modelOtpGetValueLengthIs6) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Mask 0xd00: a phoneClicked change or a model swap. mboundView8 is visible only when
            // the value is true.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (model != null) {
                        // read Model.phoneClicked
                        modelPhoneClicked = model.getPhoneClicked();
                    }
                    updateLiveDataRegistration(8, modelPhoneClicked);


                    // read safeUnbox(Model.phoneClicked.getValue())
                    modelPhoneClickedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((modelPhoneClicked != null) ? (modelPhoneClicked.getValue()) : (null));
                if ((dirtyFlags & 0xd00L) != 0) {
                    if(modelPhoneClickedBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read Model.phoneClicked.getValue() ? View.VISIBLE : View.GONE
                    modelPhoneClickedViewVISIBLEViewGONE = ((modelPhoneClickedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe00: an emailClicked change or a model swap. mboundView10 is visible only
            // when the value is true.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (model != null) {
                        // read Model.emailClicked
                        modelEmailClicked = model.getEmailClicked();
                    }
                    updateLiveDataRegistration(9, modelEmailClicked);


                    // read safeUnbox(Model.emailClicked.getValue())
                    modelEmailClickedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((modelEmailClicked != null) ? (modelEmailClicked.getValue()) : (null));
                if ((dirtyFlags & 0xe00L) != 0) {
                    if(modelEmailClickedBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read Model.emailClicked.getValue() ? View.VISIBLE : View.GONE
                    modelEmailClickedViewVISIBLEViewGONE = ((modelEmailClickedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

                // Reached only when updateClicked was true in this pass. isOtpSend is read again
                // here because the 0xc40 block is skipped when only updateClicked changed (bit 0x2
                // alone). Without this read, the negation below would use a stale false.
                if (model != null) {
                    // read Model.isOtpSend
                    modelOtpSend = model.isOtpSend();
                }
                updateLiveDataRegistration(6, modelOtpSend);


                if (modelOtpSend != null) {
                    // read Model.isOtpSend.getValue()
                    modelOtpSendGetValue = modelOtpSend.getValue();
                }
                modelOtpSendBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelOtpSendGetValue);
            if ((dirtyFlags & 0xc40L) != 0) {
                if(modelOtpSendBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read !Model.isOtpSend.getValue()
                modelOtpNotSend = !modelOtpSendBoolean;
        }
        // batch finished
        if ((dirtyFlags & 0xc42L) != 0) {

                // read Model.updateClicked.getValue() ? !Model.isOtpSend.getValue() : false
                modelUpdateClickedAndOtpNotSend = ((modelUpdateClickedBoolean) ? (modelOtpNotSend) : (false));
            // For example, updateClicked true and isOtpSend false give true, so mboundView5 is
            // shown. If updateClicked is false, the result is false and mboundView5 is GONE
            // whatever isOtpSend holds.
            if ((dirtyFlags & 0xc42L) != 0) {
                if(modelUpdateClickedAndOtpNotSend) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read (Model.updateClicked.getValue() && !Model.isOtpSend.getValue()) ? View.VISIBLE : View.GONE
                modelUpdateClickedAndOtpNotSendViewVISIBLEViewGONE = ((modelUpdateClickedAndOtpNotSend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each apply step tests the same mask that computed its value, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0xc00L) != 0) {

            // The timer view receives the resend listener, so a click on it calls resendOtp.
            this.backArrowButton.setOnClickListener(modelOnBackPressAndroidViewViewOnClickListener);
            this.sendOTPBtn.setOnClickListener(modelOnSendOtpClickedAndroidViewViewOnClickListener);
            this.timer.setOnClickListener(modelResendOtpAndroidViewViewOnClickListener);
            this.updateEmailButton.setOnClickListener(modelOnUpdateEmailClickedAndroidViewViewOnClickListener);
            this.updatePhoneButton.setOnClickListener(modelOnUpdatePhoneClickedAndroidViewViewOnClickListener);
            this.verifyOTPBtn.setOnClickListener(modelVerifyOtpAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentValue, modelCurrentGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, modelEmailGetValue);
        }
        // Tests 0x800 alone. The watchers that link edits to the three inverse listeners are
        // therefore installed only on a full invalidation, such as the first pass, and not on
        // every change.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otpBoxandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumandroidTextAttrChanged);
        }
        // The OTP message is rewritten whenever email, phone or the model changes.
        if ((dirtyFlags & 0xc21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterOtpText, otpSentMessage);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The visibility of mboundView10 follows emailClicked.
            this.mboundView10.setVisibility(modelEmailClickedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Both input layouts share one isInvalid flag, so they enter and leave the error state
            // together.
            this.mboundView10.setErrorEnabled(modelIsInvalidBoolean);
            this.mboundView8.setErrorEnabled(modelIsInvalidBoolean);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The visibility of mboundView13 follows isOtpSend.
            this.mboundView13.setVisibility(modelOtpSendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Uses the inverted visibility computed from updateClicked.
            this.mboundView2.setVisibility(modelUpdateClickedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc42L) != 0) {

            // Uses the combined updateClicked-and-not-isOtpSend visibility.
            this.mboundView5.setVisibility(modelUpdateClickedAndOtpNotSendViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelCurrentHintGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The visibility of mboundView8 follows phoneClicked.
            this.mboundView8.setVisibility(modelPhoneClickedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The OTP text and the verify button's enabled state are set together from the same
            // otp read, so they cannot disagree within one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpBox, modelOtpGetValue);
            this.verifyOTPBtn.setEnabled(modelOtpGetValueLengthIs6);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // Sets the phone field, which is the same text the phone inverse listener writes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNum, modelPhoneGetValue);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.updateActivity.UpdateActivity value;
        /**
         * Returns null for a null model, so the caller then sets no click listener at all. For a
         * non-null model it returns this same cached instance. onClick forwards the clicked view
         * to onSendOtpClicked, and this listener is attached to sendOTPBtn.
         */
        public OnClickListenerImpl setValue(com.miretia.solution.activity.updateActivity.UpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendOtpClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to verifyOtp. executeBindings attaches it to verifyOTPBtn, which is enabled
     * only when the otp value has length 6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.updateActivity.UpdateActivity value;
        public OnClickListenerImpl1 setValue(com.miretia.solution.activity.updateActivity.UpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.verifyOtp(arg0); 
        }
    }
    /**
     * Forwards clicks to resendOtp. executeBindings attaches it to the timer view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.updateActivity.UpdateActivity value;
        public OnClickListenerImpl2 setValue(com.miretia.solution.activity.updateActivity.UpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.resendOtp(arg0); 
        }
    }
    /**
     * Forwards clicks to onBackPress. executeBindings attaches it to backArrowButton.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.updateActivity.UpdateActivity value;
        public OnClickListenerImpl3 setValue(com.miretia.solution.activity.updateActivity.UpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackPress(arg0); 
        }
    }
    /**
     * Forwards clicks to onUpdatePhoneClicked. executeBindings attaches it to updatePhoneButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.updateActivity.UpdateActivity value;
        public OnClickListenerImpl4 setValue(com.miretia.solution.activity.updateActivity.UpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdatePhoneClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to onUpdateEmailClicked. executeBindings attaches it to updateEmailButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.updateActivity.UpdateActivity value;
        public OnClickListenerImpl5 setValue(com.miretia.solution.activity.updateActivity.UpdateActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateEmailClicked(arg0); 
        }
    }
}
