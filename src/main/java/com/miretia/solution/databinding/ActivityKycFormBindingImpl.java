/*
 * Binds the KYC form screen's views to LiveData values held by a KycFormActivity model and by a
 * MireTiaActivity parent model, and copies user edits from eleven text views back into the model.
 * When setModel, setParentModel or an observed LiveData reports a change, a bit is set in
 * mDirtyFlags and a rebind is requested. executeBindings then snapshots and clears the flags,
 * re-reads only the LiveData whose bits are set, and re-points each observer registration. It
 * derives visibility, text, icons and enabled states from those values and writes only the views
 * whose inputs changed. The two flag words are the only state shared across threads and are
 * guarded by synchronized(this); the constructor's invalidateAll must run before the first pass so
 * that every block runs once and the text watchers get attached.
 */
package com.miretia.solution.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.BR;
import com.miretia.solution.R;

/**
 * Views that have ids are handed to the superclass constructor and exposed there. Views that only
 * carry binding expressions are kept here as private mboundViewN fields, read by index from the
 * same bindings array.
 */
public class ActivityKycFormBindingImpl extends ActivityKycFormBinding  {

    /**
     * Null means the layout has no included layouts that need their own binding objects; the value
     * is passed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings can place them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The twenty ids fill slots 47 to 66. Together with the tagged views in slots 0 to 46,
        // that makes the array size of 67 passed to mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.npTextView2, 47);
        sViewsWithIds.put(R.id.kyc_info_container, 48);
        sViewsWithIds.put(R.id.kyc_verified_layout, 49);
        sViewsWithIds.put(R.id.mobile_layout, 50);
        sViewsWithIds.put(R.id.tv_mobileNumber, 51);
        sViewsWithIds.put(R.id.mobile_verified_layout, 52);
        sViewsWithIds.put(R.id.email_layout, 53);
        sViewsWithIds.put(R.id.email_verified_layout, 54);
        sViewsWithIds.put(R.id.ll_ip_name, 55);
        sViewsWithIds.put(R.id.ll_ip_aadharNumber, 56);
        sViewsWithIds.put(R.id.ll_ip_fatherName, 57);
        sViewsWithIds.put(R.id.tv_addressHeader, 58);
        sViewsWithIds.put(R.id.ll_ip_state, 59);
        sViewsWithIds.put(R.id.spn_state, 60);
        sViewsWithIds.put(R.id.ll_ip_district, 61);
        sViewsWithIds.put(R.id.ll_ip_city, 62);
        sViewsWithIds.put(R.id.ll_ip_full_address, 63);
        sViewsWithIds.put(R.id.ll_ip_company_name, 64);
        sViewsWithIds.put(R.id.ll_ip_company_address, 65);
        sViewsWithIds.put(R.id.lottie_anim_server_error, 66);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView41;
    /**
     * mboundView14: its visibility follows isPanVerificationRequested, so it is VISIBLE only while
     * that LiveData holds true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * mboundView15: one of three views that echo fullName, together with mboundView19 and
     * mboundView30.
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView15;
    /**
     * mboundView1: shows the raw kycStatus string, so a null status shows nothing.
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView1;
    /**
     * mboundView10: VISIBLE only while the email is not verified, and toggled together with
     * googleBtn.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * mboundView19: shows fullName and, through mboundView19androidTextAttrChanged, writes the
     * user's edits back into the same LiveData.
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView19;
    /**
     * mboundView2: the KYC status icon, chosen from kycStatus in executeBindings (success, failed
     * or pending).
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * mboundView21: a second editable view for panCardNumber; it shares that LiveData with
     * etPanCardNumber and mboundView32.
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView21;
    /**
     * mboundView3: shows the number LiveData, which has no editable view in this binding.
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView3;
    /**
     * mboundView30 to mboundView40 each echo one model value: 30 fullName, 31 aadharNumber, 32
     * panCardNumber, 33 dateOfBirth, 34 fathersName, 35 state, 36 city, 37 district, 38
     * fullAddress, 39 companyName and 40 companyAddress. Of these, only 38 also writes back.
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView30;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView31;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView32;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView33;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView34;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView35;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView36;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView37;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView38;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView39;
    /**
     * mboundView4: the number verification text, either "Verified" or "Not Verified".
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView4;
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView40;
    /**
     * mboundView5: the number verification icon; its context is used to load the drawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * mboundView6: the email verification text, either "Verified" or "Not Verified".
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView6;
    /**
     * mboundView7: the email verification icon; its context is used to resolve ic_success or
     * ic_failed through AppCompatResources.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * mboundView8: VISIBLE only when the email is verified, the opposite of mboundView10 and
     * googleBtn.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * mboundView9: shows the email LiveData's value.
     */
    @NonNull
    private final com.miretia.solution.components.NpTextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAadharNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the text in etAadharNumber changes, once the watcher installed in
        // executeBindings is attached. It reads the current text as a String and stores it in
        // model.aadharNumber. The write fires this binding's own observer on slot 5, which sets
        // bit 0x20 and leads to a pass that puts the same text back into etAadharNumber and
        // mboundView31.
        @Override
        public void onChange() {
            // Inverse of model.aadharNumber.getValue()
            java.lang.String etAadharNumberandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAadharNumber);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.aadharNumber != null
            boolean modelAadharNumberJavaLangObjectNull = false;
            // model.aadharNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelAadharNumber = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Before setModel has been called, or after it was called with null, the edit is
            // dropped without an exception.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The getter is called on every change instead of being cached, so a model that
                // hands out a new LiveData still receives the edit.
                modelAadharNumber = model.getAadharNumber();

