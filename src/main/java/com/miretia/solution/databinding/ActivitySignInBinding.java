/*
 * Exposes the sign-in layout's email and password fields, forgot-password and help texts, login
 * button, terms text and main body as final fields. It offers the same inflate and bind factories,
 * all keyed to R.layout.activity_sign_in. Writing the bound variable is left to an abstract
 * setter.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.components.NpTextView;

/**
 * Binding for R.layout.activity_sign_in. Its one bound variable is an MireTiaActivity stored as
 * mParentModel, which drives whether loginBtn is enabled.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView getHelp;

  @NonNull
  public final NpButton loginBtn;

  @NonNull
  public final LinearLayout mainBody;

  @NonNull
  public final AppCompatEditText passEditText;

  @NonNull
  public final NpTextView termsConditions;

  /**
   * Null until setParentModel runs. While it is null the Impl's binding pass leaves loginBtn
   * disabled.
   */
  @Bindable
  protected MireTiaActivity mParentModel;

  /**
   * The argument order must match the Impl's super call, which casts fixed indices of its bindings
   * array: 3, 5, 7, 1, 2, 4, 6. Two arguments share the AppCompatEditText type and two share
   * TextView, so swapping a pair compiles silently.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText emailEditText, TextView forgotPassword, TextView getHelp, NpButton loginBtn,
      LinearLayout mainBody, AppCompatEditText passEditText, NpTextView termsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.forgotPassword = forgotPassword;
    this.getHelp = getHelp;
    this.loginBtn = loginBtn;
    this.mainBody = mainBody;
    this.passEditText = passEditText;
    this.termsConditions = termsConditions;
  }

  /**
   * ActivitySignInBindingImpl implements this by storing the value, setting dirty bit 0x2,
   * notifying property id 2 and requesting a rebind.
   */
  public abstract void setParentModel(@Nullable MireTiaActivity parentModel);

  @Nullable
  public MireTiaActivity getParentModel() {
    return mParentModel;
  }

  /**
   * attachToRoot decides whether the new view joins root or only takes its layout parameters.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from activity_sign_in, using the default component.
   */
  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
