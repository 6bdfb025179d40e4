package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;
import com.miretia.solution.activity.ledgerReportActivity.LedgerReportViewModel;

/**
 * Holds the ten views of ledger_report_activity plus one bindable model. This binding, unlike the
 * fragment ones, carries a variable.
 */
public abstract class LedgerReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ProgressBar ledgerReportProgress;

  @NonNull
  public final RecyclerView ledgerTable;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView noRechargeHis;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView toolbarText;

  /**
   * The model is null until setModel is called, and getModel returns whatever was last set,
   * including null.
   */
  @Bindable
  protected LedgerReportViewModel mModel;

  /**
   * The ten views arrive by position. Seven of them are TextViews, so their order here must match
   * the caller's or fields get the wrong view.
   */
  protected LedgerReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowButton, TextView clearAll, TextView endDate,
      ProgressBar ledgerReportProgress, RecyclerView ledgerTable, TextView noData,
      TextView noRechargeHis, TextView search, TextView startDate, TextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowButton = backArrowButton;
    this.clearAll = clearAll;
    this.endDate = endDate;
    this.ledgerReportProgress = ledgerReportProgress;
    this.ledgerTable = ledgerTable;
    this.noData = noData;
    this.noRechargeHis = noRechargeHis;
    this.search = search;
    this.startDate = startDate;
    this.toolbarText = toolbarText;
  }

  /**
   * The concrete subclass stores the model and schedules a rebind, and null is accepted.
   */
  public abstract void setModel(@Nullable LedgerReportViewModel model);

  @Nullable
  public LedgerReportViewModel getModel() {
    // No copy is made, so the caller shares the same model instance.
    return mModel;
  }

  @NonNull
  public static LedgerReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only if you are using custom
   * component. Otherwise default binding component will be used to inflate.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LedgerReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast is valid only because ledger_report_activity maps to this binding type.
    return (LedgerReportActivityBinding)ViewDataBinding.<LedgerReportActivityBinding>inflateInternal(inflater, R.layout.ledger_report_activity, parent, attachToParent, component);
  }

  @NonNull
  public static LedgerReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only if you are using custom
   * component. Otherwise default binding component will be used to inflate.
   * 
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LedgerReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and the caller must set it as content or add it to a parent.
    return (LedgerReportActivityBinding)ViewDataBinding.<LedgerReportActivityBinding>inflateInternal(inflater, R.layout.ledger_report_activity, null, false, component);
  }

  @NonNull
  public static LedgerReportActivityBinding bind(@NonNull View view) {
    // The view must be the root inflated from ledger_report_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it only if you are using custom
   * component. Otherwise default binding component will be used to inflate.
   * 
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LedgerReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LedgerReportActivityBinding)bind(component, view, R.layout.ledger_report_activity);
  }
}
