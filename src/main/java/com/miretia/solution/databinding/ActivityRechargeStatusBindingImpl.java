/*
 * Binds a RechargeStatus model's LiveData fields to the recharge status screen. Most fields go
 * straight into text views; the status string, the data-pack flag and the pending flag decide
 * which layouts are visible, the status label and the icon. Setting the model, or a change in any
 * of the nine observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the values whose bits are
 * set, derives visibilities from them and writes only the views those bits affect. Every read and
 * write of mDirtyFlags happens inside a synchronized block on the instance.
 */
package com.miretia.solution.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.components.NpTextView;

public class ActivityRechargeStatusBindingImpl extends ActivityRechargeStatusBinding {

    /**
     * Null because this layout maps no included layouts; mapBindings receives it as-is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the views found by id the slots 17 to 27 of the bindings array; slots 0 to 16 hold
        // the tagged views that the constructor untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rupeeProg, 17);
        sViewsWithIds.put(R.id.rupeeSign, 18);
        sViewsWithIds.put(R.id.progText, 19);
        sViewsWithIds.put(R.id.loadingPath, 20);
        sViewsWithIds.put(R.id.timeIcon, 21);
        sViewsWithIds.put(R.id.timeProg, 22);
        sViewsWithIds.put(R.id.timeProgText, 23);
        sViewsWithIds.put(R.id.rechargeImage, 24);
        sViewsWithIds.put(R.id.rechargeIMG, 25);
        sViewsWithIds.put(R.id.click_here_btn, 26);
        sViewsWithIds.put(R.id.retryBtn, 27);
    }
    
    /**
     * Pending-work bits: 0x1 to 0x100 follow the nine LiveData fields in onFieldChange order
     * (product 0x1, status 0x2, isDataPack 0x4, isPendingProcessing 0x8, message 0x10,
     * transactionNumber 0x20, rechargeId 0x40, transactionTime 0x80, amount 0x100). 0x200 marks a
     * new model and 0x400 a full rebind. The initial -1 reports everything as pending until the
     * constructor's invalidateAll narrows it to 0x400.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Slot 0, the root layout; it is only untagged and never written afterwards.
     */
    @Nullable
    private final LinearLayout mboundView0;
    
    /**
     * Slot 12, the message layout, whose visibility follows the failed/pending message rule in
     * executeBindings.
     */
    @Nullable
    private final LinearLayout mboundView12;
    
    /**
     * Slot 13, shows the current message text.
     */
    @Nullable
    private final NpTextView mboundView13;
    
    /**
     * Slot 14, visible when the status is exactly "f" or "p".
     */
    @Nullable
    private final NpTextView mboundView14;
    /**
     * Slot 15, visible only when isDataPack holds true.
     */
    @Nullable
    private final LinearLayout mboundView15;
    /**
     * Slot 2, visible only when isPendingProcessing holds true.
     */
    @Nullable
    private final LinearLayout mboundView2;
    /**
     * Slot 3, shown together with sucessfulCard for any non-empty status other than "error".
     */
    @Nullable
    private final LinearLayout mboundView3;

