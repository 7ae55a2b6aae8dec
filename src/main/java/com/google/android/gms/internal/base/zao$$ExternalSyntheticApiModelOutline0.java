/*
 * Static one-line helpers that build framework objects or forward a single getter or setter to the
 * view passed in, returning the framework result as is; none holds state, and the two no-argument
 * helpers at the end do nothing.
 */
package com.google.android.gms.internal.base;

import android.app.NotificationChannel;
import android.content.res.loader.ResourcesLoader;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class zao$$ExternalSyntheticApiModelOutline0 {
    /**
     * Classes are looked up in this loader before the parent classLoader.
     */
    public static /* synthetic */ DelegateLastClassLoader newDelegateLastClassLoader(String dexPath, ClassLoader classLoader) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static /* synthetic */ Drawable getForeground(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    /**
     * The channel exists only as an object here and takes effect once it is registered with a
     * NotificationManager.
     */
    public static /* synthetic */ NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static /* synthetic */ void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    /**
     * Both shadow-color setters take a packed ARGB int and affect only the shadows the view casts
     * from its elevation.
     */
    public static /* synthetic */ void setOutlineAmbientShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    public static /* synthetic */ void setOutlineSpotShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineSpotShadowColor(color);
    }

    /**
     * The loader starts with no providers and changes nothing until providers are added and it is
     * attached to a Resources object.
     */
    public static /* synthetic */ ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    // No-op outline.
    public static /* synthetic */ void m_2() {}

    // No-op outline.
    public static /* synthetic */ void m$1() {}
}
