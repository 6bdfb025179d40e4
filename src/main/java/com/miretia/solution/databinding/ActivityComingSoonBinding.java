/*
 * Declares the binding type for the coming-soon layout, exposing its toolbar view, and offers
 * static factories that either inflate R.layout.activity_coming_soon or bind an already inflated
 * view of that layout through ViewDataBinding.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.miretia.solution.R;

public abstract class ActivityComingSoonBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View toolbar;

    protected ActivityComingSoonBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.view.View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    /**
     * Overloads without a component pass DataBindingUtil's default component to the deprecated
     * component-taking variants, which do the work.
     */
    public static ActivityComingSoonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityComingSoonBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityComingSoonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_coming_soon, root,
        attachToRoot, component);}
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    public static ActivityComingSoonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityComingSoonBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityComingSoonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_coming_soon,
            null, false, component);}
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static ActivityComingSoonBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityComingSoonBinding bind(android.view.View view, Object component) {
        return (ActivityComingSoonBinding)bind(component, view, R.layout.activity_coming_soon);}
}
