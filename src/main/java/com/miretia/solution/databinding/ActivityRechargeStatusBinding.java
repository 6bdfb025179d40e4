/*
 * Holds typed references to the views of the recharge status screen, plus one bindable
 * RechargeStatus model. setModel is abstract and left to a concrete subclass, while getModel
 * returns the mModel field directly. The inflate and bind factories follow the same pattern as the
 * other screen bindings. Overloads without a component pass DataBindingUtil's default component to
 * deprecated variants, which target R.layout.activity_recharge_status through
 * ViewDataBinding.inflateInternal or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.rechargeStatus.RechargeStatus;
import com.miretia.solution.components.NpButton;

public abstract class ActivityRechargeStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final NpButton clickHereBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout loadingPath;

  @NonNull
  public final ConstraintLayout processingLay;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView progText;

  @NonNull
  public final ImageView rechargeIMG;

  @NonNull
  public final CardView rechargeImage;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final LinearLayout retryLay;

  @NonNull
  public final ProgressBar rupeeProg;

  @NonNull
  public final TextView rupeeSign;

  @NonNull
  public final TextView status;

  @NonNull
  public final MaterialCardView sucessfulCard;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ProgressBar timeProg;

  @NonNull
  public final TextView timeProgText;

  @NonNull
  public final TextView transactionNumber;

  @NonNull
  public final TextView userNumber;

  @Bindable
  protected RechargeStatus mModel;

  /**
   * mModel is not assigned here, so at this level it starts as null; _localFieldCount sizes the
   * superclass's table of observed fields.
   */
  protected ActivityRechargeStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, NpButton clickHereBtn, ImageView image,
      LinearLayout loadingPath, ConstraintLayout processingLay, TextView productName,
      TextView progText, ImageView rechargeIMG, CardView rechargeImage, MaterialButton retryBtn,
      LinearLayout retryLay, ProgressBar rupeeProg, TextView rupeeSign, TextView status,
      MaterialCardView sucessfulCard, TextView time, ImageView timeIcon, ProgressBar timeProg,
      TextView timeProgText, TextView transactionNumber, TextView userNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.clickHereBtn = clickHereBtn;
    this.image = image;
    this.loadingPath = loadingPath;
    this.processingLay = processingLay;
    this.productName = productName;
    this.progText = progText;
    this.rechargeIMG = rechargeIMG;
    this.rechargeImage = rechargeImage;
    this.retryBtn = retryBtn;
    this.retryLay = retryLay;
    this.rupeeProg = rupeeProg;
    this.rupeeSign = rupeeSign;
    this.status = status;
    this.sucessfulCard = sucessfulCard;
    this.time = time;
    this.timeIcon = timeIcon;
    this.timeProg = timeProg;
    this.timeProgText = timeProgText;
    this.transactionNumber = transactionNumber;
    this.userNumber = userNumber;
  }

  /**
   * Takes a nullable model, so callers can clear the current model as well as replace it.
   */
  public abstract void setModel(@Nullable RechargeStatus model);

  @Nullable
  public RechargeStatus getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityRechargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been registered with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout_ attributes are
    // not resolved against any parent.
    return ViewDataBinding.<ActivityRechargeStatusBinding>inflateInternal(inflater, R.layout.activity_recharge_status, null, false, component);
  }

  @NonNull
  public static ActivityRechargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; in both cases the binding
    // wraps this layout's views.
    return ViewDataBinding.<ActivityRechargeStatusBinding>inflateInternal(inflater, R.layout.activity_recharge_status, root, attachToRoot, component);
  }

  public static ActivityRechargeStatusBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding produced for R.layout.activity_recharge_status is of this type.
    return (ActivityRechargeStatusBinding)bind(component, view, R.layout.activity_recharge_status);
  }
}
