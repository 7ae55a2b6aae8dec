/*
 * Stretches every animated page change of a ViewPager to a fixed time by using reflection to swap
 * the pager's private scroller for one that ignores the duration it is asked for.
 */
package com.app.adharmoney.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** A ViewPager whose page changes scroll slowly, for the auto-turning banners. */
public class ViewPagerCustomDuration extends ViewPager {
    /**
     * Milliseconds, passed to each startScroll in place of the pager's own value.
     */
    private static final int DURATION = 1000;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // The field is private to ViewPager, so it is looked up on that class rather than on
            // this subclass; if it is missing or access is refused, the catch below keeps the
            // stock scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, DURATION);
                }
            });
        } catch (Exception e) {
            // the default scroll speed stays
        }
    }
}
