/*
 * Binds a customer-search screen's views to a SearchCustomerViewModel whose fields are mostly
 * MutableLiveData. Each observed LiveData owns one slot numbered 0–16 and the dirty bit of the
 * same number. Setting the model sets bit 17, and invalidateAll sets bit 18; every guard mask
 * includes both bits, so either one makes every value be read again. onFieldChange only records
 * bits, and executeBindings later takes them, reads the model values it needs, derives texts and
 * visibilities, and writes the views. Four EditTexts also push user edits back into their LiveData
 * through InverseBindingListeners, which are attached on a full invalidation.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.miretia.solution.R;
import com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel;

/**
 * Views, mModel and mDirtyFlags-free state such as accountNo or layout3 come from
 * ActivitySearchCustomer2Binding. This class adds the views that are reachable only by tag, the
 * two-way text listeners, and the dirty-bit logic that decides which parts of the screen are
 * rebound.
 */
public class ActivitySearchCustomer2BindingImpl extends ActivitySearchCustomer2Binding  {

    /**
     * Null because the layout has no included layouts to map. It is passed straight to mapBindings
     * in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to fixed slots 24–38 of the bindings
        // array. Slots 0–23 hold the tagged views, so mapBindings is asked for 39 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 24);
        sViewsWithIds.put(R.id.backArrowButton, 25);
        sViewsWithIds.put(R.id.toolbarText, 26);
        sViewsWithIds.put(R.id.scanner_text, 27);
        sViewsWithIds.put(R.id.bankname, 28);
        sViewsWithIds.put(R.id.branchname, 29);
        sViewsWithIds.put(R.id.gender, 30);
        sViewsWithIds.put(R.id.reln, 31);
        sViewsWithIds.put(R.id.spn_receiver_state, 32);
        sViewsWithIds.put(R.id.spn_receiver_district, 33);
        sViewsWithIds.put(R.id.spn_receiver_municipality, 34);
        sViewsWithIds.put(R.id.check_service, 35);
        sViewsWithIds.put(R.id.tv_remarks_hi, 36);
        sViewsWithIds.put(R.id.collect_remarks, 37);
        sViewsWithIds.put(R.id.progress_bar, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views with binding expressions but no id, held only here. The digits give the view's index
     * in the bindings array; for example mboundView11 is bindings[11], the row shown only when a
     * state is selected.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountNoandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in accountNo once executeBindings has attached the watcher. It
        // copies the current text into model.accountNumber. The edit is dropped when there is no
        // model or the model returns a null LiveData.
        @Override
        public void onChange() {
            // Inverse of model.accountNumber
            //         is model.accountNumber.setValue(accountNo text)
            java.lang.String accountNoTextString = TextViewBindingAdapter.getTextString(accountNo);
            SearchCustomerViewModel model = mModel;
            if (model != null) {
                // read model.getAccountNumber()
                MutableLiveData<String> modelAccountNumber = model.getAccountNumber();
                if (modelAccountNumber != null) {
                    // setValue notifies this binding's own observer, which sets bit 0x10. The next
                    // rebind then writes the same text back into accountNo through
                    // TextViewBindingAdapter.setText.
                    modelAccountNumber.setValue(accountNoTextString);
                }
            }
        }
    };
    /**
     * Same two-way path as accountNo, for the indianRupees field and model.amount. Because mModel
     * is read at change time, edits go to whichever model is set when the user types.
     */
    private InverseBindingListener indianRupeesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.amount
            //         is model.amount.setValue(indianRupees text)
            java.lang.String indianRupeesTextString = TextViewBindingAdapter.getTextString(indianRupees);
            SearchCustomerViewModel model = mModel;
            if (model != null) {
                // read model.getAmount()
                MutableLiveData<String> modelAmount = model.getAmount();
                if (modelAmount != null) {
                    modelAmount.setValue(indianRupeesTextString);
                }
            }
        }
    };
    /**
     * Pushes receiverMob text into model.mobile, which sets bit 0x4000 through the observer in
     * slot 14.
     */
    private InverseBindingListener receiverMobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mobile
            //         is model.mobile.setValue(receiverMob text)
            java.lang.String receiverMobTextString = TextViewBindingAdapter.getTextString(receiverMob);
            SearchCustomerViewModel model = mModel;
            if (model != null) {
                // read model.getMobile()
                MutableLiveData<String> modelMobile = model.getMobile();
                if (modelMobile != null) {
                    modelMobile.setValue(receiverMobTextString);
                }
            }
        }
    };
    /**
     * Pushes receiverName text into model.receiverName, which sets bit 0x1000 through slot 12.
     * While the bank details are scanned, the field is disabled, so it takes no edits.
     */
    private InverseBindingListener receiverNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.receiverName
            //         is model.receiverName.setValue(receiverName text)
            java.lang.String receiverNameTextString = TextViewBindingAdapter.getTextString(receiverName);
            SearchCustomerViewModel model = mModel;
            if (model != null) {
                // read model.getReceiverName()
                MutableLiveData<String> modelReceiverName = model.getReceiverName();
                if (modelReceiverName != null) {
                    modelReceiverName.setValue(receiverNameTextString);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 39-slot array. Tagged views go to their
     * tag index, and the views listed in sViewsWithIds go to the index stored there.
     */
    public ActivitySearchCustomer2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    // Main constructor
    private ActivitySearchCustomer2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable slots the base class keeps, one for each localFieldId
        // 0–16 used in onFieldChange. It is followed by the named views, picked out of the array
        // by index.
        super(bindingComponent, root, 17
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.Spinner) bindings[29]
            , (androidx.appcompat.widget.AppCompatButton) bindings[35]
            , (android.widget.EditText) bindings[37]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.Spinner) bindings[34]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            );
        // Each tagged view carried a layout tag only so mapBindings could find it. The tag is
        // cleared once the view is held in a field.
        this.accountNo.setTag(null);
        this.errorRetryBtn.setTag(null);
        this.indianRupees.setTag(null);
        this.layout3.setTag(null);
        this.layout4.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.receiverMob.setTag(null);
        this.receiverName.setTag(null);
        this.scanner.setTag(null);
        this.sendOtpNow.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Called last, so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 18 (0x40000) rather than ORing it in. Bit 18 is part of every guard
                // mask in executeBindings, so all values are read again. It is also the only bit
                // that attaches the text watchers.
                mDirtyFlags = 0x40000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers use. It reports true while any bit is set
            // that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id accepted, and it is passed to setModel. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setModel(@Nullable com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel Model) {
        // The model is stored before bit 17 is set. On the next pass, every LiveData slot is
        // registered again with the new model's instances, or with null if the model is null, so
        // the old model's LiveData stop marking this binding dirty.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells listeners watching the binding itself that the model variable changed. It uses the
        // same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration. Case n calls a handler that sets bit 1<<n, for example slot
        // 7 sets 0x80. Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNepaliRupee((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSelectedDistrict((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelIsBank((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelSenderMobileNumber((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAccountNumber((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIsServiceChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelSelectedBank((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeModelAmount((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelServiceCharge((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelRecieverAddress((MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelSelectedState((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeModelIsBankScanned((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeModelReceiverName((MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelSourceOfFundText((MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelMobile((MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelIsOtpSentError((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeModelSenderName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty. Any other fieldId returns false and leaves mDirtyFlags
     * unchanged. The bit is ORed in, so changes to several fields before the next pass add up.
     */
    private boolean onChangeModelNepaliRupee(MutableLiveData<java.lang.String> ModelNepaliRupee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedDistrict(MutableLiveData<java.lang.Integer> ModelSelectedDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsBank(MutableLiveData<java.lang.Boolean> ModelIsBank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSenderMobileNumber(MutableLiveData<java.lang.String> ModelSenderMobileNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAccountNumber(MutableLiveData<java.lang.String> ModelAccountNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsServiceChecked(MutableLiveData<java.lang.Boolean> ModelIsServiceChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is part of mask 0x60844, so a new bank selection makes executeBindings recompute
     * the bank-details visibility. No text is written from this bit.
     */
    private boolean onChangeModelSelectedBank(MutableLiveData<java.lang.Integer> ModelSelectedBank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(MutableLiveData<java.lang.String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelServiceCharge(MutableLiveData<java.lang.String> ModelServiceCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecieverAddress(MutableLiveData<java.lang.String> ModelRecieverAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectedState(MutableLiveData<java.lang.Integer> ModelSelectedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in two masks. It drives the enabled state of accountNo and receiverName
     * (0x60800) and the bank-details visibility (0x60844).
     */
    private boolean onChangeModelIsBankScanned(MutableLiveData<java.lang.Boolean> ModelIsBankScanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReceiverName(MutableLiveData<java.lang.String> ModelReceiverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSourceOfFundText(MutableLiveData<java.lang.String> ModelSourceOfFundText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMobile(MutableLiveData<java.lang.String> ModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds mask 0x68000, which swaps between the retry button and the send-OTP button.
     */
    private boolean onChangeModelIsOtpSentError(MutableLiveData<java.lang.Boolean> ModelIsOtpSentError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSenderName(MutableLiveData<java.lang.String> ModelSenderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every read in this pass uses the same instance even if
        // setModel runs meanwhile.
        SearchCustomerViewModel model = mModel;
        // Locals keep these defaults when their block is skipped. Each view write below is guarded
        // by the same mask as the block that computes its value, so a default is never written to
        // a view.
        java.lang.String accountNumberValue = null;
        MutableLiveData<java.lang.Boolean> modelIsBankScanned = null;
        java.lang.String paymentModeText = null;
        boolean notBankScanned = false;
        int selectedStateVisibility = 0;
        java.lang.String receiverNameValue = null;
        java.lang.String nepaliRupeeValue = null;
        java.lang.Boolean isBankScannedValue = null;
        boolean isBankScannedUnboxed = false;
        int selectedDistrictVisibility = 0;
        java.lang.String senderMobileNumberValue = null;
        int layout3Visibility = 0;
        int layout4Visibility = 0;
        java.lang.String recieverAddressValue = null;
        java.lang.String amountValue = null;
        java.lang.String sourceOfFundTextValue = null;
        java.lang.String mobileValue = null;
        java.lang.String serviceChargeValue = null;
        int errorRetryVisibility = 0;
        int sendOtpVisibility = 0;
        boolean isBankUnboxed = false;
        java.lang.String senderNameValue = null;
        java.lang.String amountLimitText = null;
        int isBankVisibility = 0;

        // 0x7ffff covers bits 0–18. Bits above 18 are set only on the local dirtyFlags in this
        // method to record which branch a condition took.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // Each block is guarded by its own bit ORed with 0x60000, which is bits 17 and 18.
            // Here that is 0x1 | 0x60000: the block runs on a nepaliRupee change, a model change
            // or a full invalidation.
            if ((dirtyFlags & 0x60001L) != 0) {
                    MutableLiveData<java.lang.String> modelNepaliRupee = null;
                    if (model != null) {
                        // read model.nepaliRupee
                        modelNepaliRupee = model.getNepaliRupee();
                    }
                    // Puts this LiveData in slot 0, replacing any previous one; null clears the
                    // slot. Later setValue calls on it reach onChangeModelNepaliRupee.
                    updateLiveDataRegistration(0, modelNepaliRupee);

                if (modelNepaliRupee != null) {
                    // read model.nepaliRupee.value
                    nepaliRupeeValue = modelNepaliRupee.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    MutableLiveData<java.lang.Integer> modelSelectedDistrict = null;
                    if (model != null) {
                        // read model.selectedDistrict
                        modelSelectedDistrict = model.getSelectedDistrict();
                    }
                    updateLiveDataRegistration(1, modelSelectedDistrict);


                // read model.selectedDistrict.value > 0
                boolean selectedDistrictPositive = ViewDataBinding.safeUnbox(modelSelectedDistrict != null ? modelSelectedDistrict.getValue() : null) > 0;
                if((dirtyFlags & 0x60002L) != 0) {
                    if(selectedDistrictPositive) {
                            // The bit records the branch taken. Nothing in this method reads it
                            // later; the visibility itself comes from the line below.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read model.selectedDistrict.value > 0 ? View.VISIBLE : View.GONE
                selectedDistrictVisibility = ((selectedDistrictPositive) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x60844 adds isBank (0x4), selectedBank (0x40) and isBankScanned (0x800) to bits
            // 17–18, because the bank-details visibility depends on all three. The payment-mode
            // text needs only 0x60004.
            if ((dirtyFlags & 0x60844L) != 0) {
                    MutableLiveData<java.lang.Boolean> modelIsBank = null;
                    if (model != null) {
                        // read model.isBank
                        modelIsBank = model.isBank();
                    }
                    updateLiveDataRegistration(2, modelIsBank);


                isBankUnboxed = ViewDataBinding.safeUnbox(modelIsBank != null ? modelIsBank.getValue() : null);
                if((dirtyFlags & 0x60844L) != 0) {
                    // Bit 0x40000000 marks isBank as true. It is read further down to decide
                    // whether isBankScanned must be re-read and bank details can show.
                    if(isBankUnboxed) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x60004L) != 0) {
                    if(isBankUnboxed) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // For example, isBank true gives "Bank Deposit" and makes mboundView6 and the
                // scanner visible. False or null gives "Cash Payout" and hides both.
                if((dirtyFlags & 0x60004L) != 0) {
                    // read model.isBank.value ? "Bank Deposit" : "Cash Payout"
                    paymentModeText = ((isBankUnboxed) ? ("Bank Deposit") : ("Cash Payout"));
                    // read model.isBank.value ? View.VISIBLE : View.GONE
                    isBankVisibility = ((isBankUnboxed) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    MutableLiveData<java.lang.String> modelSenderMobileNumber = null;
                    if (model != null) {
                        // read model.senderMobileNumber
                        modelSenderMobileNumber = model.getSenderMobileNumber();
                    }
                    updateLiveDataRegistration(3, modelSenderMobileNumber);

                if (modelSenderMobileNumber != null) {
                    // read model.senderMobileNumber.value
                    senderMobileNumberValue = modelSenderMobileNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    MutableLiveData<java.lang.String> modelAccountNumber = null;
                    if (model != null) {
                        // read model.accountNumber
                        modelAccountNumber = model.getAccountNumber();
                    }
                    updateLiveDataRegistration(4, modelAccountNumber);

                if (modelAccountNumber != null) {
                    // read model.accountNumber.value
                    accountNumberValue = modelAccountNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    MutableLiveData<java.lang.Boolean> modelIsServiceChecked = null;
                    if (model != null) {
                        // read model.isServiceChecked
                        modelIsServiceChecked = model.isServiceChecked();
                    }
                    updateLiveDataRegistration(5, modelIsServiceChecked);


                // A null isServiceChecked counts as false. Exactly one of layout3 and layout4 is
                // visible: true shows layout4, and false shows layout3.
                boolean isServiceCheckedUnboxed = ViewDataBinding.safeUnbox(modelIsServiceChecked != null ? modelIsServiceChecked.getValue() : null);
                if((dirtyFlags & 0x60020L) != 0) {
                    if(isServiceCheckedUnboxed) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                // read model.isServiceChecked.value ? View.VISIBLE : View.GONE
                layout4Visibility = ((isServiceCheckedUnboxed) ? (View.VISIBLE) : (View.GONE));
                // read model.isServiceChecked.value ? View.GONE : View.VISIBLE
                layout3Visibility = ((isServiceCheckedUnboxed) ? (View.GONE) : (View.VISIBLE));
            }
            // MIN_AMOUNT and MAX_AMOUNT are plain ints, not LiveData. They have no slot, so they
            // are read again only on bit 17 or 18.
            if ((dirtyFlags & 0x60000L) != 0) {
                    int modelMINAMOUNT = 0;
                    int modelMAXAMOUNT = 0;
                    if (model != null) {
                        // read model.MIN_AMOUNT
                        modelMINAMOUNT = model.getMIN_AMOUNT();
                        // read model.MAX_AMOUNT
                        modelMAXAMOUNT = model.getMAX_AMOUNT();
                    }


                // read "min amount INR " + model.MIN_AMOUNT + "max amount INR " + model.MAX_AMOUNT + " with service charge"
                amountLimitText = "min amount INR " + modelMINAMOUNT + "max amount INR " + modelMAXAMOUNT + " with service charge";
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    MutableLiveData<java.lang.String> modelAmount = null;
                    if (model != null) {
                        // read model.amount
                        modelAmount = model.getAmount();
                    }
                    updateLiveDataRegistration(7, modelAmount);

                if (modelAmount != null) {
                    // read model.amount.value
                    amountValue = modelAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    MutableLiveData<java.lang.String> modelServiceCharge = null;
                    if (model != null) {
                        // read model.serviceCharge
                        modelServiceCharge = model.getServiceCharge();
                    }
                    updateLiveDataRegistration(8, modelServiceCharge);

                if (modelServiceCharge != null) {
                    // read model.serviceCharge.value
                    serviceChargeValue = modelServiceCharge.getValue();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    MutableLiveData<java.lang.String> modelRecieverAddress = null;
                    if (model != null) {
                        // read model.recieverAddress
                        modelRecieverAddress = model.getRecieverAddress();
                    }
                    updateLiveDataRegistration(9, modelRecieverAddress);

                if (modelRecieverAddress != null) {
                    // read model.recieverAddress.value
                    recieverAddressValue = modelRecieverAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    MutableLiveData<java.lang.Integer> modelSelectedState = null;
                    if (model != null) {
                        // read model.selectedState
                        modelSelectedState = model.getSelectedState();
                    }
                    updateLiveDataRegistration(10, modelSelectedState);


                // read model.selectedState.value > 0
                boolean selectedStatePositive = ViewDataBinding.safeUnbox(modelSelectedState != null ? modelSelectedState.getValue() : null) > 0;
                if((dirtyFlags & 0x60400L) != 0) {
                    if(selectedStatePositive) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read model.selectedState.value > 0 ? View.VISIBLE : View.GONE
                selectedStateVisibility = ((selectedStatePositive) ? (View.VISIBLE) : (View.GONE));
            }
            // Runs when isBankScanned or the model changes. Because 0x800 is also in 0x60844, the
            // isBank block above has always run before this one, so bit 0x40000000 is current
            // here.
            if ((dirtyFlags & 0x60800L) != 0) {

                    if (model != null) {
                        // read model.isBankScanned
                        modelIsBankScanned = model.isBankScanned();
                    }
                    updateLiveDataRegistration(11, modelIsBankScanned);

                if (modelIsBankScanned != null) {
                    // read model.isBankScanned.value
                    isBankScannedValue = modelIsBankScanned.getValue();
                }
                isBankScannedUnboxed = ViewDataBinding.safeUnbox(isBankScannedValue);
                // The scanned branch bits matter only when isBank is true. 0x8000000000 (not
                // scanned) later decides whether selectedBank is read.
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(isBankScannedUnboxed) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                // read !model.isBankScanned.value
                notBankScanned = !isBankScannedUnboxed;
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    MutableLiveData<java.lang.String> modelReceiverName = null;
                    if (model != null) {
                        // read model.receiverName
                        modelReceiverName = model.getReceiverName();
                    }
                    updateLiveDataRegistration(12, modelReceiverName);

                if (modelReceiverName != null) {
                    // read model.receiverName.value
                    receiverNameValue = modelReceiverName.getValue();
                }
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    MutableLiveData<java.lang.String> modelSourceOfFundText = null;
                    if (model != null) {
                        // read model.sourceOfFundText
                        modelSourceOfFundText = model.getSourceOfFundText();
                    }
                    updateLiveDataRegistration(13, modelSourceOfFundText);

                if (modelSourceOfFundText != null) {
                    // read model.sourceOfFundText.value
                    sourceOfFundTextValue = modelSourceOfFundText.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    MutableLiveData<java.lang.String> modelMobile = null;
                    if (model != null) {
                        // read model.mobile
                        modelMobile = model.getMobile();
                    }
                    updateLiveDataRegistration(14, modelMobile);

                if (modelMobile != null) {
                    // read model.mobile.value
                    mobileValue = modelMobile.getValue();
                }
            }
            // A null isOtpSentError counts as false. The retry button and the send-OTP button are
            // never visible at the same time: an error shows retry, and no error shows send-OTP.
            if ((dirtyFlags & 0x68000L) != 0) {
                    MutableLiveData<java.lang.Boolean> modelIsOtpSentError = null;
                    if (model != null) {
                        // read model.isOtpSentError
                        modelIsOtpSentError = model.isOtpSentError();
                    }
                    updateLiveDataRegistration(15, modelIsOtpSentError);


                boolean isOtpSentErrorUnboxed = ViewDataBinding.safeUnbox(modelIsOtpSentError != null ? modelIsOtpSentError.getValue() : null);
                if((dirtyFlags & 0x68000L) != 0) {
                    if(isOtpSentErrorUnboxed) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                // read model.isOtpSentError.value ? View.VISIBLE : View.GONE
                errorRetryVisibility = ((isOtpSentErrorUnboxed) ? (View.VISIBLE) : (View.GONE));
                // read model.isOtpSentError.value ? View.GONE : View.VISIBLE
                sendOtpVisibility = ((isOtpSentErrorUnboxed) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x70000 is bit 16 plus bits 17–18, so only senderName changes and full
            // refreshes reach mboundView2.
            if ((dirtyFlags & 0x70000L) != 0) {
                    MutableLiveData<java.lang.String> modelSenderName = null;
                    if (model != null) {
                        // read model.senderName
                        modelSenderName = model.getSenderName();
                    }
                    updateLiveDataRegistration(16, modelSenderName);

                if (modelSenderName != null) {
                    // read model.senderName.value
                    senderNameValue = modelSenderName.getValue();
                }
            }
        }
        // Covers isBank being true when isBankScanned itself did not change, for example when only
        // selectedBank changed, because the isBankScanned block above was skipped. When that block
        // did run, this reads and registers the same instance again.
        if((dirtyFlags & 0x40000000L) != 0) {

                if (model != null) {
                    // read model.isBankScanned
                    modelIsBankScanned = model.isBankScanned();
                }
                updateLiveDataRegistration(11, modelIsBankScanned);

            if (modelIsBankScanned != null) {
                // read model.isBankScanned.value
                isBankScannedValue = modelIsBankScanned.getValue();
            }
            isBankScannedUnboxed = ViewDataBinding.safeUnbox(isBankScannedValue);
            if((dirtyFlags & 0x40000000L) != 0) {
                if(isBankScannedUnboxed) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        // Starts false. It becomes true only through the isBank-true paths below.
        boolean bankDetailsAvailable = false;
        // Set only when isBank is true and isBankScanned is false, so selectedBank is read and
        // registered in slot 6 only then. Otherwise slot 6 keeps whatever registration it already
        // had.
        if((dirtyFlags & 0x8000000000L) != 0) {
                MutableLiveData<java.lang.Integer> modelSelectedBank = null;
                if (model != null) {
                    // read model.selectedBank
                    modelSelectedBank = model.getSelectedBank();
                }
                updateLiveDataRegistration(6, modelSelectedBank);

            // read model.selectedBank.value > 0
            bankDetailsAvailable = ViewDataBinding.safeUnbox(modelSelectedBank != null ? modelSelectedBank.getValue() : null) > 0;
        }
        // Combines the branches: with isBank true, the result is true when scanned, and otherwise
        // it is selectedBank > 0 from above; with isBank false, it is forced false.
        if((dirtyFlags & 0x40000000L) != 0) {
            // read model.isBankScanned.value ? true : model.selectedBank.value > 0
            if (isBankScannedUnboxed) {
                bankDetailsAvailable = true;
            }
        }
        else {
            bankDetailsAvailable = false;
        }
        int bankDetailsVisibility = 0;
        // Worked cases: isBank false gives GONE. isBank true and scanned gives VISIBLE. Not
        // scanned with selectedBank 0 or null gives GONE, and selectedBank 2 gives VISIBLE.
        if((dirtyFlags & 0x60844L) != 0) {
            // read model.isBank.value ? (model.isBankScanned.value ? true : model.selectedBank.value > 0) : false
            if (!isBankUnboxed) {
                bankDetailsAvailable = false;
            }
            if((dirtyFlags & 0x60844L) != 0) {
                if(bankDetailsAvailable) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // This value is written to mboundView7 under the same mask 0x60844.
            bankDetailsVisibility = ((bankDetailsAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x60800L) != 0) {
            // Both inputs are locked while the bank details come from a scan, and editable
            // otherwise.
            this.accountNo.setEnabled(notBankScanned);
            this.receiverName.setEnabled(notBankScanned);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // Writes the LiveData value into the field. An edit made by the user comes back here
            // through the accountNo listener and bit 0x10.
            TextViewBindingAdapter.setText(this.accountNo, accountNumberValue);
        }
        // Only bit 18 attaches the watchers, so it happens in the constructor's invalidateAll and
        // on later full invalidations, not on setModel. The listeners read mModel when they fire,
        // so they still follow a model swap.
        if ((dirtyFlags & 0x40000L) != 0) {
            // The three nulls skip the before, on and after text callbacks. Only the
            // attribute-changed listener is installed, which pushes text into the model.
            TextViewBindingAdapter.setTextWatcher(this.accountNo, null, null, null, accountNoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.indianRupees, null, null, null, indianRupeesandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.receiverMob, null, null, null, receiverMobandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.receiverName, null, null, null, receiverNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // The two values are complements computed from the same flag, so exactly one of the
            // two buttons is visible.
            this.errorRetryBtn.setVisibility(errorRetryVisibility);
            this.sendOtpNow.setVisibility(sendOtpVisibility);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // The same amount string is shown both in the editable indianRupees field and in the
            // read-only mboundView19.
            TextViewBindingAdapter.setText(this.indianRupees, amountValue);
            TextViewBindingAdapter.setText(this.mboundView19, amountValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // layout3 and layout4 take opposite visibilities from isServiceChecked.
            this.layout3.setVisibility(layout3Visibility);
            this.layout4.setVisibility(layout4Visibility);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // Shown only when selectedState is above 0.
            this.mboundView11.setVisibility(selectedStateVisibility);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // Both district rows share one visibility, shown only when selectedDistrict is above
            // 0.
            this.mboundView12.setVisibility(selectedDistrictVisibility);
            this.mboundView13.setVisibility(selectedDistrictVisibility);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, recieverAddressValue);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // Changes only when the model is replaced or everything is invalidated, since the
            // limits are not observed.
            TextViewBindingAdapter.setText(this.mboundView16, amountLimitText);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, senderNameValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, serviceChargeValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, nepaliRupeeValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, senderMobileNumberValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, sourceOfFundTextValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // One isBank read drives the payment-mode label and the visibility of both mboundView6
            // and the scanner.
            TextViewBindingAdapter.setText(this.mboundView5, paymentModeText);
            this.mboundView6.setVisibility(isBankVisibility);
            this.scanner.setVisibility(isBankVisibility);
        }
        if ((dirtyFlags & 0x60844L) != 0) {
            // Visible only for a bank deposit whose details were scanned or whose selected bank id
            // is positive.
            this.mboundView7.setVisibility(bankDetailsVisibility);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // receiverMob both shows model.mobile and writes user edits back to it through its
            // listener.
            TextViewBindingAdapter.setText(this.receiverMob, mobileValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // receiverName shows model.receiverName. It can be edited only while notBankScanned
            // holds.
            TextViewBindingAdapter.setText(this.receiverName, receiverNameValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.nepaliRupee
        flag 1 (0x2L): model.selectedDistrict
        flag 2 (0x4L): model.isBank
        flag 3 (0x8L): model.senderMobileNumber
        flag 4 (0x10L): model.accountNumber
        flag 5 (0x20L): model.isServiceChecked
        flag 6 (0x40L): model.selectedBank
        flag 7 (0x80L): model.amount
        flag 8 (0x100L): model.serviceCharge
        flag 9 (0x200L): model.recieverAddress
        flag 10 (0x400L): model.selectedState
        flag 11 (0x800L): model.isBankScanned
        flag 12 (0x1000L): model.receiverName
        flag 13 (0x2000L): model.sourceOfFundText
        flag 14 (0x4000L): model.mobile
        flag 15 (0x8000L): model.isOtpSentError
        flag 16 (0x10000L): model.senderName
        flag 17 (0x20000L): model
        flag 18 (0x40000L): null
    flag mapping end*/
}
