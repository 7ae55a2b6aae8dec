/*
 * Login screen that signs a user in against a remote endpoint, after a stored policy acceptance
 * and a one-shot device location fix. onCreate wires the views and fetches the FCM token into
 * `token` in the background. It restores remembered credentials and contact texts from the
 * "Mypreference" SharedPreferences, then either shows the policy dialog or asks for permissions
 * and location. The login button reaches applogin only once policyAccept is "Yes" and the static
 * LATITUDE/LONGITUDE are non-empty; a "Fail" reply with isOtp "Yes" opens the OTP dialog, whose
 * apply button calls loginapi_otp. Both success paths save the session fields to preferences and
 * start Dashboard, with the base URL and endpoint paths supplied by native methods.
 */
package com.app.adharmoney.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.app.adharmoney.R;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.login_dto;
import com.app.adharmoney.Dto.Request.loginotp_dto;
import com.app.adharmoney.Dto.Response.loginres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.Retrofit.GetDataService;
import com.goodiebag.pinview.Pinview;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {

    Context context;
    String currentLang;

    /**
     * Request code for the location-only permission request in checkLocationPermission;
     * onRequestPermissionsResult reacts only to REQUEST_PERMISSIONS, so an answer under this code
     * does not itself retry getLocation, and location is next requested on the following login
     * tap.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    CustomLoader loader;
    /**
     * userId is filled from a login reply (both on success and when OTP is required) and is sent
     * back in the OTP request; dev_id is read once in onCreate and sent with every login call.
     */
    String userId,dev_id;
    Button login;
    CountDownTimer Ctimer;
    Resources resources;
    String otp;
    Switch remember;
    TextView t1,forget,mob1,mob2,mail1,mail2;
    EditText uid,pass;
    ImageView img,passToggle;
    LinearLayout joinus;
    ConstraintLayout rl;
    /**
     * Becomes true when the user taps resend in the OTP dialog and is never set back, so every
     * later OTP-required reply reuses the existing dialog instead of building a new one and
     * restarting the countdown.
     */
    Boolean isResend=false;
    /**
     * Static, so the last fix outlives this activity instance; the empty string means no fix yet,
     * which the login button checks before sending anything.
     */
    public static String LATITUDE="";
    public static String LONGITUDE="";
    SharedPreferences preferences;
    /**
     * token stays null until the FCM token task succeeds, and applogin/loginapi_otp send whatever
     * value it holds at that moment.
     */
    String isRemember,token;
    AlertDialog dialog;
    AlertDialog_accept dialog_accept;
    String currentLanguage = "en";
    String isAccept;
    private static final String TAG = "login";
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Request code handed to startResolutionForResult when the system asks the user to turn
     * location settings on.
     */
    private static final int GPS_REQUEST_CODE = 51;

    static {
        // Loads the native library that implements getBaseurl, getLogin and getLoginotp; it runs
        // when the class is initialised, before any of those natives can be called.
        System.loadLibrary("indiamulti");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        currentLanguage=getIntent().getStringExtra(currentLang);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        // Built eagerly because the listeners attached further down read its static view fields
        // (terms, policy, refund, deny, accept, cb, text).
        dialog_accept=new AlertDialog_accept(this,android.R.style.Theme_Translucent_NoTitleBar);
        joinus=findViewById(R.id.joinus);
        login=findViewById(R.id.login);
        forget=findViewById(R.id.forget);
        uid=findViewById(R.id.uid);
        pass=findViewById(R.id.pass);
        rl=findViewById(R.id.rl);
        remember=findViewById(R.id.simpleSwitch);
        img=findViewById(R.id.img);
        mob1=findViewById(R.id.mob1);
        mob2=findViewById(R.id.mob2);
        mail1=findViewById(R.id.mail1);
        mail2=findViewById(R.id.mail2);
        passToggle=findViewById(R.id.passToggle);
        ///////////////////push notification support/////////////
        FirebaseApp.initializeApp(this);
        // The token arrives asynchronously; a login sent before this listener runs carries a null
        // token, and a failed fetch leaves it null with only a toast.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Toast.makeText(getApplicationContext(),"Fetching FCM registration token failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Get new FCM registration token
                        token = task.getResult();

                    }
                });

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        loader=new CustomLoader(this,android.R.style.Theme_Translucent_NoTitleBar);

        dev_id= Utils.getDeviceID(getApplicationContext());

        // All persisted state (policy acceptance, remembered credentials, contact texts and
        // session fields written after login) lives in this one private preferences file.
        preferences=getSharedPreferences("Mypreference",MODE_PRIVATE);
        isRemember=preferences.getString("isRemember",null);
        isAccept=preferences.getString("policyAccept",null);
        // Topic subscription outcome is only logged; nothing else depends on it.
        FirebaseMessaging.getInstance().subscribeToTopic("news-event")
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.d("kok---","msg  Subscription failed");
                    } else {
                        Log.d("kok---","msg  Subscribed to news-event");
                    }
                });

        // Starts the password field masked; the toggle below decides its state from the current
        // transformation method, not from this input type.
        pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Credentials are restored whenever isRemember exists; when it is "No" the saved username
        // and pass are empty strings, so the fields come up blank and the switch stays off.
        if(isRemember!=null){
            if(isRemember.contentEquals("Yes")){
                remember.setChecked(true);
            }
            uid.setText(preferences.getString("username",null));
            pass.setText(preferences.getString("pass",null));
        }
        mob1.setText(preferences.getString("mob1",null));
        mob2.setText(preferences.getString("mob2",null));
        mail1.setText(preferences.getString("mail1",null));
        mail2.setText(preferences.getString("mail2",null));
        passToggle.setOnClickListener(v -> {
            // Compares the simple class name of the current transformation: if the text is masked
            // it becomes plain single-line text with the hidden icon, otherwise masking and the
            // eye icon are put back.
            if (pass.getTransformationMethod().getClass().getSimpleName().equals("PasswordTransformationMethod")) {                    pass.setTransformationMethod(new SingleLineTransformationMethod());
                passToggle.setImageDrawable(getDrawable(R.drawable.ic_hidden));
            } else {
                pass.setTransformationMethod(new PasswordTransformationMethod());
                passToggle.setImageDrawable(getDrawable(R.drawable.ic_eye));
            }
            // Moves the cursor back to the end of the password after the transformation swap.
            pass.setSelection(pass.getText().length());
        });
        joinus.setOnClickListener(v -> {
            Intent i=new Intent(Login.this,Mobile_verification.class);
            startActivity(i);
        });
        forget.setOnClickListener(v -> {
            Intent i=new Intent(Login.this,Forgot_password.class);
            startActivity(i);
        });
        login.setOnClickListener(v -> {

            // Re-read on each tap because the accept and deny buttons update policyAccept after
            // onCreate's initial read.
            isAccept=preferences.getString("policyAccept",null);
            if(isAccept==null || isAccept.contentEquals("No")){
                dialog_accept.show();
            }
                       else{
                // With no fix yet, a tap only starts a new location request and stops; the user
                // has to tap again once the callback has filled LATITUDE and LONGITUDE.
                if(LATITUDE.length()==0 || LONGITUDE.length()==0){
                    getLocation();
                    return;
                }
                if(uid.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(rl,"Enter User Id",Login.this);
                }
                else if(pass.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(rl,"Enter Password",Login.this);
                }
                else{
                    // The loader shown here is cancelled in applogin's callbacks on null body,
                    // "Success", "Fail" and network failure.
                    boolean cd= Utils.isNetworkConnectedAvail(getApplicationContext());
                    if (cd) {
                        loader.show();
                        applogin();
                    } else {
                         SnackBar.ShowSnackbar(rl,"No Internet Connection",Login.this);
                    }
                }
            }
        });
        dialog_accept.terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link is the native base URL plus a fixed path, e.g. base +
                // "/terms-and-conditions", opened in whatever app handles ACTION_VIEW.
                Uri uri = Uri.parse(getBaseurl()+"/terms-and-conditions");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
        dialog_accept.policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getBaseurl()+"/privacy-policy");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
        dialog_accept.refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getBaseurl()+"/refund-policy");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
        dialog_accept.deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the next login tap reads "No" and shows this
                // dialog again.
                preferences.edit().putString("policyAccept","No").commit();
                dialog_accept.dismiss();

            }
        });
        dialog_accept.accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acceptance counts only with the checkbox ticked; then it is saved as "Yes" and
                // the same permission and location requests as a returning user's are made.
                if(dialog_accept.cb.isChecked()){
                    preferences.edit().putString("policyAccept","Yes").commit();
                    dialog_accept.dismiss();
                    getPermission();
                    getLocation();
                }
                else{
                    SnackBar.ShowSnackbar(rl,"Please check the box if you want to proceed.",Login.this);
                }
            }
        });

        // On first run, or after a deny, the dialog text is built from the app's label before the
        // dialog is shown.
        if(isAccept==null || isAccept.contentEquals("No")){
            String title = getApplicationInfo().loadLabel(getPackageManager()).toString();
            dialog_accept.text.setText(title+" needs access to Location, Camera, Images, Bluetooth & Storage to provide better functionality. We will only use your information to guarantee app functionality and not share any third party.");
            dialog_accept.show();
        }
        else{
            getPermission();
            getLocation();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Gets a single location fix into the static LATITUDE and LONGITUDE. If neither fine nor
     * coarse location is granted it asks for permission and returns without a fix. Otherwise it
     * checks that device settings can satisfy a high-accuracy request, then asks for exactly one
     * update delivered on the main looper. If settings fall short and the error is resolvable, the
     * system dialog to enable location is shown instead.
     */
    void getLocation(){

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission();
                return ;
            }

            LocationRequest locationRequest = LocationRequest.create();
            // With setNumUpdates(1) the fused provider stops after the first delivered location,
            // so these intervals only shape how that first fix is obtained.
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setNumUpdates(1);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            SettingsClient client = LocationServices.getSettingsClient(this);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());


            task.addOnSuccessListener(locationSettingsResponse -> {
                fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // A null result produces a toast and log line and leaves the previous
                        // coordinates unchanged.
                        if (locationResult == null) {
                            Toast.makeText(getApplicationContext(),"Location result is null",Toast.LENGTH_SHORT).show();
                            Log.e("Location", "Location result is null");
                            return;
                        }

                        // getLastLocation is the most recent location in the delivered batch; when
                        // it is null the stored coordinates stay as they were.
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            LATITUDE = String.valueOf(location.getLatitude());
                            LONGITUDE = String.valueOf(location.getLongitude());
                            Log.d("Location", "Lat: " + LATITUDE + ", Lng: " + LONGITUDE);
                        }
                    }
                }, Looper.getMainLooper());
            });

            task.addOnFailureListener(e -> {
                // A resolvable failure means the user can fix the settings, so the system prompt
                // is launched under GPS_REQUEST_CODE; other failures are only logged.
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        resolvableApiException.startResolutionForResult(this, GPS_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Log.e("Location", "Location settings check failed: " + e.getMessage());
                }
            });
        }

        /**
         * Asks for fine and coarse location under MY_PERMISSIONS_REQUEST_LOCATION. An explanatory
         * dialog comes first only when the rationale flag is true for both permissions; otherwise
         * the system request appears directly.
         */
        private void checkLocationPermission() {
        String requiredPermission=android.Manifest.permission.ACCESS_FINE_LOCATION;
        String requiredPermission1=android.Manifest.permission.ACCESS_COARSE_LOCATION;
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, requiredPermission) && ActivityCompat.shouldShowRequestPermissionRationale(this, requiredPermission1)) {

            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> {
                        ActivityCompat.requestPermissions(Login.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                    })
                    .create()
                    .show();
        }
        else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    /**
     * Native methods backed by the library loaded in the static block: getBaseurl is used as the
     * prefix for the policy links, and getLogin/getLoginotp are passed as the first argument of
     * the two service calls.
     */
    public native static String getBaseurl();
    public native static String getLogin();
    public native static String getLoginotp();

    /**
     * Sends the typed user id and password with the FCM token, device id and stored coordinates as
     * a login_dto and handles the reply asynchronously on the main thread. "Success" saves the
     * session and opens Dashboard, while "Fail" shows the server message and, when isOtp is "Yes",
     * opens the OTP dialog. Resend calls this method again.
     */
    private void applogin(){
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        login_dto.MOBILE_APPLICATION app=new  login_dto.MOBILE_APPLICATION(uid.getText().toString(),
                pass.getText().toString(),
                token,
                dev_id,
                LATITUDE,
                LONGITUDE
                );

        login_dto root=new  login_dto(app);

        Call<loginres_dto> call = service.getreslogin(getLogin(),root);
        // Logs the fully resolved request URL, including the native endpoint path.
        Log.d("kok---","url--"+call.request().url().toString());
        call.enqueue(new Callback<loginres_dto>() {
            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {
                // Retrofit gives a null body for non-successful HTTP responses or an empty reply;
                // the loader is hidden and nothing else is shown.
                loginres_dto res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                // The status is matched exactly against "Success" and "Fail"; any other value
                // matches neither branch and nothing further happens in this callback.
                if(res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    userId = res.getMOBILEAPPLICATION().getUserId();
                    SharedPreferences.Editor editor = preferences.edit();
                    // Writes all session fields in one commit; banner_list stores the banner
                    // object's toString() form, and the key "false" is always set to "true".
                    editor.putString("userId", userId).putString("authoKey",res.getMOBILEAPPLICATION().getAuthoKey()).putString("tokenNumber",res.getMOBILEAPPLICATION().getTokenNumber()).putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance()).putString("dmtBalance",res.getMOBILEAPPLICATION().getDmtBalance()).putString("outletName", res.getMOBILEAPPLICATION().getOutletName()).putString(Constants.aepsBalance, res.getMOBILEAPPLICATION().getAepsBalance()).putString("parentId", res.getMOBILEAPPLICATION().getParentId()).putString("name", res.getMOBILEAPPLICATION().getName()).putString("userType", res.getMOBILEAPPLICATION().getUserType()).putString("news", res.getMOBILEAPPLICATION().getNews()).putString("mob", res.getMOBILEAPPLICATION().getMobileNumber()).putString("false", "true").putString("banner_list",res.getMOBILEAPPLICATION().getBanner().toString()).putString("email",res.getMOBILEAPPLICATION().getEmail()).putString("address",res.getMOBILEAPPLICATION().getAddress()).commit();
                    // isLocked1 is set to "yes" only when it is absent, so a value already stored
                    // is kept.
                    if(preferences.getString("isLocked1",null)==null){
                        editor.putString("isLocked1","yes").commit();
                    }



                    // With the switch on, the typed credentials are stored with isRemember "Yes";
                    // otherwise they are blanked and isRemember set to "No", which onCreate reads
                    // on the next launch.
                    if (remember.isChecked()) {
                        editor.putString("username", uid.getText().toString()).putString("pass", pass.getText().toString()).putString("isRemember", "Yes").commit();
                    } else {
                        editor.putString("username", "").putString("pass", "").putString("isRemember", "No").commit();
                    }
                    loader.cancel();
                    Intent i=new Intent(Login.this,Dashboard.class);
                    // finish removes Login from the back stack, so Back from Dashboard does not
                    // return here.
                    startActivity(i);
                    finish();
                }
                else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String message=res.getMOBILEAPPLICATION().getMessage();
                    String isOtp=res.getMOBILEAPPLICATION().getIsOtp();
                    // An empty message shows no snackbar.
                    if(message.length()>0){
                        SnackBar.ShowSnackbar(rl,message,Login.this);
                    }
                    if(isOtp!=null && isOtp.contentEquals("Yes")){
                        // userId from this reply is what loginapi_otp sends back alongside the
                        // OTP.
                        userId=res.getMOBILEAPPLICATION().getUserId();
                        if(!isResend){
                            dialog=new AlertDialog(Login.this,android.R.style.Theme_Translucent_NoTitleBar);

                            dialog.show();
                            dialog.timer.setVisibility(View.VISIBLE);
                            dialog.resend.setVisibility(View.GONE);
                            // Counts down 60 seconds in 1-second ticks; e.g. 45500 ms left gives
                            // toMinutes 0 and toSeconds 45, shown as "00 : 45".
                            Ctimer = new CountDownTimer(60000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    dialog.timer.setVisibility(View.VISIBLE);
                                    String time = String.format(Locale.getDefault(), "%02d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                                    dialog.timer.setText(time);
                                }
                                // When the countdown ends the timer text is hidden and resend is
                                // shown, so resend is only reachable after 60 seconds.
                                public void onFinish() {
                                    dialog.timer.setVisibility(View.GONE);
                                    dialog.resend.setVisibility(View.VISIBLE);
                                }
                            };
                            Ctimer.start();
                            // Keeps otp in step with pin entry; apply reads the value again anyway
                            // just before sending.
                            dialog.otpView.setPinViewEventListener((pinview, fromUser) -> {
                                otp=pinview.getValue();
                            });
                            // Stops the countdown first so its ticks no longer update the
                            // dismissed dialog's views.
                            dialog.close.setOnClickListener(v -> {
                                Ctimer.cancel();
                                dialog.dismiss();
                            });
                            dialog.apply.setOnClickListener(v -> {
                                otp = dialog.otpView.getValue();
                                loader.show();
                                loginapi_otp();
                            });
                            // Marks isResend before calling applogin so the reply reuses this
                            // dialog instead of creating another.
                            dialog.resend.setOnClickListener(v -> {
                                isResend=true;
                                loader.show();
                                applogin();
                            });
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                loader.cancel();
                Toast.makeText(getApplicationContext(), "err:"+t.getMessage(), Toast.LENGTH_SHORT).show();
                 Log.d("kok---","t--"+t.getMessage());
            }
        });
    }

    /**
     * Clears each digit box by casting every child of the Pinview to EditText; it relies on dialog
     * having been created by applogin's OTP branch.
     */
    private void clearPinViewChild() {
        for (int i = 0; i < dialog.otpView.getChildCount(); i++) {
            EditText v = (EditText) dialog.otpView.getChildAt(i);
            v.setText("");
        }
    }
    /**
     * Sends the OTP together with userId, the typed credentials, token, device id and coordinates
     * to the OTP endpoint. A "Success" reply saves the same session fields as applogin (without
     * the isLocked1 step) and opens Dashboard. A "Fail" reply clears the pin boxes and shows the
     * message inside the OTP dialog.
     */
    private void loginapi_otp(){
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        loginotp_dto.MOBILE_APPLICATION app=new  loginotp_dto.MOBILE_APPLICATION(userId,
                uid.getText().toString(),
                pass.getText().toString(),
                otp,
                token,
                dev_id,
                LATITUDE,
                LONGITUDE

       );

        loginotp_dto root=new  loginotp_dto(app);

        Call<loginres_dto> call = service.getresloginotp(getLoginotp(),root);
        call.enqueue(new Callback<loginres_dto>() {
            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {
                loginres_dto res = response.body();
                // Null body only hides the loader, leaving the OTP dialog open for another
                // attempt.
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if(res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    userId = res.getMOBILEAPPLICATION().getUserId();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("userId", userId).putString("authoKey",res.getMOBILEAPPLICATION().getAuthoKey()).putString("tokenNumber",res.getMOBILEAPPLICATION().getTokenNumber()).putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance()).putString("dmtBalance",res.getMOBILEAPPLICATION().getDmtBalance()).putString(Constants.aepsBalance, res.getMOBILEAPPLICATION().getAepsBalance()).putString("outletName", res.getMOBILEAPPLICATION().getOutletName()).putString("parentId", res.getMOBILEAPPLICATION().getParentId()).putString("name", res.getMOBILEAPPLICATION().getName()).putString("userType", res.getMOBILEAPPLICATION().getUserType()).putString("news", res.getMOBILEAPPLICATION().getNews()).putString("mob", res.getMOBILEAPPLICATION().getMobileNumber()).putString("false", "true").putString("banner_list",res.getMOBILEAPPLICATION().getBanner().toString()).putString("email",res.getMOBILEAPPLICATION().getEmail()).putString("address",res.getMOBILEAPPLICATION().getAddress()).commit();
                    if (remember.isChecked()) {
                        editor.putString("username", uid.getText().toString()).putString("pass", pass.getText().toString()).putString("isRemember", "Yes").commit();
                    } else {
                        editor.putString("username", "").putString("pass", "").putString("isRemember", "No").commit();
                    }
                    loader.cancel();
                    Intent i=new Intent(Login.this,Dashboard.class);
                    startActivity(i);
                    finish();
                }
                else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    clearPinViewChild();
                    String message=res.getMOBILEAPPLICATION().getMessage();
                    String isOtp=res.getMOBILEAPPLICATION().getIsOtp();
                    if(message.length()>0){
                        // The snackbar is anchored to the dialog's dll layout; any exception from
                        // showing it is swallowed so the callback finishes.
                        try{ SnackBar.ShowSnackbar(dialog.dll,message,Login.this); }catch(Exception e){
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                // Network failure only hides the loader, with no message to the user.
                loader.cancel();
            }
        });
    }

    /**
     * Full-screen OTP dialog. Its view references are static fields, so each construction
     * overwrites them and calls like dialog.timer always reach the views of the most recently
     * built dialog.
     */
    public static class AlertDialog extends Dialog {
        public static Pinview otpView;
        public static RelativeLayout close,apply;
        public static TextView resend,timer;
        public static LinearLayout dll;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            // requestWindowFeature has to come before setContentView; Android rejects window
            // features requested after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_otp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            dll=findViewById(R.id.dll);
            close=findViewById(R.id.back);
            resend=findViewById(R.id.resend);
            timer=findViewById(R.id.timer);
            otpView=findViewById(R.id.pinview);
            apply=findViewById(R.id.transferBtn);

        }
    }
    /**
     * Policy acceptance dialog; like the OTP dialog it keeps its views in static fields assigned
     * in the constructor, which onCreate uses to attach listeners right after building it.
     */
    public static class AlertDialog_accept extends Dialog {
        public static Button accept,deny;
        public static TextView text,terms,policy,refund;
        public static CheckBox cb;

        public AlertDialog_accept(Context context, int themeResId) {
            super(context, themeResId);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_policy);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            text=findViewById(R.id.text);
            cb=findViewById(R.id.checkBox);
            accept=findViewById(R.id.accept);
            deny=findViewById(R.id.deny);
            terms=findViewById(R.id.terms);
            policy=findViewById(R.id.policy);
            refund=findViewById(R.id.refund);
        }
    }

    /**
     * Request code for the grouped permission request; its result is the one that triggers a fresh
     * getLocation.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    /**
     * Set for devices below API 33, using the external storage permissions; PERMISSIONS_13 swaps
     * these for READ_MEDIA_IMAGES and adds POST_NOTIFICATIONS.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,  Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] PERMISSIONS_13 = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Requests the whole group in one call, chosen by SDK_INT: below TIRAMISU (33) the
     * storage-based list, otherwise the media and notification list.
     */
    public void getPermission(){
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
             ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
            }
             else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_13, REQUEST_PERMISSIONS);
         }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // getLocation checks permission again, so if location was denied it falls into
        // checkLocationPermission, whose result uses code 99 and does not come back through here.
        if (requestCode == REQUEST_PERMISSIONS) {
            getLocation(); // Retry the location request once the permissions are answered
        }
    }


    @Override
    public void onBackPressed() {
        // An extra "from_" equal to "demo" closes this screen with a slide-out; any other non-null
        // value makes Back do nothing, and with no extra the whole task moves to the background
        // and this activity stays alive.
        if(getIntent().getStringExtra("from_")!=null){
            if(getIntent().getStringExtra("from_").contentEquals("demo")){
                finish();
                overridePendingTransition( R.anim.nothing, R.anim.out_from_right);            }
        }else{
            moveTaskToBack(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels the OTP countdown so its callbacks stop touching dialog views once the activity
        // is gone.
        if (Ctimer != null) Ctimer.cancel();
        super.onDestroy();
    }

}
