/*
 * Gives typed access to six views of the activity_ntcorder_history layout: an ImageView, two
 * TextViews, a RecyclerView, a ProgressBar and a CircleImageView. The static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityNtcorderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final TextView getHelp;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView ntcRecy;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CircleImageView wpBtn;

  /**
   * Called by a subclass once it has located and cast each view in the inflated layout; the fields
   * are final, so they stay fixed for the life of the binding.
   */
  protected ActivityNtcorderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowButton, TextView getHelp, TextView noData, RecyclerView ntcRecy,
      ProgressBar progress, CircleImageView wpBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowButton = backArrowButton;
    this.getHelp = getHelp;
    this.noData = noData;
    this.ntcRecy = ntcRecy;
    this.progress = progress;
    this.wpBtn = wpBtn;
  }

  @NonNull
  public static ActivityNtcorderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNtcorderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityNtcorderHistoryBinding>inflateInternal(inflater, R.layout.activity_ntcorder_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNtcorderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNtcorderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied and the view is
    // left unattached.
    return ViewDataBinding.<ActivityNtcorderHistoryBinding>inflateInternal(inflater, R.layout.activity_ntcorder_history, null, false, component);
  }

  public static ActivityNtcorderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNtcorderHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout id and casts the result to
    // this type.
    return (ActivityNtcorderHistoryBinding)bind(component, view, R.layout.activity_ntcorder_history);
  }
}
