package com.app.adharmoney.Classes;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/** An empty see-through dialog that keeps the cart from taking taps while a call runs. */
public class transparent_bg extends Dialog {
    public transparent_bg(Context context, int theme) {
        super(context, theme);
        setContentView(new FrameLayout(context));
        setCancelable(false);
    }
}
