/*
 * Gives typed access to the views of the activity_money_transfer_home layout and holds a
 * MoneyTransferHomeViewModel for the layout's expressions. Instances come from inflate, which
 * builds the tree from the layout resource, or from bind, which wraps an existing root. The
 * overloads without a component argument add the default component and call the overload that
 * takes one. getModel reads the protected mModel field. setModel is abstract, so how the model is
 * stored and rebound depends on the concrete subclass.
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
import com.miretia.solution.activity.moneyTransferHome.MoneyTransferHomeViewModel;

public abstract class ActivityMoneyTransferHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFund;

  @NonNull
  public final LinearLayout cancelTxn;

  @NonNull
  public final LinearLayout ledgerReport;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout modifyTxn;

  @NonNull
  public final LinearLayout sendMoney;

  @NonNull
  public final LinearLayout sendReport;

  @Bindable
  protected MoneyTransferHomeViewModel mModel;

  /**
   * Stores each child view once in a final field. The model is not passed here; it is supplied
   * separately through setModel.
   */
  protected ActivityMoneyTransferHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addFund, LinearLayout cancelTxn, LinearLayout ledgerReport,
      LinearLayout main, LinearLayout modifyTxn, LinearLayout sendMoney, LinearLayout sendReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFund = addFund;
    this.cancelTxn = cancelTxn;
    this.ledgerReport = ledgerReport;
    this.main = main;
    this.modifyTxn = modifyTxn;
    this.sendMoney = sendMoney;
    this.sendReport = sendReport;
  }

  public abstract void setModel(@Nullable MoneyTransferHomeViewModel model);

  @Nullable
  public MoneyTransferHomeViewModel getModel() {
    // Returns the field as it is, so a caller can get null before any model has been set.
    return mModel;
  }

  @NonNull
  public static ActivityMoneyTransferHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go unchanged to the four-argument overload, along with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoneyTransferHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to
    // R.layout.activity_money_transfer_home.
    return ViewDataBinding.<ActivityMoneyTransferHomeBinding>inflateInternal(inflater, R.layout.activity_money_transfer_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoneyTransferHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoneyTransferHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot give a tree without a parent, which the caller must
    // attach through getRoot().
    return ViewDataBinding.<ActivityMoneyTransferHomeBinding>inflateInternal(inflater, R.layout.activity_money_transfer_home, null, false, component);
  }

  public static ActivityMoneyTransferHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoneyTransferHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general result is cast to this type. The cast only works when the view came from
    // activity_money_transfer_home.
    return (ActivityMoneyTransferHomeBinding)bind(component, view, R.layout.activity_money_transfer_home);
  }
}
