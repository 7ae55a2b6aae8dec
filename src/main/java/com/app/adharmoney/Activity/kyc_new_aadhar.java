/*
 * Takes an Aadhaar number and photos of both sides of the card and sends them in one request. Only
 * after that request reports Success does it ask the server to start the OTP check and open a
 * dialog for the code. Images come back through onActivityResult, which decodes each pick,
 * re-encodes it as JPEG and keeps the Base64 text in front_img or rear_img; submit will not run
 * until both are non-empty. The Retrofit service and header map made in upload are passed to
 * validate and captured by the dialog's button, so all three calls carry the same header. The
 * loader is shown before each call and cancelled when its answer or failure arrives.
 */
package com.app.adharmoney.Activity;

import android.app.Dialog;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.kycaadharCard_req;
import com.app.adharmoney.Dto.Request.validate_aadhar_req;
import com.app.adharmoney.Dto.Request.validate_aadharotp_req;
import com.app.adharmoney.Dto.Response.kyc_pan_res;
import com.app.adharmoney.Dto.Response.validate_aadhar_res;
import com.app.adharmoney.Dto.Response.validate_aadharotp_res;
import com.app.adharmoney.Network.AdhaarValidation;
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
 * Aadhaar step of the KYC, opened from kyc_steps: posts the Aadhaar number (checked locally by
 * its check digit) and both sides of the card, picked from the gallery, as Base64 to
 * v1/UserAadhaarKyc, then checks the number by the OTP that other/ValidateAadhaar sends to its
 * linked mobile (other/ValidateAadhaarOtp). Closes when the OTP is accepted or the OTP box is
 * closed, so kyc_steps reloads the statuses in onResume.
 */
