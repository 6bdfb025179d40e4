/*
 * Wraps the fragment_ntadsl layout, keeping final references to its seven named views. Static
 * inflate and bind methods reach that layout through the ViewDataBinding helpers, and a concrete
 * subclass fills the fields via the protected constructor.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.miretia.solution.R;

/**
 * Abstract; the subclass supplies the views, and this class only stores them.
 */
public abstract class FragmentNtadslBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountLay;

  @NonNull
  public final EditText enterAmount;

  @NonNull
  public final EditText landlineNumber;

  @NonNull
  public final MaterialButton proceed;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final LinearLayout productLay;

  /**
   * The two EditText parameters, enterAmount and landlineNumber, are assigned by position, so a
   * swapped argument in the subclass would compile and silently mix them up.
   */
  protected FragmentNtadslBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLay, EditText enterAmount, EditText landlineNumber,
      MaterialButton proceed, ImageView prodImage, TextView prodName, LinearLayout productLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLay = amountLay;
    this.enterAmount = enterAmount;
    this.landlineNumber = landlineNumber;
    this.proceed = proceed;
    this.prodImage = prodImage;
    this.prodName = prodName;
    this.productLay = productLay;
  }

  @NonNull
  public static FragmentNtadslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNtadslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides only layout parameters and the new tree stays
    // unattached.
    return ViewDataBinding.<FragmentNtadslBinding>inflateInternal(inflater, R.layout.fragment_ntadsl, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNtadslBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which yields a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNtadslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNtadslBinding>inflateInternal(inflater, R.layout.fragment_ntadsl, null, false, component);
  }

  public static FragmentNtadslBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNtadslBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_ntadsl tree for the cast to this binding type to
    // succeed.
    return (FragmentNtadslBinding)bind(component, view, R.layout.fragment_ntadsl);
  }
}
