/*
 * Declares the binding for the activity_qr_code layout. It holds public final references to twelve
 * of the layout's views, a bindable QrCodeActivity model, and static factories that inflate or
 * bind that layout and return the binding. The constructor fills the view fields once. setModel is
 * left to a subclass, and getModel returns whatever that subclass stored in mModel.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.qrCodeActivity.QrCodeActivity;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aapBarLl;

  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView manualPayment;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ConstraintLayout qrCodeLayout;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final ImageView upiBanner;

  @NonNull
  public final LinearLayout upiLayout;

  @Bindable
  protected QrCodeActivity mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already located and cast by the subclass.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aapBarLl, ImageView backArrowButton, LinearLayout linearLayout,
      ConstraintLayout mainLayout, TextView manualPayment, MaterialCardView materialCardView,
      ConstraintLayout qrCodeLayout, TextView textView14, TextView textView3, TextView toolbarText,
      ImageView upiBanner, LinearLayout upiLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aapBarLl = aapBarLl;
    this.backArrowButton = backArrowButton;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.manualPayment = manualPayment;
    this.materialCardView = materialCardView;
    this.qrCodeLayout = qrCodeLayout;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.toolbarText = toolbarText;
    this.upiBanner = upiBanner;
    this.upiLayout = upiLayout;
  }

  /**
   * Implementations store the model in mModel and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable QrCodeActivity Model);

  @Nullable
  public QrCodeActivity getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout's root gets no LayoutParams
    // from a parent.
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent) {
    // The caller's parent supplies the root's LayoutParams; attachToParent decides whether the
    // root is also added to it.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeBinding>inflateInternal(inflater, R.layout.activity_qr_code, root, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated activity_qr_code layout for the cast below to hold.
   */
  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for that layout and casts it to this type.
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }
}
