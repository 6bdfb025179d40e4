/*
 * Binds a payment-options layout to a PaymentButtons model. It shows the amount and the wallet
 * balance, sets the wallet button text, and shows or hides the wallet, card, exit and maintenance
 * sections from the model's Boolean LiveData values. A change to the model or to any observed
 * LiveData sets a bit in mDirtyFlags under a lock and asks for a rebind. executeBindings then
 * takes and clears those bits, reads only the LiveData that the dirty bits and the chosen branches
 * need, registers each one in a numbered observation slot, and writes to the views. Two click
 * listeners call back through _internalCallbackOnClick into the model's handleClose; until
 * setModel is called, every LiveData value reads as null and is unboxed to false.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miretia.solution.R;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor can report clicks here by their numeric source id.
 */
public class WalletAndCardLayoutBindingImpl extends WalletAndCardLayoutBinding implements com.miretia.solution.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to bindings-array slots 14 to 25.
        // Slots 0 to 13 are the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 14);
        sViewsWithIds.put(R.id.price_layout, 15);
        sViewsWithIds.put(R.id.walletLayout, 16);
        sViewsWithIds.put(R.id.linearLayout7, 17);
        sViewsWithIds.put(R.id.wallerIcon2, 18);
        sViewsWithIds.put(R.id.upiLayout, 19);
        sViewsWithIds.put(R.id.upi_btn, 20);
        sViewsWithIds.put(R.id.cyberSourceBtn, 21);
        sViewsWithIds.put(R.id.imageView2, 22);
        sViewsWithIds.put(R.id.cancel_txt, 23);
        sViewsWithIds.put(R.id.cancel_btn, 24);
        sViewsWithIds.put(R.id.close_maintenance_btn, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Outer payment container, set to GONE only when both the card and the wallet report
     * maintenance.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Always given the opposite visibility of exitLayout, so exactly one of the two is shown after
     * each exit-visibility pass.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Shows the amount text with its currency prefix.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown only when shouldWalletVisible is false or null, and written together with mboundView7
     * from the same value.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The listener for source id 1, attached to the close button; mCallback4 has source id 2 and
     * is attached to keepBtn.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and fills a 26-slot array that the private constructor then
     * reads by index.
     */
    public WalletAndCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 is the number of observation slots, 0 to 8. updateLiveDataRegistration and
     * onFieldChange use these same indexes. Each slot is cast to a fixed view type, so a layout
     * whose view at a slot has a different class throws ClassCastException here.
     */
    private WalletAndCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            );
        // Clears the tags on the bound views so that no leftover tag values stay on them after the
        // slots have been found.
        this.close.setTag(null);
        this.curWalBal2.setTag(null);
        this.cybersourcelayout.setTag(null);
        this.exitLayout.setTag(null);
        this.keepBtn.setTag(null);
        this.linearLayoutCompat.setTag(null);
        this.maintenanceLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.walletBtn.setTag(null);
        // Links the root view to this binding, so the binding can be looked up later from the
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.miretia.solution.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the values that _internalCallbackOnClick switches on.
        mCallback3 = new com.miretia.solution.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first pass writes every view and attaches the click listeners. It
        // also replaces the all-ones starting value of mDirtyFlags with 0x400.
        invalidateAll();
    }

    /**
     * Sets only bit 10 (0x400) and overwrites any other pending bits. Nothing is lost, because
     * every group mask in executeBindings contains 0x400, so every value is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The lock matches the locks the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is accepted. Any other id leaves the binding unchanged and returns false. A value
     * of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.miretia.solution.utils.PaymentButtons) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 9 (0x200) is in every computation mask, so a new model rereads all of its LiveData and
     * moves each observation slot to the new instances. The 0x400-only listener step is skipped,
     * which is fine because the listeners read mModel at click time. mModel is assigned outside
     * the lock.
     */
    @Override
    public void setModel(@Nullable com.miretia.solution.utils.PaymentButtons Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and case n sets flag
     * bit n (1L << n). A slot outside 0 to 8 returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsCyberSourceHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelShouldCyberSourceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsKycApproved((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelExitLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelIsWalletOnMaintenance((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelShouldWalletVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelIsCyberSourceOnMaintenance((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id used for a whole-value LiveData change, sets the bit and returns true
     * so that a rebind is scheduled. Any other id returns false. Bit 0x1 is only in mask 0x683, so
     * it affects only cybersourcelayout.
     */
    private boolean onChangeModelIsCyberSourceHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsCyberSourceHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0x683, so a change recomputes whether the card section is shown.
     */
    private boolean onChangeModelShouldCyberSourceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShouldCyberSourceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0x614, so a change recomputes the visibility of linearLayoutCompat.
     */
    private boolean onChangeModelIsKycApproved(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsKycApproved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in mask 0x608, which drives exitLayout and mboundView2.
     */
    private boolean onChangeModelExitLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelExitLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in both 0x614 and 0x690, so a change affects both the wallet section and the
     * maintenance view.
     */
    private boolean onChangeModelIsWalletOnMaintenance(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsWalletOnMaintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in mask 0x620, which drives the wallet button text and mboundView6 and
     * mboundView7.
     */
    private boolean onChangeModelShouldWalletVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShouldWalletVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in mask 0x640, which only rewrites the balance text.
     */
    private boolean onChangeModelBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is in both 0x683 and 0x690, so a change affects both the card section and the
     * maintenance view.
     */
    private boolean onChangeModelIsCyberSourceOnMaintenance(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsCyberSourceOnMaintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in mask 0x700, which only rewrites the amount text.
     */
    private boolean onChangeModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that the whole pass uses the same instance even
        // if setModel runs at the same time.
        com.miretia.solution.utils.PaymentButtons model = mModel;
        java.lang.Boolean modelIsWalletOnMaintenanceGetValue = null;
        boolean modelShouldCyberSourceVisibleGetValue = false;
        boolean modelIsKycApprovedGetValue = false;
        int modelExitLayoutVisibilityViewGONEViewVISIBLE = 0;
        int modelExitLayoutVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String walletButtonTxt = null;
        int modelShouldWalletVisibleViewGONEViewVISIBLE = 0;
        java.lang.String modelBalance = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsCyberSourceOnMaintenance = null;
        java.lang.Boolean modelIsCyberSourceOnMaintenanceGetValue = null;
        boolean isCyberSourceOnMaintenance = false;
        java.lang.String modelAmount = null;

        // 0x7ff covers the eleven low bits: the nine LiveData slots, the model and invalidate-all.
        // The higher bits are set further down, during this pass.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x683 collects every input of the card-section visibility: isCyberSourceHidden,
            // shouldCyberSourceVisible, isCyberSourceOnMaintenance, the model and invalidate-all.
            if ((dirtyFlags & 0x683L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShouldCyberSourceVisible = null;

                if (model != null) {
                    // read model.shouldCyberSourceVisible
                    modelShouldCyberSourceVisible = model.getShouldCyberSourceVisible();
                }
                // Moves observation slot 1 to the current LiveData. Passing null, as happens when
                // there is no model, stops observing that slot.
                updateLiveDataRegistration(1, modelShouldCyberSourceVisible);

                // read model.shouldCyberSourceVisible.getValue()
                modelShouldCyberSourceVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShouldCyberSourceVisible != null ? modelShouldCyberSourceVisible.getValue() : null);
                // The branch bit 0x4000000 controls whether isCyberSourceHidden is read at all.
                // While shouldCyberSourceVisible is false or null, that LiveData is neither read
                // nor observed.
                if(modelShouldCyberSourceVisibleGetValue) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // 0x614 collects the inputs of the wallet section: isKycApproved,
            // isWalletOnMaintenance, the model and invalidate-all.
            if ((dirtyFlags & 0x614L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isKycApproved = null;

                if (model != null) {
                    // read model.isKycApproved
                    isKycApproved = model.isKycApproved();
                }
                updateLiveDataRegistration(2, isKycApproved);

                // read model.isKycApproved.getValue()
                modelIsKycApprovedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isKycApproved != null ? isKycApproved.getValue() : null);
                // 0x400000000 lets the block further down read isWalletOnMaintenance. When KYC is
                // not approved, the wallet maintenance state is not read for this section.
                if(modelIsKycApprovedGetValue) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // 0x608 depends on exitLayoutVisibility alone, besides the model and invalidate-all.
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> exitLayoutVisibility = null;

                if (model != null) {
                    // read model.exitLayoutVisibility
                    exitLayoutVisibility = model.getExitLayoutVisibility();
                }
                updateLiveDataRegistration(3, exitLayoutVisibility);

                // read model.exitLayoutVisibility.getValue()
                boolean modelExitLayoutVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(exitLayoutVisibility != null ? exitLayoutVisibility.getValue() : null);
                // Example: a value of true makes exitLayout VISIBLE and mboundView2 GONE. False or
                // null gives the reverse.
                if(modelExitLayoutVisibilityGetValue) {
                        dirtyFlags |= 0x40010000L;
                }
                else {
                        dirtyFlags |= 0x20008000L;
                }

                // read model.exitLayoutVisibility.getValue() ? View.GONE : View.VISIBLE
                modelExitLayoutVisibilityViewGONEViewVISIBLE = ((modelExitLayoutVisibilityGetValue) ? (View.GONE) : (View.VISIBLE));

                // read model.exitLayoutVisibility.getValue() ? View.VISIBLE : View.GONE
                modelExitLayoutVisibilityViewVISIBLEViewGONE = ((modelExitLayoutVisibilityGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x620 depends on shouldWalletVisible alone.
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> shouldWalletVisible = null;

                if (model != null) {
                    // read model.shouldWalletVisible
                    shouldWalletVisible = model.getShouldWalletVisible();
                }
                updateLiveDataRegistration(5, shouldWalletVisible);

                // read model.shouldWalletVisible.getValue()
                boolean isWalletPaymentAvailable = androidx.databinding.ViewDataBinding.safeUnbox(shouldWalletVisible != null ? shouldWalletVisible.getValue() : null);
                // Example: a value of true sets the button text to "Pay with wallet" and hides
                // mboundView6 and mboundView7. False or null sets the text to "Add fund" and shows
                // both views.
                if(isWalletPaymentAvailable) {
                        dirtyFlags |= 0x1400000L;
                }
                else {
                        dirtyFlags |= 0xa00000L;
                }

                // read model.shouldWalletVisible.getValue() ? "Pay with wallet" : "Add fund"
                walletButtonTxt = ((isWalletPaymentAvailable) ? ("Pay with wallet") : ("Add fund"));

                // read model.shouldWalletVisible.getValue() ? View.GONE : View.VISIBLE
                modelShouldWalletVisibleViewGONEViewVISIBLE = ((isWalletPaymentAvailable) ? (View.GONE) : (View.VISIBLE));
            }
            // The balance stays null when there is no model or no LiveData, and it is passed to
            // setText as null.
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> balance = null;

                if (model != null) {
                    // read model.balance
                    balance = model.getBalance();
                }
                updateLiveDataRegistration(6, balance);

                if (balance != null) {
                    // read model.balance.getValue()
                    modelBalance = balance.getValue();
                }
            }
            // 0x690 collects the inputs of the maintenance view: the card and wallet maintenance
            // flags, the model and invalidate-all. The LiveData is kept in an outer variable
            // because it may be read again further down.
            if ((dirtyFlags & 0x690L) != 0) {

                if (model != null) {
                    // read model.isCyberSourceOnMaintenance
                    modelIsCyberSourceOnMaintenance = model.isCyberSourceOnMaintenance();
                }
                updateLiveDataRegistration(7, modelIsCyberSourceOnMaintenance);

                if (modelIsCyberSourceOnMaintenance != null) {
                    // read model.isCyberSourceOnMaintenance.getValue()
                    modelIsCyberSourceOnMaintenanceGetValue = modelIsCyberSourceOnMaintenance.getValue();
                }
                isCyberSourceOnMaintenance = androidx.databinding.ViewDataBinding.safeUnbox(modelIsCyberSourceOnMaintenanceGetValue);
                // A value of true sets 0x4000, which lets the block further down read the wallet
                // maintenance flag for the combined maintenance check.
                if(isCyberSourceOnMaintenance) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // If the LiveData or its value is null, string concatenation adds the text "null"
            // after the currency prefix.
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> amount = null;

                if (model != null) {
                    // read model.amount
                    amount = model.getAmount();
                }
                updateLiveDataRegistration(8, amount);

                // read ("\u20b9 ") + (model.amount.getValue())
                modelAmount = ("\u20b9 ") + (amount != null ? amount.getValue() : null);
            }
        }
        // batch finished

        boolean cyberSourceShown = false;
        // Runs only when shouldCyberSourceVisible was true. It then computes cyberSourceShown as
        // the negation of isCyberSourceHidden, where a null value counts as not hidden.
        if ((dirtyFlags & 0x4000000L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsCyberSourceHidden = null;

            if (model != null) {
                // read model.isCyberSourceHidden
                modelIsCyberSourceHidden = model.isCyberSourceHidden();
            }
            updateLiveDataRegistration(0, modelIsCyberSourceHidden);

            // read !model.isCyberSourceHidden.getValue()
            cyberSourceShown = !androidx.databinding.ViewDataBinding.safeUnbox(modelIsCyberSourceHidden != null ? modelIsCyberSourceHidden.getValue() : null);
        }
        // These are shared by two later reads of the wallet maintenance flag: one for the KYC
        // branch and one for the card-maintenance branch.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isWalletOnMaintenance = null;
        boolean isWalletOnMaintenanceValue = false;
        boolean walletPaymentAvailable = false;
        // Runs only when KYC was approved. It registers slot 4 and computes walletPaymentAvailable
        // as not on maintenance.
        if ((dirtyFlags & 0x400000000L) != 0) {

            if (model != null) {
                // read model.isWalletOnMaintenance
                isWalletOnMaintenance = model.isWalletOnMaintenance();
            }
            updateLiveDataRegistration(4, isWalletOnMaintenance);

            if (isWalletOnMaintenance != null) {
                // read model.isWalletOnMaintenance.getValue()
                modelIsWalletOnMaintenanceGetValue = isWalletOnMaintenance.getValue();
            }
            isWalletOnMaintenanceValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsWalletOnMaintenanceGetValue);

            // read !model.isWalletOnMaintenance.getValue()
            walletPaymentAvailable = !isWalletOnMaintenanceValue;
        }
        // The result is shouldCyberSourceVisible AND NOT isCyberSourceHidden. A true result sets
        // 0x40000, which allows the card maintenance flag to be checked next.
        if ((dirtyFlags & 0x683L) != 0) {

            // read model.shouldCyberSourceVisible.getValue() ? !model.isCyberSourceHidden.getValue() : false
            cyberSourceShown = ((modelShouldCyberSourceVisibleGetValue) ? (cyberSourceShown) : (false));
            if(cyberSourceShown) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        else {
            cyberSourceShown = false;
        }
        int linearLayoutCompatAndroidVisibilityVISIBLEViewGONE = 0;
        // The result is isKycApproved AND NOT isWalletOnMaintenance. Example: KYC approved and
        // wallet not on maintenance makes linearLayoutCompat VISIBLE. KYC not approved makes it
        // GONE without the wallet flag being read.
        if ((dirtyFlags & 0x614L) != 0) {

            // read model.isKycApproved.getValue() ? !model.isWalletOnMaintenance.getValue() : false
            walletPaymentAvailable = ((modelIsKycApprovedGetValue) ? (walletPaymentAvailable) : (false));
            if(walletPaymentAvailable) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }

            // read (model.isKycApproved.getValue() ? !model.isWalletOnMaintenance.getValue() : false) ? View.VISIBLE : View.GONE
            linearLayoutCompatAndroidVisibilityVISIBLEViewGONE = ((walletPaymentAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        boolean cyberSourcePaymentAvailable = false;
        // Runs only while the card section would otherwise be shown. If the LiveData is null, it
        // falls back to the value read earlier in this pass.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (model != null) {
                // read model.isCyberSourceOnMaintenance
                modelIsCyberSourceOnMaintenance = model.isCyberSourceOnMaintenance();
            }
            updateLiveDataRegistration(7, modelIsCyberSourceOnMaintenance);

            // read model.isCyberSourceOnMaintenance.getValue()
            isCyberSourceOnMaintenance = androidx.databinding.ViewDataBinding.safeUnbox(modelIsCyberSourceOnMaintenance != null ? modelIsCyberSourceOnMaintenance.getValue() : modelIsCyberSourceOnMaintenanceGetValue);
            // Branch bits 0x4000 and 0x2000 are set here only when the maintenance group is dirty,
            // which matches the earlier block at that same mask.
            if ((dirtyFlags & 0x690L) != 0) {
                if(isCyberSourceOnMaintenance) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read !model.isCyberSourceOnMaintenance.getValue()
            cyberSourcePaymentAvailable = !isCyberSourceOnMaintenance;
        }
        int cybersourcelayoutAndroidVisibilityVISIBLEViewGONE = 0;
        // Final card visibility: shouldCyberSourceVisible AND NOT hidden AND NOT on maintenance.
        // Example: true, false and false give VISIBLE. Any other combination gives GONE.
        if ((dirtyFlags & 0x683L) != 0) {

            // read cyberSourceShown ? !model.isCyberSourceOnMaintenance.getValue() : false
            cyberSourcePaymentAvailable = ((cyberSourceShown) ? (cyberSourcePaymentAvailable) : (false));
            if(cyberSourcePaymentAvailable) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }

            // read cyberSourcePaymentAvailable ? View.VISIBLE : View.GONE
            cybersourcelayoutAndroidVisibilityVISIBLEViewGONE = ((cyberSourcePaymentAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        // The wallet maintenance flag is read here only when the card is on maintenance, because
        // the combined check below needs it only in that case.
        if ((dirtyFlags & 0x4000L) != 0) {

            if (model != null) {
                // read model.isWalletOnMaintenance
                isWalletOnMaintenance = model.isWalletOnMaintenance();
            }
            updateLiveDataRegistration(4, isWalletOnMaintenance);

            // read model.isWalletOnMaintenance.getValue()
            isWalletOnMaintenanceValue = androidx.databinding.ViewDataBinding.safeUnbox(isWalletOnMaintenance != null ? isWalletOnMaintenance.getValue() : modelIsWalletOnMaintenanceGetValue);
        }
        int mboundView1AndroidVisibilityViewGONEViewVISIBLE = 0;
        int maintenanceLayoutAndroidVisibilityVISIBLEViewGONE = 0;
        // Example: card and wallet both on maintenance make mboundView1 GONE and maintenanceLayout
        // VISIBLE. If the card is on maintenance but the wallet is not, the result is the reverse.
        // If the card is not on maintenance, the wallet flag does not matter.
        if ((dirtyFlags & 0x690L) != 0) {

            // read model.isCyberSourceOnMaintenance.getValue() ? model.isWalletOnMaintenance.getValue() : false
            isWalletOnMaintenanceValue = ((isCyberSourceOnMaintenance) ? (isWalletOnMaintenanceValue) : (false));
            if(isWalletOnMaintenanceValue) {
                    dirtyFlags |= 0x100001000L;
            }
            else {
                    dirtyFlags |= 0x80000800L;
            }

            // both payment options on maintenance: hide the payment view and show the maintenance view
            mboundView1AndroidVisibilityViewGONEViewVISIBLE = ((isWalletOnMaintenanceValue) ? (View.GONE) : (View.VISIBLE));
            maintenanceLayoutAndroidVisibilityVISIBLEViewGONE = ((isWalletOnMaintenanceValue) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.close.setOnClickListener(mCallback3);
            // The listeners are attached only when invalidate-all is set, which is the first pass.
            // They look up mModel at click time, so a later model swap needs no new attachment.
            this.keepBtn.setOnClickListener(mCallback4);
        }
        // Each write below is gated by the same mask as its computation, so views whose inputs did
        // not change are left untouched.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.curWalBal2, modelBalance);
        }
        if ((dirtyFlags & 0x683L) != 0) {
            // api target 1

            this.cybersourcelayout.setVisibility(cybersourcelayoutAndroidVisibilityVISIBLEViewGONE);
        }
        // Both views are written together from the same flag, which keeps their visibilities
        // opposite.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            this.exitLayout.setVisibility(modelExitLayoutVisibilityViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelExitLayoutVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x614L) != 0) {
            // api target 1

            this.linearLayoutCompat.setVisibility(linearLayoutCompatAndroidVisibilityVISIBLEViewGONE);
        }
        // Both maintenance-related views are written together, so they stay opposite.
        if ((dirtyFlags & 0x690L) != 0) {
            // api target 1

            this.maintenanceLayout.setVisibility(maintenanceLayoutAndroidVisibilityVISIBLEViewGONE);
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelAmount);
        }
        // The two text views and the button text all come from the single shouldWalletVisible
        // value.
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(modelShouldWalletVisibleViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(modelShouldWalletVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletBtn, walletButtonTxt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (close) calls handleClose(true), and source id 2 (keepBtn) calls
        // handleClose(false). A click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.miretia.solution.utils.PaymentButtons model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                // The local copy of mModel keeps the null check and the call on the same instance,
                // even if setModel runs between them.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.handleClose(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.miretia.solution.utils.PaymentButtons model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                // Same null guard as case 1, applied to the keep button's callback.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.handleClose(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isCyberSourceHidden
        flag 1 (0x2L): model.shouldCyberSourceVisible
        flag 2 (0x4L): model.isKycApproved
        flag 3 (0x8L): model.exitLayoutVisibility
        flag 4 (0x10L): model.isWalletOnMaintenance
        flag 5 (0x20L): model.shouldWalletVisible
        flag 6 (0x40L): model.balance
        flag 7 (0x80L): model.isCyberSourceOnMaintenance
        flag 8 (0x100L): model.amount
        flag 9 (0x200L): model
        flag 10 (0x400L): null
        higher flags: branches of the conditional expressions
    flag mapping end*/
}
