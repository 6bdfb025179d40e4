/*
 * Base binding type for the parent layout, exposing each named view as a final field set once by
 * the protected constructor. These range from the header and help card to the swipe refresh
 * container and the maintenance texts. Instances come from the inflate or bind factories. Every
 * inflate path ends in inflateInternal and every bind path in the base bind, both with
 * R.layout.parent_layout; the non-deprecated overloads only add DataBindingUtil's default
 * component. The model is stored by a subclass's setModel into the protected mModel field and read
 * back through getModel.
 */
package com.miretia.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.miretia.solution.R;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.components.NpTextView;

/**
 * Holds the shared screen frame: header, help card, scrolling content, swipe refresh, and the
 * no-internet and maintenance views. It is driven by an MireTiaActivity model.
 */
public abstract class ParentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrowButton;

    @NonNull
    public final MaterialCardView commonHeader;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final MaterialCardView help;

    @NonNull
    public final LinearLayout helpLayout;

    @NonNull
    public final ImageView icAppLogo;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final RelativeLayout internetServerLayout;

    @NonNull
    public final LottieAnimationView lottieAnimServerError;

    @NonNull
    public final LottieAnimationView noInternet;

    @NonNull
    public final TextView noInternetMessage;

    @NonNull
    public final RelativeLayout noInternetView;

    @NonNull
    public final LinearLayout preLoginHeader;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout serverOnMaintenance;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView toolbarText;

    @NonNull
    public final NpTextView tvMaintenancePara01;

    @NonNull
    public final NpTextView tvMaintenancePara02;

    @NonNull
    public final NpTextView tvPleaseTryAgainAfter30Minutes;

    @NonNull
    public final NpTextView tvSubHeadingScheduledMaintenance;

    @Bindable
    protected MireTiaActivity mModel;

    /**
     * The subclass must pass every view in the order of these parameters. Swapping two arguments
     * of the same type, such as the two MaterialCardViews or the four NpTextViews, would compile
     * yet bind the wrong view to a field.
     */
    protected ParentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backArrowButton, MaterialCardView commonHeader, LinearLayout contentLayout,
            LinearLayout header, MaterialCardView help, LinearLayout helpLayout,
            ImageView icAppLogo, ImageView imageView4, RelativeLayout internetServerLayout,
            LottieAnimationView lottieAnimServerError, LottieAnimationView noInternet,
            TextView noInternetMessage, RelativeLayout noInternetView, LinearLayout preLoginHeader,
            NestedScrollView scrollView, LinearLayout serverOnMaintenance,
            SwipeRefreshLayout swipeRefreshLayout, TextView toolbarText, NpTextView tvMaintenancePara01,
            NpTextView tvMaintenancePara02, NpTextView tvPleaseTryAgainAfter30Minutes,
            NpTextView tvSubHeadingScheduledMaintenance) {
        // _localFieldCount goes to ViewDataBinding unchanged; this class declares no observable
        // fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrowButton = backArrowButton;
        this.commonHeader = commonHeader;
        this.contentLayout = contentLayout;
        this.header = header;
        this.help = help;
        this.helpLayout = helpLayout;
        this.icAppLogo = icAppLogo;
        this.imageView4 = imageView4;
        this.internetServerLayout = internetServerLayout;
        this.lottieAnimServerError = lottieAnimServerError;
        this.noInternet = noInternet;
        this.noInternetMessage = noInternetMessage;
        this.noInternetView = noInternetView;
        this.preLoginHeader = preLoginHeader;
        this.scrollView = scrollView;
        this.serverOnMaintenance = serverOnMaintenance;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarText = toolbarText;
        this.tvMaintenancePara01 = tvMaintenancePara01;
        this.tvMaintenancePara02 = tvMaintenancePara02;
        this.tvPleaseTryAgainAfter30Minutes = tvPleaseTryAgainAfter30Minutes;
        this.tvSubHeadingScheduledMaintenance = tvSubHeadingScheduledMaintenance;
    }

    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the parent layout and returns its binding, typed by the
        // explicit type argument.
        return ViewDataBinding.<ParentLayoutBinding>inflateInternal(inflater, R.layout.parent_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ParentLayoutBinding>inflateInternal(inflater, R.layout.parent_layout, null, false, component);
    }

    public static ParentLayoutBinding bind(@NonNull View view) {
        // Meant for a view already inflated from the parent layout; it delegates with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ParentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from R.layout.parent_layout.
        return (ParentLayoutBinding)bind(component, view, R.layout.parent_layout);
    }

    /**
     * Implemented by the concrete binding, which stores the value in mModel. This class never
     * writes mModel itself.
     */
    public abstract void setModel(@Nullable MireTiaActivity Model);

    @Nullable
    public MireTiaActivity getModel() {
        // Returns the stored field with no check, so it yields null until a subclass has stored a
        // model.
        return mModel;
    }
}
