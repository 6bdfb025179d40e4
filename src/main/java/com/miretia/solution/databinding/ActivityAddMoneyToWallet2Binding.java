/*
 * Abstract data-binding class for the activity_add_money_to_wallet2 layout, exposing its views as
 * final fields and holding an AddMoneyToWallet model. Static inflate and bind methods create an
 * instance from a LayoutInflater or an existing view through ViewDataBinding and cast the result
 * to this type. A layout-specific subclass supplies setModel.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.addMoneyToWallet.AddMoneyToWallet;

public abstract class ActivityAddMoneyToWallet2Binding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so the references
   * stay fixed for the life of the binding.
   */
  @NonNull
  public final LinearLayout aapBarLl;

  @NonNull
  public final LinearLayout addMoneyInfo;

  @NonNull
  public final RelativeLayout addMoneyParentRl;

  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final ImageView copyAccNo;

  @NonNull
  public final ImageView copyBank;

  @NonNull
  public final ImageView copyIfsc;

  @NonNull
  public final ImageView copyName;

  @NonNull
  public final ImageView copyVpa;

  @NonNull
  public final TextView currentWalletBlcTv;

  @NonNull
  public final ProgressBar pbLoadQr;

  @NonNull
  public final ImageView refreshWallet;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final Button upiBtn;

  @NonNull
  public final MaterialCardView upiLayout;

  @NonNull
  public final TextView upiText;

  @Bindable
  protected AddMoneyToWallet mModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The view arguments follow the same order as the fields above.
   */
  protected ActivityAddMoneyToWallet2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aapBarLl, LinearLayout addMoneyInfo, RelativeLayout addMoneyParentRl,
      ImageView backArrowButton, ImageView copyAccNo, ImageView copyBank, ImageView copyIfsc,
      ImageView copyName, ImageView copyVpa, TextView currentWalletBlcTv, ProgressBar pbLoadQr,
      ImageView refreshWallet, SwipeRefreshLayout swipeRefreshLayout, TextView toolbarText,
      Button upiBtn, MaterialCardView upiLayout, TextView upiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aapBarLl = aapBarLl;
    this.addMoneyInfo = addMoneyInfo;
    this.addMoneyParentRl = addMoneyParentRl;
    this.backArrowButton = backArrowButton;
    this.copyAccNo = copyAccNo;
    this.copyBank = copyBank;
    this.copyIfsc = copyIfsc;
    this.copyName = copyName;
    this.copyVpa = copyVpa;
    this.currentWalletBlcTv = currentWalletBlcTv;
    this.pbLoadQr = pbLoadQr;
    this.refreshWallet = refreshWallet;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarText = toolbarText;
    this.upiBtn = upiBtn;
    this.upiLayout = upiLayout;
    this.upiText = upiText;
  }

  @Nullable
  public AddMoneyToWallet getModel() {
    return mModel;
  }

  /**
   * Left abstract so the subclass decides how a new model is stored and which bindings it
   * refreshes.
   */
  public abstract void setModel(@Nullable AddMoneyToWallet model);

  @NonNull
  public static ActivityAddMoneyToWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is why this overload is preferred over the
    // deprecated one taking a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMoneyToWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAddMoneyToWallet2Binding>inflateInternal(inflater, R.layout.activity_add_money_to_wallet2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMoneyToWallet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMoneyToWallet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view without parent layout
    // parameters.
    return ViewDataBinding.<ActivityAddMoneyToWallet2Binding>inflateInternal(inflater, R.layout.activity_add_money_to_wallet2, null, false, component);
  }

  public static ActivityAddMoneyToWallet2Binding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, for example a fragment's view, and uses
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMoneyToWallet2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddMoneyToWallet2Binding)bind(component, view, R.layout.activity_add_money_to_wallet2);
  }
}
