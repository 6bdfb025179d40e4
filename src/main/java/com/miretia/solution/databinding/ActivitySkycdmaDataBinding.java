/*
 * Gives typed access to the activity_skycdma_data layout's back-arrow and drawer images, progress
 * bar, RecyclerView and "no packs found" text. It declares no bindable variable, so it only hands
 * out view references. The inflate overloads create the views from that layout, while bind wraps a
 * tree already inflated from it. Every path goes through a ViewDataBinding helper with the same
 * layout id, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;

public abstract class ActivitySkycdmaDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final ImageView openDrawerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoPacksFound;

  /**
   * Stores views that the subclass has already located. The two ImageView parameters share a type,
   * so their order must match the caller's or they swap silently.
   */
  protected ActivitySkycdmaDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowButton, ImageView openDrawerImage, ProgressBar progressBar,
      RecyclerView recyclerView, TextView tvNoPacksFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowButton = backArrowButton;
    this.openDrawerImage = openDrawerImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoPacksFound = tvNoPacksFound;
  }

  /**
   * attachToRoot true adds the new view to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ActivitySkycdmaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkycdmaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkycdmaDataBinding>inflateInternal(inflater, R.layout.activity_skycdma_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySkycdmaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. It inflates with no parent, so the caller must
   * attach getRoot().
   */
  @Deprecated
  @NonNull
  public static ActivitySkycdmaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySkycdmaDataBinding>inflateInternal(inflater, R.layout.activity_skycdma_data, null, false, component);
  }

  /**
   * Works only for a view that was inflated from activity_skycdma_data.
   */
  public static ActivitySkycdmaDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkycdmaDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySkycdmaDataBinding)bind(component, view, R.layout.activity_skycdma_data);
  }
}
