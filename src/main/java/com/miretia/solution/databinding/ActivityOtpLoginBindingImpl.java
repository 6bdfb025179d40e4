/*
 * Wires the OTP login layout to a MireTiaActivity; its one binding expression sets loginOTPBtn
 * enabled from the activity's isButtonsEnabled() LiveData. Three dirty bits track what changed:
 * 0x1 for a new LiveData value, 0x2 for a new activity and 0x4 for a full invalidate.
 * setParentModel and onFieldChange set bits, and executeBindings takes and clears them under the
 * object lock. It then re-reads the LiveData, moves observation slot 0 onto it and applies the
 * unboxed value. Because the mask 0x7 covers all three bits, any change recomputes that same
 * expression.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miretia.solution.R;

public class ActivityOtpLoginBindingImpl extends ActivityOtpLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is loginOTPBtn, which is found
        // through its binding tag rather than an id.
        sViewsWithIds.put(R.id.phone_layout, 2);
        sViewsWithIds.put(R.id.mobileEditText, 3);
        sViewsWithIds.put(R.id.lay_otp, 4);
        sViewsWithIds.put(R.id.tv_title1, 5);
        sViewsWithIds.put(R.id.otp_ed, 6);
        sViewsWithIds.put(R.id.change_number, 7);
        sViewsWithIds.put(R.id.tv_resend, 8);
        sViewsWithIds.put(R.id.bottomlayout, 9);
        sViewsWithIds.put(R.id.terms_conditions, 10);
        sViewsWithIds.put(R.id.getHelp, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOtpLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the button and the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOtpLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the isButtonsEnabled LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.miretia.solution.components.NpTextView) bindings[7]
            , (com.miretia.solution.components.NpTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (com.miretia.solution.components.NpButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.mukeshsolanki.OtpView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.miretia.solution.components.NpTextView) bindings[10]
            , (com.miretia.solution.components.NpTextView) bindings[8]
            , (com.miretia.solution.components.NpTextView) bindings[5]
            );
        // Clears the tag that was used to locate the button during mapping.
        this.loginOTPBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; since executeBindings tests the mask 0x7, it
                // forces the button state to be recomputed.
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
        // 2 is the variable id for ParentModel, the same id setParentModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setParentModel((com.miretia.solution.activity.mireTia.MireTiaActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentModel(@Nullable com.miretia.solution.activity.mireTia.MireTiaActivity ParentModel) {
        this.mParentModel = ParentModel;
        synchronized(this) {
            // Sets the ParentModel bit, so the next executeBindings re-reads isButtonsEnabled()
            // from the new activity.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners before scheduling the rebind, so observers of this
        // binding learn of the new model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so a change reported there comes from the
                // isButtonsEnabled LiveData.
                return onChangeParentModelIsButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentModelIsButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ParentModelIsButtonsEnabled, int fieldId) {
        // LiveData changes are reported with fieldId 0, which sets the LiveData bit and asks for a
        // rebind by returning true; any other id returns false.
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
            // Copies and clears the flags under the lock, so a change that arrives while bindings
            // run sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> parentModelIsButtonsEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxParentModelIsButtonsEnabled = false;
        com.miretia.solution.activity.mireTia.MireTiaActivity parentModel = mParentModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no activity the LiveData stays null, which unregisters slot 0 and leaves
                // the button disabled.
                if (parentModel != null) {
                    // read ParentModel.isButtonsEnabled()
                    parentModelIsButtonsEnabled = parentModel.isButtonsEnabled();
                }
                // Moves the observation to the current LiveData and drops any previous one;
                // LiveData values are delivered only when the binding has a lifecycle owner.
                updateLiveDataRegistration(0, parentModelIsButtonsEnabled);


                // safeUnbox turns a null Boolean into false, so a LiveData holding null disables
                // the button, just as a missing activity does.
                if (parentModelIsButtonsEnabled != null) {
                    // read ParentModel.isButtonsEnabled().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxParentModelIsButtonsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(parentModelIsButtonsEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loginOTPBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxParentModelIsButtonsEnabled);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ParentModel.isButtonsEnabled()
        flag 1 (0x2L): ParentModel
        flag 2 (0x4L): null
    flag mapping end*/
}
