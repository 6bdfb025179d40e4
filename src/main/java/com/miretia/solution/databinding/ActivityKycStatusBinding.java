/*
 * Gives typed access to the views of the activity_kyc_status layout. Callers get an instance from
 * inflate, which builds the view tree from that layout resource, or from bind, which wraps a root
 * view that already exists. After that they reach each child view through the public final fields.
 * Every overload without a component argument adds the default binding component and calls the
 * overload that takes one. So every route ends in the same library inflate or bind call for the
 * same layout.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

import in.aabhasjindal.otptextview.OtpTextView;

public abstract class ActivityKycStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView aadharVerify;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etAadharNumber;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView manualKyc;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView verifyOtp;

  @NonNull
  public final View view;

  /**
   * Subclasses pass in the views they looked up under the root. Each view is stored once in a
   * final field, so the references stay fixed for the life of the binding.
   */
  protected ActivityKycStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aadharVerify, CheckBox checkbox, EditText etAadharNumber, LinearLayout inputLayout,
      TextView manualKyc, LinearLayout otpLayout, OtpTextView otpView, ScrollView scrollView,
      TextView tvResend, TextView verifyOtp, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadharVerify = aadharVerify;
    this.checkbox = checkbox;
    this.etAadharNumber = etAadharNumber;
    this.inputLayout = inputLayout;
    this.manualKyc = manualKyc;
    this.otpLayout = otpLayout;
    this.otpView = otpView;
    this.scrollView = scrollView;
    this.tvResend = tvResend;
    this.verifyOtp = verifyOtp;
    this.view = view;
  }

  @NonNull
  public static ActivityKycStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go unchanged to the four-argument overload, along with the default
    // component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this type ends here, with the layout id fixed to
    // R.layout.activity_kyc_status.
    return ViewDataBinding.<ActivityKycStatusBinding>inflateInternal(inflater, R.layout.activity_kyc_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot return the new tree without a parent, so the caller
    // must place binding.getRoot() itself.
    return ViewDataBinding.<ActivityKycStatusBinding>inflateInternal(inflater, R.layout.activity_kyc_status, null, false, component);
  }

  public static ActivityKycStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is cast to this type. The cast only works when the view
    // was inflated from activity_kyc_status.
    return (ActivityKycStatusBinding)bind(component, view, R.layout.activity_kyc_status);
  }
}
