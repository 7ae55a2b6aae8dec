/*
 * Lets the user record a video with whichever camera app handles the capture intent and keeps only
 * the URI it returns. On submit it reads the whole file into memory and posts it as multipart form
 * data. The text values travel as text/plain parts beside the file, and the auth key is passed
 * straight to uploadFile instead of in a header map as on the other KYC screens. The location is
 * read from Dashboard's static fields at send time, so it is whatever was last stored there. The
 * loader is shown before upload and cancelled on every path out of it, including a failed read.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Response.kyc_pan_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Video step of the KYC, opened from kyc_steps: records a video with the camera app and uploads
 * it as the multipart part "video" of v1/UserVideoKyc, with the location Dashboard last fixed.
 * Closes on Success, so kyc_steps reloads the statuses in onResume.
 */
public class kyc_new_video extends AppCompatActivity {
    RelativeLayout rl, back;
    TextView vid;
    Button submit;
    CustomLoader loader;
    SharedPreferences preferences;
    String auth_key, userId, token;
    /**
     * Null until a capture returns a URI; a new recording replaces it, and submit refuses while it
     * is still null.
     */
    Uri video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_video);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        vid = findViewById(R.id.vid);
        submit = findViewById(R.id.submit);

        back.setOnClickListener(v -> finish());
        // No output location is passed, so the camera app picks where to save and returns the URI
        // in the result data.
        vid.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1));
        submit.setOnClickListener(v -> {
            if (video == null) {
                SnackBar.ShowSnackbar(rl, "Record a video", this);
            } else if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                loader.show();
                upload();
            } else {
                SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result without a URI, keeps the earlier recording and label.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            video = data.getData();
            vid.setText("Video recorded, tap to record again");
        }
    }

    private void upload() {
        // The whole video is copied into this buffer before the request is built, so memory use
        // grows with the length of the recording.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(video)) {
            // Copied in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // A read failure cancels the loader that submit showed and returns before any request
            // is built.
            loader.cancel();
            SnackBar.ShowSnackbar(rl, "Could not read the video", this);
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        // The part name and file name are fixed, and the type is declared as video/mp4 whatever
        // format the camera app wrote.
        MultipartBody.Part file = MultipartBody.Part.createFormData("video", "video.mp4",
                RequestBody.create(MediaType.parse("video/mp4"), out.toByteArray()));
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments follow uploadFile's order: key, user id, file, latitude, longitude, token;
        // each text value is wrapped as its own text/plain part.
        service.uploadFile(auth_key, RequestBody.create(text, userId), file, RequestBody.create(text, Dashboard.LATITUDE),
                RequestBody.create(text, Dashboard.LONGITUDE), RequestBody.create(text, token)).enqueue(new Callback<kyc_pan_res>() {
            @Override
            public void onResponse(Call<kyc_pan_res> call, Response<kyc_pan_res> response) {
                // body() is null for a non-2xx status or an empty body, and that case gets the
                // same message as a failure.
                kyc_pan_res res = response.body();
                loader.cancel();
                if (res == null) {
                    SnackBar.ShowSnackbar(rl, "Could not upload the video, try again", kyc_new_video.this);
                    return;
                }
                // Only the exact string Success closes the screen; otherwise the server's message
                // is shown and the recorded URI is kept for another try.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(getApplicationContext(), res.getMOBILEAPPLICATION().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), kyc_new_video.this);
                }
            }

            @Override
            public void onFailure(Call<kyc_pan_res> call, Throwable t) {
                // The recording is kept, so submit can try again without recording a new video.
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Could not upload the video, try again", kyc_new_video.this);
            }
        });
    }
}
