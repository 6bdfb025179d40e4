/*
 * Binds the add-money-to-wallet screen to an AddMoneyToWallet model. Six LiveData values of the
 * model (bank, IFSC, account number, VPA, info visibility and balance) are observed in slots 0–5.
 * A change to any of them, a new model, or a full invalidation sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * values, and pushes text, visibility and click listeners into the views. Clicks go through five
 * small listener classes, each holding the model and forwarding to one of its methods.
 */
package com.miretia.solution.databinding;

import android.view.View;

import com.miretia.solution.R;

public class ActivityAddMoneyToWallet2BindingImpl extends ActivityAddMoneyToWallet2Binding {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18–22 of the bindings array, for views that mapBindings finds by id
     * rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aap_bar_ll, 18);
        sViewsWithIds.put(R.id.toolbarText, 19);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 20);
        sViewsWithIds.put(R.id.upi_layout, 21);
        sViewsWithIds.put(R.id.pb_load_qr, 22);
    }
    /**
     * Views with no id that still receive text, visibility or listeners, so this class keeps its
     * own references instead of relying on fields of the base class.
     */
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView13;
    private final android.widget.Button mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView9;
    /**
     * Each listener is created on first need and then reused across rebinds, with setValue
     * pointing it at the current model.
     */
    private OnClickListenerImpl mModelRefreshWalletAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelCopyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnBackPressAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelLoadWithUpiAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mModelHandleInstructionVisibiltyAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree into a 23-slot array, one slot per bound or id-bearing
     * view, and the private constructor unpacks it.
     */
    public ActivityAddMoneyToWallet2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAddMoneyToWallet2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable field slots, matching the six
        // updateLiveDataRegistration slots used in executeBindings; the cast order must match the
        // parameter order of the base constructor.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tag that mapBindings used to locate each view, so the view's tag is
        // free once the mapping is done.
        this.addMoneyInfo.setTag(null);
        this.addMoneyParentRl.setTag(null);
        this.backArrowButton.setTag(null);
        this.copyAccNo.setTag(null);
        this.copyBank.setTag(null);
        this.copyIfsc.setTag(null);
        this.copyName.setTag(null);
        this.copyVpa.setTag(null);
        this.currentWalletBlcTv.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshWallet.setTag(null);
        this.upiBtn.setTag(null);
        this.upiText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value from the model or
        // from resources.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 means invalidate all, and every mask tested in executeBindings includes
                // it, so each view is rebound on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag being set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 is known here; any other id returns false, and a value of the wrong
        // type for id 1 fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet Model) {
        // The model is stored before bit 0x40 is raised, so the rebind that follows reads the new
        // model; every model-derived value and listener mask includes 0x40.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot 0 is bank through slot 5 is balance; a true result is what lets a rebind follow.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBank((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIfsc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAccountNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelVpa((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelInfoVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeModelBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change of the whole value) marks bit 0x1, which feeds the bank text; any
     * other field id returns false and changes nothing.
     */
    private boolean onChangeModelBank(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBank, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 feeds both the IFSC text and the visibility of mboundView6.
     */
    private boolean onChangeModelIfsc(androidx.lifecycle.MutableLiveData<java.lang.String> ModelIfsc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the account-number text and, like IFSC, the visibility of mboundView6.
     */
    private boolean onChangeModelAccountNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAccountNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the VPA text shown in upiText.
     */
    private boolean onChangeModelVpa(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVpa, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the visibility of addMoneyInfo.
     */
    private boolean onChangeModelInfoVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelInfoVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the current wallet balance text.
     */
    private boolean onChangeModelBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBalance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBlcReadValue = null;
        java.lang.String bankData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVpaGetValue = null;
        java.lang.String modelVpaGetValueBankJavaLangObjectNull = null;
        java.lang.String stringValueOfModelAccountNumberGetValueParseAccountNumberA = null;
        boolean modelAccountNumberAccountNumberGetValueIsEmpty = false;
        OnClickListenerImpl modelRefreshWalletAndroidViewViewOnClickListenerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAccountNumberGetValue = null;
        java.lang.String accountNumberData = null;
        java.lang.String stringValueOfModelIfscGetValueParseIfscIfs = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelIfscGetValue = null;
        java.lang.String androidStringStringParseBankBank = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBankGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelInfoVisibility = null;
        java.lang.Integer modelInfoVisibilityGetValue = null;
        OnClickListenerImpl1 modelCopyAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 modelOnBackPressAndroidViewViewOnClickListenerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBalance = null;
        OnClickListenerImpl3 modelLoadWithUpiAndroidViewViewOnClickListenerValue = null;
        int modelInfoVisibilityInt = 0;
        java.lang.String ifscData = null;
        OnClickListenerImpl4 modelHandleInstructionVisibiltyAndroidViewViewOnClickListenerValue = null;

        // 0xff covers bits 0–7: the six fields, the model and invalidate-all.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc1 is model, invalidate-all or bank. For example, a bank-only change (0x1)
                // enters here but skips the IFSC, VPA and balance blocks.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (mModel != null) {
                            // read model.bank
                            modelBankGetValue = mModel.getBank();
                        }
                        // Re-points slot 0 at the current model's bank LiveData, so a replaced
                        // model is observed instead of the old one; with no model, null is
                        // registered.
                        updateLiveDataRegistration(0, modelBankGetValue);


                        if (modelBankGetValue != null) {
                            // read model.bank.getValue()
                            bankData = modelBankGetValue.getValue();
                        }
                    // String concatenation renders a null value as "null"; a bank value of "abc"
                    // becomes "Bank : abc".
                    androidStringStringParseBankBank = "Bank : " + bankData;
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (mModel != null) {
                            // read model.ifsc
                            modelIfscGetValue = mModel.getIfsc();
                        }
                        updateLiveDataRegistration(1, modelIfscGetValue);


                        if (modelIfscGetValue != null) {
                            // read model.ifsc.getValue()
                            ifscData = modelIfscGetValue.getValue();
                        }
                    // Same pattern as the bank line: an IFSC value of "xyz" becomes "IFSC : xyz".
                    stringValueOfModelIfscGetValueParseIfscIfs = "IFSC : " + ifscData;
                }
                // Listeners depend only on the model object, not on its field values, so they are
                // rebuilt only on a new model or a full invalidation.
                if ((dirtyFlags & 0xc0L) != 0) {


                        // With no model every listener value stays null, and the
                        // setOnClickListener calls below then remove any listeners attached
                        // earlier.
                        if (mModel != null) {
                            // read model::refreshWallet
                            modelRefreshWalletAndroidViewViewOnClickListenerValue = (((mModelRefreshWalletAndroidViewViewOnClickListener == null) ? (mModelRefreshWalletAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelRefreshWalletAndroidViewViewOnClickListener).setValue(mModel));
                            // read model::copy
                            modelCopyAndroidViewViewOnClickListenerValue = (((mModelCopyAndroidViewViewOnClickListener == null) ? (mModelCopyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelCopyAndroidViewViewOnClickListener).setValue(mModel));
                            // read model::onBackPress
                            modelOnBackPressAndroidViewViewOnClickListenerValue = (((mModelOnBackPressAndroidViewViewOnClickListener == null) ? (mModelOnBackPressAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelOnBackPressAndroidViewViewOnClickListener).setValue(mModel));
                            // read model::loadWithUpi
                            modelLoadWithUpiAndroidViewViewOnClickListenerValue = (((mModelLoadWithUpiAndroidViewViewOnClickListener == null) ? (mModelLoadWithUpiAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mModelLoadWithUpiAndroidViewViewOnClickListener).setValue(mModel));
                            // read model::handleInstructionVisibilty
                            modelHandleInstructionVisibiltyAndroidViewViewOnClickListenerValue = (((mModelHandleInstructionVisibiltyAndroidViewViewOnClickListener == null) ? (mModelHandleInstructionVisibiltyAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mModelHandleInstructionVisibiltyAndroidViewViewOnClickListener).setValue(mModel));
                        }
                }
                // 0xc6 also includes the IFSC bit, because mboundView6's visibility depends on the
                // account number and the IFSC together.
                if ((dirtyFlags & 0xc6L) != 0) {



                        if (mModel != null) {
                            // read model.accountNumber
                            modelAccountNumberGetValue = mModel.getAccountNumber();
                        }
                        updateLiveDataRegistration(2, modelAccountNumberGetValue);


                        if (modelAccountNumberGetValue != null) {
                            // read model.accountNumber.getValue()
                            accountNumberData = modelAccountNumberGetValue.getValue();
                        }
                    // The account text is rebuilt only when the account, the model or
                    // invalidate-all is dirty (0xc4), not when only the IFSC changed.
                    if ((dirtyFlags & 0xc4L) != 0) {
                        stringValueOfModelAccountNumberGetValueParseAccountNumberA = "Acc. No : " + accountNumberData;
                    }
                    // read model.accountNumber.getValue().isEmpty()
                    if (accountNumberData != null) {
                        // A null account number leaves the flag false, so it is treated as not
                        // empty.
                        modelAccountNumberAccountNumberGetValueIsEmpty = accountNumberData.isEmpty();
                    }
                    // Local bits 0x200 (empty) or 0x100 (not empty) record the branch taken; 0x100
                    // is what sends execution into the IFSC check below.
                    if((dirtyFlags & 0xc6L) != 0) {
                        if(modelAccountNumberAccountNumberGetValueIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                // The VPA value is passed to upiText unchanged, with no prefix.
                if ((dirtyFlags & 0xc8L) != 0) {




                        if (mModel != null) {
                            // read model.vpa
                            modelVpaGetValue = mModel.getVpa();
                        }
                        updateLiveDataRegistration(3, modelVpaGetValue);


                        if (modelVpaGetValue != null) {
                            // read model.vpa.getValue()
                            modelVpaGetValueBankJavaLangObjectNull = modelVpaGetValue.getValue();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {


                        if (mModel != null) {
                            // read model.infoVisibility
                            modelInfoVisibility = mModel.getInfoVisibility();
                        }
                        updateLiveDataRegistration(4, modelInfoVisibility);


                        if (modelInfoVisibility != null) {
                            // read model.infoVisibility.getValue()
                            modelInfoVisibilityGetValue = modelInfoVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.infoVisibility.getValue())
                        modelInfoVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(modelInfoVisibilityGetValue);
                }
                // The balance string is also passed to its view unchanged.
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (mModel != null) {
                            // read model.balance
                            modelBalance = mModel.getBalance();
                        }
                        updateLiveDataRegistration(5, modelBalance);


                        if (modelBalance != null) {
                            // read model.balance.getValue()
                            modelBlcReadValue = modelBalance.getValue();
                        }
                }
        }
                boolean modelIfscGetValueIfscIsEmpty = false;
                int modelAccountNumberAccountNumberGetValueIsEmptyMboundView6VisibilityGoneMboundView6VisibilityVisible = 0;
        // The IFSC emptiness matters only when the account number is not empty. It is read again
        // here because, if only the account bit was dirty, the IFSC block above did not run and
        // ifscData would still be null.
        if ((dirtyFlags & 0x100L) != 0) {

                if (mModel != null) {
                    // read model.ifsc
                    modelIfscGetValue = mModel.getIfsc();
                }
                updateLiveDataRegistration(1, modelIfscGetValue);


                if (modelIfscGetValue != null) {
                    // read model.ifsc.getValue()
                    ifscData = modelIfscGetValue.getValue();
                }


                // read model.ifsc.getValue().isEmpty()
                if (ifscData != null) {
                    modelIfscGetValueIfscIsEmpty = ifscData.isEmpty();
                }
        }
        if ((dirtyFlags & 0xc6L) != 0) {

                // Forcing the flag true makes it mean "account empty or IFSC empty", and the IFSC
                // is never read when the account is already empty.
                if(modelAccountNumberAccountNumberGetValueIsEmpty) {
                        modelIfscGetValueIfscIsEmpty = true;
                }
                if((dirtyFlags & 0xc6L) != 0) {
                    if(modelIfscGetValueIfscIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

            // Traces: account "" gives GONE; account "123" with IFSC "" gives GONE; both non-empty
            // gives VISIBLE; both null gives VISIBLE, since null counts as not empty.
            modelAccountNumberAccountNumberGetValueIsEmptyMboundView6VisibilityGoneMboundView6VisibilityVisible = ((modelIfscGetValueIfscIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The model's integer goes straight to setVisibility, so it must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.addMoneyInfo.setVisibility(modelInfoVisibilityInt);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.backArrowButton.setOnClickListener(modelOnBackPressAndroidViewViewOnClickListenerValue);
            // One copy listener serves all five copy icons; the model's copy method receives the
            // clicked view and can tell them apart from it.
            this.copyAccNo.setOnClickListener(modelCopyAndroidViewViewOnClickListenerValue);
            this.copyBank.setOnClickListener(modelCopyAndroidViewViewOnClickListenerValue);
            this.copyIfsc.setOnClickListener(modelCopyAndroidViewViewOnClickListenerValue);
            this.copyName.setOnClickListener(modelCopyAndroidViewViewOnClickListenerValue);
            this.copyVpa.setOnClickListener(modelCopyAndroidViewViewOnClickListenerValue);
            // The mboundView5 button forwards to handleInstructionVisibilty.
            this.mboundView5.setOnClickListener(modelHandleInstructionVisibiltyAndroidViewViewOnClickListenerValue);
            this.refreshWallet.setOnClickListener(modelRefreshWalletAndroidViewViewOnClickListenerValue);
            this.upiBtn.setOnClickListener(modelLoadWithUpiAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentWalletBlcTv, modelBlcReadValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfModelAccountNumberGetValueParseAccountNumberA);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringValueOfModelIfscGetValueParseIfscIfs);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            this.mboundView6.setVisibility(modelAccountNumberAccountNumberGetValueIsEmptyMboundView6VisibilityGoneMboundView6VisibilityVisible);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Set only on a full invalidation (0x80), because this text comes from a string
            // resource and never from the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, "Name : " + this.mboundView7.getResources().getString(R.string.np_recharge_solution));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, androidStringStringParseBankBank);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upiText, modelVpaGetValueBankJavaLangObjectNull);
        }
    }


    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each setValue.
         */
        private com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value;
        /**
         * Returns null for a null model, so the caller attaches no listener rather than one that
         * would call into null.
         */
        public OnClickListenerImpl setValue(com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue only returns
            // this for a non-null model.
            this.value.refreshWallet(arg0);
        }
    }
    /**
     * Forwards clicks from the five copy icons to the model's copy method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value;
        public OnClickListenerImpl1 setValue(com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.copy(arg0);
        }
    }
    /**
     * Forwards back-arrow clicks to the model's onBackPress method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value;
        public OnClickListenerImpl2 setValue(com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackPress(arg0);
        }
    }
    /**
     * Forwards upiBtn clicks to the model's loadWithUpi method.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value;
        public OnClickListenerImpl3 setValue(com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loadWithUpi(arg0);
        }
    }
    /**
     * Forwards mboundView5 clicks to the model's handleInstructionVisibilty method.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value;
        public OnClickListenerImpl4 setValue(com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleInstructionVisibilty(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.bank
        flag 1 (0x2L): model.ifsc
        flag 2 (0x4L): model.accountNumber
        flag 3 (0x8L): model.vpa
        flag 4 (0x10L): model.infoVisibility
        flag 5 (0x20L): model.balance
        flag 6 (0x40L): model
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): model.accountNumber.getValue() is not empty
        flag 9 (0x200L): model.accountNumber.getValue() is empty
        flag 10 (0x400L): mboundView6 visible
        flag 11 (0x800L): mboundView6 gone
    flag mapping end*/
}
