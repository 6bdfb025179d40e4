/*
 * Declares the binding for the activity_pre_login layout and keeps its five id'd views as final
 * fields set once in the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pre_login. The non-deprecated
 * overloads supply DataBindingUtil's default component. The layout declares no bindable variables,
 * so callers only read the view fields.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;

public abstract class ActivityPreLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView help;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout preLoginLayout;

  /**
   * _localFieldCount is the number of observed slots the subclass watches;
   * ActivityPreLoginBindingImpl passes 0.
   */
  protected ActivityPreLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView help, LinearLayout helpLayout, ImageView imageView4,
      RelativeLayout mainLayout, LinearLayout preLoginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.helpLayout = helpLayout;
    this.imageView4 = imageView4;
    this.mainLayout = mainLayout;
    this.preLoginLayout = preLoginLayout;
  }

  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreLoginBinding>inflateInternal(inflater, R.layout.activity_pre_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreLoginBinding>inflateInternal(inflater, R.layout.activity_pre_login, null, false, component);
  }

  public static ActivityPreLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_pre_login.
    return (ActivityPreLoginBinding)bind(component, view, R.layout.activity_pre_login);
  }
}
