/*
 * Declares the abstract binding for the delete-account layout: it keeps final references to four
 * views in that layout and two bindable variables, and leaves applying those variables to a
 * subclass. The static inflate and bind methods all end in inflateInternal or bind with
 * R.layout.activity_delete_account. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers set model and parentModel through the abstract
 * setters, and the getters only return what was stored last.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;
import com.miretia.solution.activity.deleteAccount.DeleteAccountActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;

/**
 * Base class for {@link ViewDataBinding}s that can be used in data-binding expressions.
 */
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * instance for the whole life of the binding.
   */
  @NonNull
  public final AppCompatButton deleteAccountButton;

  @NonNull
  public final EditText deleteAccountEditText;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView10;

  /**
   * Only the subclass setter writes this field, and it then marks the binding dirty and schedules
   * a rebind; assigning the field directly would skip the view update.
   */
  @Bindable
  protected DeleteAccountActivity mModel;

  @Bindable
  protected MireTiaActivity mParentModel;

  /**
   * The subclass finds the views and passes them in declaration order; _localFieldCount is how
   * many observable slots the base class tracks, and the subclass passes 2.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton deleteAccountButton, EditText deleteAccountEditText, ConstraintLayout main,
      TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountEditText = deleteAccountEditText;
    this.main = main;
    this.textView10 = textView10;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_delete_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters and leaves the new view detached.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_delete_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }

  public static ActivityDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_delete_account instead of inflating a new
    // one; the cast assumes the binding found for the view is of this type.
    return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
  }

  @Nullable
  public DeleteAccountActivity getModel() {
    return mModel;
  }

  /**
   * No body here: the concrete subclass stores the value, sets the model dirty bit and requests a
   * rebind.
   */
  public abstract void setModel(@Nullable DeleteAccountActivity Model);

  @Nullable
  public MireTiaActivity getParentModel() {
    return mParentModel;
  }

  public abstract void setParentModel(@Nullable MireTiaActivity ParentModel);
}
