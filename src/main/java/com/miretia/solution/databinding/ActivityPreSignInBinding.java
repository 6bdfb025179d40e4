/*
 * Declares the abstract binding for activity_pre_sign_in, whose five view fields are assigned once
 * in the constructor. The static inflate and bind factories all resolve to
 * R.layout.activity_pre_sign_in, and the non-deprecated ones use DataBindingUtil's default
 * component. getParentModel reads the protected mParentModel field, while setParentModel is left
 * abstract for the concrete binding.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.components.NpTextView;

/**
 * Base binding for activity_pre_sign_in. It exposes the views that have ids and a bindable
 * MireTiaActivity parentModel for the concrete class to bind into the layout.
 */
public abstract class ActivityPreSignInBinding extends ViewDataBinding {
  @NonNull
  public final NpTextView getHelp;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final MaterialCardView otpLogin;

  @NonNull
  public final MaterialCardView signInWithEmailCard;

  @NonNull
  public final NpTextView termsConditions;

  /**
   * getParentModel returns this field as it stands, so it reads null until a value is assigned to
   * it.
   */
  @Bindable
  protected MireTiaActivity mParentModel;

  /**
   * The views are stored before any bind pass runs, so callers can use them right after inflation.
   */
  protected ActivityPreSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NpTextView getHelp, LinearLayout linearLayout3, MaterialCardView otpLogin,
      MaterialCardView signInWithEmailCard, NpTextView termsConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getHelp = getHelp;
    this.linearLayout3 = linearLayout3;
    this.otpLogin = otpLogin;
    this.signInWithEmailCard = signInWithEmailCard;
    this.termsConditions = termsConditions;
  }

  @NonNull
  public static ActivityPreSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreSignInBinding>inflateInternal(inflater, R.layout.activity_pre_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreSignInBinding>inflateInternal(inflater, R.layout.activity_pre_sign_in, null, false, component);
  }

  public static ActivityPreSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_pre_sign_in.
    return (ActivityPreSignInBinding)bind(component, view, R.layout.activity_pre_sign_in);
  }

  @Nullable
  public MireTiaActivity getParentModel() {
    return mParentModel;
  }

  /**
   * Abstract, so each concrete binding decides how a new parent model is applied to the layout;
   * this class supplies only the getter.
   */
  public abstract void setParentModel(@Nullable MireTiaActivity parentModel);
}
