/*
 * Declares the abstract binding for the KYC images layout. It holds final references to that
 * layout's MaterialCardView, ImageView, LinearLayout, NpTextView and NpButton views, plus the
 * bindable model and parentModel variables. A subclass finds the views and passes them to the
 * constructor. The static inflate and bind overloads lead to inflateInternal or bind with
 * R.layout.activity_kyc_images and fall back to DataBindingUtil.getDefaultComponent(). Storing the
 * variables is left to the abstract setters.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.kycImages.KycImagesActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.components.NpButton;
import com.miretia.solution.components.NpTextView;

/**
 * Base class for {@link ViewDataBinding}s that can be used in data-binding expressions.
 */
public abstract class ActivityKycImagesBinding extends ViewDataBinding {
  /**
   * Nothing in this class loads pictures into the ImageView fields or changes the cards; callers
   * act on these references.
   */
  @NonNull
  public final MaterialCardView aadhaarBackCard;

  @NonNull
  public final ImageView aadhaarBackImage;

  @NonNull
  public final MaterialCardView aadhaarBackImgCard;

  @NonNull
  public final MaterialCardView aadhaarFrontCard;

  @NonNull
  public final ImageView aadhaarFrontImage;

  @NonNull
  public final MaterialCardView aadhaarFrontImgCard;

  @NonNull
  public final NpTextView completeKycText;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialCardView panCard;

  @NonNull
  public final ImageView panCardImage;

  @NonNull
  public final MaterialCardView panImgCard;

  @NonNull
  public final MaterialCardView selfieCard;

  @NonNull
  public final ImageView selfieImage;

  @NonNull
  public final MaterialCardView selfieImgCard;

  @NonNull
  public final NpButton submitBtn;

  /**
   * Null until setModel runs; getModel returns it exactly as stored.
   */
  @Bindable
  protected KycImagesActivity mModel;

  @Bindable
  protected MireTiaActivity mParentModel;

  /**
   * Arguments are stored in the fields of the same names. The ImageView and MaterialCardView
   * parameters share types, so a swapped pair compiles but points a field at the wrong view.
   */
  protected ActivityKycImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView aadhaarBackCard, ImageView aadhaarBackImage,
      MaterialCardView aadhaarBackImgCard, MaterialCardView aadhaarFrontCard,
      ImageView aadhaarFrontImage, MaterialCardView aadhaarFrontImgCard,
      NpTextView completeKycText, LinearLayout linearLayout5, LinearLayout main,
      MaterialCardView panCard, ImageView panCardImage, MaterialCardView panImgCard,
      MaterialCardView selfieCard, ImageView selfieImage, MaterialCardView selfieImgCard,
      NpButton submitBtn) {
    // _localFieldCount goes to the base class, which sizes its observable slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.aadhaarBackCard = aadhaarBackCard;
    this.aadhaarBackImage = aadhaarBackImage;
    this.aadhaarBackImgCard = aadhaarBackImgCard;
    this.aadhaarFrontCard = aadhaarFrontCard;
    this.aadhaarFrontImage = aadhaarFrontImage;
    this.aadhaarFrontImgCard = aadhaarFrontImgCard;
    this.completeKycText = completeKycText;
    this.linearLayout5 = linearLayout5;
    this.main = main;
    this.panCard = panCard;
    this.panCardImage = panCardImage;
    this.panImgCard = panImgCard;
    this.selfieCard = selfieCard;
    this.selfieImage = selfieImage;
    this.selfieImgCard = selfieImgCard;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityKycImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the four-argument one with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kyc_images, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityKycImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters to the
    // inflated view.
    return ViewDataBinding.<ActivityKycImagesBinding>inflateInternal(inflater, R.layout.activity_kyc_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_kyc_images, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityKycImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKycImagesBinding>inflateInternal(inflater, R.layout.activity_kyc_images, null, false, component);
  }

  public static ActivityKycImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityKycImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing inflated tree rather than creating one; the cast assumes the tree came
    // from activity_kyc_images.
    return (ActivityKycImagesBinding)bind(component, view, R.layout.activity_kyc_images);
  }

  @Nullable
  public KycImagesActivity getModel() {
    return mModel;
  }

  /**
   * Abstract so the concrete class can pair storing the value with its own rebind bookkeeping.
   */
  public abstract void setModel(@Nullable KycImagesActivity Model);

  @Nullable
  public MireTiaActivity getParentModel() {
    return mParentModel;
  }

  /**
   * Same contract as setModel, for the MireTiaActivity variable.
   */
  public abstract void setParentModel(@Nullable MireTiaActivity ParentModel);
}
