/*
 * Holds typed references to the five views of the internet recharge screen and provides inflate
 * and bind factories routed to R.layout.activity_recharge_internet. Overloads without a component
 * fetch DataBindingUtil's default component and forward to deprecated variants, which call
 * ViewDataBinding.inflateInternal or bind. The protected constructor copies the views into public
 * final fields that a concrete subclass fills from the inflated tree.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;

public abstract class ActivityRechargeInternetBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final RecyclerView prodRecyc;

  @NonNull
  public final TextView selectRecharge;

  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount sizes the superclass's table of observed fields; the views are stored as
   * given and never reassigned.
   */
  protected ActivityRechargeInternetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frame, TextView notAvailable, RecyclerView prodRecyc,
      TextView selectRecharge, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.notAvailable = notAvailable;
    this.prodRecyc = prodRecyc;
    this.selectRecharge = selectRecharge;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRechargeInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and its layout_
    // parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityRechargeInternetBinding>inflateInternal(inflater, R.layout.activity_recharge_internet, null, false, component);
  }

  @NonNull
  public static ActivityRechargeInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless one has been registered, then defers to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeInternetBinding>inflateInternal(inflater, R.layout.activity_recharge_internet, root, attachToRoot, component);
  }

  public static ActivityRechargeInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeInternetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is of this type.
    return (ActivityRechargeInternetBinding)bind(component, view, R.layout.activity_recharge_internet);
  }
}
