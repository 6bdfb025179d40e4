/*
 * Binds a money-transfer home screen to a MoneyTransferHomeViewModel. It caches the screen's
 * views, watches seven LiveData slots of the model, and pushes their values into text, colors,
 * visibility, enabled state and click listeners. Each input is tracked as a bit in mDirtyFlags.
 * setModel, invalidateAll and the onChangeModel* handlers set bits under the object lock and
 * request a rebind; executeBindings later takes and clears the whole set and recomputes only the
 * values whose bits are present. Bits 0x1 to 0x40 belong to LiveData slots 0 to 6, 0x80 to the
 * model and 0x100 to a full refresh. OnClickListenerImpl carries the current model so four action
 * views forward clicks to its onCategoryClick.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.BR;
import com.miretia.solution.R;

@SuppressWarnings("unchecked")
public class ActivityMoneyTransferHomeBindingImpl extends ActivityMoneyTransferHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a fixed slot of the bindings array. The only entry puts the view with id
     * main at slot 17, which is why mapBindings is asked for 18 slots and the constructor hands
     * bindings[17] to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.google.android.material.divider.MaterialDivider mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mModelOnCategoryClickAndroidViewViewOnClickListener;

    public ActivityMoneyTransferHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-element array, slots 0 to 17, from the view hierarchy under root
        // and the sViewsWithIds entry. The private constructor then casts each slot to a fixed
        // view type, so each index must hold a view of that type or the cast throws
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMoneyTransferHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields. It matches the LiveData slots 0 to 6
        // that executeBindings registers and onFieldChange dispatches on. The seven views passed
        // along become inherited fields such as addFund and sendMoney.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Each view taken from the bindings array has its tag set to null right after it is
        // stored. This applies to the inherited view fields here and to every mboundView field
        // below.
        this.addFund.setTag(null);
        this.cancelTxn.setTag(null);
        this.ledgerReport.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.divider.MaterialDivider) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.modifyTxn.setTag(null);
        this.sendMoney.setTag(null);
        this.sendReport.setTag(null);
        // invalidateAll comes last, so the first bind is requested only after every view field is
        // assigned. Its 0x100 bit is part of every mask tested in executeBindings, so the first
        // pass fills all views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. A full refresh makes any pending bits
                // redundant, because 0x100 alone already satisfies every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and handlers use, so a bit set by
        // another thread before this check is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted, and it is routed through setModel. Any other id leaves
        // the binding untouched and returns false. A non-MoneyTransferHomeViewModel object for id
        // 1 fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.moneyTransferHome.MoneyTransferHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.miretia.solution.activity.moneyTransferHome.MoneyTransferHomeViewModel Model) {
        // mModel is written before its bit is set. Bit 0x80 is in every sub-mask of
        // executeBindings, so a new model, or null, makes every LiveData be re-read and
        // re-registered. With null, all texts bind to null, booleans to false, and the balance
        // reads "Bal.INR null".
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged(1) reports that variable id 1 changed. super.requestRebind then
        // schedules executeBindings to apply the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each LiveData was registered in by executeBindings: 0
        // userMobile, 1 and 2 isUserAllowed, 3 contacts, 4 userName, 5 isCspActive, 6 balance. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsUserAllowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsUserAllowed1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelContacts((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIsCspActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChangeModel* handler works alike. When fieldId equals BR._all it ORs its own bit
     * (0x1 here, then 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 below) into mDirtyFlags under the lock
     * and returns true. Any other fieldId returns false. The OR keeps bits from earlier changes
     * that are still waiting for executeBindings.
     */
    private boolean onChangeModelUserMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsUserAllowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsUserAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * isUserAllowed is watched in two slots, each with its own bit. 0x2 drives the True/False text
     * and the enabled state of addFund and sendMoney; 0x4 drives only the text color of
     * mboundView8.
     */
    private boolean onChangeModelIsUserAllowed1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsUserAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContacts(androidx.lifecycle.MutableLiveData<java.lang.String> ModelContacts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsCspActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsCspActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags in one locked step. A change that lands while views are
        // being updated therefore sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelUserMobile = null;
        java.lang.Boolean ModelIsUserAllowed = null;
        com.miretia.solution.activity.moneyTransferHome.MoneyTransferHomeViewModel model = mModel;
        int modelIsUserAllowedViewColor8d32 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserName = null;
        java.lang.String modelUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBalance = null;
        java.lang.String modelBalanceGetValue = null;
        int colorRed = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserMobile = null;
        java.lang.String modelIsUserAllowedTrueFals = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelContacts = null;
        java.lang.String modelContactsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsUserAllowed1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsUserAllowed = null;
        boolean boolean_isEmptyModelContacts = false;
        int modelIsCspActiveModelIsUserAllowedViewColorAccentViewDarkerGrey = 0;
        boolean modelIsCspActiveModelIsUserAllowed = false;
        OnClickListenerImpl modelOnCategoryClick = null;
        int modelIsCspActiveViewColorAccentViewDarkerGray12 = 0;
        int modelContactsViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive = false;
        java.lang.Boolean ModelIsCspActive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsCspActive = null;
        java.lang.String modelIsCspActiveActiveInactive = null;
        boolean modelIsCspActiveEnabled = false;
        int modelIsCspActiveViewColorAccentViewDarkerGray14 = 0;

        // 0x1ff covers all nine input bits: seven LiveData, the model and full refresh. With none
        // set, nothing is read, and every view update below is skipped too, since their masks lie
        // inside these bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each sub-mask joins one LiveData bit with 0x80 and 0x100; 0x181 means userMobile,
            // model or full refresh. The LiveData is fetched, re-registered in slot 0 so later
            // changes reach onChangeModelUserMobile, and then read. A null model or LiveData
            // leaves the text null.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read Model.userMobile
                        modelUserMobile = model.getUserMobile();
                    }
                    updateLiveDataRegistration(0, modelUserMobile);


                    if (modelUserMobile != null) {
                        // read Model.userMobile.getValue()
                        ModelUserMobile = modelUserMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read Model.isUserAllowed
                        modelIsUserAllowed = model.isUserAllowed();
                    }
                    updateLiveDataRegistration(1, modelIsUserAllowed);


                    if (modelIsUserAllowed != null) {
                        // read Model.isUserAllowed.getValue()
                        ModelIsUserAllowed = modelIsUserAllowed.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. For example, a LiveData holding
                    // null makes mboundView8 show "False".
                    androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsUserAllowed);
                if((dirtyFlags & 0x182L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(Model.isUserAllowed.getValue()) ? "True" : "False"
                    modelIsUserAllowedTrueFals = ((androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed) ? ("True") : ("False"));
            }
            // Mask 0x180 has no LiveData bit, so the listener is refreshed only on a model change
            // or full refresh. One OnClickListenerImpl is created lazily and reused. With a null
            // model the local stays null, so the four views receive a null listener.
            if ((dirtyFlags & 0x180L) != 0) {



                    if (model != null) {
                        // read model::onCategoryClick
                        modelOnCategoryClick = (((mModelOnCategoryClickAndroidViewViewOnClickListener == null) ? (mModelOnCategoryClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnCategoryClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            // The second isUserAllowed slot only picks the text color, resolved through
            // mboundView8's resources. True gives dark_green; false or null gives red.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read Model.isUserAllowed
                        modelIsUserAllowed1 = model.isUserAllowed();
                    }
                    updateLiveDataRegistration(2, modelIsUserAllowed1);


                    // read ViewDataBinding.safeUnbox(Model.isUserAllowed.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsUserAllowed1 != null ? modelIsUserAllowed1.getValue() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(Model.isUserAllowed.getValue()) ? @color/dark_green : @color/red
                    modelIsUserAllowedViewColor8d32 = ((androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed1) ? (getColorFromResource(mboundView8, R.color.dark_green)) : (getColorFromResource(mboundView8, R.color.red)));
            }
            // An empty string counts as empty and gives GONE for mboundView6 and mboundView7. A
            // null value counts as not empty, so it gives VISIBLE, as does any non-empty string.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read Model.contacts
                        modelContacts = model.getContacts();
                    }
                    updateLiveDataRegistration(3, modelContacts);


                    if (modelContacts != null) {
                        // read Model.contacts.getValue()
                        modelContactsGetValue = modelContacts.getValue();
                    }


                    // read Model.contacts.isEmpty()
                    boolean_isEmptyModelContacts = (modelContactsGetValue) != null ? ((modelContactsGetValue).isEmpty()) : false;
                if((dirtyFlags & 0x188L) != 0) {
                    if(boolean_isEmptyModelContacts) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read Model.contacts.isEmpty() ? View.GONE : View.VISIBLE
                    modelContactsViewGONEViewVISIBLE = ((boolean_isEmptyModelContacts) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read Model.userName
                        modelUserName = model.getUserName();
                    }
                    updateLiveDataRegistration(4, modelUserName);


                    if (modelUserName != null) {
                        // read Model.userName.getValue()
                        modelUserNameGetValue = modelUserName.getValue();
                    }
            }
            // Mask 0x1a2 includes isUserAllowed's 0x2 as well as isCspActive's 0x20, because the
            // combined enabled state needs the CSP value whenever either input changes. The
            // narrower 0x1a0 sections run only for CSP, model or full-refresh changes.
            if ((dirtyFlags & 0x1a2L) != 0) {

                    if (model != null) {
                        // read Model.isCspActive
                        modelIsCspActive = model.isCspActive();
                    }
                    updateLiveDataRegistration(5, modelIsCspActive);


                    if (modelIsCspActive != null) {
                        // read Model.isCspActive.getValue()
                        ModelIsCspActive = modelIsCspActive.getValue();
                    }


                    androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsCspActive);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive) {
                            dirtyFlags |= 0x40144400L;
                    }
                    else {
                            dirtyFlags |= 0x200A2200L;
                    }
                }
                // Bit 0x400000 is recorded only when the CSP value is true. It lets the block
                // after this batch read isUserAllowed even when 0x2 itself was not dirty.
                if((dirtyFlags & 0x1a2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // CSP true gives "Active" in dark_green, colorAccent tints on mboundView12 and
                // mboundView14, and cancelTxn and modifyTxn enabled. False or null gives
                // "Inactive" in red, darkerGrey tints and both buttons disabled.
                if((dirtyFlags & 0x1a0L) != 0) {

                    // read androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive ? @color/dark_green : @color/red
                    colorRed = ((androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive) ? (getColorFromResource(mboundView5, R.color.dark_green)) : (getColorFromResource(mboundView5, R.color.red)));
                    // read androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive ? @color/colorAccent : @color/darkerGrey
                    modelIsCspActiveViewColorAccentViewDarkerGray12 = ((androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive) ? (getColorFromResource(mboundView12, R.color.colorAccent)) : (getColorFromResource(mboundView12, R.color.darkerGrey)));
                    // read androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive ? @color/colorAccent : @color/darkerGrey
                    modelIsCspActiveViewColorAccentViewDarkerGray14 = getColorFromResource(mboundView14, (androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive) ? (R.color.colorAccent) : (R.color.darkerGrey));
                    // read androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive ? "Active" : "Inactive"
                    modelIsCspActiveActiveInactive = ((androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive) ? ("Active") : ("Inactive"));
                    // read androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive
                    modelIsCspActiveEnabled = androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive;
                }
            }
            // Mask 0x1c0 pairs the balance bit 0x40 with model and full refresh. The LiveData is
            // re-registered in slot 6 and its value read, staying null when the model or LiveData
            // is null.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read Model.balance
                        modelBalance = model.getBalance();
                    }
                    updateLiveDataRegistration(6, modelBalance);


                    if (modelBalance != null) {
                        // read Model.balance.getValue()
                        modelBalanceGetValue = modelBalance.getValue();
                    }
            }
        }
        // Model.isUserAllowed is only read here when Model.isCspActive is true
        if ((dirtyFlags & 0x400000L) != 0) {

                // Example: only isCspActive changed (dirty 0x20) and it is now true. The 0x182
                // section was skipped, so ModelIsUserAllowed is still null here and must be
                // re-read and re-registered in slot 1 before the combined flag is computed.
                if (model != null) {
                    // read Model.isUserAllowed
                    modelIsUserAllowed = model.isUserAllowed();
                }
                updateLiveDataRegistration(1, modelIsUserAllowed);


                if (modelIsUserAllowed != null) {
                    // read Model.isUserAllowed.getValue()
                    ModelIsUserAllowed = modelIsUserAllowed.getValue();
                }


                androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsUserAllowed);
            if((dirtyFlags & 0x182L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // The combined flag is true only when CSP is active and the user is allowed. With CSP
        // false and allowed true, addFund and sendMoney are still disabled and mboundView10 is
        // tinted darkerGrey.
        if ((dirtyFlags & 0x1a2L) != 0) {

                // read androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive ? androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed : false
                modelIsCspActiveModelIsUserAllowed = ((androidxDatabindingViewDataBindingSafeUnboxModelIsCspActive) ? (androidxDatabindingViewDataBindingSafeUnboxModelIsUserAllowed) : (false));
            if((dirtyFlags & 0x1a2L) != 0) {
                if(modelIsCspActiveModelIsUserAllowed) {
                        dirtyFlags |= 0x11000000L;
                }
                else {
                        dirtyFlags |= 0x8800000L;
                }
            }


                // read modelIsCspActiveModelIsUserAllowed ? @color/colorAccent : @color/darkerGrey
                modelIsCspActiveModelIsUserAllowedViewColorAccentViewDarkerGrey = getColorFromResource(mboundView10, (modelIsCspActiveModelIsUserAllowed) ? (R.color.colorAccent) : (R.color.darkerGrey));
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            // Each view update below is guarded by the same mask that computed its value, so a
            // view is touched only when one of its inputs, the model, or a full refresh is
            // pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelUserNameGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelUserMobile);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Only these four views get the model's click listener; addFund and sendMoney are not
            // given one here.
            this.cancelTxn.setOnClickListener(modelOnCategoryClick);
            this.ledgerReport.setOnClickListener(modelOnCategoryClick);
            this.modifyTxn.setOnClickListener(modelOnCategoryClick);
            this.sendReport.setOnClickListener(modelOnCategoryClick);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            this.addFund.setEnabled(modelIsCspActiveModelIsUserAllowed);
            this.sendMoney.setEnabled(modelIsCspActiveModelIsUserAllowed);
            // setImageTintList exists only from API 21. Below that the mboundView10 tint is
            // skipped, while the enabled state above still applies.
            if(getBuildSdkInt() >= 21) {

                this.mboundView10.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelIsCspActiveModelIsUserAllowedViewColorAccentViewDarkerGrey));
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Java string concatenation puts "Bal.INR " in front of the value. "1500.00" shows as
            // "Bal.INR 1500.00", and a null value shows as "Bal.INR null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ("Bal.INR " + modelBalanceGetValue));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.cancelTxn.setEnabled(modelIsCspActiveEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelIsCspActiveActiveInactive);
            this.mboundView5.setTextColor(colorRed);
            this.modifyTxn.setEnabled(modelIsCspActiveEnabled);
            if(getBuildSdkInt() >= 21) {

                this.mboundView12.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelIsCspActiveViewColorAccentViewDarkerGray12));
                this.mboundView14.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(modelIsCspActiveViewColorAccentViewDarkerGray14));
            }
        }
        // Both views share one visibility, so the divider and the layout hide and show together
        // whenever contacts, the model or everything is dirty.
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView6.setVisibility(modelContactsViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(modelContactsViewGONEViewVISIBLE);
        }
        // Text color and text of mboundView8 come from different slots, 2 and 1. Each updates only
        // when its own bit, the model or a full refresh is pending.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView8.setTextColor(modelIsUserAllowedViewColor8d32);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelIsUserAllowedTrueFals);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.moneyTransferHome.MoneyTransferHomeViewModel value;
        /**
         * Stores the model and returns this for chaining, or null when given null. The caller
         * assigns the result straight to the views' listener.
         */
        public OnClickListenerImpl setValue(com.miretia.solution.activity.moneyTransferHome.MoneyTransferHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The same handler receives clicks from cancelTxn, ledgerReport, modifyTxn and
            // sendReport, each time with the clicked view as the argument.
            this.value.onCategoryClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
