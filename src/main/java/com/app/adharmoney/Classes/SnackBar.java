/*
 * Shows a long Snackbar on the given view, or a long Toast when there is no view to attach it to.
 */
package com.app.adharmoney.Classes;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/** Shows a message at the bottom of the screen. */
public class SnackBar {
    public static void ShowSnackbar(View view, String message, Context context) {
        if (view == null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
        }
        // String.valueOf turns a null message into the text "null".
        Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_LONG).show();
    }
}
