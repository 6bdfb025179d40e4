/*
 * Declares the binding for the activity_recharge_datapack layout. It holds four public final view
 * references set once in the constructor, plus static inflate and bind factories that return the
 * binding. It declares no bindable variables, so callers reach the views only through these
 * fields.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;

public abstract class ActivityRechargeDatapackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView prodRecyc;

  @NonNull
  public final TextView toolbarText;

  /**
   * Subclasses pass in the views they already located; _localFieldCount is the number of
   * observable slots they track.
   */
  protected ActivityRechargeDatapackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrowButton, FrameLayout frame, RecyclerView prodRecyc,
      TextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowButton = backArrowButton;
    this.frame = frame;
    this.prodRecyc = prodRecyc;
    this.toolbarText = toolbarText;
  }

  @NonNull
  public static ActivityRechargeDatapackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDatapackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the layout's root gets no LayoutParams from a parent.
    return ViewDataBinding.<ActivityRechargeDatapackBinding>inflateInternal(inflater, R.layout.activity_recharge_datapack, null, false, component);
  }

  @NonNull
  public static ActivityRechargeDatapackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // The caller's parent supplies the root's LayoutParams; attachToParent decides whether the
    // root is also added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDatapackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeDatapackBinding>inflateInternal(inflater, R.layout.activity_recharge_datapack, root, attachToParent, component);
  }

  @NonNull
  public static ActivityRechargeDatapackBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_recharge_datapack layout for the cast
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDatapackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for that layout and casts it to this type.
    return (ActivityRechargeDatapackBinding)bind(component, view, R.layout.activity_recharge_datapack);
  }
}
