/*
 * Holds references to the frame container, the product RecyclerView and the toolbar view of the
 * activity_recharge_television layout, and offers static factories that inflate that layout or
 * bind an already inflated view. The overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass the layout id to the base
 * class.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretia.solution.R;

public abstract class ActivityRechargeTelevisionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RecyclerView prodRecyc;

    @NonNull
    public final View toolbar;

    protected ActivityRechargeTelevisionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame, RecyclerView prodRecyc, View toolbar) {
        // Subclasses pass in the views they have already located in _root; _localFieldCount is how
        // many observable fields they register.
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.prodRecyc = prodRecyc;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityRechargeTelevisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater's meaning: when true, the inflated views are added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil} to get the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityRechargeTelevisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeTelevisionBinding>inflateInternal(inflater, R.layout.activity_recharge_television, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRechargeTelevisionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil} to get the default component.
    */
    @NonNull
    @Deprecated
    public static ActivityRechargeTelevisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is attached to nothing and the
        // caller must add it.
        return ViewDataBinding.<ActivityRechargeTelevisionBinding>inflateInternal(inflater, R.layout.activity_recharge_television, null, false, component);
    }

    public static ActivityRechargeTelevisionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil} to get the default component.
    */
    @Deprecated
    public static ActivityRechargeTelevisionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to produce for view; the cast narrows
        // the result to this type.
        return (ActivityRechargeTelevisionBinding)bind(component, view, R.layout.activity_recharge_television);
    }
}
