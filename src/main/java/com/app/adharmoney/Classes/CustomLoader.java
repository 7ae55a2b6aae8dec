/*
 * Dialog holding only a centred spinner. Because it cannot be cancelled by the user, the caller
 * must cancel or dismiss it on every completion path, as stepform does in both network callbacks.
 */
package com.app.adharmoney.Classes;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** A full-screen, non-cancelable progress dialog shown while a server call runs. */
public class CustomLoader extends Dialog {
    public CustomLoader(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        setContentView(layout);
        setCancelable(false);
    }
}
