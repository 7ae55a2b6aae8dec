package com.app.adharmoney.Classes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

/** Puts the app's font from assets in place of a default typeface and on a view tree. */
public class ReplaceFont {
    private static Typeface font;

    /** Loads the font at assetPath and sets it on Typeface's static field named by defaultFont. */
    public static void ReplaceDefaultFont(Context context, String defaultFont, String assetPath) {
        try {
            if (font == null) {
                font = Typeface.createFromAsset(context.getAssets(), assetPath);
            }
            Field field = Typeface.class.getDeclaredField(defaultFont);
            field.setAccessible(true);
            field.set(null, font);
        } catch (Exception e) {
            // the platform keeps its own typeface where the field can't be set
        }
    }

    /** Sets the loaded font on every TextView under root, keeping each view's style. */
    public static void replaceFonts(ViewGroup root) {
        if (root == null || font == null) return;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                replaceFonts((ViewGroup) child);
            } else if (child instanceof TextView) {
                Typeface current = ((TextView) child).getTypeface();
                ((TextView) child).setTypeface(font, current == null ? Typeface.NORMAL : current.getStyle());
            }
        }
    }
}
