/*
 * Abstract binding for the order history item layout, exposing its ten TextViews as final fields
 * that a concrete subclass fills in through the protected constructor. The static inflate and bind
 * methods create a binding for R.layout.ntc_order_history_item or attach one to an existing view.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * Object-taking variants, which do the work.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretia.solution.R;

public abstract class NtcOrderHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView inr;

    @NonNull
    public final TextView mobile;

    @NonNull
    public final TextView npr;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final TextView packDetail;

    @NonNull
    public final TextView packValidity;

    @NonNull
    public final TextView paymentMethod;

    @NonNull
    public final TextView paymentStatus;

    @NonNull
    public final TextView rechargeStatus;

    /**
     * Stores the views the subclass has already located, unchanged. _localFieldCount is passed
     * through to ViewDataBinding.
     */
    protected NtcOrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView date, TextView inr, TextView mobile, TextView npr, TextView orderId,
            TextView packDetail, TextView packValidity, TextView paymentMethod,
            TextView paymentStatus, TextView rechargeStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.inr = inr;
        this.mobile = mobile;
        this.npr = npr;
        this.orderId = orderId;
        this.packDetail = packDetail;
        this.packValidity = packValidity;
        this.paymentMethod = paymentMethod;
        this.paymentStatus = paymentStatus;
        this.rechargeStatus = rechargeStatus;
    }

    @NonNull
    public static NtcOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static NtcOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed item layout and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<NtcOrderHistoryItemBinding>inflateInternal(inflater, R.layout.ntc_order_history_item, root, attachToRoot, component);
    }

    @NonNull
    public static NtcOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static NtcOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates with no parent and without attaching, so the caller must add the
        // returned root view to a container itself.
        return ViewDataBinding.<NtcOrderHistoryItemBinding>inflateInternal(inflater, R.layout.ntc_order_history_item, null, false, component);
    }

    public static NtcOrderHistoryItemBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout; the base bind looks up the binding
        // using R.layout.ntc_order_history_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static NtcOrderHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from the order history item layout.
        return (NtcOrderHistoryItemBinding)bind(component, view, R.layout.ntc_order_history_item);
    }
}
