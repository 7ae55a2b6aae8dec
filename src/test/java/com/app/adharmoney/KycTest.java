/*
 * Walks the KYC steps screen and its document screens: PAN and shop photos, Aadhaar front and rear
 * confirmed by OTP, a bank account sent again after rejection, a video upload, and the
 * face-capture screen. Picked files are supplied by answering each screen's started activity with
 * a temp file. Every assertion then reads either the steps screen after it resumes or the
 * documents the server stored for RT1001. The nested shadow classes replace the face detector's
 * and the camera's implementations.
 */
package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.app.adharmoney.Activity.EyedetectorMain;
import com.app.adharmoney.Activity.Select_bank_kyc;
import com.app.adharmoney.Activity.kyc_bank;
import com.app.adharmoney.Activity.kyc_new_aadhar;
import com.app.adharmoney.Activity.kyc_new_pan;
import com.app.adharmoney.Activity.kyc_new_shop;
import com.app.adharmoney.Activity.kyc_new_video;
import com.app.adharmoney.Activity.kyc_steps;
import com.app.adharmoney.Classes.GraphicFaceTracker;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import server.ShopApi;

public class KycTest extends AppTestBase {
    /** Nothing in the app opens kyc_steps: it starts as its code expects, after log-in. */
    static ActivityController<kyc_steps> steps() {
        login("RT1001", "retail@123");
        ActivityController<kyc_steps> c = Robolectric.buildActivity(kyc_steps.class).setup();
        settle();
        return c;
    }

    /** Back from a step: kyc_steps resumes and reloads. */
    static void back(ActivityController<kyc_steps> c) {
        // settle lets the reload's server reply arrive before a caller reads the status texts.
        c.pause().resume();
        settle();
    }

