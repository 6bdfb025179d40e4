/*
 * Exposes the fragment_chat_with_us layout's card, container layout and toolbar text as typed
 * fields, with no bindable variable. Fragments usually call the three-argument inflate with their
 * container and attachToRoot set to false. bind wraps a view that is already inflated. Every
 * factory passes the same layout id to ViewDataBinding.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;

public abstract class FragmentChatWithUsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView chatIndia;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView toolbar;

  /**
   * Stores the three views in the order the subclass supplies them. Each parameter has a distinct
   * type, so a mismatch fails to compile.
   */
  protected FragmentChatWithUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView chatIndia, LinearLayout linearLayout8, TextView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatIndia = chatIndia;
    this.linearLayout8 = linearLayout8;
    this.toolbar = toolbar;
  }

  /**
   * Passing false for attachToRoot lets the caller return the view from onCreateView without
   * adding it to the container twice.
   */
  @NonNull
  public static FragmentChatWithUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatWithUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatWithUsBinding>inflateInternal(inflater, R.layout.fragment_chat_with_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatWithUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component form is deprecated. It inflates detached, without parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentChatWithUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatWithUsBinding>inflateInternal(inflater, R.layout.fragment_chat_with_us, null, false, component);
  }

  public static FragmentChatWithUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the base helper returns for fragment_chat_with_us to this type.
   */
  @Deprecated
  public static FragmentChatWithUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatWithUsBinding)bind(component, view, R.layout.fragment_chat_with_us);
  }
}
