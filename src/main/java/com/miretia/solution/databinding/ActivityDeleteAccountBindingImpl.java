/*
 * Keeps the delete-account screen in step with two LiveData sources: the confirmation text in
 * model.editBox and the isButtonsEnabled flag of parentModel. Setters and LiveData callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views those bits affect. The delete button is enabled only
 * when isButtonsEnabled is true and the trimmed text equals the fixed confirmation sentence. Text
 * typed into the EditText is written back into model.editBox by an inverse listener, which can
 * then set bit 0x2 through onChangeModelEditBox.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.miretia.solution.R;
import com.miretia.solution.activity.deleteAccount.DeleteAccountActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only textView10 is located by id, at binding index 3; indices 0 to 2 are filled from
        // view tags during mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 3);
    }

    /* dirty flags:
     * 0x1  parentModel.isButtonsEnabled
     * 0x2  model.editBox
     * 0x4  model
     * 0x8  parentModel
     * 0x10 rebind everything
     * 0x20 buttons disabled branch
     * 0x40 buttons enabled branch
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 views ordered by binding index, which the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 for parentModel.isButtonsEnabled and slot 1
        // for model.editBox, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[2]
            , (EditText) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.deleteAccountButton.setTag(null);
        this.deleteAccountEditText.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with just 0x10, so the first
        // executeBindings also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 1: model, 2: parentModel
        if (1 == variableId) {
            setModel((DeleteAccountActivity) variable);
        }
        else if (2 == variableId) {
            setParentModel((MireTiaActivity) variable);
        }
        else {
            // Unknown ids leave both variables untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeleteAccountActivity Model) {
        // The field is written before the flag is set, so executeBindings, which reads mModel
        // after taking the flags, sees the new object.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setParentModel(@Nullable MireTiaActivity ParentModel) {
        this.mParentModel = ParentModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on slot numbering: slot 0 is registered with the Boolean LiveData
                // and slot 1 with the String one.
                return onChangeParentModelIsButtonsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelEditBox((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentModelIsButtonsEnabled(MutableLiveData<Boolean> ParentModelIsButtonsEnabled, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the flag; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEditBox(MutableLiveData<String> ModelEditBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteAccountActivity model = mModel;
        String modelEditBoxGetValue = null;
        MutableLiveData<String> modelEditBox = null;
        MireTiaActivity parentModel = mParentModel;
        MutableLiveData<Boolean> parentModelIsButtonsEnabled = null;
        boolean modelEditBoxGetValueEqualsYesIWantToDeleteMyAccount = false;
        String modelEditBoxGetValueTrim = null;
        Boolean parentModelIsButtonsEnabledGetValue = null;
        boolean parentModelIsButtonsEnabledGetValueBoolean = false;
        boolean parentModelIsButtonsEnabledGetValueBoolean1 = false;

        // 0x16 covers editBox changed, model replaced or full rebind. Registering slot 1 again
        // here moves the observer to the new model's LiveData, or drops it when model or editBox
        // is null.
        if ((dirtyFlags & 0x16L) != 0) {

                if (model != null) {
                    // read model.editBox
                    modelEditBox = model.getEditBox();
                }
                updateLiveDataRegistration(1, modelEditBox);

                if (modelEditBox != null) {
                    // read model.editBox.getValue()
                    modelEditBoxGetValue = modelEditBox.getValue();
                }
        }
        // 0x1f matches any of the five input bits, so even a text-only change re-reads
        // isButtonsEnabled, because the button state depends on both values.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (parentModel != null) {
                    // read parentModel.isButtonsEnabled
                    parentModelIsButtonsEnabled = parentModel.isButtonsEnabled();
                }
                updateLiveDataRegistration(0, parentModelIsButtonsEnabled);

                if (parentModelIsButtonsEnabled != null) {
                    // read parentModel.isButtonsEnabled.getValue()
                    parentModelIsButtonsEnabledGetValue = parentModelIsButtonsEnabled.getValue();
                }

                // read ViewDataBinding.safeUnbox(parentModel.isButtonsEnabled.getValue())
                parentModelIsButtonsEnabledGetValueBoolean1 = ViewDataBinding.safeUnbox(parentModelIsButtonsEnabledGetValue);
                // read ViewDataBinding.safeUnbox(parentModel.isButtonsEnabled.getValue()) ? true : false
                parentModelIsButtonsEnabledGetValueBoolean = parentModelIsButtonsEnabledGetValueBoolean1;
        }
        if (((dirtyFlags & 0x1fL) != 0)) {
                // Sets exactly one branch bit: 0x40 when buttons are enabled, 0x20 otherwise. The
                // 0x20 branch has no work and leaves the match flag false.
                dirtyFlags |= parentModelIsButtonsEnabledGetValueBoolean ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (model != null) {
                    // read model.editBox
                    modelEditBox = model.getEditBox();
                }
                updateLiveDataRegistration(1, modelEditBox);

                if (modelEditBox != null) {
                    // read model.editBox.getValue()
                    modelEditBoxGetValue = modelEditBox.getValue();
                }

                if (modelEditBoxGetValue != null) {
                    // read model.editBox.getValue().trim()
                    modelEditBoxGetValueTrim = modelEditBoxGetValue.trim();
                }

                // read model.editBox.getValue().trim().equals("Yes I want to delete my account")
                if (modelEditBoxGetValueTrim != null) {
                    modelEditBoxGetValueEqualsYesIWantToDeleteMyAccount = modelEditBoxGetValueTrim.equals("Yes I want to delete my account");
                }
        }

        if (((dirtyFlags & 0x1fL) != 0)) {
                // enabled only while buttons are allowed and the confirmation text matches
                this.deleteAccountButton.setEnabled(parentModelIsButtonsEnabledGetValueBoolean && modelEditBoxGetValueEqualsYesIWantToDeleteMyAccount);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // On the first pass this runs before the watcher is attached, so setting the initial
            // text does not fire the inverse listener.
            TextViewBindingAdapter.setText(this.deleteAccountEditText, modelEditBoxGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, which the constructor triggers, so the listener is
            // installed once rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.deleteAccountEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, deleteAccountEditTextandroidTextAttrChanged);
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener deleteAccountEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText's current text into model.editBox; if model or editBox is null, the
        // edit is stored nowhere. Setting the LiveData is what lets slot 1 report a change and the
        // button state be computed again.
        @Override
        public void onChange() {
            // Inverse of model.editBox.getValue()
            //         is model.editBox.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(deleteAccountEditText);
            // localize variables for thread safety
            DeleteAccountActivity model = mModel;
            if (model != null) {
                // model.editBox
                MutableLiveData<String> modelEditBox = model.getEditBox();
                if (modelEditBox != null) {
                    modelEditBox.setValue(callbackArg_0);
                }
            }
        }
    };

}
