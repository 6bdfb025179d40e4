/*
 * Shows one of three states on the screen from two Boolean LiveData values read from a
 * MireTiaActivity model: no internet, server maintenance, or normal content. setModel,
 * invalidateAll and LiveData changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads the LiveData
 * values and sets the visibility of five views. Maintenance is consulted only when internet is
 * available, so with internet false the no-internet view and the container in slot 2 are visible
 * and the other two are gone.
 */
package com.miretia.solution.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

/**
 * Drives which of the recharge screen's sections show, from two LiveData flags on
 * MireTiaActivity: isInternetAvailable and isSystemOnMaintenance.
 */
public class ParentLayoutBindingImpl extends ParentLayoutBinding  {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the 24-entry bindings array, giving these views slots 5 to 23;
        // slots 0 to 4 hold the views that carry binding expressions and are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.common_header, 7);
        sViewsWithIds.put(R.id.backArrowButton, 8);
        sViewsWithIds.put(R.id.toolbarText, 9);
        sViewsWithIds.put(R.id.pre_login_header, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.internet_server_layout, 13);
        sViewsWithIds.put(R.id.ic_app_logo, 14);
        sViewsWithIds.put(R.id.tv_subHeading_scheduledMaintenance, 15);
        sViewsWithIds.put(R.id.tv_maintenance_para_01, 16);
        sViewsWithIds.put(R.id.tv_please_try_again_after30_minutes, 17);
        sViewsWithIds.put(R.id.tv_maintenance_para_02, 18);
        sViewsWithIds.put(R.id.lottie_anim_server_error, 19);
        sViewsWithIds.put(R.id.no_Internet, 20);
        sViewsWithIds.put(R.id.no_Internet_message, 21);
        sViewsWithIds.put(R.id.help_layout, 22);
        sViewsWithIds.put(R.id.help, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container in slot 2; its visibility is always the inverse of scrollView's, so it shows
     * whenever the main content does not.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ParentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 24-slot view array from the inflated root before delegating, so every cast in
        // the private constructor reads a view that is already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ParentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for isInternetAvailable and slot 1 for
        // isSystemOnMaintenance, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.miretia.solution.components.NpTextView) bindings[16]
            , (com.miretia.solution.components.NpTextView) bindings[18]
            , (com.miretia.solution.components.NpTextView) bindings[17]
            , (com.miretia.solution.components.NpTextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the five expression-bound views once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.noInternetView.setTag(null);
        this.scrollView.setTag(null);
        this.serverOnMaintenance.setTag(null);
        // Links the root view back to this binding so the binding can be retrieved from the view.
        setRootTag(root);
        // Forces a first full pass so the views reflect the model, or its absence, before any
        // setModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh and falls inside both the 0xf and 0xd masks, so
                // every view is rewritten on the next executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model; a value of another type makes the cast throw
        // ClassCastException, and any other id is reported as unhandled by returning false.
        if (1 == variableId) {
            setModel((com.miretia.solution.activity.mireTia.MireTiaActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.miretia.solution.activity.mireTia.MireTiaActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks a new model, which sends the next pass through a full read of both
            // LiveData values and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for internet and 1 for
        // maintenance; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onChangeModelIsInternetAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeModelIsSystemOnMaintenance((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsInternetAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsInternetAvailable, int fieldId) {
        // fieldId 0 signals a change of the LiveData value itself; bit 0x1 alone passes both the
        // 0xf and 0xd masks, so all four views are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsSystemOnMaintenance(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsSystemOnMaintenance, int fieldId) {
        // Bit 0x2 passes the 0xf mask but not 0xd, so a maintenance-only change leaves
        // noInternetView untouched.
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
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretia.solution.activity.mireTia.MireTiaActivity model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsInternetAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsSystemOnMaintenance = null;
        // Defaults used when the model or a LiveData is null: both flags false, which yields the
        // no-internet state.
        boolean internetAvailable = false;
        boolean systemOnMaintenance = false;
        boolean showContent = false;
        int noInternetVisibility = 0;
        int serverOnMaintenanceVisibility = 0;
        int scrollViewVisibility = 0;
        int contentVisibility = 0;

        // 0xf covers all four input bits, so any change reaches this block.
        if ((dirtyFlags & 0xfL) != 0) {


                if (model != null) {
                    // read model.isInternetAvailable
                    modelIsInternetAvailable = model.isInternetAvailable();
                }
                // Points slot 0 at the current LiveData, or clears it when null, so later value
                // changes reach onFieldChange; safeUnbox below turns a null value into false, so
                // an unset value counts as no internet.
                updateLiveDataRegistration(0, modelIsInternetAvailable);


                // read safeUnbox(model.isInternetAvailable.getValue())
                internetAvailable = androidx.databinding.ViewDataBinding.safeUnbox(modelIsInternetAvailable != null ? modelIsInternetAvailable.getValue() : null);
            if ((dirtyFlags & 0xfL) != 0) {
                // Internet true sets 0x2000 and 0x80, which opens the maintenance read (mask
                // 0x2080) and the showContent step (bit 0x2000); false sets neither, so
                // maintenance is skipped.
                if(internetAvailable) {
                        dirtyFlags |= 0x2080L;
                }
                else {
                        dirtyFlags |= 0x1040L;
                }
            }
            // Uses mask 0xd, which excludes the maintenance bit 0x2, because the no-internet view
            // depends only on internet availability.
            if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= internetAvailable ? 0x800L : 0x400L;
            }


                // read safeUnbox(model.isInternetAvailable.getValue()) ? View.GONE : View.VISIBLE
                noInternetVisibility = (((dirtyFlags & 0xdL) != 0 && internetAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // maintenance state is only read while the internet is available
        if ((dirtyFlags & 0x2080L) != 0) {


                if (model != null) {
                    // read model.isSystemOnMaintenance
                    modelIsSystemOnMaintenance = model.isSystemOnMaintenance();
                }
                // Slot 1 is registered, and so re-observed, only on passes where internet is true;
                // on other passes its earlier registration is left as it was.
                updateLiveDataRegistration(1, modelIsSystemOnMaintenance);


                // read safeUnbox(model.isSystemOnMaintenance.getValue())
                systemOnMaintenance = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSystemOnMaintenance != null ? modelIsSystemOnMaintenance.getValue() : null);
            // Bit 0x2000 comes only from the internet-true branch, so showContent is computed only
            // then and otherwise stays false.
            if ((dirtyFlags & 0x2000L) != 0) {
                    // read !safeUnbox(model.isSystemOnMaintenance.getValue())
                    showContent = !systemOnMaintenance;
            }
        }
        // Example: internet true with maintenance true gives serverOnMaintenance VISIBLE,
        // scrollView GONE and the slot 2 container VISIBLE; internet true with maintenance false
        // gives scrollView VISIBLE and the other two GONE; internet false gives
        // serverOnMaintenance and scrollView GONE and the container VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {

            // With internet off both flags are already false because the read above was skipped;
            // resetting them here keeps maintenance and content hidden regardless of that.
            if (!internetAvailable) {
                    systemOnMaintenance = false;
                    showContent = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                    dirtyFlags |= systemOnMaintenance ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                    dirtyFlags |= showContent ? 0x8020L : 0x4010L;
            }


                // read safeUnbox(model.isInternetAvailable.getValue()) && safeUnbox(model.isSystemOnMaintenance.getValue()) ? View.VISIBLE : View.GONE
                serverOnMaintenanceVisibility = ((systemOnMaintenance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(model.isInternetAvailable.getValue()) && !safeUnbox(model.isSystemOnMaintenance.getValue()) ? View.VISIBLE : View.GONE
                scrollViewVisibility = ((showContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(model.isInternetAvailable.getValue()) && !safeUnbox(model.isSystemOnMaintenance.getValue()) ? View.GONE : View.VISIBLE
                contentVisibility = ((showContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The three content views are written on any input change, since each depends on both
        // flags.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView2.setVisibility(contentVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
            this.serverOnMaintenance.setVisibility(serverOnMaintenanceVisibility);
        }
        // noInternetView is written only when an internet, model or full-refresh bit is set.
        if ((dirtyFlags & 0xdL) != 0) {

            this.noInternetView.setVisibility(noInternetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
