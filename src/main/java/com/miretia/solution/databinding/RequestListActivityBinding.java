/*
 * Declares the binding for the request_list_activity layout: six view references fixed at
 * construction and a RequestListViewModel held in mModel. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, whose mapper builds the concrete binding, so callers get views
 * and the model without looking views up themselves.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activity.paymentRequestList.RequestListViewModel;

public abstract class RequestListActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aapBarLl;

  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recentRequestList;

  @NonNull
  public final ProgressBar requestListProgress;

  @NonNull
  public final TextView toolbarText;

  /**
   * Returned by getModel and read by the bound expressions; assigned by the subclass's setModel.
   */
  @Bindable
  protected RequestListViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * are stored as given and never reassigned.
   */
  protected RequestListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aapBarLl, ImageView backArrowButton, TextView noData,
      RecyclerView recentRequestList, ProgressBar requestListProgress, TextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aapBarLl = aapBarLl;
    this.backArrowButton = backArrowButton;
    this.noData = noData;
    this.recentRequestList = recentRequestList;
    this.requestListProgress = requestListProgress;
    this.toolbarText = toolbarText;
  }

  public abstract void setModel(@Nullable RequestListViewModel model);

  @Nullable
  public RequestListViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated layout to root, while false
   * uses root only for layout parameters.
   */
  @NonNull
  public static RequestListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RequestListActivityBinding>inflateInternal(inflater, R.layout.request_list_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static RequestListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RequestListActivityBinding>inflateInternal(inflater, R.layout.request_list_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from request_list_activity, using the default component.
   */
  public static RequestListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RequestListActivityBinding)bind(component, view, R.layout.request_list_activity);
  }
}
