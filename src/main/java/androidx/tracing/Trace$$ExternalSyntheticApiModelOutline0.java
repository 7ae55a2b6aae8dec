/*
 * Static helpers that each forward one call or field write to the framework or view object passed
 * in, so call sites reach color-space, gesture-exclusion and autofill members through a single
 * method; nothing is kept between calls.
 */
package androidx.tracing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.canhub.cropper.CropOverlayView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * The assignment only matters if these options are later handed to a BitmapFactory decode
     * call.
     */
    public static /* synthetic */ void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static /* synthetic */ void setSystemGestureExclusionRects(CropOverlayView cropOverlayView, List rects) {
        cropOverlayView.setSystemGestureExclusionRects(rects);
    }

    /**
     * outConfig and outColorSpace are fields the decoder fills in, so a later decode overwrites
     * whatever is set here.
     */
    public static /* synthetic */ void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    public static /* synthetic */ void setAutofillHints(TextInputEditText textInputEditText, String[] hints) {
        textInputEditText.setAutofillHints(hints);
    }

    public static /* synthetic */ void setOutColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static /* synthetic */ List getSystemGestureExclusionRects(CropOverlayView cropOverlayView) {
        return cropOverlayView.getSystemGestureExclusionRects();
    }
}
