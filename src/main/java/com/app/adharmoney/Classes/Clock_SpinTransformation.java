/*
 * Page transformer that cancels the pager's sideways shift so pages stay centred, spinning and
 * shrinking them instead and hiding any page more than half a page away.
 */
package com.app.adharmoney.Classes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** Turns the leaving and entering pages like clock hands while they slide. */
public class Clock_SpinTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        if (Math.abs(position) <= 0.5f) {
            page.setVisibility(View.VISIBLE);
            // At position 0.25 the page is at 75% size and, below, turned 90 degrees; at 0.5 it is
            // at half size.
            page.setScaleX(1 - Math.abs(position));
            page.setScaleY(1 - Math.abs(position));
        } else {
            page.setVisibility(View.GONE);
        }
        page.setRotation(360 * position);
    }
}
