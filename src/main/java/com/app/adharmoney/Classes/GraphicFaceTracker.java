package com.app.adharmoney.Classes;

import com.app.adharmoney.Activity.EyedetectorMain;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;

/** Follows the face in view; when a face is first tracked, EyedetectorMain takes the picture. */
public class GraphicFaceTracker extends Tracker<Face> {
    private final EyedetectorMain activity;

    public GraphicFaceTracker(EyedetectorMain activity) {
        this.activity = activity;
    }

    @Override
    public void onNewItem(int faceId, Face face) {
        activity.captureImage();
    }
}
