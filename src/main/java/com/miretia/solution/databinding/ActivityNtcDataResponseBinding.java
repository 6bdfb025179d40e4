/*
 * Holds typed, non-null references to the eighteen views of the activity_ntc_data_response layout
 * and offers the static entry points that create or attach such a binding. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout. Each bind overload passes an existing
 * view to the base class's bind with the same layout and casts the result. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). Subclasses supply the views
 * through the protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;

public abstract class ActivityNtcDataResponseBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final TextView getHelp;

  @NonNull
  public final TextView msg;

  @NonNull
  public final ConstraintLayout processing;

  @NonNull
  public final ImageView prodImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView progText;

  @NonNull
  public final CardView rechargeImage;

  @NonNull
  public final ProgressBar rupeeProg;

  @NonNull
  public final TextView rupeeSign;

  @NonNull
  public final LinearLayout secLay;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final MaterialCardView sucessfulCard;

  @NonNull
  public final LinearLayout transactionText;

  @NonNull
  public final TextView txn;

  @NonNull
  public final TextView userNumber;

  /**
   * The base constructor receives the binding component, the root and the count of observed local
   * fields. The views are then stored as given, and being final they cannot be replaced after
   * construction.
   */
  protected ActivityNtcDataResponseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, ImageView backArrowButton, TextView getHelp, TextView msg,
      ConstraintLayout processing, ImageView prodImg, TextView productName, TextView progText,
      CardView rechargeImage, ProgressBar rupeeProg, TextView rupeeSign, LinearLayout secLay,
      TextView status, ImageView statusImage, MaterialCardView sucessfulCard,
      LinearLayout transactionText, TextView txn, TextView userNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.backArrowButton = backArrowButton;
    this.getHelp = getHelp;
    this.msg = msg;
    this.processing = processing;
    this.prodImg = prodImg;
    this.productName = productName;
    this.progText = progText;
    this.rechargeImage = rechargeImage;
    this.rupeeProg = rupeeProg;
    this.rupeeSign = rupeeSign;
    this.secLay = secLay;
    this.status = status;
    this.statusImage = statusImage;
    this.sucessfulCard = sucessfulCard;
    this.transactionText = transactionText;
    this.txn = txn;
    this.userNumber = userNumber;
  }

  @NonNull
  public static ActivityNtcDataResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNtcDataResponseBinding>inflateInternal(inflater, R.layout.activity_ntc_data_response, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNtcDataResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtcDataResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view is returned without being
    // attached anywhere.
    return ViewDataBinding.<ActivityNtcDataResponseBinding>inflateInternal(inflater, R.layout.activity_ntc_data_response, null, false, component);
  }

  public static ActivityNtcDataResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNtcDataResponseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view against this layout id through the base class, then casts the
    // generic result to this binding type.
    return (ActivityNtcDataResponseBinding)bind(component, view, R.layout.activity_ntc_data_response);
  }
}
