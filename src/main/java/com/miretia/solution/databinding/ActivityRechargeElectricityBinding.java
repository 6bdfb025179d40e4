/*
 * Holds typed references to the views of the electricity recharge screen and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated counterpart. Those counterparts call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_recharge_electricity. A concrete subclass hands the located views to the
 * protected constructor, which only copies them into public final fields, so each field is set
 * once and never reassigned.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;

/**
 * Abstract, and its constructor is protected, so outside code gets an instance only through the
 * static inflate and bind methods.
 */
public abstract class ActivityRechargeElectricityBinding extends ViewDataBinding {
  /**
   * Every view field is declared non-null, so the layout is expected to contain each matching id
   * in every configuration it is inflated in.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final LinearLayout amountDescLay;

  @NonNull
  public final TextView amountDue;

  @NonNull
  public final TextView billDetText;

  @NonNull
  public final ConstraintLayout billLay;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final CheckBox cbPayAdvance;

  @NonNull
  public final LinearLayout comingSoonLay;

  @NonNull
  public final EditText customerIdEditText;

  @NonNull
  public final AppCompatButton cyberSourceBtn;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final MaterialButton getBillBtn;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llMultipalBillDetails;

  @NonNull
  public final MaterialCardView matWebCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout nameTextLay;

  @NonNull
  public final AppCompatButton proceedBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout scLay;

  @NonNull
  public final EditText scNoEditText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView surcharge;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Typed only as View, so toolbar-specific methods need a cast at the call site.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillamount;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvCustomerid;

  @NonNull
  public final TextView tvDuedate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeaService;

  @NonNull
  public final TextView tvPayAdvance;

  @NonNull
  public final TextView tvScno;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final WebView webView;

  /**
   * Parameters come in the same order as the fields. A subclass that passes them in a different
   * order puts views into the wrong fields, and because many share the TextView or LinearLayout
   * type, such a swap would not fail at runtime. _localFieldCount goes to the superclass, which
   * uses it to size its table of observed fields.
   */
  protected ActivityRechargeElectricityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText amount, LinearLayout amountDescLay, TextView amountDue,
      TextView billDetText, ConstraintLayout billLay, LinearLayout billLayout,
      CheckBox cbPayAdvance, LinearLayout comingSoonLay, EditText customerIdEditText,
      AppCompatButton cyberSourceBtn, LinearLayout form, MaterialButton getBillBtn,
      LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout llMultipalBillDetails,
      MaterialCardView matWebCard, TextView nameText, LinearLayout nameTextLay,
      AppCompatButton proceedBtn, ProgressBar progress, LinearLayout scLay, EditText scNoEditText,
      Spinner spinner, TextView surcharge, TextView textView11, TextView textView4,
      TextView textView5, View toolbar, TextView tvAmount, TextView tvBillamount,
      TextView tvCounter, TextView tvCustomerid, TextView tvDuedate, TextView tvName,
      TextView tvNeaService, TextView tvPayAdvance, TextView tvScno, TextView tvStatus,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountDescLay = amountDescLay;
    this.amountDue = amountDue;
    this.billDetText = billDetText;
    this.billLay = billLay;
    this.billLayout = billLayout;
    this.cbPayAdvance = cbPayAdvance;
    this.comingSoonLay = comingSoonLay;
    this.customerIdEditText = customerIdEditText;
    this.cyberSourceBtn = cyberSourceBtn;
    this.form = form;
    this.getBillBtn = getBillBtn;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.llMultipalBillDetails = llMultipalBillDetails;
    this.matWebCard = matWebCard;
    this.nameText = nameText;
    this.nameTextLay = nameTextLay;
    this.proceedBtn = proceedBtn;
    this.progress = progress;
    this.scLay = scLay;
    this.scNoEditText = scNoEditText;
    this.spinner = spinner;
    this.surcharge = surcharge;
    this.textView11 = textView11;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvBillamount = tvBillamount;
    this.tvCounter = tvCounter;
    this.tvCustomerid = tvCustomerid;
    this.tvDuedate = tvDuedate;
    this.tvName = tvName;
    this.tvNeaService = tvNeaService;
    this.tvPayAdvance = tvPayAdvance;
    this.tvScno = tvScno;
    this.tvStatus = tvStatus;
    this.webView = webView;
  }

  @NonNull
  public static ActivityRechargeElectricityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component, which is null unless one has been registered
    // with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached and
    // LayoutInflater cannot resolve the root's layout_ attributes against a parent.
    return ViewDataBinding.<ActivityRechargeElectricityBinding>inflateInternal(inflater, R.layout.activity_recharge_electricity, null, false, component);
  }

  @NonNull
  public static ActivityRechargeElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component delegation, for callers that do supply a parent ViewGroup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeElectricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. In both cases the returned
    // binding wraps this layout's own views.
    return ViewDataBinding.<ActivityRechargeElectricityBinding>inflateInternal(inflater, R.layout.activity_recharge_electricity, root, attachToRoot, component);
  }

  public static ActivityRechargeElectricityBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from this layout; uses the default component just
    // like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeElectricityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id; the cast assumes the binding produced for that id
    // is of this type.
    return (ActivityRechargeElectricityBinding)bind(component, view, R.layout.activity_recharge_electricity);
  }
}
