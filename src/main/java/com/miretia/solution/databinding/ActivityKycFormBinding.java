/*
 * Declares the abstract binding for the KYC form layout. It holds final references to views in
 * that layout: buttons, EditText fields, a Spinner, LinearLayout containers, a Lottie animation
 * and custom NpButton and NpTextView components. It also holds the bindable model and parentModel
 * variables. A subclass finds the views and hands them to the constructor, which stores each one;
 * they never change afterwards. The static inflate and bind methods lead to inflateInternal or
 * bind with R.layout.activity_kyc_form, default the component to
 * DataBindingUtil.getDefaultComponent(), and leave applying the two variables to the abstract
 * setters.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.kycForm.KycFormActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.components.NpTextView;

/**
 * Base class for {@link ViewDataBinding}s that can be used in data-binding expressions.
 */
public abstract class ActivityKycFormBinding extends ViewDataBinding {
  /**
   * The button fields are typed as NpButton rather than a platform Button, so callers reach that
   * class's methods without a cast.
   */
  @NonNull
  public final NpButton btnCancel;

  @NonNull
  public final NpButton btnSubmitForm;

  @NonNull
  public final NpButton btnUploadImages;

  @NonNull
  public final NpButton btnVerifyPan;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout emailVerifiedLayout;

  /**
   * The EditText fields are plain references; nothing in this class reads or writes their text.
   */
  @NonNull
  public final EditText etAadharNumber;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etFathersName;

  @NonNull
  public final EditText etFullAddress;

  @NonNull
  public final EditText etPanCardNumber;

  @NonNull
  public final MaterialCardView googleBtn;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout kycInfoContainer;

  @NonNull
  public final LinearLayout kycVerifiedLayout;

  /**
   * The llIp fields are LinearLayout containers that this class only stores; any change to their
   * visibility or children is made by callers.
   */
  @NonNull
  public final LinearLayout llIpAadharNumber;

  @NonNull
  public final LinearLayout llIpCity;

  @NonNull
  public final LinearLayout llIpCompanyAddress;

  @NonNull
  public final LinearLayout llIpCompanyName;

  @NonNull
  public final LinearLayout llIpDistrict;

  @NonNull
  public final LinearLayout llIpFatherName;

  @NonNull
  public final LinearLayout llIpFullAddress;

  @NonNull
  public final LinearLayout llIpName;

  @NonNull
  public final LinearLayout llIpState;

  /**
   * Typed as LottieAnimationView, so animation calls can be made on this field directly.
   */
  @NonNull
  public final LottieAnimationView lottieAnimServerError;

  @NonNull
  public final LinearLayout mainLinearLayoutContainer;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout mobileVerifiedLayout;

  @NonNull
  public final NpTextView npTextView2;

  @NonNull
  public final LinearLayout panVerifyLayout;

  @NonNull
  public final NpButton retryBtn;

  /**
   * Nothing in this class sets the Spinner's adapter or selection.
   */
  @NonNull
  public final Spinner spnState;

  @NonNull
  public final NpTextView tvAddressHeader;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final NpTextView tvDateOfBirth;

  @NonNull
  public final NpTextView tvMobileNumber;

  @NonNull
  public final NpTextView tvReason;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Null until setModel stores a KycFormActivity; getModel returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected KycFormActivity mModel;

  @Bindable
  protected MireTiaActivity mParentModel;

