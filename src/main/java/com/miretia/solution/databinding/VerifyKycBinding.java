/*
 * Gives typed access to the views of the verify_kyc layout through a binding object built on
 * ViewDataBinding. Each static inflate or bind overload ends in a base-class call that carries
 * R.layout.verify_kyc. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The nine view fields are final, set once in the
 * constructor from references a subclass has already located.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.components.NpTextView;

public abstract class VerifyKycBinding extends ViewDataBinding {
  @NonNull
  public final NpTextView cancelTxt;

  @NonNull
  public final NpTextView chatWhatsapp;

  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final NpTextView logout;

  @NonNull
  public final LinearLayout mainKycLayout;

  @NonNull
  public final NpButton noBtn;

  @NonNull
  public final NpButton verifyKyc;

  @NonNull
  public final NpButton yesBtn;

  /**
   * The third argument is the count of observable fields the binding watches. The views must
   * arrive in the parameter order shown, since each is assigned to the field of the same name.
   */
  protected VerifyKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NpTextView cancelTxt, NpTextView chatWhatsapp, LinearLayout exitLayout,
      LinearLayout linearLayout9, NpTextView logout, LinearLayout mainKycLayout, NpButton noBtn,
      NpButton verifyKyc, NpButton yesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTxt = cancelTxt;
    this.chatWhatsapp = chatWhatsapp;
    this.exitLayout = exitLayout;
    this.linearLayout9 = linearLayout9;
    this.logout = logout;
    this.mainKycLayout = mainKycLayout;
    this.noBtn = noBtn;
    this.verifyKyc = verifyKyc;
    this.yesBtn = yesBtn;
  }

  @NonNull
  public static VerifyKycBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form but with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyKycBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<VerifyKycBinding>inflateInternal(inflater, R.layout.verify_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static VerifyKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerifyKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters until some container adds it.
    return ViewDataBinding.<VerifyKycBinding>inflateInternal(inflater, R.layout.verify_kyc, null, false, component);
  }

  public static VerifyKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyKycBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast holds only when that view tree came from
    // verify_kyc.
    return (VerifyKycBinding)bind(component, view, R.layout.verify_kyc);
  }
}
