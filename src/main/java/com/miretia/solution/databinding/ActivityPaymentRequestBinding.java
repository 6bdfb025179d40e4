/*
 * Gives typed access to the views of the activity_payment_request layout, plus a bindable
 * PaymentRequestActivity held in mModel. The views are a LinearLayout, an ImageView, an EditText,
 * a RecyclerView, a RelativeLayout, a ProgressBar, a Button and several TextViews. The static
 * inflate and bind factories build the concrete binding from the layout id; the overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). setModel is abstract, so storing the
 * activity and refreshing the views is left to the implementing class.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activity.paymentRequest.PaymentRequestActivity;

public abstract class ActivityPaymentRequestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aapBarLl;

  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView exampleButton;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recentRequestList;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ProgressBar requestListProgress;

  @NonNull
  public final Button showMoreButton;

  @NonNull
  public final TextView toolbarText;

  @Bindable
  protected PaymentRequestActivity mModel;

  /**
   * Receives views already located and cast by the subclass; each is kept in a final public field
   * for the life of the binding.
   */
  protected ActivityPaymentRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aapBarLl, ImageView backArrowButton, EditText etAmount,
      TextView exampleButton, TextView noData, RecyclerView recentRequestList,
      RelativeLayout relativeLayout2, ProgressBar requestListProgress, Button showMoreButton,
      TextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aapBarLl = aapBarLl;
    this.backArrowButton = backArrowButton;
    this.etAmount = etAmount;
    this.exampleButton = exampleButton;
    this.noData = noData;
    this.recentRequestList = recentRequestList;
    this.relativeLayout2 = relativeLayout2;
    this.requestListProgress = requestListProgress;
    this.showMoreButton = showMoreButton;
    this.toolbarText = toolbarText;
  }

  @NonNull
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view.
    return ViewDataBinding.<ActivityPaymentRequestBinding>inflateInternal(inflater, R.layout.activity_payment_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container's layout parameters are applied and the view is
    // left unattached.
    return ViewDataBinding.<ActivityPaymentRequestBinding>inflateInternal(inflater, R.layout.activity_payment_request, null, false, component);
  }

  public static ActivityPaymentRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_payment_request and casts the
    // result to this type.
    return (ActivityPaymentRequestBinding)bind(component, view, R.layout.activity_payment_request);
  }

  @Nullable
  public PaymentRequestActivity getModel() {
    // Returns whatever was last stored in mModel, or null before any model is set.
    return mModel;
  }

  /**
   * Abstract here; the concrete binding class supplies storage, change notification and rebinding
   * for the model.
   */
  public abstract void setModel(@Nullable PaymentRequestActivity Model);
}
