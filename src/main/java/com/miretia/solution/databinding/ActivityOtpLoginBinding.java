/*
 * Gives typed access to the views of the activity_otp_login layout, plus a bindable
 * MireTiaActivity held in mParentModel. The views include an AppCompatEditText, an OtpView, an
 * NpButton, several NpTextViews, two LinearLayouts and a ConstraintLayout. The inflate and bind
 * factories create the concrete binding from the layout id. setParentModel is left abstract;
 * ActivityOtpLoginBindingImpl implements it by storing the activity and requesting a rebind that
 * enables or disables loginOTPBtn from the activity's isButtonsEnabled LiveData.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukeshsolanki.OtpView;
import com.miretia.solution.R;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.components.NpTextView;

public abstract class ActivityOtpLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomlayout;

  @NonNull
  public final NpTextView changeNumber;

  @NonNull
  public final NpTextView getHelp;

  @NonNull
  public final LinearLayout layOtp;

  @NonNull
  public final NpButton loginOTPBtn;

  @NonNull
  public final AppCompatEditText mobileEditText;

  @NonNull
  public final OtpView otpEd;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final NpTextView termsConditions;

  @NonNull
  public final NpTextView tvResend;

  @NonNull
  public final NpTextView tvTitle1;

  @Bindable
  protected MireTiaActivity mParentModel;

  /**
   * Receives each view already cast by the subclass; _localFieldCount sizes the slots for observed
   * values, and ActivityOtpLoginBindingImpl passes 1.
   */
  protected ActivityOtpLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomlayout, NpTextView changeNumber, NpTextView getHelp,
      LinearLayout layOtp, NpButton loginOTPBtn, AppCompatEditText mobileEditText, OtpView otpEd,
      LinearLayout phoneLayout, NpTextView termsConditions, NpTextView tvResend,
      NpTextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomlayout = bottomlayout;
    this.changeNumber = changeNumber;
    this.getHelp = getHelp;
    this.layOtp = layOtp;
    this.loginOTPBtn = loginOTPBtn;
    this.mobileEditText = mobileEditText;
    this.otpEd = otpEd;
    this.phoneLayout = phoneLayout;
    this.termsConditions = termsConditions;
    this.tvResend = tvResend;
    this.tvTitle1 = tvTitle1;
  }

  @NonNull
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityOtpLoginBinding>inflateInternal(inflater, R.layout.activity_otp_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityOtpLoginBinding>inflateInternal(inflater, R.layout.activity_otp_login, null, false, component);
  }

  public static ActivityOtpLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_otp_login and casts the result
    // to this type.
    return (ActivityOtpLoginBinding)bind(component, view, R.layout.activity_otp_login);
  }

  @Nullable
  public MireTiaActivity getParentModel() {
    // Returns null until setParentModel has stored an activity.
    return mParentModel;
  }

  /**
   * ActivityOtpLoginBindingImpl stores the value, marks its flag dirty and requests a rebind, so
   * the login button's enabled state follows the new activity.
   */
  public abstract void setParentModel(@Nullable MireTiaActivity ParentModel);
}
