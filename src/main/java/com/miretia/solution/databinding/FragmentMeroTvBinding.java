/*
 * Exposes the views of the fragment_mero_tv layout as public final fields and provides static
 * entry points to inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_mero_tv, and each bind overload goes
 * through ViewDataBinding.bind with the same id. In both paths the library builds a concrete
 * subclass, which fills the fields through the protected constructor. After creation the
 * references never change.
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

/**
 * Abstract, so instances exist only through a subclass that resolves each view and passes it into
 * the constructor.
 */
public abstract class FragmentMeroTvBinding extends ViewDataBinding {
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
  public final EditText meroBillAmount;

  @NonNull
  public final TextView minMaxText;

  @NonNull
  public final TextView noTV;

  /**
   * One of two Spinner fields; packageSpinner and spinner are separate views from separate layout
   * ids.
   */
  @NonNull
  public final Spinner packageSpinner;

  @NonNull
  public final LinearLayout packsLay;

  /**
   * proceed and proceedNotWallet are both MaterialButtons, so confusing them in the constructor
   * call would compile unnoticed.
   */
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
  public final Spinner spinner;

  @NonNull
  public final LinearLayout walletLay;

  /**
   * Values are assigned by position, so the subclass must pass arguments in exactly this order.
   * The three EditText parameters, casId, enterAmount and meroBillAmount, are the easiest to swap
   * without any compile error.
   */
  protected FragmentMeroTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLay, EditText casId, TextView currentSkyBal, TextView customerName,
      CardView detailCard, EditText enterAmount, MaterialButton getDetailBtn,
      LinearLayout getDetailLayout, ProgressBar getDetailProg, EditText meroBillAmount,
      TextView minMaxText, TextView noTV, Spinner packageSpinner, LinearLayout packsLay,
      MaterialButton proceed, MaterialButton proceedNotWallet, ImageView prodImage,
      TextView prodName, LinearLayout productLay, ScrollView scrollView,
      TextView selectRechargeAmount, Spinner spinner, LinearLayout walletLay) {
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
    this.meroBillAmount = meroBillAmount;
    this.minMaxText = minMaxText;
    this.noTV = noTV;
    this.packageSpinner = packageSpinner;
    this.packsLay = packsLay;
    this.proceed = proceed;
    this.proceedNotWallet = proceedNotWallet;
    this.prodImage = prodImage;
    this.prodName = prodName;
    this.productLay = productLay;
    this.scrollView = scrollView;
    this.selectRechargeAmount = selectRechargeAmount;
    this.spinner = spinner;
    this.walletLay = walletLay;
  }

  @NonNull
  public static FragmentMeroTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeroTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree becomes a child of root. With false, root
    // only contributes layout parameters.
    return ViewDataBinding.<FragmentMeroTvBinding>inflateInternal(inflater, R.layout.fragment_mero_tv, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeroTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent at all, so the result is a detached tree without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeroTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed arguments of null and false mean this overload never attaches the view it inflates.
    return ViewDataBinding.<FragmentMeroTvBinding>inflateInternal(inflater, R.layout.fragment_mero_tv, null, false, component);
  }

  public static FragmentMeroTvBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeroTvBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_mero_tv tree. The cast relies on the library producing
    // this binding type for that layout id.
    return (FragmentMeroTvBinding)bind(component, view, R.layout.fragment_mero_tv);
  }
}
