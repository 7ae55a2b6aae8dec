/*
 * Builds a shareable receipt. viewToBitmap renders a laid-out view onto a white bitmap.
 * createNewPdf wraps that bitmap with pdf into a file in the cache directory and offers it through
 * the share sheet. pdf writes the PDF bytes by hand, as five objects and a cross-reference table,
 * with the JPEG as the page's only image.
 */
package com.app.adharmoney.BluetoothPrint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Turns a receipt view into a bitmap, and a bitmap into a one-page PDF that is shared. */
public class BluetoothPrint {
    public static Bitmap viewToBitmap(View view) {
        // A view not yet laid out reports 0×0 and createBitmap rejects a zero size, so each side
        // is at least 1 pixel.
        int width = Math.max(view.getWidth(), 1), height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Undrawn areas become white rather than transparent, since the JPEG inside the PDF keeps
        // no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Writes the bitmap as a one-page PDF in the app's cache and shares it through the FileProvider. */
    public static void createNewPdf(Activity activity, Bitmap bitmap) {
        // A timestamped name keeps each receipt apart.
        File file = new File(activity.getCacheDir(), "receipt_" + System.currentTimeMillis() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf(bitmap));
        } catch (IOException e) {
            Toast.makeText(activity, "Could not write the receipt", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority must match the FileProvider declared for the package, and the cache
        // directory must be among its paths, or this call throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share receipt"));
    }

    /**
     * A PDF whose one page, the bitmap's size, shows the bitmap as a JPEG image. Written here rather
     * than with PdfDocument, whose native part the Robolectric host lacks.
     */
    static byte[] pdf(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The cm operator scales the image's unit square to w by h points, so the picture fills
        // the MediaBox; a 384×600 bitmap gives a 384×600 point page.
        String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n",
                "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Six entries: the free entry for object 0, then objects 1 to 5.
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        out.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken just before its object is written, and the format gives the
            // fixed 20-byte entry that readers expect.
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.size()));
            out.write(((i + 1) + " 0 obj\n" + objects[i]).getBytes(StandardCharsets.US_ASCII));
            // Object 4's header ends at "stream", so the raw JPEG bytes follow it, and its
            // /Length, jpeg.size(), counts exactly these bytes.
            if (i == 3) {
                jpeg.writeTo(out);
                out.write("\nendstream".getBytes(StandardCharsets.US_ASCII));
            }
            out.write("\nendobj\n".getBytes(StandardCharsets.US_ASCII));
        }
        // startxref must give the offset of the xref keyword, so the size is taken before that
        // text is written.
        int start = out.size();
        out.write((xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }
}
