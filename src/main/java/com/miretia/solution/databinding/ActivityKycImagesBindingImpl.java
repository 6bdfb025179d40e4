/*
 * Drives the KYC image screen from two bound objects: a KycImagesActivity that supplies a current
 * step and four image Uri LiveData values, and a MireTiaActivity that supplies a buttons-enabled
 * LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags under this object's lock
 * and ask for a rebind. executeBindings later takes and clears those bits, recomputes only the
 * values whose inputs changed, and writes them into the views. The step picks which card gets a
 * green stroke and a visible ImageView, and fills the progress cards of lower steps. Each image
 * card shows only once its Uri is non-null, and the submit button is enabled only when buttons are
 * enabled and all four Uris are non-null.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

/**
 * Binds the KYC images layout to a KycImagesActivity ("model") and an MireTiaActivity
 * ("parentModel"). Changes are tracked as bits in mDirtyFlags and applied in executeBindings,
 * using the flag mapping at the end of the class. Only bits 0-8 are ever stored in the field.
 */
public class ActivityKycImagesBindingImpl extends ActivityKycImagesBinding  {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no bound expressions, placed at indexes 22 to 27 after the
        // bound views at 0 to 21, so the base class can still expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complete_kyc_text, 22);
        sViewsWithIds.put(R.id.linearLayout5, 23);
        sViewsWithIds.put(R.id.selfie_image, 24);
        sViewsWithIds.put(R.id.pan_card_image, 25);
        sViewsWithIds.put(R.id.aadhaar_front_image, 26);
        sViewsWithIds.put(R.id.aadhaar_back_image, 27);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView13;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView3;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView4;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView8;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView9;

