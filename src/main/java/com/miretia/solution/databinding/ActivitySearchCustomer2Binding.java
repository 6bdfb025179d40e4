/*
 * Holds typed references to the views of the activity_search_customer2 layout, such as text
 * inputs, spinners, buttons, a progress bar and a scroll view, together with one bindable
 * SearchCustomerViewModel. Callers get an instance either by inflating the layout or by binding a
 * view tree already inflated from it. Every factory overload ends in a ViewDataBinding helper
 * called with R.layout.activity_search_customer2, and the shorter overloads pass DataBindingUtil's
 * default component. The model is written only through the abstract setModel, which a concrete
 * subclass must implement. getModel just reads back the stored field.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;
import com.miretia.solution.activity.searchCustomer.SearchCustomerViewModel;

public abstract class ActivitySearchCustomer2Binding extends ViewDataBinding {
  @NonNull
  public final EditText accountNo;

  @NonNull
  public final ImageView backArrowButton;

  @NonNull
  public final Spinner bankname;

  @NonNull
  public final Spinner branchname;

  @NonNull
  public final AppCompatButton checkService;

  @NonNull
  public final EditText collectRemarks;

  @NonNull
  public final AppCompatButton errorRetryBtn;

  @NonNull
  public final Spinner gender;

  @NonNull
  public final EditText indianRupees;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText receiverMob;

  @NonNull
  public final EditText receiverName;

  @NonNull
  public final Spinner reln;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final TextView scannerText;

  @NonNull
  public final AppCompatButton sendOtpNow;

  @NonNull
  public final Spinner spnReceiverDistrict;

  @NonNull
  public final Spinner spnReceiverMunicipality;

  @NonNull
  public final Spinner spnReceiverState;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvRemarksHi;

  /**
   * Stays null until setModel is called, so getModel can return null and callers must check before
   * use.
   */
  @Bindable
  protected SearchCustomerViewModel mModel;

  /**
   * Only stores views that the subclass has already located in the inflated tree. The subclass
   * must pass them in exactly this parameter order: many share a type (seven Spinners, five
   * EditTexts, three AppCompatButtons), so two swapped arguments still compile but point fields at
   * the wrong widgets. _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivitySearchCustomer2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText accountNo, ImageView backArrowButton, Spinner bankname,
      Spinner branchname, AppCompatButton checkService, EditText collectRemarks,
      AppCompatButton errorRetryBtn, Spinner gender, EditText indianRupees, LinearLayout layout3,
      LinearLayout layout4, NestedScrollView nestedScrollView, ProgressBar progressBar,
      EditText receiverMob, EditText receiverName, Spinner reln, ImageView scanner,
      TextView scannerText, AppCompatButton sendOtpNow, Spinner spnReceiverDistrict,
      Spinner spnReceiverMunicipality, Spinner spnReceiverState, TextView toolbarText,
      TextView tvRemarksHi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNo = accountNo;
    this.backArrowButton = backArrowButton;
    this.bankname = bankname;
    this.branchname = branchname;
    this.checkService = checkService;
    this.collectRemarks = collectRemarks;
    this.errorRetryBtn = errorRetryBtn;
    this.gender = gender;
    this.indianRupees = indianRupees;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.receiverMob = receiverMob;
    this.receiverName = receiverName;
    this.reln = reln;
    this.scanner = scanner;
    this.scannerText = scannerText;
    this.sendOtpNow = sendOtpNow;
    this.spnReceiverDistrict = spnReceiverDistrict;
    this.spnReceiverMunicipality = spnReceiverMunicipality;
    this.spnReceiverState = spnReceiverState;
    this.toolbarText = toolbarText;
    this.tvRemarksHi = tvRemarksHi;
  }

  /**
   * Left abstract so the subclass can store the model, mark its bindings dirty and schedule a
   * rebind in one step.
   */
  public abstract void setModel(@Nullable SearchCustomerViewModel model);

  @Nullable
  public SearchCustomerViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies layout parameters and the caller attaches the view itself.
   */
  @NonNull
  public static ActivitySearchCustomer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchCustomer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns the binding that the base helper builds for
    // it.
    return ViewDataBinding.<ActivitySearchCustomer2Binding>inflateInternal(inflater, R.layout.activity_search_customer2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCustomer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchCustomer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root element's layout parameters are dropped and the
    // caller must place getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivitySearchCustomer2Binding>inflateInternal(inflater, R.layout.activity_search_customer2, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_search_customer2. It wraps that view
   * instead of creating new ones.
   */
  public static ActivitySearchCustomer2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCustomer2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySearchCustomer2Binding)bind(component, view, R.layout.activity_search_customer2);
  }
}
