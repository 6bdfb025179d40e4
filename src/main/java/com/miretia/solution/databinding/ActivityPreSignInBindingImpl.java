/*
 * Binds the pre-sign-in layout to a MireTiaActivity parent model, so that the LiveData<Boolean>
 * from its isButtonsEnabled() sets the alpha and clickability of otpLogin and signInWithEmailCard.
 * setParentModel, invalidateAll and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. The bits are 0x1 for a LiveData change, 0x2 for a new parent model and 0x4 for a full
 * invalidation. executeBindings later takes and clears those bits under the object's lock and then
 * updates both views.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class ActivityPreSignInBindingImpl extends ActivityPreSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. The constructor casts these
        // slots (3, 4 and 5) for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.terms_conditions, 4);
        sViewsWithIds.put(R.id.getHelp, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-slot array indexed as in sViewsWithIds and the casts below.
        // With sIncludes null, no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPreSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks, matching the single
        // LiveData slot 0 used by executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (com.miretia.solution.components.NpTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.miretia.solution.components.NpTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views the binding writes to have their tags reset, after mapBindings has located
        // them.
        this.mboundView0.setTag(null);
        this.otpLogin.setTag(null);
        this.signInWithEmailCard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x4, so the first executeBindings applies
        // both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 lies inside the 0x7 mask, so a full pass happens
                // whatever other bits were pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the parentModel variable. A value of another type throws ClassCastException from
        // the cast, and any other id returns false to show the variable was not taken.
        if (2 == variableId) {
            setParentModel((com.miretia.solution.activity.mireTia.MireTiaActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParentModel(@Nullable com.miretia.solution.activity.mireTia.MireTiaActivity ParentModel) {
        this.mParentModel = ParentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property 2 to observers of this binding before scheduling the rebind that
        // picks up bit 0x2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isButtonsEnabled LiveData registered in executeBindings; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeParentModelIsButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentModelIsButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ParentModelIsButtonsEnabled, int fieldId) {
        // Only field id 0 marks bit 0x1. Returning true reports that the change needs a rebind.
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
            // Snapshot and clear under the lock, so a change arriving while the views are updated
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretia.solution.activity.mireTia.MireTiaActivity parentModel = mParentModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> parentModelIsButtonsEnabled = null;
        java.lang.Boolean parentModelIsButtonsEnabledGetValue = null;
        float buttonsEnabledViewFloat1 = 0f;
        boolean buttonsEnabledViewBoolean1 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null parent model the LiveData stays null, safeUnbox gives false, and
                // both views end at alpha 0.5f and not clickable.
                if (parentModel != null) {
                    // read ParentModel.isButtonsEnabled()
                    parentModelIsButtonsEnabled = parentModel.isButtonsEnabled();
                }
                // Re-registering on every pass keeps slot 0 pointed at the LiveData of the current
                // parent model, so its later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, parentModelIsButtonsEnabled);


                if (parentModelIsButtonsEnabled != null) {
                    // read ParentModel.isButtonsEnabled().getValue()
                    parentModelIsButtonsEnabledGetValue = parentModelIsButtonsEnabled.getValue();
                }


                // read safeUnbox(ParentModel.isButtonsEnabled().getValue())
                buttonsEnabledViewBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(parentModelIsButtonsEnabledGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(buttonsEnabledViewBoolean1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ParentModel.isButtonsEnabled().getValue() ? 1.0f : 0.5f
                buttonsEnabledViewFloat1 = ((buttonsEnabledViewBoolean1) ? (1.0f) : (0.5f));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha exists only from API 11, hence the guard; clickability is set at every API
            // level.
            if (getBuildSdkInt() >= 11) {

                    this.otpLogin.setAlpha(buttonsEnabledViewFloat1);
                    this.signInWithEmailCard.setAlpha(buttonsEnabledViewFloat1);
            }
            // Example: getValue() returning Boolean.TRUE gives alpha 1.0f and clickable views,
            // while FALSE or null gives 0.5f and unclickable views.
            this.otpLogin.setClickable(buttonsEnabledViewBoolean1);
            this.signInWithEmailCard.setClickable(buttonsEnabledViewBoolean1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
