/*
 * Shows the AEPS balance and, when the user starts a new transaction, asks the server which page
 * comes next and opens it. onResume runs getbal, which stores balances in the Mypreference file
 * and updates the balance label. The new-transaction tap needs Dashboard.LATITUDE and LONGITUDE to
 * be non-empty. If either is empty, getLocation checks permission and device settings, writes one
 * fix into those fields and then calls getBcDetails itself. getBcDetails keeps the response in the
 * static model and ekyc, then opens Payout, Edit_profile or M_Atm, or starts Aadhaar checking. In
 * that last case validateAadhar saves a request id while the OTP dialog is open, and the dialog's
 * apply button sends the OTP with that id through validateAadharOtp.
 */
package com.app.adharmoney.Activity.MAtm;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Edit_profile;
import com.app.adharmoney.Activity.Payout;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.aepsbc_req_dto;
import com.app.adharmoney.Dto.Request.getbal_dto;
import com.app.adharmoney.Dto.Request.validate_aadhar_req;
import com.app.adharmoney.Dto.Request.validate_aadharotp_req;
import com.app.adharmoney.Dto.Response.AepsbcResDto;
import com.app.adharmoney.Dto.Response.getbalres_dto;
import com.app.adharmoney.Dto.Response.validate_aadhar_res;
import com.app.adharmoney.Dto.Response.validate_aadharotp_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_mATM extends AppCompatActivity {

    RelativeLayout back, aeps_history, ledger;
    /**
     * Onboarding coordinates from the latest successful BC details response; they are also saved
     * under the latitude and longitude preference keys.
     */
    String Onboard_lat, Onboard_long;
    /**
     * Static, so the value outlives this activity; each successful BC details response overwrites
     * it with the eKyc value as text.
     */
    public static String ekyc = "";
    LinearLayout rl, new_payment, wallet;
    /**
     * auth_key, userId and token are read from Mypreference in onCreate and sent with each of the
     * four requests; aeps_bal seeds the label, and reqId is set only by a successful
     * validateAadhar response.
     */
    String userId, auth_key, token, aeps_bal, reqId;
    SharedPreferences preferences;
    CustomLoader loader;
    AlertDialog_otp dialog_otp;
    /**
     * Holds the most recent BC details response. Each response with a body replaces it, whatever its status.
     */
    public static AepsbcResDto model;
    TextView balanceTv;
    private FusedLocationProviderClient fusedLocationClient;
    private static final int REQUEST_PERMISSIONS = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Request code for the location-settings resolution prompt; onActivityResult matches on it.
     */
    private static final int GPS_REQUEST_CODE = 51;
    private static final int REQ_USER_CONSENT = 200;
    /**
     * Request code for the runtime location permission dialog, checked again in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    int AEPS_INTENT_CODE = 222;
    String type="Recharge";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matm2);
        overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(Activity_mATM.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Built once per activity. The listeners below attach to the views of this dialog.
        dialog_otp = new AlertDialog_otp(Activity_mATM.this, R.style.ThemeDialogCustom);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        new_payment = findViewById(R.id.new_transaction);
        back = findViewById(R.id.back);
        rl = findViewById(R.id.rl);
        balanceTv = findViewById(R.id.bal);
        loader = new CustomLoader(Activity_mATM.this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        aeps_bal = preferences.getString(Constants.aepsBalance, null);
        // A missing preference key leaves aeps_bal null, and the label then reads "₹ null" until
        // getbal, run from onResume, replaces it.
        balanceTv.setText("₹ " + aeps_bal);

        // Starting a transaction needs a location in Dashboard's static fields. When one is
        // present and the network is up, the loader is shown and getBcDetails runs; its callbacks
        // cancel the loader on a null body, Success, Fail and network failure.
        new_payment.setOnClickListener(v -> {

            if (!Dashboard.LATITUDE.isEmpty() && !Dashboard.LONGITUDE.isEmpty()){
                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    loader.show();
                    getBcDetails();

                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Activity_mATM.this);
                }
            }else{
                Toast.makeText(getApplicationContext(), "Location is null, please wait...", Toast.LENGTH_SHORT).show();
                // getLocation calls getBcDetails itself once it has a fix, so the user need not
                // tap again; later taps skip this branch because the fix stays in Dashboard's
                // fields.
                getLocation();

            }
        });
        back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        });
        // An empty OTP is refused with a toast. Otherwise the dialog closes first and the text is
        // read afterwards, which works because dismissing a dialog keeps its views and their text.
        dialog_otp.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_otp.otp.getText().toString().isEmpty()) {
                    Toast.makeText(Activity_mATM.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        loader.show();
                        dialog_otp.dismiss();
                        // The field is never cleared, so the dialog shows the previous OTP the
                        // next time it opens; the call sends whatever reqId holds at this moment,
                        // even if validateAadhar has not answered yet.
                        validateAadharOtp(dialog_otp.otp.getText().toString());
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Activity_mATM.this);
                    }
                }
            }
        });

        dialog_otp.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_otp.dismiss();
            }


        });
    }

    /**
     * Refreshes balances through the standard Retrofit client and stores them with commit, a
     * synchronous write. It never shows the loader, and onFailure only cancels it. A null body, or
     * a status other than Success or Fail, changes nothing.
     */
    private void getbal() {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getbal_dto.MOBILEAPPLICATION body = new getbal_dto.MOBILEAPPLICATION(userId, "Yes", token);
        Call<getbalres_dto> caGetBalres_dtoCall = service.getresgetbal(map, new getbal_dto(body));
        caGetBalres_dtoCall.enqueue(new Callback<getbalres_dto>() {
            @Override
            public void onResponse(Call<getbalres_dto> call, Response<getbalres_dto> response) {
                getbalres_dto model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance().toString())
                            .putString("outletName", model.getMOBILEAPPLICATION().getOutletName().toString())
                            .putString("dmtBalance", model.getMOBILEAPPLICATION().getDmtBalance())
                            .putString("name", model.getMOBILEAPPLICATION().getName().toString())
                            .putString("news", model.getMOBILEAPPLICATION().getNews().toString())
                            .putString("banner_list", model.getMOBILEAPPLICATION().getBanner().toString())
                            .putString(Constants.aepsBalance, model.getMOBILEAPPLICATION().getAepsBalance())
                            .commit();
                    // The label and Constants.aepsBalance get the same server value, so onCreate
                    // shows it again on the next launch.
                    balanceTv.setText("₹ " + model.getMOBILEAPPLICATION().getAepsBalance().toString());


                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String res = model.getMOBILEAPPLICATION().getMessage();
                    Snackbar.make(rl, res, Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<getbalres_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }


    /**
     * Asks the AEPS Retrofit client for BC details and branches first on the response status, then
     * on getOpenPage. The loader that the caller showed is cancelled on a null body, on Success
     * after the page is handled, on Fail and on network failure; any other status leaves it
     * showing.
     */
    private void getBcDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        aepsbc_req_dto.MOBILEAPPLICATION body = new aepsbc_req_dto.MOBILEAPPLICATION(userId, token);
        Call<AepsbcResDto> call = service.getaepsdetails(map, new aepsbc_req_dto(body));

        call.enqueue(new Callback<AepsbcResDto>() {
            @Override
            public void onResponse(Call<AepsbcResDto> call, Response<AepsbcResDto> response) {

                if (response.body() == null) {
                    loader.cancel();
                    return;
                }
                model = response.body();
                Log.i("aeps_activity res", new Gson().toJson(model));
                if (model.getMobileApplication().getResponse().equals("Success")) {

                    // The onboarding coordinates go into fields and preferences, together with the
                    // current balance, before any page is opened.
                    Onboard_lat = model.getMobileApplication().getLatitude();
                    Onboard_long = model.getMobileApplication().getLongitude();
                    preferences.edit().putString("currentBalance", model.getMobileApplication().getCurrentBalance().toString())
                            .putString("latitude", Onboard_lat).putString("longitude", Onboard_long).commit();

                    ekyc = model.getMobileApplication().geteKyc().toString();
                    // An openPage value that matches none of the cases opens nothing; only the
                    // message toast below appears.
                    switch (model.getMobileApplication().getOpenPage()) {
                        case "AddAccount":
                            Intent i = new Intent(getApplicationContext(), Payout.class);
                            startActivity(i);
                            break;
                        case "EditProfile":
                            Intent j = new Intent(getApplicationContext(), Edit_profile.class);
                            startActivity(j);
                            break;
                        // validateAadhar is only queued here, so the OTP dialog opens before reqId
                        // arrives. When offline, the dialog is not shown at all.
                        case "AadhaarValidate":
                            if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                                validateAadhar();
                                dialog_otp.show();
                            } else {
                                SnackBar.ShowSnackbar(rl, "No Internet Connection", Activity_mATM.this);
                            }
                            break;

                        case "TransactionStart":

                            // BCID is committed before M_Atm starts, so it is already in
                            // preferences when that activity is created.
                            preferences.edit().putString(Constants.BCID, model.getMobileApplication().getUserDetail().getBcId().toString()).commit();
                            Intent l = new Intent(Activity_mATM.this, M_Atm.class);
                            // The current device fix from Dashboard is passed, not the onboarding
                            // coordinates saved above.
                            l.putExtra("longitude",Dashboard.LONGITUDE);
                            l.putExtra("latitude",Dashboard.LATITUDE);
                            startActivity(l);
                            break;
                        case "UserOnboard":
                            SnackBar.ShowSnackbar(rl, "User Onboarding Pending", Activity_mATM.this);
                            break;

                    }
                    // The server message is toasted for every page, including after another
                    // activity has been started.
                    String mag = model.getMobileApplication().getMessage();
                    Toast.makeText(Activity_mATM.this, mag, Toast.LENGTH_SHORT).show();
                    loader.cancel();
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String res = model.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, res, Activity_mATM.this);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<AepsbcResDto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        finish();
    }

    /**
     * Runs getbal on each resume, so the balance refreshes on first display and whenever another
     * activity returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getbal();
    }


    /**
     * Obtains one location fix and then continues to getBcDetails. The order is permission, then
     * device settings, then a single update. Permission and settings failures dismiss the progress
     * dialog before handing off to the permission request or the settings prompt.
     */
    void getLocation() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching location...");
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Check location permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            progressDialog.dismiss();
            checkLocationPermission();
            return;
        }

        // Location request setup
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(Priority.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1); // Get only one location update

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(this);
        // Only if the device settings satisfy this request does the success listener subscribe for
        // an update, delivered on the main looper.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(locationSettingsResponse -> {
            fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Unable to fetch location, result is null", Toast.LENGTH_SHORT).show();
                        Log.e("Location", "Location result is null");
                        return;
                    }

                    Location location = locationResult.getLastLocation();
                    // A result that holds no location leaves the progress dialog open; it is
                    // cancelable, so the user can close it.
                    if (location != null) {
                        // Writing Dashboard's static fields makes later new-transaction taps skip
                        // location fetching.
                        Dashboard.LATITUDE = String.valueOf(location.getLatitude());
                        Dashboard.LONGITUDE = String.valueOf(location.getLongitude());

                        Log.d("Location", "Lat: " + Dashboard.LATITUDE + ", Lng: " + Dashboard.LONGITUDE);

                        progressDialog.dismiss();

                        // Proceed to get business details
                        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                            loader.show();
                            getBcDetails();
                        } else {
                            SnackBar.ShowSnackbar(rl, "No Internet Connection", Activity_mATM.this);
                        }
                    }
                }
            }, Looper.getMainLooper());
        });

        // A resolvable failure shows the system settings prompt, whose result arrives in
        // onActivityResult with GPS_REQUEST_CODE; any other failure is only logged.
        task.addOnFailureListener(e -> {
            progressDialog.dismiss();
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(Activity_mATM.this, GPS_REQUEST_CODE);
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
            } else {
                Log.e("Location", "Location settings check failed: " + e.getMessage());
            }
        });
    }




    // Request permissions if not granted
    private void checkLocationPermission() {
        // The explanation dialog appears only when the rationale flag is set for both permissions.
        // Otherwise both are requested without it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Show a message and ask for permission
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> {
                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                MY_PERMISSIONS_REQUEST_LOCATION);
                    })
                    .create()
                    .show();
        } else {
            // No explanation needed, request the permission
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // Only the first result is checked, which is fine location given the order of the
            // request array. A denial ends the flow with no message, since the progress dialog was
            // already dismissed.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // getLocation runs again when fine or coarse is held at this point.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Request location updates
                    getLocation();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

// Declining the settings prompt finishes this activity. Accepting it does not restart getLocation,
// so the user taps new transaction again, which re-enters getLocation while the coordinates are
// still empty.
if (requestCode==GPS_REQUEST_CODE){
    if (resultCode != RESULT_OK) {
        Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
        finish();
    }
}
    }


    /**
     * OTP entry dialog. Its views are instance fields, set on construction.
     */
    public static class AlertDialog_otp extends Dialog {
        public RelativeLayout close;
        public Button apply;
        public TextInputEditText otp;

        /**
         * Views are looked up right after setContentView, so they are ready when the constructor
         * returns; onCreate attaches its listeners to them.
         */
        public AlertDialog_otp(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_aadharotp);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            // The close control is the view with id back in the dialog's own layout, not the
            // activity's back button.
            close = (RelativeLayout) findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            otp = findViewById(R.id.otp);
        }
    }

    /**
     * Starts Aadhaar checking with the standard client. On Success it stores the request id in
     * reqId for validateAadharOtp and shows the server message. It does not show the loader
     * itself, but cancels it on a null body, Success, Fail and network failure.
     */
    private void validateAadhar() {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        validate_aadhar_req.MOBILEAPPLICATION body = new validate_aadhar_req.MOBILEAPPLICATION(userId, token);
        Call<validate_aadhar_res> call = service.getvalidateaadhar(map, new validate_aadhar_req(body));
        call.enqueue(new Callback<validate_aadhar_res>() {
            @Override
            public void onResponse(Call<validate_aadhar_res> call, Response<validate_aadhar_res> response) {
                validate_aadhar_res model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    // reqId is overwritten on each successful call; a failed call keeps the
                    // previous value.
                    reqId = model.getMobileApplication().getRequestId();
                    String mag = model.getMobileApplication().getMessage();
                    Toast.makeText(Activity_mATM.this, mag, Toast.LENGTH_SHORT).show();

                    loader.cancel();
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String res = model.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, res, Activity_mATM.this);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<validate_aadhar_res> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Sends the entered OTP with the stored reqId. Success only shows the server message and this
     * class takes no further step, so the next new-transaction tap asks for BC details again.
     */
    private void validateAadharOtp(String otp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        validate_aadharotp_req.MOBILEAPPLICATION body = new validate_aadharotp_req.MOBILEAPPLICATION(userId, reqId, otp, token);
        Call<validate_aadharotp_res> call = service.getvalidateaadharotp(map, new validate_aadharotp_req(body));
        call.enqueue(new Callback<validate_aadharotp_res>() {
            @Override
            public void onResponse(Call<validate_aadharotp_res> call, Response<validate_aadharotp_res> response) {
                validate_aadharotp_res model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMobileApplication().getResponse().equals("Success")) {
                    String mag = model.getMobileApplication().getMessage();
                    Toast.makeText(Activity_mATM.this, mag, Toast.LENGTH_SHORT).show();
                    loader.cancel();
                } else if (model.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String res = model.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, res, Activity_mATM.this);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<validate_aadharotp_res> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    private void hidekeybord() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it hides a shown keyboard and
        // shows a hidden one.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
