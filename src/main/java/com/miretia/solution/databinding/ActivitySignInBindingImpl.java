/*
 * Concrete sign-in binding that keeps loginBtn's enabled state in step with the LiveData returned
 * by parentModel.isButtonsEnabled(). setParentModel and changes to that LiveData each set a bit in
 * mDirtyFlags and lead to a rebind. executeBindings then takes and clears the flags under a lock,
 * reads the current LiveData and its value, and calls setEnabled. The LiveData registration is
 * renewed on each pass, so the observer always follows whatever LiveData the current model
 * returns.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public class ActivitySignInBindingImpl extends ActivitySignInBinding {

    /**
     * Null because the layout declares no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 (root) and 1 (loginBtn) are not
        // listed here, since those views are found through their tags instead; that is why the
        // constructor later clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_body, 2);
        sViewsWithIds.put(R.id.emailEditText, 3);
        sViewsWithIds.put(R.id.passEditText, 4);
        sViewsWithIds.put(R.id.forgotPassword, 5);
        sViewsWithIds.put(R.id.terms_conditions, 6);
        sViewsWithIds.put(R.id.getHelp, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observable slot, index 0, which holds the isButtonsEnabled LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.miretia.solution.components.NpButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.miretia.solution.components.NpTextView) bindings[6]
            );
        this.loginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind(view) on the same root can find it.
        setRootTag(root);
        // Schedules the first pass, so loginBtn gets an explicit enabled state (false) even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them in. The 0x7 mask in executeBindings
                // still covers bit 0x4, so a full recompute follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no child bindings, so a non-zero flag word is the only source of
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: id of the parentModel variable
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
        // Stored before the dirty bit is raised, so the pass it triggers reads the new model.
        this.mParentModel = ParentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Only schedules executeBindings and does not run it here, so several setter calls in a
        // row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateLiveDataRegistration(0, ...). Other slot ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeParentModelIsButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentModelIsButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ParentModelIsButtonsEnabled, int fieldId) {
        // 0: the whole-object change id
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
            // Taking a snapshot and clearing under the lock means a change that arrives mid-pass
            // sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean parentModelIsButtonsEnabledGetValue = null;
        com.miretia.solution.activity.mireTia.MireTiaActivity parentModel = mParentModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> parentModelIsButtonsEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxParentModelIsButtonsEnabledGetValue = false;

        // The mask 0x7 includes all three bits, so any change recomputes the whole enabled state.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, the LiveData stays null and the value stays null.
                if (parentModel != null) {
                    // read parentModel.isButtonsEnabled()
                    parentModelIsButtonsEnabled = parentModel.isButtonsEnabled();
                }
                // Swaps the observer on slot 0 to the current LiveData. Passing null drops the old
                // registration, so a discarded model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, parentModelIsButtonsEnabled);


                if (parentModelIsButtonsEnabled != null) {
                    // read parentModel.isButtonsEnabled().getValue()
                    parentModelIsButtonsEnabledGetValue = parentModelIsButtonsEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(parentModel.isButtonsEnabled().getValue())
                androidxDatabindingViewDataBindingSafeUnboxParentModelIsButtonsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(parentModelIsButtonsEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reached under the same mask as the read above, so every pass writes the button
            // state.
            this.loginBtn.setEnabled(androidxDatabindingViewDataBindingSafeUnboxParentModelIsButtonsEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentModel.isButtonsEnabled()
        flag 1 (0x2L): parentModel
        flag 2 (0x4L): null
    flag mapping end*/
}