  /**
   * Each parameter is stored in the field of the same name. Many parameters share a type, such as
   * the LinearLayout and EditText ones, so a swapped pair still compiles but points a field at the
   * wrong view.
   */
  protected ActivityKycFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NpButton btnCancel, NpButton btnSubmitForm, NpButton btnUploadImages, NpButton btnVerifyPan,
      LinearLayout emailLayout, LinearLayout emailVerifiedLayout, EditText etAadharNumber,
      EditText etCity, EditText etCompanyAddress, EditText etCompanyName, EditText etDistrict,
      EditText etFathersName, EditText etFullAddress, EditText etPanCardNumber,
      MaterialCardView googleBtn, LinearLayout inputLayout, LinearLayout kycInfoContainer,
      LinearLayout kycVerifiedLayout, LinearLayout llIpAadharNumber, LinearLayout llIpCity,
      LinearLayout llIpCompanyAddress, LinearLayout llIpCompanyName, LinearLayout llIpDistrict,
      LinearLayout llIpFatherName, LinearLayout llIpFullAddress, LinearLayout llIpName,
      LinearLayout llIpState, LottieAnimationView lottieAnimServerError,
      LinearLayout mainLinearLayoutContainer, LinearLayout mobileLayout,
      LinearLayout mobileVerifiedLayout, NpTextView npTextView2, LinearLayout panVerifyLayout,
      NpButton retryBtn, Spinner spnState, NpTextView tvAddressHeader, TextView tvAlertMessage,
      NpTextView tvDateOfBirth, NpTextView tvMobileNumber, NpTextView tvReason,
      LinearLayout viewLayout) {
    // _localFieldCount goes to the base class, which sizes its observable slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmitForm = btnSubmitForm;
    this.btnUploadImages = btnUploadImages;
    this.btnVerifyPan = btnVerifyPan;
    this.emailLayout = emailLayout;
    this.emailVerifiedLayout = emailVerifiedLayout;
    this.etAadharNumber = etAadharNumber;
    this.etCity = etCity;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyName = etCompanyName;
    this.etDistrict = etDistrict;
    this.etFathersName = etFathersName;
    this.etFullAddress = etFullAddress;
    this.etPanCardNumber = etPanCardNumber;
    this.googleBtn = googleBtn;
    this.inputLayout = inputLayout;
    this.kycInfoContainer = kycInfoContainer;
    this.kycVerifiedLayout = kycVerifiedLayout;
    this.llIpAadharNumber = llIpAadharNumber;
    this.llIpCity = llIpCity;
    this.llIpCompanyAddress = llIpCompanyAddress;
    this.llIpCompanyName = llIpCompanyName;
    this.llIpDistrict = llIpDistrict;
    this.llIpFatherName = llIpFatherName;
    this.llIpFullAddress = llIpFullAddress;
    this.llIpName = llIpName;
    this.llIpState = llIpState;
    this.lottieAnimServerError = lottieAnimServerError;
    this.mainLinearLayoutContainer = mainLinearLayoutContainer;
    this.mobileLayout = mobileLayout;
    this.mobileVerifiedLayout = mobileVerifiedLayout;
    this.npTextView2 = npTextView2;
    this.panVerifyLayout = panVerifyLayout;
    this.retryBtn = retryBtn;
    this.spnState = spnState;
    this.tvAddressHeader = tvAddressHeader;
    this.tvAlertMessage = tvAlertMessage;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvMobileNumber = tvMobileNumber;
    this.tvReason = tvReason;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ActivityKycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload and the four-argument one differ only in
    // where the component comes from.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kyc_form, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityKycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityKycFormBinding>inflateInternal(inflater, R.layout.activity_kyc_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a parent until it is
    // attached somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kyc_form, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityKycFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKycFormBinding>inflateInternal(inflater, R.layout.activity_kyc_form, null, false, component);
  }

  public static ActivityKycFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityKycFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated instead of creating one; the cast expects the tree to
    // have come from activity_kyc_form.
    return (ActivityKycFormBinding)bind(component, view, R.layout.activity_kyc_form);
  }

  @Nullable
  public KycFormActivity getModel() {
    return mModel;
  }

  /**
   * Left abstract so the concrete class can store the value and schedule a rebind together.
   */
  public abstract void setModel(@Nullable KycFormActivity Model);

  @Nullable
  public MireTiaActivity getParentModel() {
    return mParentModel;
  }

  /**
   * Same contract as setModel, for the MireTiaActivity variable; getParentModel returns null until
   * this runs.
   */
  public abstract void setParentModel(@Nullable MireTiaActivity ParentModel);
}
