/*
 * Exposes the id-bearing views of the fragment_sim_tv layout as typed public fields, and offers
 * static inflate and bind factories that return an instance of this abstract type. Every factory
 * ends in ViewDataBinding, through inflateInternal for a fresh tree or the protected bind for an
 * existing one, and always keys on R.layout.fragment_sim_tv. The concrete FragmentSimTvBindingImpl
 * finds the views and fills the fields through the protected constructor. The fields hold only
 * views, so no model or variable has to be set before they are used.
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

import com.google.android.material.button.MaterialButton;
import com.miretia.solution.R;

public abstract class FragmentSimTvBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so it points at the same
   * view for the whole life of the binding.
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
  public final LinearLayout getDetailLayout;

  @NonNull
  public final ProgressBar getDetailProg;

  @NonNull
  public final EditText meroBillAmount;

  @NonNull
  public final TextView minMaxText;

  @NonNull
  public final TextView noTV;

  @NonNull
  public final Spinner packageSpinner;

  @NonNull
  public final LinearLayout packsLay;

  @NonNull
  public final MaterialButton proceed;

  @NonNull
  public final MaterialButton proceedNotWallet;

  @NonNull
  public final MaterialButton proceedRecharge;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final LinearLayout productLay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectRecharge;

  @NonNull
  public final TextView selectRechargeAmount;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final LinearLayout walletLay;

  /**
   * Parameters follow the alphabetical order of the field names, and a subclass must pass each
   * view in exactly that position. Neighbours such as currentSkyBal and customerName are both
   * TextView, so swapping them would compile and run while filling the wrong field.
   */
  protected FragmentSimTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLay, EditText casId, TextView currentSkyBal, TextView customerName,
      CardView detailCard, EditText enterAmount, LinearLayout getDetailLayout,
      ProgressBar getDetailProg, EditText meroBillAmount, TextView minMaxText, TextView noTV,
      Spinner packageSpinner, LinearLayout packsLay, MaterialButton proceed,
      MaterialButton proceedNotWallet, MaterialButton proceedRecharge, ImageView prodImage,
      TextView prodName, LinearLayout productLay, ScrollView scrollView, TextView selectRecharge,
      TextView selectRechargeAmount, Spinner spinner, LinearLayout walletLay) {
    // _localFieldCount sizes the base class's table of observed fields; FragmentSimTvBindingImpl
    // passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLay = amountLay;
    this.casId = casId;
    this.currentSkyBal = currentSkyBal;
    this.customerName = customerName;
    this.detailCard = detailCard;
    this.enterAmount = enterAmount;
    this.getDetailLayout = getDetailLayout;
    this.getDetailProg = getDetailProg;
    this.meroBillAmount = meroBillAmount;
    this.minMaxText = minMaxText;
    this.noTV = noTV;
    this.packageSpinner = packageSpinner;
    this.packsLay = packsLay;
    this.proceed = proceed;
    this.proceedNotWallet = proceedNotWallet;
    this.proceedRecharge = proceedRecharge;
    this.prodImage = prodImage;
    this.prodName = prodName;
    this.productLay = productLay;
    this.scrollView = scrollView;
    this.selectRecharge = selectRecharge;
    this.selectRechargeAmount = selectRechargeAmount;
    this.spinner = spinner;
    this.walletLay = walletLay;
  }

  @NonNull
  public static FragmentSimTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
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
  public static FragmentSimTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast is needed because inflateInternal is typed to the generic binding. When parent is
    // null, the attachToParent flag has no effect and the tree comes back detached; when parent is
    // set and the flag is true, the new views are added to parent.
    return (FragmentSimTvBinding)ViewDataBinding.<FragmentSimTvBinding>inflateInternal(inflater, R.layout.fragment_sim_tv, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSimTvBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentSimTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false build a detached tree, so layout params declared on the layout's
    // root are not resolved, and the caller must add the returned root to a container.
    return (FragmentSimTvBinding)ViewDataBinding.<FragmentSimTvBinding>inflateInternal(inflater, R.layout.fragment_sim_tv, null, false, component);
  }

  @NonNull
  public static FragmentSimTvBinding bind(@NonNull View view) {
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
  public static FragmentSimTvBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated; view is expected to be the root of fragment_sim_tv,
    // because the concrete binding is looked up by that layout id.
    return (FragmentSimTvBinding)bind(component, view, R.layout.fragment_sim_tv);
  }
}
