/*
 * Declares the binding for the request_list_layout row: five views fixed at construction and a
 * PaymentRequestActivity held in mModel. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, whose mapper builds the concrete binding for that layout.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;
import com.miretia.solution.activity.paymentRequest.PaymentRequestActivity;

public abstract class RequestListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * Typed as a plain View, so only View members are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout requestRow;

  @NonNull
  public final TextView status;

  /**
   * Returned by getModel and assigned by the subclass's setModel.
   */
  @Bindable
  protected PaymentRequestActivity mModel;

  /**
   * The views are stored as given; _localFieldCount is the number of observable slots the subclass
   * watches.
   */
  protected RequestListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, View divider, TextView price, LinearLayout requestRow, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.divider = divider;
    this.price = price;
    this.requestRow = requestRow;
    this.status = status;
  }

  public abstract void setModel(@Nullable PaymentRequestActivity model);

  @Nullable
  public PaymentRequestActivity getModel() {
    return mModel;
  }

  /**
   * attachToRoot true adds the inflated row to root; false uses root only for layout parameters.
   */
  @NonNull
  public static RequestListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequestListLayoutBinding>inflateInternal(inflater, R.layout.request_list_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container.
   */
  @NonNull
  public static RequestListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequestListLayoutBinding>inflateInternal(inflater, R.layout.request_list_layout, null, false, component);
  }

  /**
   * Wraps an already inflated row view, using the default component.
   */
  public static RequestListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestListLayoutBinding)bind(component, view, R.layout.request_list_layout);
  }
}