    static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO from the JDK, which these JVM tests can use, encodes a blank 8×8 RGB image, so
        // screens receive a real decodable JPEG.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** The gallery or camera app answers the request that the tap made with a file of these bytes. */
    static void answer(Activity a, int id, byte[] content) throws IOException {
        click(a, id);
        // The bytes go to a temp file. Its file Uri is returned with RESULT_OK to exactly the
        // intent the click started, as a picker would return it.
        File f = File.createTempFile("kyc", ".bin");
        Files.write(f.toPath(), content);
        shadowOf(a).receiveResult(nextStarted(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    static ShopApi.Doc doc(String name) {
        // Looks up a document the server stored for RT1001 by a name such as "pan" or "bank". It
        // is null when that document was never sent.
        return server.store.shop.kyc.get("RT1001").get(name);
    }

    @Test
    public void panAndShopDocumentsAreSentAndShowPending() throws Exception {
        ActivityController<kyc_steps> c = steps();
        // Before anything is sent, the bank line shows the seeded rejection reason.
        assertEquals("Account holder name does not match", text(c.get(), R.id.banktxt));
        click(c.get(), R.id.pan);
        kyc_new_pan pan = follow(c.get(), kyc_new_pan.class);
        // The PAN is typed in lower case, and the server's copy checked below is upper case.
        type(pan, R.id.pan, "abcde1234f");
        answer(pan, R.id.img, jpeg());
        click(pan, R.id.submit);
        assertTrue(pan.isFinishing());
        click(c.get(), R.id.shop);
        kyc_new_shop shop = follow(c.get(), kyc_new_shop.class);
        type(shop, R.id.sname, "Ravi Telecom");
        type(shop, R.id.addr, "12 Market Road");
        answer(shop, R.id.img, jpeg());
        click(shop, R.id.submit);
        assertTrue(shop.isFinishing());
        back(c);
        assertEquals("Under review", text(c.get(), R.id.pantxt));
        assertEquals("Under review", text(c.get(), R.id.shoptxt));
        assertEquals("ABCDE1234F", doc("pan").sent.get("panNumber").getAsString());
        // Once the PAN is pending, tapping it only shows a toast instead of opening the form
        // again.
        click(c.get(), R.id.pan);
        assertEquals("Verification Pending", toast());
    }

    @Test
    public void aadhaarIsSentWithBothSidesAndCheckedByItsOtp() throws Exception {
        ActivityController<kyc_steps> c = steps();
        click(c.get(), R.id.aadhar);
        kyc_new_aadhar a = follow(c.get(), kyc_new_aadhar.class);
        type(a, R.id.aadhar, "345678123454");
        answer(a, R.id.front, jpeg());
        answer(a, R.id.rear, jpeg());
        click(a, R.id.submit);
        Dialog otp = ShadowDialog.getLatestDialog();
        // The request id comes from the first stored OTP key with the "aadhaar:" prefix stripped.
        // This holds only while that is the one OTP in the store.
        String requestId = server.store.otps.keySet().iterator().next().substring("aadhaar:".length());
        ((EditText) otp.findViewById(R.id.otp)).setText(server.store.otps.get("aadhaar:" + requestId));
        otp.findViewById(R.id.transferBtn).performClick();
        settle();
        assertTrue(a.isFinishing());
        back(c);
        assertEquals("Aadhaar verified by OTP, under review", text(c.get(), R.id.aadhaartxt));
        assertEquals("Pending", doc("aadhaar").status);
    }

    @Test
    public void aRejectedBankAccountIsSentAgainWithABankFromTheList() {
        ActivityController<kyc_steps> c = steps();
        click(c.get(), R.id.bank);
        kyc_bank b = follow(c.get(), kyc_bank.class);
        click(b, R.id.bank);
        Select_bank_kyc banks = follow(b, Select_bank_kyc.class);
        // Row 1 of the bank list is chosen through ShopTest's row helper. Tapping its text1 view
        // sends the bank name back to kyc_bank.
        ShopTest.row(banks, R.id.recyclerView, 1).findViewById(android.R.id.text1).performClick();
        assertEquals("HDFC Bank", text(b, R.id.bank));
        type(b, R.id.acc, "50100012345678");
        type(b, R.id.ifsc, "hdfc0000001");
        type(b, R.id.name, "Ravi Kumar");
        click(b, R.id.submit);
        assertTrue(b.isFinishing());
        assertEquals("Pending", doc("bank").status);
        // The IFSC typed in lower case reaches the server upper-cased, and the re-sent bank
        // document is Pending again.
        assertEquals("HDFC0000001", doc("bank").sent.get("ifsc").getAsString());
    }

    @Test
    public void theVideoIsUploadedAsAMultipartForm() throws Exception {
        ActivityController<kyc_steps> c = steps();
        click(c.get(), R.id.video);
        kyc_new_video v = follow(c.get(), kyc_new_video.class);
        // 2048 zero bytes serve as the video. The server records the size it received in the
        // multipart form as videoBytes.
        answer(v, R.id.vid, new byte[2048]);
        click(v, R.id.submit);
        assertTrue(v.isFinishing());
        back(c);
        assertEquals("Under review", text(c.get(), R.id.vidtxt));
        assertEquals(2048, doc("video").sent.get("videoBytes").getAsInt());
    }

    /**
     * The device's part (robolectric.properties names these shadows for every test, so all tests
     * share one sandbox): Play services' face detector is there, and the camera takes a JPEG.
     */
    @Implements(FaceDetector.class)
    public static class DetectorOnDevice {
        /**
         * Reports the detector as ready, so the capture screen goes on to track faces.
         */
        @Implementation
        public boolean isOperational() {
            return true;
        }
    }

    @Implements(CameraSource.class)
    public static class CameraOnDevice {
        /**
         * Hands the picture callback a JPEG at once, on the calling thread. The shutter callback
         * is never called.
         */
        @Implementation
        public void takePicture(CameraSource.ShutterCallback shutter, CameraSource.PictureCallback picture) throws IOException {
            picture.onPictureTaken(jpeg());
        }
    }

    @Test
    public void aTrackedFaceIsPhotographed() {
        // The captured bitmap is static, so it is cleared first to make the assertion see this
        // run's photo.
        EyedetectorMain.bitmap = null;
        EyedetectorMain e = Robolectric.buildActivity(EyedetectorMain.class, new Intent().putExtra("position", 0)).setup().get();
        // A tracker given a new face id reports it to the screen, which then takes the picture.
        // Idling the main looper for 200 ms runs what that posted.
        new GraphicFaceTracker(e).onNewItem(1, null);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertNotNull(EyedetectorMain.bitmap);
        assertTrue(e.isFinishing());
    }
}
