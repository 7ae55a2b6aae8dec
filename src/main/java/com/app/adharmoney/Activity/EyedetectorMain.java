/*
 * Shows a front-camera preview fed to a face detector and saves one still frame as a bitmap.
 * onCreate builds the detector; once the camera permission is granted, setupSurfaceHolder builds
 * the camera source and waits for the surface. surfaceCreated then starts the camera and attaches
 * the face tracker. captureImage takes a picture after a short delay. The decoded frame is left in
 * the static bitmap field and the activity finishes. A pinch gesture scales the preview view on
 * screen without changing the camera image.
 */
package com.app.adharmoney.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.adharmoney.Classes.GraphicFaceTracker;
import com.app.adharmoney.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.gms.vision.face.LargestFaceFocusingProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EyedetectorMain extends AppCompatActivity implements SurfaceHolder.Callback, CameraSource.PictureCallback {

    private ScaleGestureDetector scaleGestureDetector;
    private SurfaceView surfaceView;
    private String[] neededPermissions = {Manifest.permission.CAMERA};
    public static final int CAMERA_REQUEST = 101;
    private FaceDetector detector;
    private CameraSource cameraSource;
    private SurfaceHolder surfaceHolder;
    /**
     * Static so the captured frame can still be read after this activity finishes; it holds the
     * last picture taken.
     */
    public static Bitmap bitmap;
    public String image_pos;
    String mainkyc,kyc;
    public Uri fileUri;
    /**
     * Current on-screen scale of the preview, changed only by pinch gestures and kept between 0.1
     * and 10.
     */
    private float scaleFactor = 1.0f;
    private float getScaleFactor = 2.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eyedetector_main);
        surfaceView = findViewById(R.id.surfaceView);
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());

        image_pos = getIntent().getStringExtra("position");
        detector = new FaceDetector.Builder(this)
                .setProminentFaceOnly(true) // optimize for single, relatively large face
                .setTrackingEnabled(true) // enable face tracking
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS) // to get smile/eyes-open classification
                .setMode(FaceDetector.FAST_MODE) // for one face this is OK
                .build();

        // When the detector's dependencies are not available, nothing else is set up and the
        // screen shows no preview.
        if (!detector.isOperational()) {
            Log.w("MainActivity", "Detector Dependencies are not yet available");
        } else {
            Log.w("MainActivity", "Detector Dependencies are available");
            // checkPermission returns true only when the camera is already allowed; otherwise
            // setup continues later in onRequestPermissionsResult.
            if (surfaceView != null && checkPermission()) {
                setViewVisibility(R.id.surfaceView);
                setupSurfaceHolder();
            }
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every touch first; the default handling runs only when it does
        // not consume the event.
        return scaleGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 10.0f));
            surfaceView.setScaleX(scaleFactor);
            surfaceView.setScaleY(scaleFactor);
            return true;
        }
    }

    /* Permission part*/
    private boolean checkPermission() {
        final List<String> permissionsList = new ArrayList<String>();
        for (String permission : neededPermissions)
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(permission);
        if (!permissionsList.isEmpty()) {
            // The flag holds the rationale answer of the last missing permission; with only the
            // camera permission listed, that single answer decides between the dialog and a direct
            // request.
            boolean showPermissionAlert = false;
            for (String per : permissionsList)
                showPermissionAlert = ActivityCompat.shouldShowRequestPermissionRationale(this, per);
            if (showPermissionAlert) {
                showPermissionAlert(permissionsList.toArray(new String[permissionsList.size()]));
            } else {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]));
            }
            return false;
        } else {
            return true;
        }
    }

    private void showPermissionAlert(final String[] permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.permission_required);
        builder.setMessage(R.string.permission_message);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog asks only on a positive tap; cancelling it leaves the permission
                // ungranted and the preview unset.
                requestPermissions(permission);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void requestPermissions(String[] permission) {
        ActivityCompat.requestPermissions(this, permission, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResult) {
        // Only the camera request code continues setup. Any denial stops before the surface is
        // prepared.
        switch (requestCode) {
            case CAMERA_REQUEST:
                for (int result : grantResult) {
                    // Any denial shows a warning and asks again through checkPermission, as long
                    // as the system still allows the user to be prompted.
                    if (result == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, R.string.permission_warning, Toast.LENGTH_LONG).show();
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            checkPermission();
                        }
                        return;
                    }
                }
                setViewVisibility(R.id.surfaceView);
                setupSurfaceHolder();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissionList, grantResult);
    }

    private void setViewVisibility(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void setupSurfaceHolder() {
        // The camera source must exist before the holder callback is added, because surfaceCreated
        // starts it. Frames reach the detector at about two per second.
        cameraSource = new CameraSource.Builder(this, detector)
                .setFacing(CameraSource.CAMERA_FACING_FRONT)
                .setRequestedFps(2.0f)
                .setAutoFocusEnabled(true)
                .build();
        surfaceHolder=surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    public void captureImage() {
        // Delays the shot by 200 ms on the main looper before asking the camera for a picture.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //wait for camera handler
                        clickImage();
                    }
                });
            }
        }, 200);
    }

    private void clickImage() {
        // Skips the shot when the camera source was never built, which happens when permission was
        // missing or the detector was not operational.
        if (cameraSource!=null){
            cameraSource.takePicture(null,this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCamera();
    }

    private void startCamera(){
        try {
            // Permission is checked again right before start; if it was revoked, the method
            // returns without starting the preview.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            cameraSource.start(surfaceHolder);
            // The tracker is attached only after the preview starts, and only the largest detected
            // face is passed to it.
            detector.setProcessor(new LargestFaceFocusingProcessor(detector, new GraphicFaceTracker(this)));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to start camera", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stopping here and starting again in surfaceCreated lets the camera follow the surface
        // when the screen is hidden and shown again.
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        } else if (detector != null) {
            detector.release();
        }
    }

    @Override
    public void onPictureTaken(byte[] data) {
        // decodeByteArray returns null for data it cannot decode, so readers of bitmap can see
        // null after a failed capture.
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        finish();
    }

}
