/*
 * Data binding adapters that restyle a view's existing background: one sets its corner radius, the
 * other tints it with one color when the view is enabled and another when it is disabled.
 */
package com.miretia.solution.Utilities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;

public class MyBindingAdapters {

    /**
     * The view's background must already be a GradientDrawable, such as one inflated from a shape
     * drawable. Any other background makes this cast throw ClassCastException.
     */
    @BindingAdapter("cornerRadius")
    public static void setCornerRadius(RelativeLayout view, Float radius) {
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setCornerRadius(radius);
    }


    /**
     * Both attributes must be bound together. Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse, such as an unknown color name.
     */
    @BindingAdapter({"enableColor", "disableColor"})
    public static void setEnableAndDisableColor(View view, String enableColor, String disableColor) {
        int[] colors = new int[2];
        colors[0] = Color.parseColor(enableColor);
        colors[1] = Color.parseColor(disableColor);

        Drawable drawable = view.getBackground();

        // State specs are matched in order and a view is either enabled or not, so exactly one of
        // the two colors applies at any time.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        }, colors);
        DrawableCompat.setTintList(drawable, colorStateList);
        view.setBackground(drawable);

    }
}