    public ActivityKycImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array that mapBindings fills, covering indexes 0 through
        // 27 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityKycImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching local ids 0 to 5 handled in
        // onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[19]
            , (com.miretia.solution.components.NpTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.miretia.solution.components.NpButton) bindings[21]
            );
        // Each bound view's tag is cleared after mapping, so only the root keeps the binding tag
        // set by setRootTag.
        this.aadhaarBackCard.setTag(null);
        this.aadhaarBackImgCard.setTag(null);
        this.aadhaarFrontCard.setTag(null);
        this.aadhaarFrontImgCard.setTag(null);
        this.main.setTag(null);
        // Views with bound expressions but no id are reachable only through these private fields,
        // taken from their fixed bindings indexes.
        this.mboundView10 = (com.google.android.material.card.MaterialCardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.card.MaterialCardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.miretia.solution.components.NpTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.miretia.solution.components.NpTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.miretia.solution.components.NpTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.panCard.setTag(null);
        this.panImgCard.setTag(null);
        this.selfieCard.setTag(null);
        this.selfieImgCard.setTag(null);
        this.submitBtn.setTag(null);
        // setRootTag ties this binding to the root view.
        setRootTag(root);
        // Starts with every flag dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is flag 8, and every mask tested in
                // executeBindings (0x181, 0x184, 0x188, 0x190, 0x1a0, 0x1fe) contains it, so one
                // bit forces a full rebind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is parentModel and id 1 is model; any other id returns false so the caller
        // knows this layout has no such variable.
        if (2 == variableId) {
            setParentModel((com.miretia.solution.activity.mireTia.MireTiaActivity) variable);
        }
        else if (1 == variableId) {
            setModel((com.miretia.solution.activity.kycImages.KycImagesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentModel(@Nullable com.miretia.solution.activity.mireTia.MireTiaActivity ParentModel) {
        // Flag 6 (0x40) is only in mask 0x1fe, so a new parentModel reruns the buttons-enabled
        // read and the submit chain but not the step colors or image card visibilities.
        this.mParentModel = ParentModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.miretia.solution.activity.kycImages.KycImagesActivity Model) {
        // Flag 7 (0x80) is in every section mask, so a new model recomputes all step styling, all
        // four image card visibilities and the submit state.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 currentStep, 1
        // isButtonsEnabled, 2 pan card Uri, 3 Aadhaar back Uri, 4 selfie Uri, 5 Aadhaar front Uri;
        // unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurrentStep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeParentModelIsButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelPanCardUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeModelAadhaarBackUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeModelSelfieUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 5 :
                return onChangeModelAadhaarFrontUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0 appears only in mask 0x181, so a step change recomputes the card colors and ImageView
     * visibilities and leaves the submit button alone.
     */
    private boolean onChangeModelCurrentStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCurrentStep, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change; any other id returns
        // false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 is only in 0x1fe, so a buttons-enabled change reruns just the submit chain.
     */
    private boolean onChangeParentModelIsButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ParentModelIsButtonsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 is in 0x184 and 0x1fe, so a pan card Uri change updates panImgCard visibility and the
     * submit state.
     */
    private boolean onChangeModelPanCardUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ModelPanCardUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 is in 0x188 and 0x1fe, so it updates aadhaarBackImgCard visibility and the submit
     * state.
     */
    private boolean onChangeModelAadhaarBackUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ModelAadhaarBackUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 is in 0x190 and 0x1fe, so it updates selfieImgCard visibility and the submit state.
     */
    private boolean onChangeModelSelfieUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ModelSelfieUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 is in 0x1a0 and 0x1fe, so it updates aadhaarFrontImgCard visibility and the submit
     * state.
     */
    private boolean onChangeModelAadhaarFrontUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ModelAadhaarFrontUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so any change arriving during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals so the whole pass works with one pair of
        // objects.
        com.miretia.solution.activity.mireTia.MireTiaActivity parentModel = mParentModel;
        com.miretia.solution.activity.kycImages.KycImagesActivity model = mModel;
        // A skipped section leaves its locals at these defaults, but the view writes at the end
        // test the same masks as their computations, so a default is never written to a view.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> parentModelIsButtonsEnabled = null;
        boolean parentModelIsButtonsEnabledValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelCurrentStep = null;
        int modelCurrentStepValue = 0;
        boolean stepIs1 = false;
        boolean stepIs2 = false;
        boolean stepIs3 = false;
        boolean stepIs4 = false;
        boolean stepAbove1 = false;
        boolean stepAbove2 = false;
        boolean stepAbove3 = false;
        int selfieCardStrokeColor = 0;
        int panCardStrokeColor = 0;
        int aadhaarFrontCardStrokeColor = 0;
        int aadhaarBackCardStrokeColor = 0;
        int mboundView2Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView12Visibility = 0;
        int mboundView16Visibility = 0;
        int mboundView3BackgroundColor = 0;
        int mboundView4TextColor = 0;
        int mboundView5BackgroundColor = 0;
        int mboundView8BackgroundColor = 0;
        int mboundView9TextColor = 0;
        int mboundView10BackgroundColor = 0;
        int mboundView13BackgroundColor = 0;
        int mboundView14TextColor = 0;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelPanCardUri = null;
        android.net.Uri modelPanCardUriGetValue = null;
        boolean modelPanCardUriGetValueNull = false;
        int modelPanCardUriGetValueNullGONEVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelAadhaarBackUri = null;
        android.net.Uri modelAadhaarBackUriGetValue = null;
        boolean modelAadhaarBackUriGetValueNull = false;
        int modelAadhaarBackUriGetValueNullGONEVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelSelfieUri = null;
        android.net.Uri modelSelfieUriGetValue = null;
        boolean modelSelfieUriGetValueNull = false;
        int modelSelfieUriGetValueNullGONEVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelAadhaarFrontUri = null;
        android.net.Uri modelAadhaarFrontUriGetValue = null;
        boolean modelAadhaarFrontUriGetValueNull = false;
        int modelAadhaarFrontUriGetValueNullGONEVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelSelfieUri1 = null;
        boolean modelSelfieUriGetValueNotNull = false;
        boolean buttonsEnabledSelfieSet = false;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelPanCardUri1 = null;
        boolean modelPanCardUriGetValueNotNull = false;
        boolean buttonsEnabledSelfiePanSet = false;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelAadhaarBackUri1 = null;
        boolean modelAadhaarBackUriGetValueNotNull = false;
        boolean buttonsEnabledSelfiePanBackSet = false;
        androidx.lifecycle.MutableLiveData<android.net.Uri> modelAadhaarFrontUri1 = null;
        boolean modelAadhaarFrontUriGetValueNotNull = false;
        boolean submitBtnEnabled = false;

        // Mask 0x1fe covers every input of the submit button except the step; a null parentModel
        // gives a null LiveData, which safeUnbox turns into false.
        if ((dirtyFlags & 0x1feL) != 0) {

                // read parentModel.isButtonsEnabled
                parentModelIsButtonsEnabled = (parentModel != null) ? parentModel.isButtonsEnabled() : null;
                // Registering under local id 1 makes later value changes arrive in onFieldChange
                // case 1.
                updateLiveDataRegistration(1, parentModelIsButtonsEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(parentModel.isButtonsEnabled.getValue())
                parentModelIsButtonsEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox((parentModelIsButtonsEnabled != null) ? parentModelIsButtonsEnabled.getValue() : null);
            // Bits above 0x100 exist only in this local copy; here they record which branch was
            // taken so the selfie read at 556 runs only when buttons are enabled.
            if((dirtyFlags & 0x1feL) != 0) {
                if(parentModelIsButtonsEnabledValue) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        // Mask 0x181 is currentStep, model or invalidate-all.
        if ((dirtyFlags & 0x181L) != 0) {

                // read model.currentStep
                modelCurrentStep = (model != null) ? model.getCurrentStep() : null;
                updateLiveDataRegistration(0, modelCurrentStep);


                // read model.currentStep.getValue()
                modelCurrentStepValue = ViewDataBinding.safeUnbox((modelCurrentStep != null) ? modelCurrentStep.getValue() : null);

                // Example with step 3: stepIs3, stepAbove1 and stepAbove2 are true while
                // stepAbove3 is false, so aadhaarFrontCard gets a green stroke, mboundView12 is
                // VISIBLE, cards 3, 5, 8 and 10 turn colorAccent with white text on 4 and 9, and
                // card 13 stays white with black text on 14.
                stepIs3 = modelCurrentStepValue == 3;
                stepAbove1 = modelCurrentStepValue > 1;
                stepIs1 = modelCurrentStepValue == 1;
                stepAbove3 = modelCurrentStepValue > 3;
                stepIs4 = modelCurrentStepValue == 4;
                stepIs2 = modelCurrentStepValue == 2;
                stepAbove2 = modelCurrentStepValue > 2;
            if((dirtyFlags & 0x181L) != 0) {
                if(stepIs3) {
                        dirtyFlags |= 0x100000100000000L;
                }
                else {
                        dirtyFlags |= 0x80000080000000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(stepAbove1) {
                        dirtyFlags |= 0x10000000010400L;
                }
                else {
                        dirtyFlags |= 0x8000000008200L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(stepIs1) {
                        dirtyFlags |= 0x40000000100000L;
                }
                else {
                        dirtyFlags |= 0x20000000080000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(stepAbove3) {
                        dirtyFlags |= 0x4000000040000L;
                }
                else {
                        dirtyFlags |= 0x2000000020000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(stepIs4) {
                        dirtyFlags |= 0x110000000000L;
                }
                else {
                        dirtyFlags |= 0x88000000000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(stepIs2) {
                        dirtyFlags |= 0x4004000000L;
                }
                else {
                        dirtyFlags |= 0x2002000000L;
                }
            }
            if((dirtyFlags & 0x181L) != 0) {
                if(stepAbove2) {
                        dirtyFlags |= 0x1000404000L;
                }
                else {
                        dirtyFlags |= 0x800202000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 3 ? @color/green : @color/white
                aadhaarFrontCardStrokeColor = getColorFromResource(aadhaarFrontCard, ((stepIs3) ? (R.color.green) : (R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 3 ? View.VISIBLE : View.GONE
                mboundView12Visibility = ((stepIs3) ? (View.VISIBLE) : (View.GONE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 1 ? @color/white : @color/black
                mboundView4TextColor = getColorFromResource(mboundView4, ((stepAbove1) ? (R.color.white) : (R.color.black)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 1 ? @color/colorAccent : @color/white
                mboundView3BackgroundColor = getColorFromResource(mboundView3, ((stepAbove1) ? (R.color.colorAccent) : (R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 1 ? @color/colorAccent : @color/white
                mboundView5BackgroundColor = ((stepAbove1) ? (getColorFromResource(mboundView5, R.color.colorAccent)) : (getColorFromResource(mboundView5, R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 1 ? @color/green : @color/white
                selfieCardStrokeColor = ((stepIs1) ? (getColorFromResource(selfieCard, R.color.green)) : (getColorFromResource(selfieCard, R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 1 ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((stepIs1) ? (View.VISIBLE) : (View.GONE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 3 ? @color/colorAccent : @color/white
                mboundView13BackgroundColor = ((stepAbove3) ? (getColorFromResource(mboundView13, R.color.colorAccent)) : (getColorFromResource(mboundView13, R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 3 ? @color/white : @color/black
                mboundView14TextColor = getColorFromResource(mboundView14, ((stepAbove3) ? (R.color.white) : (R.color.black)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 4 ? @color/green : @color/white
                aadhaarBackCardStrokeColor = ((stepIs4) ? (getColorFromResource(aadhaarBackCard, R.color.green)) : (getColorFromResource(aadhaarBackCard, R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 4 ? View.VISIBLE : View.GONE
                mboundView16Visibility = ((stepIs4) ? (View.VISIBLE) : (View.GONE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 2 ? @color/green : @color/white
                panCardStrokeColor = ((stepIs2) ? (getColorFromResource(panCard, R.color.green)) : (getColorFromResource(panCard, R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) == 2 ? View.VISIBLE : View.GONE
                mboundView7Visibility = ((stepIs2) ? (View.VISIBLE) : (View.GONE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 2 ? @color/colorAccent : @color/white
                mboundView10BackgroundColor = getColorFromResource(mboundView10, ((stepAbove2) ? (R.color.colorAccent) : (R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 2 ? @color/colorAccent : @color/white
                mboundView8BackgroundColor = ((stepAbove2) ? (getColorFromResource(mboundView8, R.color.colorAccent)) : (getColorFromResource(mboundView8, R.color.white)));

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.currentStep.getValue()) > 2 ? @color/white : @color/black
                mboundView9TextColor = getColorFromResource(mboundView9, ((stepAbove2) ? (R.color.white) : (R.color.black)));
        }
        // Mask 0x184 is pan card Uri, model or invalidate-all; a null model or null Uri makes
        // panImgCard GONE, any non-null Uri makes it VISIBLE.
        if ((dirtyFlags & 0x184L) != 0) {

                // read model.panCardUri
                modelPanCardUri = (model != null) ? model.getPanCardUri() : null;
                // Local id 2 routes later pan card Uri changes to onFieldChange case 2.
                updateLiveDataRegistration(2, modelPanCardUri);


                // read model.panCardUri.getValue()
                modelPanCardUriGetValue = (modelPanCardUri != null) ? modelPanCardUri.getValue() : null;


                // read model.panCardUri.getValue() == null
                modelPanCardUriGetValueNull = (modelPanCardUriGetValue) == (null);
            if((dirtyFlags & 0x184L) != 0) {
                if(modelPanCardUriGetValueNull) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }


                // read model.panCardUri.getValue() == null ? View.GONE : View.VISIBLE
                modelPanCardUriGetValueNullGONEVISIBLE = ((modelPanCardUriGetValueNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Same pattern for the Aadhaar back Uri under mask 0x188 and local id 3.
        if ((dirtyFlags & 0x188L) != 0) {

                // read model.aadhaarBackUri
                modelAadhaarBackUri = (model != null) ? model.getAadhaarBackUri() : null;
                updateLiveDataRegistration(3, modelAadhaarBackUri);


                // read model.aadhaarBackUri.getValue()
                modelAadhaarBackUriGetValue = (modelAadhaarBackUri != null) ? modelAadhaarBackUri.getValue() : null;


                // read model.aadhaarBackUri.getValue() == null
                modelAadhaarBackUriGetValueNull = (modelAadhaarBackUriGetValue) == (null);
            if((dirtyFlags & 0x188L) != 0) {
                if(modelAadhaarBackUriGetValueNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read model.aadhaarBackUri.getValue() == null ? View.GONE : View.VISIBLE
                modelAadhaarBackUriGetValueNullGONEVISIBLE = ((modelAadhaarBackUriGetValueNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Same pattern for the selfie Uri under mask 0x190 and local id 4.
        if ((dirtyFlags & 0x190L) != 0) {

                // read model.selfieUri
                modelSelfieUri = (model != null) ? model.getSelfieUri() : null;
                updateLiveDataRegistration(4, modelSelfieUri);


                // read model.selfieUri.getValue()
                modelSelfieUriGetValue = (modelSelfieUri != null) ? modelSelfieUri.getValue() : null;


                // read model.selfieUri.getValue() == null
                modelSelfieUriGetValueNull = (modelSelfieUriGetValue) == (null);
            if((dirtyFlags & 0x190L) != 0) {
                if(modelSelfieUriGetValueNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read model.selfieUri.getValue() == null ? View.GONE : View.VISIBLE
                modelSelfieUriGetValueNullGONEVISIBLE = ((modelSelfieUriGetValueNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Same pattern for the Aadhaar front Uri under mask 0x1a0 and local id 5.
        if ((dirtyFlags & 0x1a0L) != 0) {

                // read model.aadhaarFrontUri
                modelAadhaarFrontUri = (model != null) ? model.getAadhaarFrontUri() : null;
                updateLiveDataRegistration(5, modelAadhaarFrontUri);


                // read model.aadhaarFrontUri.getValue()
                modelAadhaarFrontUriGetValue = (modelAadhaarFrontUri != null) ? modelAadhaarFrontUri.getValue() : null;


                // read model.aadhaarFrontUri.getValue() == null
                modelAadhaarFrontUriGetValueNull = (modelAadhaarFrontUriGetValue) == (null);
            if((dirtyFlags & 0x1a0L) != 0) {
                if(modelAadhaarFrontUriGetValueNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read model.aadhaarFrontUri.getValue() == null ? View.GONE : View.VISIBLE
                modelAadhaarFrontUriGetValueNullGONEVISIBLE = ((modelAadhaarFrontUriGetValueNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs only when the buttons-enabled branch bit was set at 321; when model is null the
        // fallback LiveData and value are also null, so the result is false.
        if ((dirtyFlags & 0x400000000000L) != 0) {

                // read model.selfieUri
                modelSelfieUri1 = (model != null) ? model.getSelfieUri() : modelSelfieUri;
                // Re-registers local id 4, so the selfie Uri stays observed even when the section
                // at 503 did not run in this pass.
                updateLiveDataRegistration(4, modelSelfieUri1);


                // read model.selfieUri.getValue() != null
                modelSelfieUriGetValueNotNull = ((modelSelfieUri1 != null) ? modelSelfieUri1.getValue() : modelSelfieUriGetValue) != (null);
        }
        // The submit state is built as a chain of ANDs, each stage setting a branch bit that gates
        // reading the next Uri: enabled, then selfie, then pan card, then Aadhaar back, then
        // Aadhaar front.
        if ((dirtyFlags & 0x1feL) != 0) {

                // read safeUnbox(parentModel.isButtonsEnabled) ? model.selfieUri.getValue() != null : false
                buttonsEnabledSelfieSet = ((parentModelIsButtonsEnabledValue) ? (modelSelfieUriGetValueNotNull) : (false));
            if((dirtyFlags & 0x1feL) != 0) {
                if(buttonsEnabledSelfieSet) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
        }
        // Reached only when enabled and selfie are both true; re-registers local id 2 for the same
        // reason as at 560.
        if ((dirtyFlags & 0x1000000000000L) != 0) {

                // read model.panCardUri
                modelPanCardUri1 = (model != null) ? model.getPanCardUri() : modelPanCardUri;
                updateLiveDataRegistration(2, modelPanCardUri1);


                // read model.panCardUri.getValue() != null
                modelPanCardUriGetValueNotNull = ((modelPanCardUri1 != null) ? modelPanCardUri1.getValue() : modelPanCardUriGetValue) != (null);
        }
        // Example: enabled true, selfie set, pan card null gives false here, so bit 0x200000000 is
        // set, the reads at 602 and 625 are skipped and submitBtnEnabled ends false.
        if ((dirtyFlags & 0x1feL) != 0) {

                // read (...selfie set) ? model.panCardUri.getValue() != null : false
                buttonsEnabledSelfiePanSet = ((buttonsEnabledSelfieSet) ? (modelPanCardUriGetValueNotNull) : (false));
            if((dirtyFlags & 0x1feL) != 0) {
                if(buttonsEnabledSelfiePanSet) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Reached only when the three earlier conditions hold; re-registers local id 3.
        if ((dirtyFlags & 0x400000000L) != 0) {

                // read model.aadhaarBackUri
                modelAadhaarBackUri1 = (model != null) ? model.getAadhaarBackUri() : modelAadhaarBackUri;
                updateLiveDataRegistration(3, modelAadhaarBackUri1);


                // read model.aadhaarBackUri.getValue() != null
                modelAadhaarBackUriGetValueNotNull = ((modelAadhaarBackUri1 != null) ? modelAadhaarBackUri1.getValue() : modelAadhaarBackUriGetValue) != (null);
        }
        // False whenever any earlier stage was false, because the ternary returns false without
        // looking at the back Uri result.
        if ((dirtyFlags & 0x1feL) != 0) {

                // read (...pan set) ? model.aadhaarBackUri.getValue() != null : false
                buttonsEnabledSelfiePanBackSet = ((buttonsEnabledSelfiePanSet) ? (modelAadhaarBackUriGetValueNotNull) : (false));
            if((dirtyFlags & 0x1feL) != 0) {
                if(buttonsEnabledSelfiePanBackSet) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Reached only when buttons are enabled and the selfie, pan card and Aadhaar back Uris are
        // all non-null; re-registers local id 5.
        if ((dirtyFlags & 0x10000000L) != 0) {

                // read model.aadhaarFrontUri
                modelAadhaarFrontUri1 = (model != null) ? model.getAadhaarFrontUri() : modelAadhaarFrontUri;
                updateLiveDataRegistration(5, modelAadhaarFrontUri1);


                // read model.aadhaarFrontUri.getValue() != null
                modelAadhaarFrontUriGetValueNotNull = ((modelAadhaarFrontUri1 != null) ? modelAadhaarFrontUri1.getValue() : modelAadhaarFrontUriGetValue) != (null);
        }
        // True only when all five conditions hold, for example buttons enabled with all four Uris
        // non-null.
        if ((dirtyFlags & 0x1feL) != 0) {

                // read (...back set) ? model.aadhaarFrontUri.getValue() != null : false
                submitBtnEnabled = ((buttonsEnabledSelfiePanBackSet) ? (modelAadhaarFrontUriGetValueNotNull) : (false));
        }
        // Every write here shares the mask of its computation; a selfie Uri change (0x10) alone
        // skips this block, so step styling is not rewritten.
        if ((dirtyFlags & 0x181L) != 0) {

            this.aadhaarBackCard.setStrokeColor(aadhaarBackCardStrokeColor);
            this.aadhaarFrontCard.setStrokeColor(aadhaarFrontCardStrokeColor);
            this.mboundView10.setCardBackgroundColor(mboundView10BackgroundColor);
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView13.setCardBackgroundColor(mboundView13BackgroundColor);
            this.mboundView14.setTextColor(mboundView14TextColor);
            this.mboundView16.setVisibility(mboundView16Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView3.setCardBackgroundColor(mboundView3BackgroundColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView5.setCardBackgroundColor(mboundView5BackgroundColor);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setCardBackgroundColor(mboundView8BackgroundColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
            this.panCard.setStrokeColor(panCardStrokeColor);
            this.selfieCard.setStrokeColor(selfieCardStrokeColor);
        }
        // Visibility of each image card follows only its own Uri mask, so one new Uri touches one
        // card.
        if ((dirtyFlags & 0x188L) != 0) {

            this.aadhaarBackImgCard.setVisibility(modelAadhaarBackUriGetValueNullGONEVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.aadhaarFrontImgCard.setVisibility(modelAadhaarFrontUriGetValueNullGONEVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.panImgCard.setVisibility(modelPanCardUriGetValueNullGONEVISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.selfieImgCard.setVisibility(modelSelfieUriGetValueNullGONEVISIBLE);
        }
        // Mask 0x1fe holds all four Uri flags, buttons-enabled, both variables and invalidate-all,
        // but not flag 0, so a step change alone never touches the submit button.
        if ((dirtyFlags & 0x1feL) != 0) {

            this.submitBtn.setEnabled(submitBtnEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.currentStep
        flag 1 (0x2L): parentModel.isButtonsEnabled
        flag 2 (0x4L): model.panCardUri
        flag 3 (0x8L): model.aadhaarBackUri
        flag 4 (0x10L): model.selfieUri
        flag 5 (0x20L): model.aadhaarFrontUri
        flag 6 (0x40L): parentModel
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
