/*
 * Holds typed, final references to the views of the fragment_dishhome layout. Its static factories
 * either inflate that layout or attach to a view that is already inflated. Every factory passes
 * R.layout.fragment_dishhome to the ViewDataBinding machinery, and the concrete subclass built
 * there fills these fields through the protected constructor. The fields are final, so callers can
 * read them after inflate or bind returns and they never point elsewhere later.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.miretia.solution.R;

/**
 * The class is abstract, so instances come only from a subclass that looks up each view and passes
 * it to the constructor below.
 */
public abstract class FragmentDishhomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView billTypeValue;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout customerNameLl;

  @NonNull
  public final TextView customerTypeValue;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final MaterialButton getDetailBtn;

  @NonNull
  public final LinearLayout getDetailLayout;

  @NonNull
  public final ProgressBar getDetailProg;

  @NonNull
  public final EditText id;

  @NonNull
  public final TextView packageName;

  /**
   * Typed as a plain View rather than a widget class, so code that needs widget-specific methods
   * on it must cast.
   */
  @NonNull
  public final View paymentLayout;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView prodName;

  @NonNull
  public final LinearLayout productLay;

  @NonNull
  public final TextView quantityValue;

  @NonNull
  public final RadioButton radDet;

  @NonNull
  public final RadioButton radProc;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout rechLay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectRecharge;

  /**
   * Assignment is purely positional, so this parameter order must match the argument order in the
   * subclass's super call. Swapping two parameters of the same type, such as two TextViews or two
   * RadioButtons, would still compile but would wire the wrong views.
   */
  protected FragmentDishhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billTypeValue, TextView customerName, LinearLayout customerNameLl,
      TextView customerTypeValue, CardView detailCard, TextView expDate,
      MaterialButton getDetailBtn, LinearLayout getDetailLayout, ProgressBar getDetailProg,
      EditText id, TextView packageName, View paymentLayout, ImageView prodImage,
      TextView prodName, LinearLayout productLay, TextView quantityValue, RadioButton radDet,
      RadioButton radProc, RadioGroup radioGroup, LinearLayout rechLay, ScrollView scrollView,
      TextView selectRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billTypeValue = billTypeValue;
    this.customerName = customerName;
    this.customerNameLl = customerNameLl;
    this.customerTypeValue = customerTypeValue;
    this.detailCard = detailCard;
    this.expDate = expDate;
    this.getDetailBtn = getDetailBtn;
    this.getDetailLayout = getDetailLayout;
    this.getDetailProg = getDetailProg;
    this.id = id;
    this.packageName = packageName;
    this.paymentLayout = paymentLayout;
    this.prodImage = prodImage;
    this.prodName = prodName;
    this.productLay = productLay;
    this.quantityValue = quantityValue;
    this.radDet = radDet;
    this.radProc = radProc;
    this.radioGroup = radioGroup;
    this.rechLay = rechLay;
    this.scrollView = scrollView;
    this.selectRecharge = selectRecharge;
  }

  @NonNull
  public static FragmentDishhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component stored as DataBindingUtil's default, which is null if none was
    // ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<FragmentDishhomeBinding>inflateInternal(inflater, R.layout.fragment_dishhome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDishhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDishhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDishhomeBinding>inflateInternal(inflater, R.layout.fragment_dishhome, null, false, component);
  }

  public static FragmentDishhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDishhomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated fragment_dishhome tree; the cast assumes
    // the library returns this binding type for that layout id.
    return (FragmentDishhomeBinding)bind(component, view, R.layout.fragment_dishhome);
  }
}
