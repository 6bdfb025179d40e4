/*
 * Holds the views of the activity_update layout, which include phone, email and current-value
 * inputs, an OTP box with timer and label, and send, verify and update buttons. It also holds one
 * bindable UpdateActivity as its model. Instances come from an inflate overload or from bind on an
 * existing tree, and every path is keyed to R.layout.activity_update. The model can be set only
 * through the abstract setModel that a subclass implements, while getModel returns the stored
 * field.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.miretia.solution.R;
import com.miretia.solution.activity.updateActivity.UpdateActivity;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final TextInputEditText currentValue;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView enterOtpText;

  @NonNull
  public final EditText otpBox;

  @NonNull
  public final TextInputEditText phoneNum;

  @NonNull
  public final MaterialButton sendOTPBtn;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final MaterialButton updateEmailButton;

  @NonNull
  public final MaterialButton updatePhoneButton;

  @NonNull
  public final MaterialButton verifyOTPBtn;

  /**
   * Null until setModel is called, so getModel can return null.
   */
  @Bindable
  protected UpdateActivity mModel;

  /**
   * The subclass must keep this exact order. Four MaterialButtons, three TextInputEditTexts and
   * four TextViews share types, so swapping two of them still compiles but wires, for example, the
   * verify action to the send button field.
   */
  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowButton, TextInputEditText currentValue, TextInputEditText email,
      TextView enterOtpText, EditText otpBox, TextInputEditText phoneNum,
      MaterialButton sendOTPBtn, TextView textView4, TextView timer, TextView toolbarText,
      MaterialButton updateEmailButton, MaterialButton updatePhoneButton,
      MaterialButton verifyOTPBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowButton = backArrowButton;
    this.currentValue = currentValue;
    this.email = email;
    this.enterOtpText = enterOtpText;
    this.otpBox = otpBox;
    this.phoneNum = phoneNum;
    this.sendOTPBtn = sendOTPBtn;
    this.textView4 = textView4;
    this.timer = timer;
    this.toolbarText = toolbarText;
    this.updateEmailButton = updateEmailButton;
    this.updatePhoneButton = updatePhoneButton;
    this.verifyOTPBtn = verifyOTPBtn;
  }

  /**
   * Abstract so the subclass can combine storing the model with marking its bindings dirty and
   * requesting a rebind.
   */
  public abstract void setModel(@Nullable UpdateActivity model);

  @Nullable
  public UpdateActivity getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether root becomes the parent or only supplies layout parameters.
   */
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are ignored until the caller
   * attaches the view.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  public static ActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type and wraps a view already inflated from activity_update.
   */
  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
