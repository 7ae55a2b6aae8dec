package androidx.tracing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.canhub.cropper.CropOverlayView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Each method wraps a single platform call so the caller can put it behind an SDK level check.
 * Calling one on a device whose platform lacks that member fails at run time.
 */
public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m(BitmapFactory.Options options, ColorSpace buildShortClassTag) {
        options.inPreferredColorSpace = buildShortClassTag;
    }

    public static /* synthetic */ void m(CropOverlayView cropOverlayView, List buildShortClassTag) {
        cropOverlayView.setSystemGestureExclusionRects(buildShortClassTag);
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, Bitmap.Config buildShortClassTag) {
        options.outConfig = buildShortClassTag;
    }

    public static /* synthetic */ void m(TextInputEditText textInputEditText, String[] buildShortClassTag) {
        textInputEditText.setAutofillHints(buildShortClassTag);
    }

    /**
     * This has the same signature as the first overload, so it needs its own name. It writes the
     * decoded-output field, not the requested one.
     */
    public static /* synthetic */ void m$1(BitmapFactory.Options options, ColorSpace buildShortClassTag) {
        options.outColorSpace = buildShortClassTag;
    }

    public static /* synthetic */ List m(CropOverlayView cropOverlayView) {
        return cropOverlayView.getSystemGestureExclusionRects();
    }
}
