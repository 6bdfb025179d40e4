/*
 * Gives typed access to twenty views of the wallet_and_card_layout layout, plus one bindable
 * PaymentButtons model. The inflate and bind overloads all end in a base-class call carrying
 * R.layout.wallet_and_card_layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). View fields are final and set once by the constructor.
 * The model is the only mutable state: it is written through setModel, which a subclass must
 * supply, and read back through getModel.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;
import com.miretia.solution.utils.PaymentButtons;

public abstract class WalletAndCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button closeMaintenanceBtn;

  @NonNull
  public final TextView curWalBal2;

  @NonNull
  public final TextView cyberSourceBtn;

  @NonNull
  public final LinearLayout cybersourcelayout;

  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button keepBtn;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout maintenanceLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView upiBtn;

  @NonNull
  public final LinearLayoutCompat upiLayout;

  @NonNull
  public final ImageView wallerIcon2;

  @NonNull
  public final TextView walletBtn;

  @NonNull
  public final LinearLayoutCompat walletLayout;

  @Bindable
  protected PaymentButtons mModel;

  /**
   * The subclass passes each view it has already located in the inflated tree. Swapping two
   * arguments of the same type would compile but wire the wrong view into a field; for example,
   * upiBtn and walletBtn are both TextView.
   */
  protected WalletAndCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelBtn, TextView cancelTxt, ImageView close, Button closeMaintenanceBtn,
      TextView curWalBal2, TextView cyberSourceBtn, LinearLayout cybersourcelayout,
      LinearLayout exitLayout, ImageView imageView2, Button keepBtn, LinearLayout linearLayout7,
      LinearLayoutCompat linearLayoutCompat, LinearLayout maintenanceLayout,
      LinearLayout priceLayout, RelativeLayout relativeLayout, TextView upiBtn,
      LinearLayoutCompat upiLayout, ImageView wallerIcon2, TextView walletBtn,
      LinearLayoutCompat walletLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.cancelTxt = cancelTxt;
    this.close = close;
    this.closeMaintenanceBtn = closeMaintenanceBtn;
    this.curWalBal2 = curWalBal2;
    this.cyberSourceBtn = cyberSourceBtn;
    this.cybersourcelayout = cybersourcelayout;
    this.exitLayout = exitLayout;
    this.imageView2 = imageView2;
    this.keepBtn = keepBtn;
    this.linearLayout7 = linearLayout7;
    this.linearLayoutCompat = linearLayoutCompat;
    this.maintenanceLayout = maintenanceLayout;
    this.priceLayout = priceLayout;
    this.relativeLayout = relativeLayout;
    this.upiBtn = upiBtn;
    this.upiLayout = upiLayout;
    this.wallerIcon2 = wallerIcon2;
    this.walletBtn = walletBtn;
    this.walletLayout = walletLayout;
  }

  @NonNull
  public static WalletAndCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAndCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and adding the view is left to the caller.
    return ViewDataBinding.<WalletAndCardLayoutBinding>inflateInternal(inflater, R.layout.wallet_and_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WalletAndCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletAndCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters until a container adds it.
    return ViewDataBinding.<WalletAndCardLayoutBinding>inflateInternal(inflater, R.layout.wallet_and_card_layout, null, false, component);
  }

  public static WalletAndCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletAndCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; the cast holds only when that view came from
    // wallet_and_card_layout.
    return (WalletAndCardLayoutBinding)bind(component, view, R.layout.wallet_and_card_layout);
  }

  /**
   * Implementations decide how a new model reaches the views, and the annotation allows null.
   */
  public abstract void setModel(@Nullable PaymentButtons model);

  @Nullable
  public PaymentButtons getModel() {
    return mModel;
  }
}
