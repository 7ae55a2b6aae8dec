/*
 * Collects an Aadhaar number, a mobile number, a bank and a biometric capture device, then either
 * opens an OTP screen or launches an external RD service capture app and sends the returned PID
 * data to the AePS balance endpoint. onCreate restores the saved device from preferences, and the
 * proceed button reads the form and checks the coordinates published by AepsMainActivity. The bank
 * picker and the capture app both answer through onActivityResult: the bank result stores IINNO,
 * and a capture result with errCode 0 calls GetBalData. On a "Success" reply the flow returns to
 * AepsMainActivity. The activity shares static state with AlertDeviceList (its list, rows and
 * snackbar parent) and keeps DEVICE_NAME and BANK_NAME in static fields.
 */
package com.app.adharmoney.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.app.adharmoney.R;
import com.app.adharmoney.Adapter.Device_Adapter;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DeviceModel;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.AepsNR_BalReq;
import com.app.adharmoney.Dto.Response.AePSNR_Response;
import com.app.adharmoney.Network.RetrofitClientInstanceAeps;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsNR_Verify extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    CardView device_spinner;
    TextView deviceName, errorAdharNumber;
    ImageView device_image;
    LinearLayout withdraw_btn;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Request code passed with the location permission request made by checkLocationPermission.
     */
    public static  final int MY_PERMISSIONS_REQUEST_LOCATION=99;
    /**
     * Written only by getLocation's callbacks as decimal strings. The proceed button reads
     * AepsMainActivity's coordinates, not these.
     */
    public static String  LATITUDE,LONGITUDE;
    EditText mobile, AadharNumberEditText,edit_amount;
    AppCompatButton btn_proceed;
    public  static TextView bankName;
    /**
     * DEVICE_NAME starts as "" so the contentEquals chains in the proceed handler and
     * fingerCapture match nothing, rather than failing, before a device is chosen.
     */
    public  static  String BANK_NAME,AMOUNT,DEVICE_NAME="";
    CustomLoader loader;
    SharedPreferences preferences;
    LinearLayout   bankLayout,aadharmobile,amountback,aadharback ;
    AlertDeviceList deviceDialog;
    public TextView aeps_aadhar,aeps_amount,aeps_mobile,aeps_bank;
    /**
     * Request code for the system location-settings dialog; onActivityResult finishes the activity
     * when that dialog comes back without RESULT_OK.
     */
    private static final int GPS_REQUEST_CODE = 51;

    /**
     * IINNO starts empty and is filled only by the bank picker result; GetBalData sends whatever
     * it holds at capture time.
     */
    String  bnkName,auth_key,userId,token ,IINNO="" ,aeps_bal, amountE, mobileNUmber;
    /**
     * Request code for the RD service capture intent; onActivityResult parses PID_DATA only for
     * this code.
     */
    private final  int  CAPTURE_CODE=15;
    String devicename,from_,aadhar_noE,mobile_noE,select_bankE;
    String  latitude,longitude;
    /**
     * Request code for SelectBank; its result supplies the bank name and the IIN number.
     */
    private static final int REQUEST_CODE_SEARCH_BNK =1125 ;

    /**
     * Exactly twelve digits and nothing else: "123456789012" matches, while "12345678901" (eleven
     * digits) or "1234 5678 9012" (with spaces) do not.
     */
    String aadhaarPattern = "^[0-9]{12}$";
    Boolean isInstalled;

    /**
     * Wires the views, reads the session values from preferences, builds the device dialog and
     * attaches the click handlers. A device saved earlier is restored; otherwise the picker opens
     * at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_nr_verify);
        device_spinner=(CardView)findViewById(R.id.device_spinner);
        bankLayout=(LinearLayout)findViewById(R.id.BankLayout);
        device_image=(ImageView) findViewById(R.id.device_image);
        withdraw_btn=(LinearLayout)findViewById(R.id.withdraw_btn);
        deviceName=(TextView)findViewById(R.id.deviceName);
        mobile=(EditText)findViewById(R.id.mobile);
        errorAdharNumber=(TextView)findViewById(R.id.errorAdharNumber);
        edit_amount=(EditText)findViewById(R.id.edit_amount);
        aadharback=(LinearLayout)findViewById(R.id.aadharback);
        AadharNumberEditText=(EditText)findViewById(R.id.AadharNumberEditText);
        aadharmobile=(LinearLayout)findViewById(R.id.aadharmobile);
        amountback=(LinearLayout)findViewById(R.id.amountback);
        btn_proceed =(AppCompatButton)findViewById(R.id.btn_proceed);
        bankName =(TextView) findViewById(R.id.editTextTextPersonName);




        // The snackbar parent is set to the activity's layout here. Constructing AlertDeviceList
        // below overwrites it with the dialog's own layout, which is why it is assigned again
        // right after construction.
        AlertDeviceList.rlparent=(LinearLayout)findViewById(R.id.rlparent);
        device_spinner=(CardView)findViewById(R.id.device_spinner);
        deviceName=(TextView)findViewById(R.id.deviceName);
        errorAdharNumber=(TextView)findViewById(R.id.errorAdharNumber);
        mobile=(EditText)findViewById(R.id.mobile);
        device_image=(ImageView) findViewById(R.id.device_image);
        withdraw_btn=(LinearLayout)findViewById(R.id.withdraw_btn);
        AadharNumberEditText=(EditText)findViewById(R.id.AadharNumberEditText);
        btn_proceed =(AppCompatButton)findViewById(R.id.btn_proceed);
        bankLayout=(LinearLayout)findViewById(R.id.BankLayout);
        edit_amount=(EditText)findViewById(R.id.edit_amount);
        aadharback=(LinearLayout)findViewById(R.id.aadharback);
        aadharmobile=(LinearLayout)findViewById(R.id.aadharmobile);
        amountback=(LinearLayout)findViewById(R.id.amountback);
        // The translucent no-title theme makes the loader cover the screen without a frame; it is
        // shown before the balance call and dismissed in every callback path.
        loader =new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // Must run before the adapter is set up: the constructor fills the static listview and
        // rowItems, and both are null until then.
        deviceDialog =new AlertDeviceList(AepsNR_Verify.this);
        // Restores the snackbar parent to the activity layout after the dialog constructor
        // replaced it, so later snackbars attach to the visible screen.
        AlertDeviceList.rlparent=(LinearLayout)findViewById(R.id.rlparent);
        // All session values come from the "Mypreference" file. Any key that was never written
        // comes back null, and the device key being null is what opens the picker below.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        devicename = preferences.getString("devicename", null);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        aeps_bal = preferences.getString(Constants.aepsBalance, null);
        devicename = preferences.getString("devicename", null);
        latitude = preferences.getString("latitude",null);
        longitude = preferences.getString("longitude",null);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        // Shares the static rowItems list built by AlertDeviceList, so each index tapped in the
        // dialog maps straight to rowItems.get(i) in onItemClick.
        Device_Adapter adapter = new Device_Adapter(AepsNR_Verify.this, R.layout.device_list, AlertDeviceList.rowItems);
        AlertDeviceList.listview.setAdapter(adapter);
        AlertDeviceList.listview.setOnItemClickListener(this);
        from_=getIntent().getStringExtra("from_");

        // With no saved device the user must pick one first. Otherwise the stored name selects the
        // row whose index matches its position in AlertDeviceList.titles, so these branches must
        // follow that array's order; a stored name not in the chain leaves the layout's default
        // label.
        if (devicename == null) {
            deviceDialog.show();
        } else{
            DEVICE_NAME= devicename;
             if (devicename.contentEquals("Mantra")) {
                deviceName.setText(AlertDeviceList.rowItems.get(0).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(0).getImageId());
            } else if (devicename.contentEquals("Morpho")){

                deviceName.setText(AlertDeviceList.rowItems.get(1).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(1).getImageId());
            }
            else if (devicename.contentEquals("Startek")){
                deviceName.setText(AlertDeviceList.rowItems.get(2).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(2).getImageId());
            }
            else if (devicename.contentEquals("Aratek")){
                deviceName.setText(AlertDeviceList.rowItems.get(3).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(3).getImageId());
            }
            else if (devicename.contentEquals("Secugen")){
                deviceName.setText(AlertDeviceList.rowItems.get(4).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(4).getImageId());
            }
            else if (devicename.contentEquals("Tatvik")){
                deviceName.setText(AlertDeviceList.rowItems.get(5).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(5).getImageId());
            }         else if (devicename.contentEquals("Precision")){
                deviceName.setText(AlertDeviceList.rowItems.get(6).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(6).getImageId());
            }         else if (devicename.contentEquals("Next")){
                deviceName.setText(AlertDeviceList.rowItems.get(7).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(7).getImageId());
            }  else if (devicename.contentEquals("Evolute")){
                deviceName.setText(AlertDeviceList.rowItems.get(8).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(8).getImageId());
            }  else if (devicename.contentEquals("Mantra Iris Scanner")){
                deviceName.setText(AlertDeviceList.rowItems.get(9).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(9).getImageId());
            }  else if (devicename.contentEquals("Mantra 110")){
                deviceName.setText(AlertDeviceList.rowItems.get(10).getTitle());
                device_image.setImageResource(AlertDeviceList.rowItems.get(10).getImageId());
            }
        }



        // Proceed handler. If both the saved coordinates and AepsMainActivity's coordinates exist,
        // it measures the distance between them; it then continues only when AepsMainActivity has
        // published coordinates.
        btn_proceed.setOnClickListener(v -> {
            // Location.distanceBetween writes the distance in metres into element 0 of this
            // one-element array.
            float[] results=new float[1];

            Log.d("latitude1",String.valueOf(latitude));
            Log.d("latitude2",String.valueOf(longitude));


            Toast.makeText(AepsNR_Verify.this, "This is fingerprint 1", Toast.LENGTH_SHORT).show();
            // Distance is only computed when both locations are known
            if (latitude != null && longitude != null && AepsMainActivity.LATITUDE != null && AepsMainActivity.LONGITUDE != null) {
                Location.distanceBetween(Double.parseDouble(latitude),Double.parseDouble(longitude),
                        Double.parseDouble(AepsMainActivity.LATITUDE),Double.parseDouble(AepsMainActivity.LONGITUDE),results);

                // Turns the metre distance into kilometres; for example 2500 m gives 2.5.
                Convert_toKm(results[0]);
            }
            Toast.makeText(AepsNR_Verify.this, "This is fingerprint 2", Toast.LENGTH_SHORT).show();
            // Saved in a field because the capture result arrives later in onActivityResult, which
            // sends this number to GetBalData.
            mobileNUmber = mobile.getText().toString();

            // Without coordinates from AepsMainActivity neither the OTP path nor the capture path
            // starts, and the user is told to go back.
            if (AepsMainActivity.LATITUDE != null && AepsMainActivity.LONGITUDE != null) {

                    Toast.makeText(AepsNR_Verify.this, "This is fingerprint 3", Toast.LENGTH_SHORT).show();
                    aadhar_noE = AadharNumberEditText.getText().toString();
                    mobile_noE = mobile.getText().toString();
                    select_bankE =bankName.getText().toString();
                    Toast.makeText(AepsNR_Verify.this, "This is fingerprint 4", Toast.LENGTH_SHORT).show();
                    // Kept in the static BANK_NAME so it stays readable after this handler
                    // returns.
                    BANK_NAME=bankName.getText().toString();
                    errorAdharNumber.setVisibility(View.GONE);
                    // With ekyc set to "No", the flow goes to OTP verification instead of
                    // biometric capture. That path passes the coordinates published by
                    // AepsMainActivity, which were checked above.
                    if (activity_aeps.ekyc.contentEquals("No")){
                        Toast.makeText(AepsNR_Verify.this, "This is fingerprint 5", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AepsNR_Verify.this, Verify_otp_aeps.class);
                        intent.putExtra("latitude",AepsMainActivity.LATITUDE);
                        intent.putExtra("longitude",AepsMainActivity.LONGITUDE);
                        intent.putExtra("device",DEVICE_NAME);
                        startActivity(intent);
                    }else{
                        Toast.makeText(AepsNR_Verify.this, "This is fingerprint 6", Toast.LENGTH_SHORT).show();
                        // Chooses the RD service package constant that matches the selected device
                        // title and hands it to fingerCapture. If DEVICE_NAME is still "" or does
                        // not match any title, nothing is launched.
                        if (DEVICE_NAME.contentEquals("Morpho")){
                            fingerCapture(Constants.morphoApp);
                        } else if (DEVICE_NAME.contentEquals("Mantra")){
                            fingerCapture(Constants.mantraApp);
                        } else if (DEVICE_NAME.contentEquals("Startek")){
                            fingerCapture(Constants.startekApp);
                        } else if (DEVICE_NAME.contentEquals("Secugen")){
                            fingerCapture(Constants.secugenApp);
                        } else if (DEVICE_NAME.contentEquals("Precision")){
                            fingerCapture(Constants.precisionApp);
                        } else if (DEVICE_NAME.contentEquals("Aratek")){
                            fingerCapture(Constants.aratekApp);
                        } else if (DEVICE_NAME.contentEquals("Tatvik")){
                            fingerCapture(Constants.tatvikApp);
                        } else if (DEVICE_NAME.contentEquals("Next")){
                            fingerCapture(Constants.nextApp);
                        }  else if (DEVICE_NAME.contentEquals("Evolute")){
                            fingerCapture(Constants.evoluteApp);
                        }  else if (DEVICE_NAME.contentEquals("Mantra Iris Scanner")){
                            fingerCapture(Constants.mis);
                        }  else if (DEVICE_NAME.contentEquals("Mantra 110")){
                            fingerCapture(Constants.mantra110App);
                        }
                    }
            } else {
                SnackBar.ShowSnackbar(AlertDeviceList.rlparent, "Location Not Found ! Please Go Back", AepsNR_Verify.this);
            }});

        // Opens the bank search screen. bankType is "APAY" when the launching intent's from_ extra
        // equals "aadhaarPay" (case ignored) and "AEPS" otherwise, so this relies on that extra
        // being present.
        bankLayout.setOnClickListener(view -> {
            Intent intent = new Intent(AepsNR_Verify.this, SelectBank.class);

            if(from_.equalsIgnoreCase("aadhaarPay")) {
                intent.putExtra("bankType","APAY");
                select_bankE =bankName.getText().toString();
            }
            else {
                intent.putExtra("bankType","AEPS");
                select_bankE =  bankName.getText().toString();

            }
            // The chosen bank comes back through onActivityResult under REQUEST_CODE_SEARCH_BNK.
            startActivityForResult(intent, REQUEST_CODE_SEARCH_BNK);});
        device_spinner.setOnClickListener(view -> deviceDialog.show());
    }

    /**
     * Asks for fine and coarse location together. The explanation dialog appears only when the
     * platform says a rationale is due for both permissions; otherwise the request goes out
     * directly. Both paths use MY_PERMISSIONS_REQUEST_LOCATION.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) ->
                            //Prompt the user once explanation has been shown
                            ActivityCompat.requestPermissions(AepsNR_Verify.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                    MY_PERMISSIONS_REQUEST_LOCATION)
                    )
                    .create()
                    .show();
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }


    /**
     * Requests permission and returns when neither location permission is granted. Otherwise it
     * checks the device's location settings against a high-accuracy request and, on success,
     * stores the last known fix in the static LATITUDE and LONGITUDE.
     */
    void getLocation(){

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission();
            return;
        }
        LocationRequest locationRequest = LocationRequest.create();
        // Settings are checked against a request that repeats every 10 s, may arrive as often as
        // every 5 s, and stops after 3 updates.
        locationRequest.setInterval(10000);
        locationRequest.setNumUpdates(3);

        locationRequest.setFastestInterval(5000);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);



        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);


        SettingsClient client = LocationServices.getSettingsClient(this);
        // The settings check runs asynchronously, and exactly one of the success or failure
        // listeners below receives its result.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());




        task.addOnSuccessListener(response -> {

            // All location settings are satisfied. The client can initialize
            // location requests here.

            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {

                        if (location != null) {

                            // Coordinates are stored as strings, such as "28.6139", because the
                            // rest of the flow passes them as strings.
                            LATITUDE = String.valueOf(location.getLatitude());
                            LONGITUDE = String.valueOf(location.getLongitude());
                        } else {
                            // When the fused provider has no cached fix, network-provider updates
                            // are requested every 1000 ms with a 0 m minimum distance, and each
                            // non-null fix overwrites the static coordinates.
                            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // Uses request code 101, not MY_PERMISSIONS_REQUEST_LOCATION, and
                                // execution continues to the update request either way.
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

                            }
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    if (location != null) {
                                        LONGITUDE = String.valueOf(location.getLongitude());
                                        LATITUDE = String.valueOf(location.getLatitude());
                                    }
                                }

                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {

                                }

                                @Override
                                public void onProviderEnabled(String provider) {

                                }

                                @Override
                                public void onProviderDisabled(String provider) {

                                }
                            });

                        }
                    });
            fusedLocationClient.getLastLocation().addOnFailureListener(this, e -> {

            });
        });

        // Only a ResolvableApiException can open the system dialog that turns location on; its
        // result returns as GPS_REQUEST_CODE. Any other failure is ignored here.
        task.addOnFailureListener(this, e -> {
            if (e instanceof ResolvableApiException) {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                try {
                    resolvable.startResolutionForResult(AepsNR_Verify.this,
                            GPS_REQUEST_CODE);

                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();

                }
            }
        });


    }



    /**
     * Builds the RD service capture intent for the given package and starts it for CAPTURE_CODE.
     * The iris device uses the iris capture action; every other device uses the fingerprint
     * action, with options text chosen by device.
     */
    void fingerCapture(String deviceApp) {
        if (DEVICE_NAME.contentEquals("Mantra Iris Scanner")) {
            Intent intent2 = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            // Setting the package sends the intent only to the chosen vendor's RD service. If that
            // package is not installed, startActivityForResult throws ActivityNotFoundException,
            // which is caught below.
            intent2.setPackage(deviceApp);
            // PID_OPTIONS is the XML options string the RD service reads; the iris variant
            // requests iCount 1 with no finger count.
            intent2.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
            try {
                startActivityForResult(intent2, CAPTURE_CODE);

            } catch (ActivityNotFoundException e) {
                SnackBar.ShowSnackbar(AlertDeviceList.rlparent, "RD Service Not Installed", AepsNR_Verify.this);
            }
        } else {
            Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent2.setPackage(deviceApp);
            // For this device the aadhaarPay branch and the other branch pass the same options
            // string, as they do for the two cases below, so from_ does not change the capture
            // options.
            if (DEVICE_NAME.contentEquals("Precision")){

                if(from_.equalsIgnoreCase("aadhaarPay")){

                    intent2.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

                else
                {
                    intent2.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

            }else if (DEVICE_NAME.contentEquals("Evolute")){
                if(from_.equalsIgnoreCase("aadhaarPay")){

                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

                else
                {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

            }else {
                if(from_.equalsIgnoreCase("aadhaarPay")){

                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

                else
                {
                    intent2.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

            }

            try {
                startActivityForResult(intent2, CAPTURE_CODE);
            } catch (ActivityNotFoundException e) {
                SnackBar.ShowSnackbar(AlertDeviceList.rlparent, "RD Service Not Installed", AepsNR_Verify.this);
            }
        }
    }


    /**
     * Required by View.OnClickListener. Every click in this screen is handled by the lambdas set
     * in onCreate, so this body stays empty.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * The device picker dialog. Its fields are static so the activity can reach the list and rows
     * without holding the dialog instance, which means each new instance replaces rowItems,
     * listview and rlparent for everyone.
     */
    static public class AlertDeviceList extends Dialog {


        public static LinearLayout rlparent;

        public static List<DeviceModel> rowItems;
        /**
         * Its order fixes each device's index in rowItems, and both onCreate's restore chain and
         * onItemClick depend on that index. The titles must also equal the strings compared in the
         * proceed handler and fingerCapture.
         */
        public static final String[] titles = {"Mantra",  "Morpho", "Startek", "Aratek", "Secugen","Tatvik","Precision","Next","Evolute","Mantra Iris Scanner","Mantra 110"};
        /**
         * Paired with titles by position, so the two arrays must keep the same length; a shorter
         * images array would throw in the constructor's loop.
         */
        public static final Integer[] images = {R.drawable.mantra, R.drawable.morpho, R.drawable.startek, R.drawable.aratek, R.drawable.secugen,R.drawable.tatvik,R.drawable.precision
                ,R.drawable.next,R.drawable.identi5,R.drawable.mis,R.drawable.mfs110};
        public static ListView listview;


        public AlertDeviceList(Context context) {
            super(context);
            // Resizes the dialog window when the soft keyboard opens instead of letting the
            // keyboard cover it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            setContentView(R.layout.dialog_devicelist);
            rlparent = (LinearLayout) findViewById(R.id.rlparent);
            listview = (ListView) findViewById(R.id.list);
            setCancelable(true);


            // Rebuilt on every construction, pairing images[i] with titles[i], so rowItems always
            // has titles.length entries in array order.
            rowItems = new ArrayList<DeviceModel>();
            for (int i = 0; i < titles.length; i++) {
                DeviceModel item = new DeviceModel(images[i], titles[i]);
                rowItems.add(item);
            }


        }
    }

    /**
     * Handles a tap in the device dialog. It updates the label and icon, closes the dialog and,
     * for a known title, stores it in DEVICE_NAME and in preferences under "devicename" so
     * onCreate restores it next time. It then opens the store page when that device's RD service
     * package is missing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        deviceName.setText(AlertDeviceList.rowItems.get(i).getTitle());
        device_image.setImageResource(AlertDeviceList.rowItems.get(i).getImageId());
        deviceDialog.dismiss();
        PackageManager pm = getPackageManager();
        if (AlertDeviceList.rowItems.get(i).getTitle().equals("Morpho")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
          // commit writes synchronously, so the saved device is on disk before any store page
          // opens.
          preferences.edit().putString("devicename", DEVICE_NAME).commit();

            // Each branch checks the Constants package for its own device. A missing package gets
            // a toast and a market: details intent for that same package id.
            isInstalled = isPackageInstalled(Constants.morphoApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.morphoApp));
                    startActivity(intent2);
                }
            }
        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Mantra")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.mantraApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.mantraApp));
                    startActivity(intent2);
                }
            }
        }   else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Startek")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.startekApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.startekApp));
                    startActivity(intent2);
                }
            }
        }else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Secugen")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.secugenApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.secugenApp));
                    startActivity(intent2);
                }
            }
        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Precision")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.precisionApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.precisionApp));
                    startActivity(intent2);
                }
            }
        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Aratek")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.aratekApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.aratekApp));
                    startActivity(intent2);
                }
            }
        }
        else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Tatvik")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.tatvikApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.tatvikApp));
                    startActivity(intent2);
                }
            }
        } else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Next")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.nextApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.nextApp));
                    startActivity(intent2);
                }
            }
        } else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Evolute")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.evoluteApp, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.evoluteApp));
                    startActivity(intent2);
                }
            }
        }else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Mantra Iris Scanner")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.mis, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.mis));
                    startActivity(intent2);
                }
            }
        }else if (AlertDeviceList.rowItems.get(i).getTitle().equals("Mantra 110")){
            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            preferences.edit().putString("devicename", DEVICE_NAME).commit();

            DEVICE_NAME = AlertDeviceList.rowItems.get(i).getTitle();
            isInstalled = isPackageInstalled(Constants.mantra110App, pm);
            if (!isInstalled) {
                if (!isInstalled) {
                    Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.mantra110App));
                    startActivity(intent2);
                }
            }
        }else{
            SnackBar.ShowSnackbar(AlertDeviceList.rlparent,"Device not supported!",AepsNR_Verify.this);
            DEVICE_NAME = "";
        }
    }

    /**
     * Returns true when PackageManager knows the package. getPackageInfo throws
     * NameNotFoundException for an unknown package, and that exception is turned into false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Routes results by request code: bank selection stores the bank and IIN, a capture result is
     * parsed and sent to the server, and a refused location-settings dialog closes the screen.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK bank result is used; a cancelled picker keeps the previous bank name and
        // IINNO.
        if (resultCode == RESULT_OK && REQUEST_CODE_SEARCH_BNK == requestCode) {
            bnkName = data.getStringExtra("bankName");
            // The bank name is also saved under "bank", and the IIN number is kept in IINNO for
            // the balance request.
            preferences.edit().putString("bank", bnkName).commit();
            final String iinno=data.getStringExtra("iinno");
            bankName.setText(bnkName);
            IINNO= iinno;


        }
        else if (requestCode == CAPTURE_CODE) {
            try {


                String PID_DATA = data.getStringExtra("PID_DATA");
                JSONObject jsonObj = null;

                // org.json turns attributes into keys. For example, <PidData><Resp errCode="0"
                // errInfo="..."/></PidData> becomes
                // {"PidData":{"Resp":{"errCode":0,"errInfo":"..."}}}, so errCode reads as the int
                // 0.
                jsonObj = XML.toJSONObject(PID_DATA);
                JSONObject Jobject = jsonObj.getJSONObject("PidData");
                JSONObject resp = Jobject.getJSONObject("Resp");
                int errCode =resp.getInt("errCode");
                if (errCode == 0) {

                    loader.show();


                    // Sends the full converted PID JSON together with the coordinates published by
                    // AepsMainActivity, the IIN chosen in the bank picker and the mobile number
                    // saved when proceed was pressed.
                    GetBalData(userId, mobileNUmber, "dsdsd", Utils.getDeviceID(this), AadharNumberEditText.getText().toString(), AepsMainActivity.LONGITUDE, AepsMainActivity.LATITUDE, IINNO, jsonObj.toString(), token);

                } else {
                    // Any nonzero errCode ends the flow here and shows the RD service's errInfo
                    // text. getString throws JSONException when the key is absent, which reaches
                    // the catch below.
                    if (resp.getString("errInfo") != null){
                    String errInfo = resp.getString("errInfo");

                    SnackBar.ShowSnackbar(AlertDeviceList.rlparent, errInfo, AepsNR_Verify.this);
                    }

                }



            } catch (JSONException e) {
                e.printStackTrace();
                SnackBar.ShowSnackbar(AlertDeviceList.rlparent, "Capture failed, please try again", AepsNR_Verify.this);
            } catch (NullPointerException e) {
                e.printStackTrace();
                SnackBar.ShowSnackbar(AlertDeviceList.rlparent, "Capture failed, please try again", AepsNR_Verify.this);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
                SnackBar.ShowSnackbar(AlertDeviceList.rlparent, "Capture failed, please try again", AepsNR_Verify.this);
            }
        }  else if (requestCode == GPS_REQUEST_CODE) {
            // Reached after the settings dialog started in getLocation; any result other than
            // RESULT_OK closes the activity.
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * field names the field to check: "aadhar", "mobile" or "bank". The first failing rule marks
     * its field red, resets the others and returns false. A full pass clears all error text and
     * backgrounds and returns true.
     */
    public boolean validation(String field, String str) {
        // The empty check tests the passed str, but the pattern check reads the Aadhaar EditText
        // directly, so that rule uses the field's current text.
        if (field.contentEquals("aadhar")) {
            if (str.isEmpty()) {
                errorAdharNumber.setTextColor(Color.RED);
                errorAdharNumber.setText("Enter the  Aadhar number");
                errorAdharNumber.setVisibility(View.VISIBLE);
                aadharback.setBackgroundResource(R.drawable.error_back);
                AadharNumberEditText.clearFocus();
                AadharNumberEditText.requestFocus();
                aeps_bank.setText("");
                aeps_mobile.setText("");
                aeps_bank.setText("");
                bankLayout.setBackgroundResource(R.drawable.edit_background);
                aadharmobile.setBackgroundResource(R.drawable.edit_background);
                return false;
            }
            else if (!(AadharNumberEditText.getText().toString().matches(aadhaarPattern))){
                errorAdharNumber.setTextColor(Color.RED);
                errorAdharNumber.setText("Enter valid  Aadhar number");

                errorAdharNumber.setVisibility(View.VISIBLE);
                aadharback.setBackgroundResource(R.drawable.error_back);
                AadharNumberEditText.clearFocus();
                AadharNumberEditText.requestFocus();
                aeps_bank.setText("");
                aeps_mobile.setText("");
                aeps_bank.setText("");
                bankLayout.setBackgroundResource(R.drawable.edit_background);
                aadharmobile.setBackgroundResource(R.drawable.edit_background);
                return false;
            }

        }
        // Mobile is checked in two stages. An empty value fails here; a non-empty value shorter
        // than 10 characters fails in the later mobile block. For example "98765" gives "Enter
        // Valid Mobile number", while any 10 or more characters pass with no digit check.
        if (field.contentEquals("mobile")) {
            if (str.isEmpty()) {
                aeps_mobile.setTextColor(Color.RED);
                aeps_mobile.setText("Enter the  Mobile number");
                aadharmobile.setBackgroundResource(R.drawable.error_back);
                mobile.clearFocus();
                mobile.requestFocus();
                errorAdharNumber.setText("");
                aeps_amount.setText("");
                aadharback.setBackgroundResource(R.drawable.edit_background);

                bankLayout.setBackgroundResource(R.drawable.edit_background);

                aeps_bank.setText("");
                return false;
            }

        }
        // Because field holds a single name, only one of these blocks can apply per call; the bank
        // check only tests for an empty string.
        if (field.contentEquals("bank")) {
            if (str.isEmpty()) {
                aeps_bank.setTextColor(Color.RED);
                aeps_bank.setText("Select the Bank");
                bankLayout.setBackgroundResource(R.drawable.error_back);
                bankName.clearFocus();
                bankName.requestFocus();
                errorAdharNumber.setText("");
                aeps_amount.setText("");
                aeps_mobile.setText("");
                aadharback.setBackgroundResource(R.drawable.edit_background);
                aadharmobile.setBackgroundResource(R.drawable.edit_background);
                amountback.setBackgroundResource(R.drawable.edit_background);

                return false;
            }

        }
        if (field.contentEquals("mobile")) {
            if (str.length() < 10) {
                aeps_mobile.setTextColor(Color.RED);
                aeps_mobile.setText("Enter Valid  Mobile number");
                aadharmobile.setBackgroundResource(R.drawable.error_back);
                mobile.clearFocus();
                mobile.requestFocus();
                errorAdharNumber.setText("");
                aeps_amount.setText("");
                aadharback.setBackgroundResource(R.drawable.edit_background);

                bankLayout.setBackgroundResource(R.drawable.edit_background);
                amountback.setBackgroundResource(R.drawable.edit_background);
                aeps_bank.setText("");
                return false;
            }
        }



        // Reached when the rule for the named field passes, or when field names none of the three,
        // which also returns true.
        errorAdharNumber.setText("");

        aeps_bank.setText("");
        aeps_mobile.setText("");
        aadharback.setBackgroundResource(R.drawable.edit_background);

        bankLayout.setBackgroundResource(R.drawable.edit_background);
        aadharmobile.setBackgroundResource(R.drawable.edit_background);
        amountback.setBackgroundResource(R.drawable.edit_background);

        return true;
    }

    /**
     * Inclusive range check: 99 and 10001 return false, while 100 and 10000 return true.
     */
    boolean checkValid(int amount) {
        if (amount >= 100 && amount <= 10000) {
            return true;
        } else
            return false;
    }


    /**
     * Sends the captured PID data and form values to the AePS balance endpoint with an
     * Authentication header taken from the saved auth key. Retrofit runs the call off the main
     * thread and delivers the callbacks on it.
     */
    void GetBalData(String userId, String mobile, String mode, String deviceId, String aadhaar, String longitude, String latitude, String iinNo,
                    String pid, String token) {

        HashMap<String, String> authentication = new HashMap<String, String>();
        authentication.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstanceAeps.getRetrofitInstanceforAeps().create(GetDataService.class);
        // The device name sent here is AepsMainActivity.DEVICE_NAME, not this activity's
        // DEVICE_NAME.
        AepsNR_BalReq.MobileApplication application = new AepsNR_BalReq.MobileApplication(userId, mobile,  mode,  deviceId,  aadhaar,
                longitude,  latitude,  iinNo,  AepsMainActivity.DEVICE_NAME,  pid,  token);


        AepsNR_BalReq balReq=new AepsNR_BalReq(application);

        Call<AePSNR_Response> call = service.getAepsNRBal(authentication, balReq);
        call.enqueue(new Callback<AePSNR_Response>() {
            @Override
            public void onResponse(Call<AePSNR_Response> call, Response<AePSNR_Response> response) {
                // body() is null for a non-2xx reply, so that case dismisses the loader and
                // returns before any field is read.
                AePSNR_Response getAepsNRBalResp = response.body();
                if (getAepsNRBalResp == null) {
                    loader.dismiss();
                    SnackBar.ShowSnackbar(AlertDeviceList.rlparent, "Something went wrong, please try again", AepsNR_Verify.this);
                    return;
                }

                Toast.makeText(getApplicationContext(), bnkName+"  bank", Toast.LENGTH_LONG).show();
                Log.d("Thisismodelresponse", new Gson().toJson(response.body()));

                // "Success" returns to AepsMainActivity and closes this screen. "Fail" shows the
                // server's message. Any other response value changes nothing except dismissing the
                // loader.
                if (getAepsNRBalResp.getMobileApplication().getResponse().equals("Success")) {
                    Toast.makeText(AepsNR_Verify.this, "" + getAepsNRBalResp.getMobileApplication().getResponse(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), AepsMainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (getAepsNRBalResp.getMobileApplication().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(AlertDeviceList.rlparent, getAepsNRBalResp.getMobileApplication().getMessage(),AepsNR_Verify.this);
                    Toast.makeText(AepsNR_Verify.this, "" + getAepsNRBalResp.getMobileApplication().getResponse(), Toast.LENGTH_SHORT).show();
                }
                loader.dismiss();

            }

            @Override
            public void onFailure(Call<AePSNR_Response> call, Throwable t) {
                // Network or conversion errors end here; the loader is dismissed so the screen
                // becomes usable again.
                Toast.makeText(AepsNR_Verify.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                SnackBar.ShowSnackbar(AlertDeviceList.rlparent, t.getMessage(), AepsNR_Verify.this);
                loader.dismiss();
            }
        });

    }

    /**
     * Converts metres to kilometres with float division widened to double; for example 1500 gives
     * 1.5 and 250 gives 0.25.
     */
    private double Convert_toKm (float val){

        return val/1000;
    }
}
