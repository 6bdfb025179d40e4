/*
 * Gives typed access to the id-bearing views of fragment_sky_cable, among them a RecyclerView and
 * two spinners, and offers static inflate and bind factories that return this abstract type. Every
 * factory ends in ViewDataBinding, via inflateInternal for new views or the protected bind for
 * existing ones, always with R.layout.fragment_sky_cable. FragmentSkyCableBindingImpl locates the
 * views and passes them to the protected constructor. The fields hold only views, so there is no
 * model to set, and they are ready as soon as a factory returns.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.miretia.solution.R;

public abstract class FragmentSkyCableBinding extends ViewDataBinding {
  /**
   * All 27 view fields are final and set once by the constructor, so each keeps the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final LinearLayout amountLay;

  @NonNull
  public final EditText casId;

  @NonNull
  public final TextView currentSkyBal;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final EditText enterAmount;

  @NonNull
  public final MaterialButton getDetailBtn;

  @NonNull
  public final LinearLayout getDetailLayout;

  @NonNull
  public final ProgressBar getDetailProg;

  @NonNull
  public final TextView minMaxText;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final TextView noTV;

  @NonNull
  public final CardView notWalletCard;

  @NonNull
  public final LinearLayout notWalletLay;

  @NonNull
  public final RecyclerView packageRecyc;

  @NonNull
  public final Spinner packageSpinner;

  @NonNull
  public final MaterialButton proceed;

  @NonNull
  public final MaterialButton proceedNotWallet;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final LinearLayout productLay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectRechargeAmount;

  @NonNull
  public final EditText skyBillAmount;

  @NonNull
  public final LinearLayout skyWalletLay;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView stbid;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must keep each view in
   * its exact position. noInternet and noTV sit side by side and are both TextView, so exchanging
   * them would compile and run yet leave each field holding the other view.
   */
  protected FragmentSkyCableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLay, EditText casId, TextView currentSkyBal, TextView customerName,
      CardView detailCard, EditText enterAmount, MaterialButton getDetailBtn,
      LinearLayout getDetailLayout, ProgressBar getDetailProg, TextView minMaxText,
      TextView noInternet, TextView noTV, CardView notWalletCard, LinearLayout notWalletLay,
      RecyclerView packageRecyc, Spinner packageSpinner, MaterialButton proceed,
      MaterialButton proceedNotWallet, ImageView prodImage, TextView prodName,
      LinearLayout productLay, ScrollView scrollView, TextView selectRechargeAmount,
      EditText skyBillAmount, LinearLayout skyWalletLay, Spinner spinner, TextView stbid) {
    // The local field count sizes the base class's observer table; FragmentSkyCableBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLay = amountLay;
    this.casId = casId;
    this.currentSkyBal = currentSkyBal;
    this.customerName = customerName;
    this.detailCard = detailCard;
    this.enterAmount = enterAmount;
    this.getDetailBtn = getDetailBtn;
    this.getDetailLayout = getDetailLayout;
    this.getDetailProg = getDetailProg;
    this.minMaxText = minMaxText;
    this.noInternet = noInternet;
    this.noTV = noTV;
    this.notWalletCard = notWalletCard;
    this.notWalletLay = notWalletLay;
    this.packageRecyc = packageRecyc;
    this.packageSpinner = packageSpinner;
    this.proceed = proceed;
    this.proceedNotWallet = proceedNotWallet;
    this.prodImage = prodImage;
    this.prodName = prodName;
    this.productLay = productLay;
    this.scrollView = scrollView;
    this.selectRechargeAmount = selectRechargeAmount;
    this.skyBillAmount = skyBillAmount;
    this.skyWalletLay = skyWalletLay;
    this.spinner = spinner;
    this.stbid = stbid;
  }

  @NonNull
  public static FragmentSkyCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument form with DataBindingUtil's default component, which is null
    // unless one was installed with setDefaultComponent.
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
  public static FragmentSkyCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the generic binding type, hence the cast. If parent is null,
    // attachToParent changes nothing and the views come back detached; with a parent and true, the
    // views are added to that parent.
    return (FragmentSkyCableBinding)ViewDataBinding.<FragmentSkyCableBinding>inflateInternal(inflater, R.layout.fragment_sky_cable, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSkyCableBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentSkyCableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree. Root layout params from fragment_sky_cable are
    // not resolved, and the caller must add the root to a container.
    return (FragmentSkyCableBinding)ViewDataBinding.<FragmentSkyCableBinding>inflateInternal(inflater, R.layout.fragment_sky_cable, null, false, component);
  }

  @NonNull
  public static FragmentSkyCableBinding bind(@NonNull View view) {
    // Meant for trees inflated without data binding; uses the default component.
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
  public static FragmentSkyCableBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_sky_cable tree, since the base class resolves the
    // concrete binding from that layout id.
    return (FragmentSkyCableBinding)bind(component, view, R.layout.fragment_sky_cable);
  }
}
