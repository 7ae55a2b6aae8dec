/*
 * Collects a shop's name, address and photo and sends them in one authenticated request. All three
 * are required. The photo is picked from the gallery, and onActivityResult re-encodes it as JPEG
 * and stores it as Base64 in image, which submit checks and upload sends. Name and address are
 * trimmed both when checked and when sent. The loader is shown before the call and cancelled in
 * both callbacks before any message appears.
 */
package com.app.adharmoney.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.kycShop_req;
import com.app.adharmoney.Dto.Response.kyc_pan_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shop step of the KYC, opened from kyc_steps: posts the shop's name, address and a photo picked
 * from the gallery as Base64 to v1/UserShopKyc. Closes on Success, so kyc_steps reloads the
 * statuses in onResume.
 */
public class kyc_new_shop extends AppCompatActivity {
    RelativeLayout rl, back;
    EditText sname, addr;
    ImageView img;
    Button submit;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * image starts empty and is set only after a pick decodes and compresses, so an empty value
     * means no usable photo yet.
     */
    String auth_key, userId, token, image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_shop);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        sname = findViewById(R.id.sname);
        addr = findViewById(R.id.addr);
        img = findViewById(R.id.img);
        submit = findViewById(R.id.submit);

        back.setOnClickListener(v -> finish());
        // Only one image is picked here, so onActivityResult never looks at the request code.
        img.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1));
        submit.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(this);
            // Trimmed before the check, so a field holding only spaces counts as empty.
            if (sname.getText().toString().trim().isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Enter shop name", this);
            } else if (addr.getText().toString().trim().isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Enter shop address", this);
            } else if (image.isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Select a shop photo", this);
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
        // A cancelled pick, or a result without a URI, keeps the earlier photo.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The stream is closed on every path; a file that does not decode gives a null bitmap,
            // compress then throws, and the catch reports it.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bm = BitmapFactory.decodeStream(in);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Quality 80 JPEG whatever the source format was; NO_WRAP keeps the Base64 on one
                // line inside the JSON body.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
                image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                img.setImageBitmap(bm);
            } catch (Exception e) {
                SnackBar.ShowSnackbar(rl, "Could not read the image", this);
            }
        }
    }

    private void upload() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        kycShop_req body = new kycShop_req(new kycShop_req.MOBILEAPPLICATION(userId,
                sname.getText().toString().trim(), addr.getText().toString().trim(), image, token));
        service.getkycShop(header, body).enqueue(new Callback<kyc_pan_res>() {
            @Override
            public void onResponse(Call<kyc_pan_res> call, Response<kyc_pan_res> response) {
                // body() is null for a non-2xx status or an empty body, and that case is treated
                // like a failure.
                kyc_pan_res res = response.body();
                loader.cancel();
                if (res == null) {
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", kyc_new_shop.this);
                    return;
                }
                // Only the exact string Success closes the screen; any other answer shows the
                // server's message and keeps the form filled.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(getApplicationContext(), res.getMOBILEAPPLICATION().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), kyc_new_shop.this);
                }
            }

            @Override
            public void onFailure(Call<kyc_pan_res> call, Throwable t) {
                // Transport errors and unreadable replies share the null-body message, and the
                // form stays for another try.
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", kyc_new_shop.this);
            }
        });
    }
}