public class kyc_new_aadhar extends AppCompatActivity {
    RelativeLayout rl, back;
    EditText aadhar;
    ImageView front, rear;
    Button submit;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * front_img and rear_img start empty and are set only after a picked image decodes and
     * compresses, so an empty string means that side is still missing.
     */
    String auth_key, userId, token, front_img = "", rear_img = "";
    /**
     * Kept in a field so the inner OTP callback can dismiss it; each successful validate call
     * replaces it with a new dialog.
     */
    Dialog otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_aadhar);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        aadhar = findViewById(R.id.aadhar);
        front = findViewById(R.id.front);
        rear = findViewById(R.id.rear);
        submit = findViewById(R.id.submit);

        back.setOnClickListener(v -> finish());
        // Request code 1 is the front of the card, 2 the back.
        front.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1));
        rear.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 2));
        submit.setOnClickListener(v -> {
            Utils.hideSoftKeyboard(this);
            // The number is checked before the images, so when both are wrong only the number
            // message shows.
            if (!AdhaarValidation.validateAdhaar(aadhar.getText().toString())) {
                SnackBar.ShowSnackbar(rl, "Enter a valid Aadhaar number", this);
            } else if (front_img.isEmpty() || rear_img.isEmpty()) {
                SnackBar.ShowSnackbar(rl, "Select both sides of the Aadhaar card", this);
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
        // A cancelled pick, or a result without a URI, is ignored, so the earlier image for that
        // side stays.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                Bitmap bm;
                try {
                    bm = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Re-encodes as JPEG at quality 80 whatever the source format was; NO_WRAP keeps
                // the Base64 on one line, with no newlines inside the JSON string.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
                String s = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                // Any request code other than 1 is treated as the back of the card.
                if (requestCode == 1) {
                    front_img = s;
                    front.setImageBitmap(bm);
                } else {
                    rear_img = s;
                    rear.setImageBitmap(bm);
                }
            } catch (Exception e) {
                SnackBar.ShowSnackbar(rl, "Could not read the image", this);
            }
        }
    }

    private void upload() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The number is sent exactly as typed, neither trimmed nor reformatted.
        kycaadharCard_req body = new kycaadharCard_req(new kycaadharCard_req.MOBILEAPPLICATION(userId,
                aadhar.getText().toString(), front_img, rear_img, token));
        service.getkycAadharCard(header, body).enqueue(new Callback<kyc_pan_res>() {
            @Override
            public void onResponse(Call<kyc_pan_res> call, Response<kyc_pan_res> response) {
                kyc_pan_res res = response.body();
                loader.cancel();
                if (res == null) {
                    SnackBar.ShowSnackbar(rl, "Something went wrong, try again", kyc_new_aadhar.this);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(getApplicationContext(), res.getMOBILEAPPLICATION().getMessage(), Toast.LENGTH_SHORT).show();
                    loader.show();
                    // Passes on the same service and header, so the OTP requests carry the same
                    // Authentication value.
                    validate(service, header);
                } else {
                    // A refusal keeps the number and both images, so the next submit sends both
                    // images again.
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), kyc_new_aadhar.this);
                }
            }

            @Override
            public void onFailure(Call<kyc_pan_res> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, try again", kyc_new_aadhar.this);
            }
        });
    }

    /** Asks for the OTP that checks the Aadhaar just sent, then shows the box to type it. */
    private void validate(GetDataService service, HashMap<String, String> header) {
        // Only the user id and token go in this request; the Aadhaar number is not repeated.
        service.getvalidateaadhar(header, new validate_aadhar_req(new validate_aadhar_req.MOBILEAPPLICATION(userId, token)))
                .enqueue(new Callback<validate_aadhar_res>() {
            @Override
            public void onResponse(Call<validate_aadhar_res> call, Response<validate_aadhar_res> response) {
                validate_aadhar_res res = response.body();
                loader.cancel();
                if (res == null) {
                    SnackBar.ShowSnackbar(rl, "Something went wrong, try again", kyc_new_aadhar.this);
                    return;
                }
                // Any answer other than Success stops here, without a dialog, after the card has
                // already been accepted.
                if (!res.getMobileApplication().getResponse().equals("Success")) {
                    SnackBar.ShowSnackbar(rl, res.getMobileApplication().getMessage(), kyc_new_aadhar.this);
                    return;
                }
                otp = new Dialog(kyc_new_aadhar.this, R.style.ThemeDialogCustom);
                otp.setContentView(R.layout.dialog_aadharotp);
                ((TextView) otp.findViewById(R.id.txt)).setText(res.getMobileApplication().getMessage());
                // Closing the dialog also ends the activity, even though the OTP was never
                // confirmed.
                otp.findViewById(R.id.back).setOnClickListener(v -> {
                    otp.dismiss();
                    finish();
                });
                // Each tap sends one check; the code is read from the box at tap time and sent
                // with no length check.
                otp.findViewById(R.id.transferBtn).setOnClickListener(v -> {
                    loader.show();
                    String code = ((EditText) otp.findViewById(R.id.otp)).getText().toString();
                    // The request id from the OTP-start reply links this code to that OTP request;
                    // res is captured from the outer callback, so every retry sends the same id.
                    service.getvalidateaadharotp(header, new validate_aadharotp_req(new validate_aadharotp_req.MOBILEAPPLICATION(userId,
                            res.getMobileApplication().getRequestId(), code, token))).enqueue(new Callback<validate_aadharotp_res>() {
                        @Override
                        public void onResponse(Call<validate_aadharotp_res> call, Response<validate_aadharotp_res> response) {
                            validate_aadharotp_res r = response.body();
                            loader.cancel();
                            if (r == null) {
                                // Errors here show a toast and leave the dialog open, so another
                                // code can be sent.
                                Toast.makeText(getApplicationContext(), "Something went wrong, try again", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The server's message is shown for both outcomes; only Success closes
                            // the dialog and the screen, and otherwise the user can type another
                            // code.
                            Toast.makeText(getApplicationContext(), r.getMobileApplication().getMessage(), Toast.LENGTH_SHORT).show();
                            if (r.getMobileApplication().getResponse().equals("Success")) {
                                otp.dismiss();
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<validate_aadharotp_res> call, Throwable t) {
                            // A transport failure only cancels the loader and reports it; the
                            // dialog stays open for another try.
                            loader.cancel();
                            Toast.makeText(getApplicationContext(), "Something went wrong, try again", Toast.LENGTH_SHORT).show();
                        }
                    });
                });
                otp.show();
            }

            @Override
            public void onFailure(Call<validate_aadhar_res> call, Throwable t) {
                // A failure to start the OTP check leaves the screen open with the card already
                // submitted and no dialog.
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, try again", kyc_new_aadhar.this);
            }
        });
    }
}