    public ActivityRechargeStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 28-slot array (indices 0 to 27), which the
        // private constructor unpacks.
        this(bindingComponent, root, ActivityRechargeStatusBindingImpl.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    
    private ActivityRechargeStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local fields, matching the registration ids 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange. The array slots must follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 9
                , ((TextView) bindings[11]), ((NpButton) bindings[26]), ((ImageView) bindings[4])
                , ((LinearLayout) bindings[20]), ((ConstraintLayout) bindings[1]), ((TextView) bindings[9])
                , ((TextView) bindings[19]), ((ImageView) bindings[25]), ((CardView) bindings[24])
                , ((MaterialButton) bindings[27]), ((LinearLayout) bindings[16]), ((ProgressBar) bindings[17])
                , ((TextView) bindings[18]), ((TextView) bindings[5]), ((MaterialCardView) bindings[8])
                , ((TextView) bindings[7]), ((ImageView) bindings[21]), ((ProgressBar) bindings[22])
                , ((TextView) bindings[23]), ((TextView) bindings[6]), ((TextView) bindings[10]));
        // Clearing these tags removes the binding markers that mapBindings used to find the views;
        // setRootTag then ties root to this binding.
        super.amount.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView12 = ((LinearLayout) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView13 = ((NpTextView) bindings[13]);
        this.mboundView13.setTag(null);
        this.mboundView14 = ((NpTextView) bindings[14]);
        this.mboundView14.setTag(null);
        this.mboundView15 = ((LinearLayout) bindings[15]);
        this.mboundView15.setTag(null);
        this.mboundView2 = ((LinearLayout) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.processingLay.setTag(null);
        this.productName.setTag(null);
        this.retryLay.setTag(null);
        this.status.setTag(null);
        this.sucessfulCard.setTag(null);
        this.time.setTag(null);
        super.transactionNumber.setTag(null);
        this.userNumber.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore fills every view even before a model is set; with no
        // model, each value resolves to null, false or GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask that reads the raw field bits includes
                // 0x400, so any other pending bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags; any setModel call or
            // observed LiveData change makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 is given anything other than a
            // RechargeStatus or null; null clears the model.
            setModel((RechargeStatus) variable);
        }
        else {
            // An unknown id is reported back as not handled instead of throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RechargeStatus Model) {
        this.mModel = Model;
        synchronized(this) {
            // Every block in executeBindings that calls a model getter includes 0x200 in its mask,
            // so a new model re-reads all nine fields and moves each LiveData registration to it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, from 0 (product) to 8
        // (amount). Each handler ORs only its own bit, so only the expressions that use that field
        // are recomputed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelProduct((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelStatus((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeModelIsDataPack((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelIsPendingProcessing((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelMessage((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeModelTransactionNumber((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelRechargeId((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelTransactionTime((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeModelAmount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProduct(MutableLiveData<String> ModelProduct, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other fieldId leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(MutableLiveData<String> ModelStatus, int fieldId) {
        // The status bit 0x2 drives the most work: icon, label, retry, processing, success and
        // failed/pending views, and, together with message, the message layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsDataPack(MutableLiveData<Boolean> ModelIsDataPack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPendingProcessing(MutableLiveData<Boolean> ModelIsPendingProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMessage(MutableLiveData<String> ModelMessage, int fieldId) {
        // The message bit 0x10 reaches both the message text and, through mask 0x612, the message
        // layout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransactionNumber(MutableLiveData<String> ModelTransactionNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRechargeId(MutableLiveData<String> ModelRechargeId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransactionTime(MutableLiveData<String> ModelTransactionTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(MutableLiveData<String> ModelAmount, int fieldId) {
        // The amount bit 0x100 only refreshes the amount text.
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
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change that arrives while views
            // are being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeStatus model = mModel;
        String modelProductGetValue = null;
        String modelStatusGetValue = null;
        String modelMessageGetValue = null;
        String modelTransactionNumberGetValue = null;
        String modelRechargeIdGetValue = null;
        String modelTransactionTimeGetValue = null;
        String modelAmountGetValue = null;
        MutableLiveData<String> modelMessage = null;
        boolean modelStatusEqualsF = false;
        boolean modelStatusEqualsError = false;
        boolean modelStatusEqualsS = false;
        boolean modelStatusEqualsP = false;
        boolean modelStatusNotEmpty = false;
        int processingVisibility = 0;
        int retryVisibility = 0;
        int dataPackVisibility = 0;
        int pendingProcessingVisibility = 0;

        // Bits above 0x400 in dirtyFlags mark which derived expressions need evaluating below.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // 0x601 is product, model and full rebind. Registering id 0 on the current
                // LiveData, or on null when there is no model, replaces whatever was registered
                // under that id before.
                if ((dirtyFlags & 0x601L) != 0) {
                        MutableLiveData<String> modelProduct = null;
                        if (model != null) {
                            modelProduct = model.getProduct();
                        }
                        updateLiveDataRegistration(0, modelProduct);

                        if (modelProduct != null) {
                            modelProductGetValue = modelProduct.getValue();
                        }
                }
                // The mask 0x612 also admits a message-only change (0x10), so "f" is recomputed
                // for the message layout even when the status did not change.
                if ((dirtyFlags & 0x612L) != 0) {
                        MutableLiveData<String> modelStatus = null;
                        if (model != null) {
                            modelStatus = model.getStatus();
                        }
                        updateLiveDataRegistration(1, modelStatus);

                        if (modelStatus != null) {
                            modelStatusGetValue = modelStatus.getValue();
                        }

                        // A null status gives false; the comparison is exact and case-sensitive,
                        // so "F" does not count as "f".
                        modelStatusEqualsF = modelStatusGetValue != null ? modelStatusGetValue.equals("f") : false;
                        if((dirtyFlags & 0x602L) != 0) {
                            if(modelStatusEqualsF) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(modelStatusEqualsF) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                        // Inside this block 0x612 always matches, so 0x8000000 is set exactly when
                        // the status is not "f"; that bit later gates the "p" check and the
                        // message rule.
                        if((dirtyFlags & 0x612L) != 0) {
                            if(modelStatusEqualsF) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
                        if((dirtyFlags & 0x800L) != 0) {
                            if(modelStatusEqualsF) {
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }
                        // These values are derived only on a status, model or full rebind. A null
                        // status leaves isEmpty false and so counts as non-empty: the processing
                        // layout is hidden, the label becomes "Recharge Pending", the icon is the
                        // waiting one and the success views are visible.
                        if((dirtyFlags & 0x602L) != 0) {
                            boolean modelStatusIsEmpty = false;
                            if (modelStatusGetValue != null) {
                                modelStatusIsEmpty = modelStatusGetValue.isEmpty();
                                modelStatusEqualsError = modelStatusGetValue.equals("error");
                                modelStatusEqualsS = modelStatusGetValue.equals("s");
                            }
                            if(modelStatusIsEmpty) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                            if(modelStatusEqualsError) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                            // The non-"s" case sets 0x8000, which selects the failed or pending
                            // label, and 0x800, which selects the failed or waiting icon; the "s"
                            // case skips both because its label and icon are fixed later.
                            if(modelStatusEqualsS) {
                                    dirtyFlags |= 0x11000L;
                            }
                            else {
                                    dirtyFlags |= 0x8800L;
                            }
                            modelStatusNotEmpty = !modelStatusIsEmpty;
                            // Example: status "" gives processing VISIBLE and retry GONE; "error"
                            // gives processing GONE and retry VISIBLE.
                            processingVisibility = modelStatusIsEmpty ? View.VISIBLE : View.GONE;
                            retryVisibility = modelStatusEqualsError ? View.VISIBLE : View.GONE;
                            // Setting 0x10000000000 lets successfulVisible be computed further
                            // down, only for a non-empty status.
                            if(modelStatusNotEmpty) {
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        MutableLiveData<Boolean> modelIsDataPack = null;
                        if (model != null) {
                            modelIsDataPack = model.isDataPack();
                        }
                        updateLiveDataRegistration(2, modelIsDataPack);

                        // safeUnbox turns a missing LiveData or a null value into false, so the
                        // data-pack layout is hidden by default.
                        boolean modelIsDataPackGetValue = ViewDataBinding.safeUnbox(modelIsDataPack != null ? modelIsDataPack.getValue() : null);
                        if (modelIsDataPackGetValue) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                        dataPackVisibility = modelIsDataPackGetValue ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        MutableLiveData<Boolean> modelIsPendingProcessing = null;
                        if (model != null) {
                            modelIsPendingProcessing = model.isPendingProcessing();
                        }
                        updateLiveDataRegistration(3, modelIsPendingProcessing);

                        // As with the data-pack flag, a missing or null value hides the
                        // pending-processing layout.
                        boolean modelIsPendingProcessingGetValue = ViewDataBinding.safeUnbox(modelIsPendingProcessing != null ? modelIsPendingProcessing.getValue() : null);
                        if (modelIsPendingProcessingGetValue) {
                                dirtyFlags |= 0x40000000L;
                        } else {
                                dirtyFlags |= 0x20000000L;
                        }
                        pendingProcessingVisibility = modelIsPendingProcessingGetValue ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        // modelMessage lives in the outer scope because the "p" branch further
                        // down reads it again.
                        if (model != null) {
                            modelMessage = model.getMessage();
                        }
                        updateLiveDataRegistration(4, modelMessage);

                        if (modelMessage != null) {
                            modelMessageGetValue = modelMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        MutableLiveData<String> modelTransactionNumber = null;
                        if (model != null) {
                            modelTransactionNumber = model.getTransactionNumber();
                        }
                        updateLiveDataRegistration(5, modelTransactionNumber);

                        if (modelTransactionNumber != null) {
                            modelTransactionNumberGetValue = modelTransactionNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        MutableLiveData<String> modelRechargeId = null;
                        if (model != null) {
                            modelRechargeId = model.getRechargeId();
                        }
                        updateLiveDataRegistration(6, modelRechargeId);

                        if (modelRechargeId != null) {
                            modelRechargeIdGetValue = modelRechargeId.getValue();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        MutableLiveData<String> modelTransactionTime = null;
                        if (model != null) {
                            modelTransactionTime = model.getTransactionTime();
                        }
                        updateLiveDataRegistration(7, modelTransactionTime);

                        if (modelTransactionTime != null) {
                            modelTransactionTimeGetValue = modelTransactionTime.getValue();
                        }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        MutableLiveData<String> modelAmount = null;
                        if (model != null) {
                            modelAmount = model.getAmount();
                        }
                        updateLiveDataRegistration(8, modelAmount);

                        if (modelAmount != null) {
                            modelAmountGetValue = modelAmount.getValue();
                        }
                }
        }

        String modelStatusEqualsFRechargeFailedRechargePending = null;
        // Runs only for a status other than "s": "f" gives "Recharge Failed"; anything else,
        // including null, "", "p" and "error", gives "Recharge Pending".
        if ((dirtyFlags & 0x8000L) != 0) {
                modelStatusEqualsFRechargeFailedRechargePending = modelStatusEqualsF ? "Recharge Failed" : "Recharge Pending";
        }

        boolean successfulVisible = false;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // An "error" status hides the success views; an empty status never reaches this line.
            successfulVisible = !modelStatusEqualsError;
        }

        Drawable statusDrawable = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // Picks the icon for a status other than "s": the failed icon for "f" and the waiting
            // icon otherwise; the "s" icon is set separately below.
            statusDrawable = AppCompatResources.getDrawable(image.getContext(), modelStatusEqualsF ? R.drawable.mobile_recharge_failed : R.drawable.mobile_waiting);
        }

        // 0x20000 and 0x8000000 are both set only when the status is not "f", so "p" is tested
        // only then; with "f", failedOrPending is already true.
        if ((dirtyFlags & 0x8020000L) != 0) {
            modelStatusEqualsP = modelStatusGetValue != null ? modelStatusGetValue.equals("p") : false;
            if((dirtyFlags & 0x8000000L) != 0) {
                if(modelStatusEqualsP) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }

        String statusText = null;
        int failedOrPendingVisibility = 0;
        int successfulVisibility = 0;
        // Example "s": label "Recharge Successful" and the success icon; failedOrPending is false,
        // so slot 14 is GONE; successfulVisible is true, so slot 3 and the card are VISIBLE.
        if ((dirtyFlags & 0x602L) != 0) {
            if (modelStatusEqualsS) {
                statusDrawable = AppCompatResources.getDrawable(image.getContext(), R.drawable.mobile_succesful);
            }
            statusText = modelStatusEqualsS ? "Recharge Successful" : modelStatusEqualsFRechargeFailedRechargePending;
            boolean failedOrPending = modelStatusEqualsF || modelStatusEqualsP;
            if (!modelStatusNotEmpty) {
                successfulVisible = false;
            }
            if(failedOrPending) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            // The success views show for any non-empty status other than "error", so "f" and "p"
            // show them alongside the slot 14 view.
            if(successfulVisible) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
            failedOrPendingVisibility = failedOrPending ? View.VISIBLE : View.GONE;
            successfulVisibility = successfulVisible ? View.VISIBLE : View.GONE;
        }
        else {
            // Outside a status rebind the icon is never applied, so any value chosen above is
            // dropped.
            statusDrawable = null;
        }

        boolean messageVisible = false;
        // Reached only when the status is "p": the message is re-read and shown unless it is
        // empty. A null value counts as not empty, so "p" with no message still shows the layout.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (model != null) {
                modelMessage = model.getMessage();
            }
            updateLiveDataRegistration(4, modelMessage);

            if (modelMessage != null) {
                modelMessageGetValue = modelMessage.getValue();
            }
            messageVisible = !(modelMessageGetValue != null ? modelMessageGetValue.isEmpty() : false);
        }
        // the message is only shown for a pending status, or always for a failed one
        if ((dirtyFlags & 0x8000000L) == 0 || !modelStatusEqualsP) {
            messageVisible = false;
        }

        int messageLayoutVisibility = 0;
        // For "f" the message layout is forced visible whatever the message holds. Example: "p"
        // with message "" is hidden, while "f" with "" is shown.
        if ((dirtyFlags & 0x612L) != 0) {
            if (modelStatusEqualsF) {
                messageVisible = true;
            }
            if(messageVisible) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            messageLayoutVisibility = messageVisible ? View.VISIBLE : View.GONE;
        }

        // Each write is gated by the same mask as the values it uses, so untouched views keep
        // their state; values from skipped blocks are still null or 0 and must not be written.
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.amount, modelAmountGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // These writes share 0x602 because every value here comes from the status-only
            // derivations.
            ImageViewBindingAdapter.setImageDrawable(this.image, statusDrawable);
            this.mboundView14.setVisibility(failedOrPendingVisibility);
            this.mboundView3.setVisibility(successfulVisibility);
            this.processingLay.setVisibility(processingVisibility);
            this.retryLay.setVisibility(retryVisibility);
            TextViewBindingAdapter.setText(this.status, statusText);
            this.sucessfulCard.setVisibility(successfulVisibility);
        }
        if ((dirtyFlags & 0x612L) != 0) {
            // Gated by 0x612 rather than 0x602 because a message change alone can flip this
            // visibility for a "p" status.
            this.mboundView12.setVisibility(messageLayoutVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, modelMessageGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Gated by 0x604, so only a data-pack change, a new model or a full rebind touches
            // this layout.
            this.mboundView15.setVisibility(dataPackVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView2.setVisibility(pendingProcessingVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.productName, modelProductGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.time, modelTransactionTimeGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.transactionNumber, modelTransactionNumberGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.userNumber, modelRechargeIdGetValue);
        }
    }
}
