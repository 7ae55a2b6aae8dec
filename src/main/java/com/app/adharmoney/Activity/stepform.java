/*
 * Runs the BC registration flow. onCreate resets the shared image strings, reads the session and
 * contact values from preferences, and mounts tab_stepform, whose forms fill in the public static
 * views and fields. Camera and gallery results are decoded in onActivityResult and become the
 * Base64 shop image. Submit goes on only when every form reports complete and a network is up.
 * bc_registration then gathers the form fields and images into one request and ends the screen on
 * a "Success" reply.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.bcreg_req_dto;
import com.app.adharmoney.Dto.Response.bcreg_res_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.app.adharmoney.fragment.form1;
import com.app.adharmoney.fragment.form2;
import com.app.adharmoney.fragment.form3;
import com.app.adharmoney.fragment.form4;
import com.app.adharmoney.fragment.tab_stepform;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BC registration in four steps (form1 to form4 in tab_stepform). The step indicators, the
 * registered mobile and email, and the picked document images live in statics the forms read.
 * Camera (request code 1) and gallery (11) results arrive here; Submit sends aeps/BcRegistration
 * once all four steps are complete.
 */
public class stepform extends AppCompatActivity {

    /**
     * Static so the form fragments can reach the step indicators directly; they point at the views
     * of the activity instance that last ran onCreate.
     */
    public static RelativeLayout rl1, rl2, rl3, rl4;
    public static TextView tv1, tv2, tv3, tv4;
    public static ImageView i1, i2, i3, i4;
    public static String mobile, email, mCurrentPhotoPath;
    /**
     * Base64 JPEG images sent in the request; an empty string means that image was not picked.
     */
    public static String encodedString_id = "", encodedString_addr = "", encodedString_shop = "", encodedString_passport = "";

    RelativeLayout rl, back;
    Button submit;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * auth_key goes into the Authentication header, while userId and token go into the request
     * body; all three are read once in onCreate.
     */
    String auth_key, userId, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepform);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        submit = findViewById(R.id.submit);
        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);
        rl4 = findViewById(R.id.rl4);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        i1 = findViewById(R.id.i1);
        i2 = findViewById(R.id.i2);
        i3 = findViewById(R.id.i3);
        i4 = findViewById(R.id.i4);

        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        mobile = preferences.getString("mob", null);
        email = preferences.getString("email", null);
        // The statics outlive the activity, so without this reset images from an earlier
        // registration would be sent again.
        encodedString_id = "";
        encodedString_addr = "";
        encodedString_shop = "";
        encodedString_passport = "";

        // The forms are only added here; their static views stay null until each fragment creates
        // them, which text() allows for.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, new tab_stepform()).commit();

        back.setOnClickListener(view -> finish());

        submit.setOnClickListener(view -> {
            // Boolean.TRUE.equals treats a flag that is null, as for a form that never set it, the
            // same as false.
            if (!(Boolean.TRUE.equals(form1.isComplete) && Boolean.TRUE.equals(form2.isComplete)
                    && Boolean.TRUE.equals(form3.isComplete) && Boolean.TRUE.equals(form4.isComplete))) {
                SnackBar.ShowSnackbar(rl, "Please complete all steps", stepform.this);
            } else if (Utils.isNetworkConnectedAvail(stepform.this)) {
                // The loader blocks the screen until either callback in bc_registration cancels
                // it.
                loader.show();
                bc_registration();
            } else {
                SnackBar.ShowSnackbar(rl, "No Internet Connection", stepform.this);
            }
        });
    }

    /**
     * The picked or captured image becomes the shop image: it is shown in form3 and sent as kyc3.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker leaves the current shop image as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // Request 1 reads the camera file from mCurrentPhotoPath, which must be set before the
            // capture starts; a "file:" prefix is stripped so BitmapFactory gets a plain path.
            if (requestCode == 1 && mCurrentPhotoPath != null) {
                bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath.replace("file:", ""));
            } else if (requestCode == 11 && data != null && data.getData() != null) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (Exception e) {
            // A read failure falls through to the null check below and shows the same message as a
            // missing image.
            e.printStackTrace();
        }
        if (bitmap == null) {
            SnackBar.ShowSnackbar(rl, "Image not found", stepform.this);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 50 keeps the Base64 payload small; Base64.DEFAULT breaks its output into lines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        encodedString_shop = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        // form3 may not have built its views yet; the encoded image is kept either way.
        if (form3.img3 != null) {
            form3.img3.setImageBitmap(bitmap);
        }
    }

    /**
     * Null-tolerant read of a form field, so a view the fragment never created sends an empty
     * string.
     */
    private static String text(TextView view) {
        return view == null ? "" : view.getText().toString();
    }

    private void bc_registration() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments follow the constructor's order; form2.dis_id, form3.shop, form1.qualification,
        // form3.population_ and form3.location are passed as they stand, without text().
        bcreg_req_dto.MOBILEAPPLICATION mobileApplication = new bcreg_req_dto.MOBILEAPPLICATION(userId,
                text(form1.fname), text(form1.mname), text(form1.lname), text(form1.mail), text(form1.mob),
                text(form1.altmob), text(form1.dob), text(form2.state), form2.dis_id, text(form2.add),
                text(form2.block), text(form2.city), text(form2.landmark), text(form2.loc), text(form2.mohalla),
                text(form1.pan), text(form2.pin), text(form3.sname), encodedString_id, encodedString_addr,
                encodedString_shop, encodedString_passport, form3.shop, form1.qualification, form3.population_,
                form3.location, token);
        Call<bcreg_res_dto> call = service.getresbcreg(headers, new bcreg_req_dto(mobileApplication));
        call.enqueue(new Callback<bcreg_res_dto>() {
            @Override
            public void onResponse(Call<bcreg_res_dto> call, Response<bcreg_res_dto> response) {
                // Cancelled first on every reply, so the screen does not stay blocked.
                loader.cancel();
                bcreg_res_dto res = response.body();
                // Only "Success" and "Fail" lead to a visible result; a null body, as for an HTTP
                // error, or any other code just ends the loader. On success the toast uses the
                // application context because the activity finishes right away.
                if (res != null && res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(getApplicationContext(), res.getMOBILEAPPLICATION().getMessage(), Toast.LENGTH_LONG).show();
                    finish();
                } else if (res != null && res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), stepform.this);
                }
            }

            @Override
            public void onFailure(Call<bcreg_res_dto> call, Throwable t) {
                loader.cancel();
                // A network or parsing failure shows its exception message, and a null message
                // appears as "null" through SnackBar.
                SnackBar.ShowSnackbar(rl, t.getMessage(), stepform.this);
            }
        });
    }
}
