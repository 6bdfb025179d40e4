/*
 * Wraps ViewPager so a flag decides whether touch drags move between pages. While the flag is off,
 * both touch hooks return false without calling ViewPager, so a drag neither starts nor continues
 * paging.
 */
package com.miretia.solution.Utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe paging can be switched off; pages then change only through
 * setCurrentItem.
 */
public class NonSwipableViewPager extends ViewPager {
    private boolean isPagingEnabled = true;

    public NonSwipableViewPager(Context context) {
        super(context);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: when paging is off, ViewPager's handler is not run and the event is left
        // unconsumed.
        return isPagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets the views inside a page keep receiving their touches.
        return isPagingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        isPagingEnabled = enabled;
    }
}