                modelAadharNumberJavaLangObjectNull = (modelAadharNumber) != (null);
                if (modelAadharNumberJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread; text watchers fire
                    // there, which meets that rule.
                    modelAadharNumber.setValue(((java.lang.String) (etAadharNumberandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies etCity's text into model.city. The resulting change in slot 2 refreshes etCity and
     * its read-only echo, mboundView36.
     */
    private androidx.databinding.InverseBindingListener etCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.city.getValue()
            java.lang.String etCityandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.city != null
            boolean modelCityJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.city
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCity = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCity = model.getCity();

                modelCityJavaLangObjectNull = (modelCity) != (null);
                if (modelCityJavaLangObjectNull) {




                    modelCity.setValue(((java.lang.String) (etCityandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies etCompanyAddress's text into model.companyAddress. The change in slot 7 refreshes the
     * field and mboundView40.
     */
    private androidx.databinding.InverseBindingListener etCompanyAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.companyAddress.getValue()
            java.lang.String etCompanyAddressandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyAddress);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.companyAddress != null
            boolean modelCompanyAddressJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.companyAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCompanyAddress = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCompanyAddress = model.getCompanyAddress();

                modelCompanyAddressJavaLangObjectNull = (modelCompanyAddress) != (null);
                if (modelCompanyAddressJavaLangObjectNull) {




                    modelCompanyAddress.setValue(((java.lang.String) (etCompanyAddressandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies etCompanyName's text into model.companyName. The change in slot 0 refreshes the field
     * and mboundView39.
     */
    private androidx.databinding.InverseBindingListener etCompanyNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.companyName.getValue()
            java.lang.String etCompanyNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyName);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.companyName != null
            boolean modelCompanyNameJavaLangObjectNull = false;
            // model.companyName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCompanyName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCompanyName = model.getCompanyName();

                modelCompanyNameJavaLangObjectNull = (modelCompanyName) != (null);
                if (modelCompanyNameJavaLangObjectNull) {




                    modelCompanyName.setValue(((java.lang.String) (etCompanyNameandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies etDistrict's text into model.district. The change in slot 12 refreshes the field and
     * mboundView37.
     */
    private androidx.databinding.InverseBindingListener etDistrictandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.district.getValue()
            java.lang.String etDistrictandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDistrict);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.district != null
            boolean modelDistrictJavaLangObjectNull = false;
            // model.district
            androidx.lifecycle.MutableLiveData<java.lang.String> modelDistrict = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelDistrict = model.getDistrict();

                modelDistrictJavaLangObjectNull = (modelDistrict) != (null);
                if (modelDistrictJavaLangObjectNull) {




                    modelDistrict.setValue(((java.lang.String) (etDistrictandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies etFathersName's text into model.fathersName. The change in slot 9 refreshes the field
     * and mboundView34.
     */
    private androidx.databinding.InverseBindingListener etFathersNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fathersName.getValue()
            java.lang.String etFathersNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFathersName);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.fathersName != null
            boolean modelFathersNameJavaLangObjectNull = false;
            // model.fathersName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFathersName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFathersName = model.getFathersName();

                modelFathersNameJavaLangObjectNull = (modelFathersName) != (null);
                if (modelFathersNameJavaLangObjectNull) {




                    modelFathersName.setValue(((java.lang.String) (etFathersNameandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies etFullAddress's text into model.fullAddress. mboundView38's listener writes the same
     * LiveData, so an edit in either view shows up in the other on the next pass.
     */
    private androidx.databinding.InverseBindingListener etFullAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fullAddress.getValue()
            java.lang.String etFullAddressandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFullAddress);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.fullAddress != null
            boolean modelFullAddressJavaLangObjectNull = false;
            // model.fullAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFullAddress = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFullAddress = model.getFullAddress();

                modelFullAddressJavaLangObjectNull = (modelFullAddress) != (null);
                if (modelFullAddressJavaLangObjectNull) {




                    modelFullAddress.setValue(((java.lang.String) (etFullAddressandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies etPanCardNumber's text into model.panCardNumber, the LiveData that mboundView21's
     * listener also writes. The change in slot 15 updates etPanCardNumber, mboundView21 and
     * mboundView32.
     */
    private androidx.databinding.InverseBindingListener etPanCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.panCardNumber.getValue()
            java.lang.String etPanCardNumberandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPanCardNumber);
            // model.panCardNumber != null
            boolean modelPanCardNumberJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.panCardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPanCardNumber = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPanCardNumber = model.getPanCardNumber();

                modelPanCardNumberJavaLangObjectNull = (modelPanCardNumber) != (null);
                if (modelPanCardNumberJavaLangObjectNull) {




                    modelPanCardNumber.setValue(((java.lang.String) (etPanCardNumberandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies mboundView19's text into model.fullName. The change in slot 1 refreshes mboundView15,
     * mboundView19 and mboundView30.
     */
    private androidx.databinding.InverseBindingListener mboundView19androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fullName.getValue()
            java.lang.String mboundView19androidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView19);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.fullName != null
            boolean modelFullNameJavaLangObjectNull = false;
            // model.fullName
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFullName = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFullName = model.getFullName();

                modelFullNameJavaLangObjectNull = (modelFullName) != (null);
                if (modelFullNameJavaLangObjectNull) {




                    modelFullName.setValue(((java.lang.String) (mboundView19androidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * The twin of the etPanCardNumber listener: both store into the one panCardNumber LiveData, so
     * whichever view changed last decides the value.
     */
    private androidx.databinding.InverseBindingListener mboundView21androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.panCardNumber.getValue()
            java.lang.String mboundView21androidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView21);
            // model.panCardNumber != null
            boolean modelPanCardNumberJavaLangObjectNull = false;
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.panCardNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPanCardNumber = null;



            modelJavaLangObjectNull = (model) != (null);
            // Same guard as the other listeners: with no model or no LiveData, the typed text is
            // not stored anywhere.
            if (modelJavaLangObjectNull) {


                modelPanCardNumber = model.getPanCardNumber();

                modelPanCardNumberJavaLangObjectNull = (modelPanCardNumber) != (null);
                if (modelPanCardNumberJavaLangObjectNull) {




                    modelPanCardNumber.setValue(((java.lang.String) (mboundView21androidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Copies mboundView38's text into model.fullAddress, the same LiveData that etFullAddress
     * writes.
     */
    private androidx.databinding.InverseBindingListener mboundView38androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fullAddress.getValue()
            java.lang.String mboundView38androidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView38);
            // model
            com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;
            // model.fullAddress != null
            boolean modelFullAddressJavaLangObjectNull = false;
            // model.fullAddress
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFullAddress = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFullAddress = model.getFullAddress();

                modelFullAddressJavaLangObjectNull = (modelFullAddress) != (null);
                if (modelFullAddressJavaLangObjectNull) {




                    modelFullAddress.setValue(((java.lang.String) (mboundView38androidTextAttrChanged)));
                }
            }
        }
    };
    // Dirty Flags
    private long mDirtyFlags_1 = -1L;
    /**
     * Bits 0 to 20 mean that LiveData slot n changed, matching case n in onFieldChange and the id
     * given to updateLiveDataRegistration. Bit 21 means the parent model was set, bit 22 that the
     * model was set, and bit 23 a full invalidation. Both words start at -1 and are overwritten by
     * the constructor's invalidateAll; the second word is cleared there and in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 67-slot array: slots 0 to 46 by the views'
     * binding tags and slots 47 to 66 through sViewsWithIds.
     */
    public ActivityKycFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to super is the number of observable local fields, matching slots 0 to 20 in
     * onFieldChange. The array elements must follow the superclass constructor's parameter order,
     * and each index must be the slot that view occupies in the layout.
     */
    private ActivityKycFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (com.miretia.solution.components.NpButton) bindings[16]
            , (com.miretia.solution.components.NpButton) bindings[45]
            , (com.miretia.solution.components.NpButton) bindings[46]
            , (com.miretia.solution.components.NpButton) bindings[17]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[59]
            , (com.airbnb.lottie.LottieAnimationView) bindings[66]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[52]
            , (com.miretia.solution.components.NpTextView) bindings[47]
            , (android.widget.LinearLayout) bindings[12]
            , (com.miretia.solution.components.NpButton) bindings[44]
            , (android.widget.Spinner) bindings[60]
            , (com.miretia.solution.components.NpTextView) bindings[58]
            , (android.widget.TextView) bindings[42]
            , (com.miretia.solution.components.NpTextView) bindings[22]
            , (com.miretia.solution.components.NpTextView) bindings[51]
            , (com.miretia.solution.components.NpTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[29]
            );
        // Clears the binding tag each view carried in the layout once the view has been located,
        // which leaves the tag free for other use.
        this.btnCancel.setTag(null);
        this.btnSubmitForm.setTag(null);
        this.btnUploadImages.setTag(null);
        this.btnVerifyPan.setTag(null);
        this.etAadharNumber.setTag(null);
        this.etCity.setTag(null);
        this.etCompanyAddress.setTag(null);
        this.etCompanyName.setTag(null);
        this.etDistrict.setTag(null);
        this.etFathersName.setTag(null);
        this.etFullAddress.setTag(null);
        this.etPanCardNumber.setTag(null);
        this.googleBtn.setTag(null);
        this.inputLayout.setTag(null);
        this.mainLinearLayoutContainer.setTag(null);
        // Expression-only views are taken from the same array by index. A wrong index here would
        // give a ClassCastException or bind the wrong view.
        this.mboundView1 = (com.miretia.solution.components.NpTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.miretia.solution.components.NpTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (com.miretia.solution.components.NpTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.miretia.solution.components.NpTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (com.miretia.solution.components.NpTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (com.miretia.solution.components.NpTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.miretia.solution.components.NpTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.miretia.solution.components.NpTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.miretia.solution.components.NpTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (com.miretia.solution.components.NpTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (com.miretia.solution.components.NpTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (com.miretia.solution.components.NpTextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (com.miretia.solution.components.NpTextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (com.miretia.solution.components.NpTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.miretia.solution.components.NpTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (com.miretia.solution.components.NpTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (com.miretia.solution.components.NpTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.RelativeLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.miretia.solution.components.NpTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.miretia.solution.components.NpTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.panVerifyLayout.setTag(null);
        this.retryBtn.setTag(null);
        this.tvAlertMessage.setTag(null);
        this.tvDateOfBirth.setTag(null);
        this.tvReason.setTag(null);
        this.viewLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Called last, after every field is assigned, because the requested rebind makes
        // executeBindings dereference all of them.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them and sets only bit 23. Every mask in
     * executeBindings includes that bit, so the next pass re-reads every value, and the text
     * watchers are installed because that block tests bit 23 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800000L;
            mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports true while either flag word has a bit set, meaning a call to executeBindings would
     * still change something.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 2 and 1 are the same ids that setParentModel and setModel pass to
     * notifyPropertyChanged. Any other id is ignored and reported as not set, and a variable of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setParentModel((com.miretia.solution.activity.mireTia.MireTiaActivity) variable);
        }
        else if (1 == variableId) {
            setModel((com.miretia.solution.activity.kycForm.KycFormActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 21 appears only in masks 0xf10018 and 0xf10008, and it is left out of 0xdeffff. A new
     * parent model therefore only recomputes the enabled state of the buttons and never re-reads
     * the model's LiveData. requestRebind schedules the pass rather than running it, so several
     * setter calls combine into one pass.
     */
    @Override
    public void setParentModel(@Nullable com.miretia.solution.activity.mireTia.MireTiaActivity ParentModel) {
        this.mParentModel = ParentModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 22 is part of every model-reading mask. A new model makes the next pass re-read every
     * value and move each of the 20 model slot registrations onto the new model's LiveData
     * objects. With null, every value reads as null or false.
     */
    @Override
    public void setModel(@Nullable com.miretia.solution.activity.kycForm.KycFormActivity Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings. Case
     * n marks bit 1 << n; for example, slot 17 (kycStatus) marks 0x20000. Returning true tells the
     * base class to request a rebind, and an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelFullName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIsEmailVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelIsPanVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelAadharNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelReason((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelCompanyAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelFathersName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelFullAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelIsFormCompleted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeModelDistrict((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeModelNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelPanCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeParentModelIsButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeModelKycStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeModelIsPanVerificationRequested((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeModelDateOfBirth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeModelIsNumberVerified((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which is how a LiveData change is reported. It ORs in
     * one bit under the lock; any other fieldId is ignored and returns false.
     */
    private boolean onChangeModelCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFullName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFullName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (isEmailVerified) appears in masks 0xc00008, 0xd20818, 0xd20018, 0xf10018 and
     * 0xf10008. One email change can therefore move the email views, the PAN layout, the submit
     * button and the enabled buttons.
     */
    private boolean onChangeModelIsEmailVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsEmailVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (isPanVerified) appears in masks 0xd20818, 0xc00010, 0xc00810, 0xd20018 and
     * 0xf10018. It drives the submit button's visibility and enabled state, inputLayout and
     * panVerifyLayout.
     */
    private boolean onChangeModelIsPanVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsPanVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAadharNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAadharNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReason(androidx.lifecycle.MutableLiveData<java.lang.String> ModelReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCompanyAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCompanyAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFathersName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFathersName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFullAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ModelFullAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (isFormCompleted) appears in 0xc00800, 0xc00810 and 0xd20818. The last of these
     * makes the pass re-read isPanVerified too, because inputLayout needs both values.
     */
    private boolean onChangeModelIsFormCompleted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsFormCompleted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDistrict(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDistrict, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPanCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPanCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is the parent's only slot and appears only in 0xf10018 and 0xf10008. A change
     * here recomputes button enabled states and nothing else.
     */
    private boolean onChangeParentModelIsButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ParentModelIsButtonsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 (kycStatus) appears in 0xc20000, 0xd20818 and 0xd20018. These cover the status
     * views and the "Not Submitted" check behind panVerifyLayout.
     */
    private boolean onChangeModelKycStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ModelKycStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsPanVerificationRequested(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsPanVerificationRequested, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDateOfBirth(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 (isNumberVerified) appears in 0xd00000, 0xd20818, 0xd20018, 0xf10018 and
     * 0xf10008.
     */
    private boolean onChangeModelIsNumberVerified(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsNumberVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases. It snapshots the dirty bits, then re-reads only the LiveData those
     * bits cover and derives display values, then writes to a view only when that view's input
     * mask intersects the snapshot. Extra bits above 23 are ORed into the local copy to record
     * which branches were taken. Some of them make later steps load a value that the earlier
     * blocks skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Both variables are read once, so a setter call on another thread during the pass does
        // not mix two models in one update.
        com.miretia.solution.activity.mireTia.MireTiaActivity parentModel = mParentModel;
        com.miretia.solution.activity.kycForm.KycFormActivity model = mModel;

        boolean parentModelIsButtonsEnabledValue = false;
        // Mask 0xf10018 covers every input of the enabled flags: the email, PAN, number and button
        // slots, plus bits 21, 22 and 23.
        if ((dirtyFlags & 0xf10018L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> parentModelIsButtonsEnabled = null;
            if (parentModel != null) {
                // read parentModel.isButtonsEnabled
                parentModelIsButtonsEnabled = parentModel.isButtonsEnabled();
            }
            // Registering on every pass, even with null, moves the slot 16 observer to the current
            // parent's LiveData or detaches it when there is none.
            updateLiveDataRegistration(16, parentModelIsButtonsEnabled);
            // safeUnbox turns a null LiveData or null value into false, so with no parent model
            // every dependent button ends up disabled.
            parentModelIsButtonsEnabledValue = ViewDataBinding.safeUnbox(parentModelIsButtonsEnabled != null ? parentModelIsButtonsEnabled.getValue() : null);
            // 144115188075855872 is 1L << 57, the bit that the 0x200000000000000L test below reads
            // to load emailVerified when the buttons are enabled.
            dirtyFlags |= parentModelIsButtonsEnabledValue ? 144115188075855872L : 72057594037927936L;
        }

        boolean panVerified = false;
        java.lang.Boolean modelIsPanVerifiedValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsPanVerified = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsFormCompleted = null;
        java.lang.Boolean modelIsFormCompletedValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelKycStatus = null;
        java.lang.String modelKycStatusValue = null;
        boolean kycStatusPending = false;
        boolean kycStatusApproved = false;
        boolean kycStatusRejected = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsEmailVerified = null;
        java.lang.Boolean modelIsEmailVerifiedValue = null;
        boolean emailVerified = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsNumberVerified = null;
        java.lang.Boolean modelIsNumberVerifiedValue = null;
        boolean numberVerified = false;
        boolean panNotVerified = false;
        java.lang.String numberVerifiedText = null;
        android.graphics.drawable.Drawable numberVerifiedDrawable = null;
        java.lang.String emailVerifiedText = null;
        android.graphics.drawable.Drawable emailVerifiedDrawable = null;
        int emailVerifiedVisibility = 0;
        int emailNotVerifiedVisibility = 0;
        int reasonVisibility = 0;
        java.lang.String reasonText = null;
        java.lang.String submitButtonText = null;
        int formCompletedVisibility = 0;
        int kycSubmittedVisibility = 0;
        int kycRejectedVisibility = 0;
        int submitButtonVisibility = 0;
        int panVerificationRequestedVisibility = 0;
        java.lang.String cancelButtonText = null;
        java.lang.String verifyButtonText = null;
        java.lang.String alertMessage = null;
        java.lang.String modelStateValue = null;
        java.lang.String modelNumberValue = null;
        java.lang.String modelEmailValue = null;
        java.lang.String modelAadharNumberValue = null;
        java.lang.String modelCityValue = null;
        java.lang.String modelCompanyAddressValue = null;
        java.lang.String modelCompanyNameValue = null;
        java.lang.String modelDistrictValue = null;
        java.lang.String modelFathersNameValue = null;
        java.lang.String modelFullAddressValue = null;
        java.lang.String modelPanCardNumberValue = null;
        java.lang.String modelFullNameValue = null;
        java.lang.String modelDateOfBirthValue = null;

        // 0xdeffff covers every model slot and bits 22 and 23 but not bits 16 or 21, so a change
        // to the parent alone skips every model read.
        if ((dirtyFlags & 0xdeffffL) != 0) {
            // Each value block tests its own slot bit plus 0xc00000 (model set or full
            // invalidation). Only changed or newly relevant values are fetched.
            if ((dirtyFlags & 0xc00001L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelCompanyName = null;
                if (model != null) {
                    // read model.companyName
                    modelCompanyName = model.getCompanyName();
                }
                // Registration runs even when the LiveData is null, so swapping to a model that
                // returns null stops observing the old object.
                updateLiveDataRegistration(0, modelCompanyName);
                if (modelCompanyName != null) {
                    // read model.companyName.getValue()
                    modelCompanyNameValue = modelCompanyName.getValue();
                }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelFullName = null;
                if (model != null) {
                    // read model.fullName
                    modelFullName = model.getFullName();
                }
                updateLiveDataRegistration(1, modelFullName);
                if (modelFullName != null) {
                    // read model.fullName.getValue()
                    modelFullNameValue = modelFullName.getValue();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelCity = null;
                if (model != null) {
                    // read model.city
                    modelCity = model.getCity();
                }
                updateLiveDataRegistration(2, modelCity);
                if (modelCity != null) {
                    // read model.city.getValue()
                    modelCityValue = modelCity.getValue();
                }
            }
            // Example: when isEmailVerified holds true, the icon is ic_success, the text is
            // "Verified", mboundView8 is VISIBLE, and googleBtn and mboundView10 are GONE. Null or
            // false gives the opposite.
            if ((dirtyFlags & 0xc00008L) != 0) {
                if (model != null) {
                    // read model.isEmailVerified
                    modelIsEmailVerified = model.isEmailVerified();
                }
                updateLiveDataRegistration(3, modelIsEmailVerified);
                if (modelIsEmailVerified != null) {
                    modelIsEmailVerifiedValue = modelIsEmailVerified.getValue();
                }
                emailVerified = ViewDataBinding.safeUnbox(modelIsEmailVerifiedValue);
                if (emailVerified) {
                    // Only records which branch was taken in the local flag words; the views use
                    // the computed values below.
                    dirtyFlags |= 0x8800000000000000L;
                    dirtyFlags_1 |= 0x8008L;
                }
                else {
                    dirtyFlags |= 0x4400000000000000L;
                    dirtyFlags_1 |= 0x4004L;
                }
                emailVerifiedDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), emailVerified ? R.drawable.ic_success : R.drawable.ic_failed);
                emailVerifiedVisibility = emailVerified ? View.VISIBLE : View.GONE;
                emailNotVerifiedVisibility = emailVerified ? View.GONE : View.VISIBLE;
                emailVerifiedText = emailVerified ? "Verified" : "Not Verified";
            }
            // panVerified is read when any of its dependents may change: submit visibility,
            // inputLayout (which also needs isFormCompleted, bit 0x800) and panVerifyLayout (which
            // also needs the email, number and KYC status bits).
            if ((dirtyFlags & 0xd20818L) != 0) {
                if (model != null) {
                    // read model.isPanVerified
                    modelIsPanVerified = model.isPanVerified();
                }
                updateLiveDataRegistration(4, modelIsPanVerified);
                if (modelIsPanVerified != null) {
                    modelIsPanVerifiedValue = modelIsPanVerified.getValue();
                }
                panVerified = ViewDataBinding.safeUnbox(modelIsPanVerifiedValue);
                if ((dirtyFlags & 0xc00810L) != 0) {
                    // 2147483648 is 1L << 31, set when the PAN is verified and an input of
                    // inputLayout changed. The test at 0x80000000L then loads isFormCompleted.
                    dirtyFlags |= panVerified ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0xc00010L) != 0) {
                    dirtyFlags |= panVerified ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0xd20018L) != 0) {
                    panNotVerified = !panVerified;
                    // 536870912 is 1L << 29, set when the PAN is not verified. The 0x20000000L
                    // test then loads numberVerified for the panVerifyLayout chain.
                    dirtyFlags |= panNotVerified ? 536870912L : 268435456L;
                }
                // The mask test only guards the case where this block ran for other bits; the
                // value is applied only under 0xc00010. With the PAN not verified the submit
                // button is GONE, and with it verified it is VISIBLE.
                if ((dirtyFlags & 0xc00010L) != 0 && !panVerified) {
                    submitButtonVisibility = View.GONE;
                }
                else {
                    submitButtonVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelAadharNumber = null;
                if (model != null) {
                    // read model.aadharNumber
                    modelAadharNumber = model.getAadharNumber();
                }
                updateLiveDataRegistration(5, modelAadharNumber);
                if (modelAadharNumber != null) {
                    modelAadharNumberValue = modelAadharNumber.getValue();
                }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelReason = null;
                java.lang.String modelReasonValue = null;
                if (model != null) {
                    // read model.reason
                    modelReason = model.getReason();
                }
                updateLiveDataRegistration(6, modelReason);
                if (modelReason != null) {
                    modelReasonValue = modelReason.getValue();
                }
                // read ("Reason: ") + (model.reason.getValue())
                reasonText = ("Reason: ") + (modelReasonValue);
                boolean modelReasonValueEmpty = false;
                if (modelReasonValue != null) {
                    modelReasonValueEmpty = modelReasonValue.isEmpty();
                }
                dirtyFlags |= modelReasonValueEmpty ? 549755813888L : 274877906944L;
                reasonVisibility = modelReasonValueEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelCompanyAddress = null;
                if (model != null) {
                    // read model.companyAddress
                    modelCompanyAddress = model.getCompanyAddress();
                }
                updateLiveDataRegistration(7, modelCompanyAddress);
                if (modelCompanyAddress != null) {
                    modelCompanyAddressValue = modelCompanyAddress.getValue();
                }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelState = null;
                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }
                updateLiveDataRegistration(8, modelState);
                if (modelState != null) {
                    modelStateValue = modelState.getValue();
                }
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelFathersName = null;
                if (model != null) {
                    // read model.fathersName
                    modelFathersName = model.getFathersName();
                }
                updateLiveDataRegistration(9, modelFathersName);
                if (modelFathersName != null) {
                    modelFathersNameValue = modelFathersName.getValue();
                }
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelFullAddress = null;
                if (model != null) {
                    // read model.fullAddress
                    modelFullAddress = model.getFullAddress();
                }
                updateLiveDataRegistration(10, modelFullAddress);
                if (modelFullAddress != null) {
                    modelFullAddressValue = modelFullAddress.getValue();
                }
            }
            // Example: true gives the submit text "Submit Form" and viewLayout VISIBLE; false or
            // null gives "Next" and viewLayout GONE.
            if ((dirtyFlags & 0xc00800L) != 0) {
                if (model != null) {
                    // read model.isFormCompleted
                    modelIsFormCompleted = model.isFormCompleted();
                }
                updateLiveDataRegistration(11, modelIsFormCompleted);
                if (modelIsFormCompleted != null) {
                    modelIsFormCompletedValue = modelIsFormCompleted.getValue();
                }
                boolean formCompleted = ViewDataBinding.safeUnbox(modelIsFormCompletedValue);
                dirtyFlags |= formCompleted ? 2199157473280L : 1099578736640L;
                formCompletedVisibility = formCompleted ? View.VISIBLE : View.GONE;
                submitButtonText = formCompleted ? "Submit Form" : "Next";
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelDistrict = null;
                if (model != null) {
                    // read model.district
                    modelDistrict = model.getDistrict();
                }
                updateLiveDataRegistration(12, modelDistrict);
                if (modelDistrict != null) {
                    modelDistrictValue = modelDistrict.getValue();
                }
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelNumber = null;
                if (model != null) {
                    // read model.number
                    modelNumber = model.getNumber();
                }
                updateLiveDataRegistration(13, modelNumber);
                if (modelNumber != null) {
                    modelNumberValue = modelNumber.getValue();
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
                updateLiveDataRegistration(14, modelEmail);
                if (modelEmail != null) {
                    modelEmailValue = modelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelPanCardNumber = null;
                if (model != null) {
                    // read model.panCardNumber
                    modelPanCardNumber = model.getPanCardNumber();
                }
                updateLiveDataRegistration(15, modelPanCardNumber);
                if (modelPanCardNumber != null) {
                    modelPanCardNumberValue = modelPanCardNumber.getValue();
                }
            }
            // The status is compared with exact, case-sensitive strings, so any other spelling, or
            // null, leaves all four flags false. Example: "Rejected" makes retryBtn VISIBLE,
            // btnUploadImages GONE and the alert "Your KYC status is Rejected".
            if ((dirtyFlags & 0xc20000L) != 0) {
                if (model != null) {
                    // read model.kycStatus
                    modelKycStatus = model.getKycStatus();
                }
                updateLiveDataRegistration(17, modelKycStatus);
                if (modelKycStatus != null) {
                    modelKycStatusValue = modelKycStatus.getValue();
                }
                boolean kycStatusSubmitted = false;
                if (modelKycStatusValue != null) {
                    kycStatusRejected = modelKycStatusValue.equals("Rejected");
                    kycStatusPending = modelKycStatusValue.equals("Pending");
                    kycStatusApproved = modelKycStatusValue.equals("Approved");
                    kycStatusSubmitted = modelKycStatusValue.equals("Submitted");
                }
                if ((dirtyFlags_1 & 0x100L) != 0) {
                    dirtyFlags |= kycStatusRejected ? 137438953472L : 68719476736L;
                }
                dirtyFlags |= kycStatusRejected ? 36028797018963968L : 18014398509481984L;
                dirtyFlags |= kycStatusPending ? 33554432L : 16777216L;
                // A status other than "Approved" sets bit 0x100 in the second word, which the icon
                // step below tests to choose between the failed and pending icons. The "Approved"
                // case is handled after it.
                if (kycStatusApproved) {
                    dirtyFlags_1 |= 0x200L;
                }
                else {
                    dirtyFlags_1 |= 0x100L;
                }
                dirtyFlags |= kycStatusSubmitted ? 8796093022208L : 4398046511104L;
                // read ("Your KYC status is ") + (model.kycStatus.getValue())
                alertMessage = ("Your KYC status is ") + (modelKycStatusValue);
                kycRejectedVisibility = kycStatusRejected ? View.VISIBLE : View.GONE;
                kycSubmittedVisibility = kycStatusSubmitted ? View.VISIBLE : View.GONE;
            }
            // When true, btnVerifyPan reads "Yes", btnCancel reads "No" and mboundView14 is
            // VISIBLE. When false or null, the buttons read "Verify" and "Cancel" and mboundView14
            // is GONE.
            if ((dirtyFlags & 0xc40000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsPanVerificationRequested = null;
                if (model != null) {
                    // read model.isPanVerificationRequested
                    modelIsPanVerificationRequested = model.isPanVerificationRequested();
                }
                updateLiveDataRegistration(18, modelIsPanVerificationRequested);
                boolean panVerificationRequested = ViewDataBinding.safeUnbox(modelIsPanVerificationRequested != null ? modelIsPanVerificationRequested.getValue() : null);
                if (panVerificationRequested) {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags_1 |= 10240L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags_1 |= 5120L;
                }
                verifyButtonText = panVerificationRequested ? "Yes" : "Verify";
                panVerificationRequestedVisibility = panVerificationRequested ? View.VISIBLE : View.GONE;
                cancelButtonText = panVerificationRequested ? "No" : "Cancel";
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelDateOfBirth = null;
                if (model != null) {
                    // read model.dateOfBirth
                    modelDateOfBirth = model.getDateOfBirth();
                }
                updateLiveDataRegistration(19, modelDateOfBirth);
                if (modelDateOfBirth != null) {
                    modelDateOfBirthValue = modelDateOfBirth.getValue();
                }
            }
            // Example: true shows "Verified" with ic_success in mboundView4 and mboundView5, and
            // null shows "Not Verified" with ic_failed.
            if ((dirtyFlags & 0xd00000L) != 0) {
                if (model != null) {
                    // read model.isNumberVerified
                    modelIsNumberVerified = model.isNumberVerified();
                }
                updateLiveDataRegistration(20, modelIsNumberVerified);
                if (modelIsNumberVerified != null) {
                    modelIsNumberVerifiedValue = modelIsNumberVerified.getValue();
                }
                numberVerified = ViewDataBinding.safeUnbox(modelIsNumberVerifiedValue);
                if (numberVerified) {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags_1 |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags_1 |= 0x40L;
                }
                numberVerifiedText = numberVerified ? "Verified" : "Not Verified";
                numberVerifiedDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), numberVerified ? R.drawable.ic_success : R.drawable.ic_failed);
            }
        }

        // Uses the status flags computed above in the same pass, so it shares the kycStatus mask.
        // "Pending" or "Rejected" makes mboundView41 VISIBLE, while "Submitted", "Approved" or any
        // other value hides it.
        int kycPendingOrRejectedVisibility = 0;
        if ((dirtyFlags & 0xc20000L) != 0) {
            boolean kycPendingOrRejected = kycStatusPending ? true : kycStatusRejected;
            dirtyFlags |= kycPendingOrRejected ? 9007199254740992L : 4503599627370496L;
            kycPendingOrRejectedVisibility = kycPendingOrRejected ? View.VISIBLE : View.GONE;
        }
        android.graphics.drawable.Drawable kycStatusDrawable = null;
        // Runs only for a status other than "Approved": "Rejected" gets ic_failed, and "Pending",
        // "Submitted", null or any other value gets the pending icon.
        if ((dirtyFlags_1 & 0x100L) != 0) {
            // status is not approved: failed icon when rejected, pending icon otherwise
            kycStatusDrawable = AppCompatResources.getDrawable(mboundView2.getContext(), kycStatusRejected ? R.drawable.ic_failed : R.drawable.pending);
        }
        // When only the PAN or parent slots are dirty, the email and number blocks above are
        // skipped and their booleans stay false. These reloads fetch the values when the recorded
        // branch bits show they are needed: bit 57 means the buttons are enabled, and bit 29 means
        // the PAN is not verified.
        if ((dirtyFlags & 0x200000020000000L) != 0) {
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                if (model != null) {
                    modelIsEmailVerified = model.isEmailVerified();
                }
                updateLiveDataRegistration(3, modelIsEmailVerified);
                if (modelIsEmailVerified != null) {
                    modelIsEmailVerifiedValue = modelIsEmailVerified.getValue();
                }
                emailVerified = ViewDataBinding.safeUnbox(modelIsEmailVerifiedValue);
                // Branch bits are recorded again only when the email slot itself is part of this
                // pass.
                if ((dirtyFlags & 0xc00008L) != 0) {
                    if (emailVerified) {
                        dirtyFlags |= 0x8800000000000000L;
                        dirtyFlags_1 |= 0x8008L;
                    }
                    else {
                        dirtyFlags |= 0x4400000000000000L;
                        dirtyFlags_1 |= 0x4004L;
                    }
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (model != null) {
                    modelIsNumberVerified = model.isNumberVerified();
                }
                updateLiveDataRegistration(20, modelIsNumberVerified);
                if (modelIsNumberVerified != null) {
                    modelIsNumberVerifiedValue = modelIsNumberVerified.getValue();
                }
                numberVerified = ViewDataBinding.safeUnbox(modelIsNumberVerifiedValue);
                if ((dirtyFlags & 0xd00000L) != 0) {
                    if (numberVerified) {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags_1 |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags_1 |= 0x40L;
                    }
                }
            }
        }
        boolean panNotVerifiedAndNumberVerified = false;
        if ((dirtyFlags & 0xd20018L) != 0) {
            // The first link of the panVerifyLayout chain: true only when the PAN is not verified
            // and the number is verified. The true branch sets bit 51, which the 0x8000000000000L
            // test reads to load emailVerified.
            panNotVerifiedAndNumberVerified = panNotVerified ? numberVerified : false;
            dirtyFlags |= panNotVerifiedAndNumberVerified ? 2251799813685248L : 1125899906842624L;
        }
        boolean buttonsEnabledAndEmailVerified = false;
        if ((dirtyFlags & 0xf10018L) != 0) {
            // The first link of the enabled chain. True sets bit 2 in the second word, which makes
            // the next step load numberVerified.
            buttonsEnabledAndEmailVerified = parentModelIsButtonsEnabledValue ? emailVerified : false;
            if (buttonsEnabledAndEmailVerified) {
                dirtyFlags_1 |= 2L;
            }
            else {
                dirtyFlags_1 |= 1L;
            }
        }
        // The "Approved" status gets ic_success here, after the non-approved choice above. The
        // drawable is applied only under the same 0xc20000 mask, so the null branch never reaches
        // the icon view.
        if ((dirtyFlags & 0xc20000L) != 0) {
            if (kycStatusApproved) {
                kycStatusDrawable = AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_success);
            }
        }
        else {
            kycStatusDrawable = null;
        }
        if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlags_1 & 2L) != 0) {
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                // Prefers the current model's LiveData and falls back to the local already fetched
                // in this pass when the model is null. The registration keeps slot 3 pointing at
                // whatever was used.
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isEmailVerified = model != null ? model.isEmailVerified() : modelIsEmailVerified;
                updateLiveDataRegistration(3, isEmailVerified);
                emailVerified = ViewDataBinding.safeUnbox(isEmailVerified != null ? isEmailVerified.getValue() : modelIsEmailVerifiedValue);
                if ((dirtyFlags & 0xc00008L) != 0) {
                    if (emailVerified) {
                        dirtyFlags |= 0x8800000000000000L;
                        dirtyFlags_1 |= 0x8008L;
                    }
                    else {
                        dirtyFlags |= 0x4400000000000000L;
                        dirtyFlags_1 |= 0x4004L;
                    }
                }
            }
            // Bit 2 of the second word, set when the buttons are enabled and the email is
            // verified, is the signal that numberVerified is needed for the enabled chain.
            if ((dirtyFlags_1 & 2L) != 0) {
                if (model != null) {
                    modelIsNumberVerified = model.isNumberVerified();
                }
                updateLiveDataRegistration(20, modelIsNumberVerified);
                numberVerified = ViewDataBinding.safeUnbox(modelIsNumberVerified != null ? modelIsNumberVerified.getValue() : modelIsNumberVerifiedValue);
                if ((dirtyFlags & 0xd00000L) != 0) {
                    if (numberVerified) {
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags_1 |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags_1 |= 0x40L;
                    }
                }
            }
        }
        boolean panNotVerifiedAndContactsVerified = false;
        if ((dirtyFlags & 0xd20018L) != 0) {
            // True when the PAN is not verified and both the number and the email are verified.
            // 35184372088832 is 1L << 45, the bit the next step tests to read kycStatus.
            panNotVerifiedAndContactsVerified = panNotVerifiedAndNumberVerified && emailVerified;
            dirtyFlags |= panNotVerifiedAndContactsVerified ? 35184372088832L : 17592186044416L;
        }
        boolean buttonsEnabledAndContactsVerified = false;
        if ((dirtyFlags & 0xf10018L) != 0) {
            // True when the parent enables the buttons and both the email and the number are
            // verified. Bit 32 of the second word then makes the next step load panVerified for
            // the submit button.
            buttonsEnabledAndContactsVerified = buttonsEnabledAndEmailVerified && numberVerified;
            dirtyFlags_1 |= buttonsEnabledAndContactsVerified ? 32L : 16L;
        }
        boolean kycStatusNotSubmitted = false;
        if ((dirtyFlags & 0x200000000000L) != 0 || (dirtyFlags_1 & 0x20L) != 0) {
            if ((dirtyFlags_1 & 0x20L) != 0) {
                // Falls back to the local LiveData when there is no model; the registration keeps
                // slot 4 observing whichever object was read.
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> isPanVerified = model != null ? model.isPanVerified() : modelIsPanVerified;
                updateLiveDataRegistration(4, isPanVerified);
                panVerified = ViewDataBinding.safeUnbox(isPanVerified != null ? isPanVerified.getValue() : modelIsPanVerifiedValue);
                if ((dirtyFlags & 0xc00810L) != 0) {
                    dirtyFlags |= panVerified ? 2147483648L : 1073741824L;
                }
                if ((dirtyFlags & 0xc00010L) != 0) {
                    dirtyFlags |= panVerified ? 562949953421312L : 281474976710656L;
                }
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                // Reads kycStatus here only when the earlier checks already passed, so "Not
                // Submitted" is checked only when it can affect panVerifyLayout.
                androidx.lifecycle.MutableLiveData<java.lang.String> kycStatus = model != null ? model.getKycStatus() : modelKycStatus;
                updateLiveDataRegistration(17, kycStatus);
                modelKycStatusValue = kycStatus != null ? kycStatus.getValue() : modelKycStatusValue;
                if (modelKycStatusValue != null) {
                    // An exact, case-sensitive match; null or any other text leaves
                    // kycStatusNotSubmitted false.
                    kycStatusNotSubmitted = modelKycStatusValue.equals("Not Submitted");
                }
            }
        }
        int panVerifyLayoutVisibility = 0;
        if ((dirtyFlags & 0xd20018L) != 0) {
            // Example: PAN not verified, number and email verified, and status "Not Submitted"
            // make panVerifyLayout VISIBLE. Changing the status to "Pending", or verifying the
            // PAN, hides it.
            boolean showPanVerifyLayout = panNotVerifiedAndContactsVerified && kycStatusNotSubmitted;
            dirtyFlags |= showPanVerifyLayout ? 34359738368L : 17179869184L;
            panVerifyLayoutVisibility = showPanVerifyLayout ? View.VISIBLE : View.GONE;
        }
        boolean submitFormEnabled = false;
        if ((dirtyFlags & 0xf10018L) != 0) {
            // Example: parent enabled, email and number verified, and PAN verified give an enabled
            // submit button. Any one of these false disables it.
            submitFormEnabled = buttonsEnabledAndContactsVerified ? panVerified : false;
        }
        boolean formNotCompleted = false;
        // isFormCompleted is loaded here only when bit 31 shows the PAN is verified. Otherwise
        // formNotCompleted stays false, which cannot matter because inputLayout also requires
        // panVerified.
        if ((dirtyFlags & 0x80000000L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> isFormCompleted = model != null ? model.isFormCompleted() : modelIsFormCompleted;
            updateLiveDataRegistration(11, isFormCompleted);
            boolean formCompletedValue = ViewDataBinding.safeUnbox(isFormCompleted != null ? isFormCompleted.getValue() : modelIsFormCompletedValue);
            if ((dirtyFlags & 0xc00800L) != 0) {
                dirtyFlags |= formCompletedValue ? 2199157473280L : 1099578736640L;
            }
            formNotCompleted = !formCompletedValue;
        }
        int inputLayoutVisibility = 0;
        if ((dirtyFlags & 0xc00810L) != 0) {
            // Example: PAN verified and isFormCompleted false make inputLayout VISIBLE; once the
            // form is completed it is GONE, and it is always GONE while the PAN is unverified.
            boolean showInputLayout = panVerified && formNotCompleted;
            dirtyFlags |= showInputLayout ? 2305843009213693952L : 1152921504606846976L;
            inputLayoutVisibility = showInputLayout ? View.VISIBLE : View.GONE;
        }

        // From here on, each view write is guarded by the mask of its inputs, so views whose
        // inputs did not change are not touched. These three enabled flags do not depend on
        // panVerified, so 0xf10008 leaves out the PAN bit.
        if ((dirtyFlags & 0xf10008L) != 0) {
            this.btnCancel.setEnabled(buttonsEnabledAndContactsVerified);
            this.btnUploadImages.setEnabled(buttonsEnabledAndContactsVerified);
            this.btnVerifyPan.setEnabled(buttonsEnabledAndContactsVerified);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, cancelButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerifyPan, verifyButtonText);
            this.mboundView14.setVisibility(panVerificationRequestedVisibility);
        }
        // Visibility and enabled state use different masks: visibility depends only on the PAN,
        // while enabled state also depends on the parent, email and number slots.
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.btnSubmitForm.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0xf10018L) != 0) {
            this.btnSubmitForm.setEnabled(submitFormEnabled);
        }
        // The submit button's label and viewLayout both follow isFormCompleted.
        if ((dirtyFlags & 0xc00800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmitForm, submitButtonText);
            this.viewLayout.setVisibility(formCompletedVisibility);
        }
        // All KYC status views share one mask: btnUploadImages appears only for "Submitted",
        // retryBtn only for "Rejected", and mboundView41 for "Pending" or "Rejected".
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.btnUploadImages.setVisibility(kycSubmittedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelKycStatusValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, kycStatusDrawable);
            this.mboundView41.setVisibility(kycPendingOrRejectedVisibility);
            this.retryBtn.setVisibility(kycRejectedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertMessage, alertMessage);
        }
        // The Aadhaar value goes to the editable field and to its read-only echo, mboundView31.
        if ((dirtyFlags & 0xc00020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAadharNumber, modelAadharNumberValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, modelAadharNumberValue);
        }
        // Runs only on a full invalidation (bit 23), so each watcher is attached once per
        // invalidateAll. Only the after-change listener is passed. A later setText on these views
        // fires that listener; the adapter's setText skips text equal to the current text, which
        // stops a write-back loop.
        if ((dirtyFlags & 0x800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAadharNumber, null, null, null, etAadharNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, null, null, null, etCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyAddress, null, null, null, etCompanyAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyName, null, null, null, etCompanyNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDistrict, null, null, null, etDistrictandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFathersName, null, null, null, etFathersNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFullAddress, null, null, null, etFullAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPanCardNumber, null, null, null, etPanCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView19, null, null, null, mboundView19androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView21, null, null, null, mboundView21androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView38, null, null, null, mboundView38androidTextAttrChanged);
        }
        // city goes to the editable field and to mboundView36; the next five blocks follow the
        // same pattern for the other editable values.
        if ((dirtyFlags & 0xc00004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, modelCityValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, modelCityValue);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyAddress, modelCompanyAddressValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, modelCompanyAddressValue);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyName, modelCompanyNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, modelCompanyNameValue);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDistrict, modelDistrictValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, modelDistrictValue);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFathersName, modelFathersNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, modelFathersNameValue);
        }
        // mboundView38 is both an echo and an editable source, so it and etFullAddress always show
        // the same fullAddress.
        if ((dirtyFlags & 0xc00400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFullAddress, modelFullAddressValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, modelFullAddressValue);
        }
        // panCardNumber reaches three views: two editable ones and the read-only echo
        // mboundView32.
        if ((dirtyFlags & 0xc08000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPanCardNumber, modelPanCardNumberValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, modelPanCardNumberValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, modelPanCardNumberValue);
        }
        // googleBtn and mboundView10 share the "not verified" visibility, while mboundView8 gets
        // the opposite value.
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.googleBtn.setVisibility(emailNotVerifiedVisibility);
            this.mboundView10.setVisibility(emailNotVerifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, emailVerifiedText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, emailVerifiedDrawable);
            this.mboundView8.setVisibility(emailVerifiedVisibility);
        }
        // Shares mask 0xc00810 with the derivation above, so inputLayout updates whenever the PAN
        // or form-completed slot changes.
        if ((dirtyFlags & 0xc00810L) != 0) {
            this.inputLayout.setVisibility(inputLayoutVisibility);
        }
        // fullName goes to three views, one of which (mboundView19) writes edits back.
        if ((dirtyFlags & 0xc00002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelFullNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, modelFullNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, modelFullNameValue);
        }
        // The number and date-of-birth values are display-only; tvDateOfBirth and mboundView33
        // both show dateOfBirth.
        if ((dirtyFlags & 0xc02000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNumberValue);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, modelDateOfBirthValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateOfBirth, modelDateOfBirthValue);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, modelStateValue);
        }
        // The number verification text and icon update together under the number slot's mask.
        if ((dirtyFlags & 0xd00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, numberVerifiedText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, numberVerifiedDrawable);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelEmailValue);
        }
        // 0xd20018 matches the mask used to compute panVerifyLayoutVisibility, so the value
        // written is always from this pass.
        if ((dirtyFlags & 0xd20018L) != 0) {
            this.panVerifyLayout.setVisibility(panVerifyLayoutVisibility);
        }
        // The reason text and its visibility are written together, so an empty reason hides
        // tvReason even though its text becomes "Reason: ".
        if ((dirtyFlags & 0xc00040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, reasonText);
            this.tvReason.setVisibility(reasonVisibility);
        }
    }
}
