/*
 * Settings screen fragment hosted by Dashboard. It fills a profile card from SharedPreferences and
 * keeps the fingerprint-lock and speaker switches in step with stored "yes"/"no" flags. Taps lead
 * to other fragments, web pages, sharing and logout. Three flows reach the server through Retrofit
 * with the stored auth key in an Authentication header: a location PIN lookup that first gets one
 * GPS fix, a certificate fetch whose PDF DownloadManager saves and this class opens when the
 * completion broadcast arrives, and a two-step mobile-number change in a dialog whose views live
 * in static fields. get_set_Data must run before anything reads the preferences or cached flags,
 * and both dialogs must exist before their static buttons get listeners.
 */
package com.app.adharmoney.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Edit_profile;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.GetCertificateReq;
import com.app.adharmoney.Dto.Request.getlocationpin_dto;
import com.app.adharmoney.Dto.Request.getupdatemob_dto;
import com.app.adharmoney.Dto.Request.getupdatemobotp_dto;
import com.app.adharmoney.Dto.Response.GetCertificateRes;
import com.app.adharmoney.Dto.Response.LocationPin_res;
import com.app.adharmoney.Dto.Response.getupdatemobotpres_dto;
import com.app.adharmoney.Dto.Response.getupdatemobres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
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
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class settings extends Fragment {
    static {
        // Loads the native library indiamulti once, when the class is initialised; without it the
        // native getBaseurl call fails with UnsatisfiedLinkError.
        System.loadLibrary("indiamulti");
    }

    /**
     * Implemented in that native library; its result is the prefix of the terms, privacy and
     * refund page addresses.
     */
    public static native String getBaseurl();

    View view;
    LinearLayout password, pin, slab, slabll,seeAll,seeLess, invoice,updateno, pinll, share, logout, terms, policy, refund;
    RelativeLayout back, edit, refresh,settingsrl, explore;
    TextView name, oname, mail, addr, mob, pin_tv, usertype, outletname, version, statusLock, finger, speakerlock;
    Switch fingerLock, speakermiclock;
    ImageView mic_img;
    ProgressBar progress;
    RelativeLayout rl;
    LinearLayout lock, certificate;
    Dashboard dashboard;
    /**
     * Profile and session values copied from preferences by get_set_Data; auth_key, userId and
     * token go with each server request made here.
     */
    String bcard, name_, oname_, address_, mailid, mobile, auth_key, userId;
    SharedPreferences preferences;
    /**
     * Request code used when the user is asked to turn on location settings; the result is
     * delivered to the host activity, not to this fragment.
     */
    private static final int GPS_REQUEST_CODE = 51;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Last fix from getLocation, kept as text in public static fields so it outlives this instance
     * and other classes can read it; empty until a fix arrives.
     */
    public static String LATITUDE = "";
    public static String LONGITUDE = "";
    String token, utype;
    AlertDialog dialog;
    AlertDialog2 dialog2;
    /**
     * isLocked and ismicLocked hold the stored "yes"/"no" switch states; oldMobile and newMobile
     * are filled by the first step of the number change, and newMobile is sent again in the
     * second.
     */
    String isLocked, ismicLocked, oldMobile, newMobile;
    CustomLoader loader;
    /**
     * Request code for the location permission prompt shown by checkLocationPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.settings, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Both dialogs are built here, before any listener below is attached, because their
        // constructors assign the static view fields those listeners are set on; a dialog built
        // later would replace those views with ones that have no handlers.
        dialog2 = new AlertDialog2(getContext(), R.style.ThemeDialogCustom);
        dialog = new AlertDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        password = view.findViewById(R.id.password);
        pin = view.findViewById(R.id.pin);
        slab = view.findViewById(R.id.margin);
        slabll = view.findViewById(R.id.slabll);
        invoice = view.findViewById(R.id.invoice);
        updateno = view.findViewById(R.id.updateno);
        pinll = view.findViewById(R.id.pinll);
        refresh = view.findViewById(R.id.refresh);
        progress = view.findViewById(R.id.loader);
        pin_tv = view.findViewById(R.id.pin_tv);
        share = view.findViewById(R.id.share);
        back = view.findViewById(R.id.back);
        edit = view.findViewById(R.id.edit);
        logout = view.findViewById(R.id.logout);
        terms = view.findViewById(R.id.terms);
        policy = view.findViewById(R.id.policy);
        refund = view.findViewById(R.id.refund);
        version = view.findViewById(R.id.version);
        mic_img = view.findViewById(R.id.mic_img);
        rl = view.findViewById(R.id.rl);
        lock = view.findViewById(R.id.lock);
        statusLock = view.findViewById(R.id.statusLock);
        finger = view.findViewById(R.id.finger);
        fingerLock = view.findViewById(R.id.fingerlock);
        speakermiclock = view.findViewById(R.id.speakermiclock);
        speakerlock = view.findViewById(R.id.speakerLock);
        mob = view.findViewById(R.id.mob);
        oname = view.findViewById(R.id.oname);
        name = view.findViewById(R.id.name);
        mail = view.findViewById(R.id.mail);
        addr = view.findViewById(R.id.addr);
        usertype = view.findViewById(R.id.usertype);
        outletname = view.findViewById(R.id.outletname);
        certificate = view.findViewById(R.id.download_certificate);
        settingsrl = view.findViewById(R.id.settingRL);

        // The cast throws ClassCastException if the host is not Dashboard; the navigation taps
        // below use it to swap fragments.
        dashboard = (Dashboard) getActivity();
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Created once and reused by every getLocation call.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
        // Must run before the switch setup below: it assigns preferences, which the toggle
        // listeners write to, and isLocked and ismicLocked, which decide the switches' first
        // states.
        get_set_Data();

        // If the package lookup fails, the label keeps its layout text.
        try {
            String versionname = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            version.setText("Version " + versionname);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);

        // The fingerprint lock can be turned on only when the device runs API 23 or newer and
        // reports fingerprint hardware. Every other branch greys out both labels, unchecks the
        // switch and makes it unclickable, and only the hardware branch shows the lock row.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null) {
                if (!fingerprintManager.isHardwareDetected()) {
                    finger.setTextColor(getContext().getResources().getColor(R.color.viewbg));
                    statusLock.setTextColor(getContext().getResources().getColor(R.color.viewbg));
                    fingerLock.setChecked(false);
                    fingerLock.setClickable(false);
                } else {
                    finger.setTextColor(getContext().getResources().getColor(R.color.black));
                    statusLock.setTextColor(getContext().getResources().getColor(R.color.colortext2));
                    // A null flag, meaning nothing has been stored yet, leaves the switch at its
                    // layout default.
                    if (isLocked != null) {
                        if (isLocked.contentEquals("yes")) {
                            fingerLock.setChecked(true);
                        } else if (isLocked.contentEquals("no")) {
                            fingerLock.setChecked(false);
                        }
                    }
                    fingerLock.setClickable(true);
                    lock.setVisibility(View.VISIBLE);
                }
            } else {
                finger.setTextColor(getContext().getResources().getColor(R.color.viewbg));
                statusLock.setTextColor(getContext().getResources().getColor(R.color.viewbg));
                fingerLock.setChecked(false);
                fingerLock.setClickable(false);
            }
        } else {
            finger.setTextColor(getContext().getResources().getColor(R.color.viewbg));
            statusLock.setTextColor(getContext().getResources().getColor(R.color.viewbg));
            fingerLock.setChecked(false);
            fingerLock.setClickable(false);
        }

        // Sets the label from the state chosen above. This is done before the listener is
        // attached, so the setChecked calls above do not write back to preferences.
        if (!fingerLock.isChecked()) {
            statusLock.setText("Disabled");
        } else if (fingerLock.isChecked()) {
            statusLock.setText("Enabled");
        }

        fingerLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    statusLock.setText("Disabled");
                    // commit writes synchronously, so the flag is stored before the callback
                    // returns; the next reader of "isLocked" sees the new value.
                    preferences.edit().putString("isLocked", "no").commit();
                } else if (isChecked) {
                    statusLock.setText("Enabled");
                    preferences.edit().putString("isLocked", "yes").commit();
                }
            }
        });

        // Same scheme for the speaker switch, stored under isLocked1: "yes" shows the speaker icon
        // and Enabled, "no" shows the muted icon and Disabled. A null flag leaves the switch,
        // label and icon at their layout state.
        if (ismicLocked != null) {
            if (ismicLocked.contentEquals("yes")) {
                speakermiclock.setChecked(true);
                mic_img.setImageResource(R.drawable.speaker5);
                speakerlock.setText("Enabled");
            } else if (ismicLocked.contentEquals("no")) {
                speakermiclock.setChecked(false);
                speakerlock.setText("Disabled");
                mic_img.setImageResource(R.drawable.speaker_off);
            }
        }
        speakermiclock.setClickable(true);

        speakermiclock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    speakerlock.setText("Disabled");
                    mic_img.setImageResource(R.drawable.speaker_off);
                    preferences.edit().putString("isLocked1", "no").commit();
                } else if (isChecked) {
                    speakerlock.setText("Enabled");
                    mic_img.setImageResource(R.drawable.speaker5);
                    preferences.edit().putString("isLocked1", "yes").commit();
                }
            }
        });

        // The refresh icon also works as a guard. Taps count only while it is visible, and it
        // stays hidden for the whole lookup, so a second tap cannot start another request. The
        // failure paths in getLocation and getPin show it again, while a successful lookup leaves
        // it hidden.
        pinll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refresh.getVisibility() == View.VISIBLE) {
                    Boolean internet = Utils.isNetworkConnectedAvail(getContext());
                    if (internet) {
                        refresh.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        getLocation();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }
            }
        });

        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new change_password());
            }
        });

        pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new change_pin());
            }
        });
        slab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_slab());
            }
        });
        // The loader stays up through the request and the download. It is cancelled when the
        // server does not return Success, and otherwise once the download-complete broadcast has
        // been handled.
        certificate.setOnClickListener(v -> {
            loader.show();
            getCertificate();
        });
        invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new frag_invoice());
            }
        });
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address is the native base URL plus a fixed path; ACTION_VIEW hands it
                // to whichever app handles web links.
                Uri webpage = Uri.parse(getBaseurl() + "/terms-and-conditions");
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });
        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(getBaseurl() + "/privacy-policy");
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });
        refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri webpage = Uri.parse(getBaseurl() + "/refund-policy");
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = getContext().getPackageName();
                try {
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    // The Play Store link carries this app's package name and, as its referrer
                    // parameter, the userId passed through Utils.encodeToBase64.
                    String message = "This application provides all Digital services like Mobile Recharge, DTH Recharge, Money Transfer, AEPS, Electricity Bill.\nIt is mobile recharge app that is convenient, secure, and lightning-fast.\nhttps://play.google.com/store/apps/details?id=" + packageName + "&referrer="+Utils.encodeToBase64(userId);

                    Utils.shareImage(getContext(), Utils.getCompressed(getContext(), icon), message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                // The background turns transparent while the dialog is up; close and no set it
                // back to blureColor2.
                rl.setBackgroundColor(getContext().getResources().getColor(R.color.transparentColor));
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared before the editor is launched; the card is reloaded in onResume when the
                // user comes back.
                Edit_profile.from = "";
                Intent intent = new Intent(getContext(), Edit_profile.class);
                startActivity(intent);
            }
        });

        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                rl.setBackgroundColor(getContext().getResources().getColor(R.color.blureColor2));
            }
        });

        AlertDialog.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                rl.setBackgroundColor(getContext().getResources().getColor(R.color.blureColor2));
            }
        });

        AlertDialog.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before Login starts; this fragment's activity is not
                // finished here.
                dialog.dismiss();
                preferences.edit().putString("false", "false").commit();

                Intent intent = new Intent(getContext(), Login.class);
                startActivity(intent);
            }
        });

        updateno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each opening resets the dialog to the number step with an empty field, even if
                // an earlier attempt reached the OTP step.
                AlertDialog2.cv1.setVisibility(View.VISIBLE);
                AlertDialog2.cv2.setVisibility(View.GONE);
                AlertDialog2.mob_et.setText("");
                dialog2.show();
                // Set again on each opening; setOnClickListener replaces the previous handler, so
                // only one is active at a time.
                AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog2.mobileS = AlertDialog2.mob_et.getText().toString();
                        // Only emptiness is checked on the device; the server judges the number
                        // itself.
                        boolean isvalidate = validation(AlertDialog2.mobileS);
                        if(isvalidate){
                            final Boolean internet = Utils.isNetworkConnectedAvail(getContext());
                            if (internet) {
                                loader.show();
                                update_mob();
                            } else {
                                SnackBar.ShowSnackbar(Edit_profile.rl, "No Internet Connection", getActivity());
                            }
                        }
                    }
                });
            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        // Second step: both OTP fields must be non-empty, with the old-number field checked first.
        // It relies on update_mob having already stored newMobile.
        AlertDialog2.apply2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AlertDialog2.oldotp.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(AlertDialog2.cv2, "Please enter OTP", getActivity());
                } else if (AlertDialog2.newotp.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(AlertDialog2.cv2, "Please enter OTP", getActivity());
                } else {
                    final Boolean internet = Utils.isNetworkConnectedAvail(getContext());
                    if (internet) {
                        loader.show();
                        update_mobOTP();
                    } else {
                        SnackBar.ShowSnackbar(AlertDialog2.cv2, "No Internet Connection", getActivity());
                    }
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Dashboard as a new activity rather than popping this fragment.
                Intent i = new Intent(getContext(), Dashboard.class);
                startActivity(i);
            }
        });


        return view;
    }

    /**
     * Shows an explanation dialog first only when the system says a rationale is due for both fine
     * and coarse location; otherwise it asks at once. Either way the answer goes to the activity's
     * permission callback under request code 99, and nothing here starts the lookup again.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new androidx.appcompat.app.AlertDialog.Builder(getContext()).setTitle("Location Permission Needed").setMessage("this app needs the Location permission, please accept to use location functionality").setPositiveButton("OK", (dialogInterface, i) -> {
                //Prompt the user once explanation has been shown
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }).create().show();
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }

    void getLocation() {

        // Gives up only when both permissions are missing; either one granted is enough to go on.
        // On giving up, the UI returns to the refresh icon so the user can tap again after
        // granting.
        if ((ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission();
            progress.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            return;
        }
        // Asks for a single high-accuracy update (setNumUpdates(1)), so the callback fires once
        // and the request then ends. The 10 s and 5 s intervals only matter until that one update.
        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Checks that the device's location settings can meet the request before a fix is asked
        // for.
        SettingsClient client = LocationServices.getSettingsClient(getContext());
        Task<LocationSettingsResponse> locationSettingsResponseTask = client.checkLocationSettings(builder.build());

        locationSettingsResponseTask.addOnSuccessListener(locationSettingsResponse -> {
            // Updates are delivered on the main looper, so the callback can change views directly.
            fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    if (locationResult == null) {
                        Toast.makeText(getContext(), "Location result is null", Toast.LENGTH_SHORT).show();
                        Log.e("Location", "Location result is null");
                        return;
                    }
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        // Coordinates are kept as decimal strings, for example 28.6139 becomes
                        // "28.6139". getPin reads them from these static fields rather than taking
                        // parameters.
                        LATITUDE = String.valueOf(location.getLatitude());
                        LONGITUDE = String.valueOf(location.getLongitude());
                        getPin();
                    }
                }
            }, Looper.getMainLooper());
        });

        // A settings failure restores the refresh icon first. A resolvable failure then opens the
        // system dialog for enabling location, and its result goes to the activity under
        // GPS_REQUEST_CODE.
        locationSettingsResponseTask.addOnFailureListener(e -> {
            progress.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
            if (e instanceof ResolvableApiException) {
                try {
                    // Show the dialog to enable GPS
                    ((ResolvableApiException) e).startResolutionForResult(getActivity(), GPS_REQUEST_CODE);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            } else {
                Log.e("Location", "Location settings check failed: " + e.getMessage());
            }
        });

    }

    /**
     * Posts userId, longitude, latitude and token, in that constructor order, with the
     * Authentication header. A null body or a "Fail" response brings the refresh icon back, and
     * "Fail" also shows the server message on the dashboard root. "Success" shows the PIN and
     * keeps the refresh icon hidden.
     */
    private void getPin() {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        getlocationpin_dto.MOBILEAPPLICATION mobileapplication = new getlocationpin_dto.MOBILEAPPLICATION(userId, LONGITUDE, LATITUDE, token);
        getlocationpin_dto getpin = new getlocationpin_dto(mobileapplication);
        Call<LocationPin_res> call = apiService.locationpin(map, getpin);
        // Logs only the request URL; the header map and body are not part of it.
        Log.d("kok---", "---url: " + call.request().url().toString());
        call.enqueue(new Callback<LocationPin_res>() {
            @Override
            public void onResponse(Call<LocationPin_res> call, Response<LocationPin_res> response) {
                Log.d("kok---", "---req: " + new Gson().toJson(response.body()));

                LocationPin_res getPin = response.body();
                if (getPin == null) {
                    progress.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                    return;
                }
                // The response text is matched exactly and case-sensitively against "Success" and
                // "Fail".
                if (getPin.getMobileApplication().getResponse().equals("Success")) {
                    pin_tv.setText(getPin.getMobileApplication().getPin());
                    pin_tv.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                } else if (getPin.getMobileApplication().getResponse().equals("Fail")) {
                    progress.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                    String msg = getPin.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                }
            }

            @Override
            public void onFailure(Call<LocationPin_res> call, Throwable t) {
                Log.d("kok---", "--err: " + t.getMessage());
                // A network or parsing failure ends the spinner and allows another tap.
                progress.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * On "Success" the returned URL goes to downloadFile, and the loader is left showing for the
     * broadcast handler to cancel. Any other response text, a null body or a network failure
     * cancels it at once.
     */
    private void getCertificate(){
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        GetCertificateReq.MOBILEAPPLICATION mobileapplication = new GetCertificateReq.MOBILEAPPLICATION(userId, token);
        GetCertificateReq getCertificateReq = new GetCertificateReq(mobileapplication);
        Call<GetCertificateRes> call = apiService.getBCCertificate(map, getCertificateReq);
        call.enqueue(new Callback<GetCertificateRes>() {
            @Override
            public void onResponse(Call<GetCertificateRes> call, Response<GetCertificateRes> response) {
                GetCertificateRes getCertificateRes = response.body();
                if (getCertificateRes == null) {
                    loader.cancel();
                    return;
                }
                if (getCertificateRes.getMobileApplication().getResponse().equals("Success")){
                    String certUrl = getCertificateRes.getMobileApplication().getCertUrl();
                    Log.d("kok---", "---url cert.  "+ certUrl);
                    // The millisecond timestamp keeps each file name distinct; for example
                    // 1234567890123 gives BCCertificate1234567890123.pdf in Downloads.
                    long timestamp = System.currentTimeMillis();
                    String fileName = "BCCertificate" + timestamp + ".pdf";
                    downloadFile(certUrl, fileName);
                }else {
                    loader.cancel();
                    String msg = getCertificateRes.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(settingsrl, msg, getContext());
                }
            }

            @Override
            public void onFailure(Call<GetCertificateRes> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Registers the completion receiver once, guarded by downloadReceiverRegistered. It then
     * queues a PDF download into the public Downloads folder and keeps its id, so the receiver can
     * tell this download apart from others. A null or empty URL queues nothing.
     */
    public void downloadFile(String url, String fileName) {
        try {
            if (url != null && !url.isEmpty()) {
                Uri downloadUri = Uri.parse(url);
                if (!downloadReceiverRegistered) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and newer this passes RECEIVER_EXPORTED, so that the
                        // ACTION_DOWNLOAD_COMPLETE broadcast sent by the system DownloadManager
                        // can reach the receiver.
                        getContext().registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
                    } else {
                        getContext().registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                    downloadReceiverRegistered = true;
                }

                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                request.setMimeType("application/pdf");
                request.setTitle(fileName);
                request.setDescription("Downloading Certificate..");
                request.allowScanningByMediaScanner();
                // The system notification stays visible while the download runs and after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                DownloadManager manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                // Replaces any earlier id, so only the most recently queued certificate is opened
                // on completion.
                certificateDownloadId = manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(getContext(), "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * -1 means no download has been queued yet; the receiver ignores all broadcasts until an id is
     * stored.
     */
    private long certificateDownloadId = -1L;

    /**
     * Keeps the receiver registered at most once per instance and unregistered only when
     * registered; unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private boolean downloadReceiverRegistered = false;

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, while getContext still returns the host.
        if (downloadReceiverRegistered) {
            getContext().unregisterReceiver(attachmentDownloadCompleteReceive);
            downloadReceiverRegistered = false;
        }
        super.onDestroy();
    }

    BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // Broadcasts for other downloads, and any that arrive before an id is stored, are
                // ignored.
                if (certificateDownloadId != -1L && downloadId == certificateDownloadId) {
                    openDownloadedAttachment(context, downloadId);
                }
            }
        }
    };

    /**
     * Looks up the finished download by id and opens it only if its status is successful and it
     * has a local URI. The cursor is closed and the loader cancelled whatever the status; this is
     * where the certificate flow's spinner ends.
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // An empty cursor, for example when the download was removed before the broadcast was
        // handled, goes straight to cleanup.
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        cursor.close();
        loader.cancel();
    }

    /**
     * Turns the local file into a URI another app can read and opens it with the MIME type
     * reported by DownloadManager.
     */
    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            // Get Content Uri.
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                // FileUri - Convert it to contentUri.
                File file = new File(attachmentUri.getPath());
                attachmentUri = FileProvider.getUriForFile(Objects.requireNonNull(getContext()), "com.app.adharmoney.provider", file);
            }

            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // Gives the viewing app temporary read access to the content URI.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, " unable_to_open_file", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Returns true when write access to storage is already granted. Otherwise it starts a request
     * with code 1 and returns false at once, and the user's answer arrives later through the
     * activity's callback.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Opens the "Mypreference" file, stores it in preferences and caches session and profile
     * values in fields; any key not yet stored comes back null. The TextViews must already be
     * found, so this runs after the findViewById calls in onCreateView.
     */
    private void get_set_Data() {
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        bcard = preferences.getString(Constants.business_card, null);
        name_ = preferences.getString("name", null);
        oname_ = preferences.getString("outletName", null);
        mobile = preferences.getString("mob", null);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        utype = preferences.getString("userType", null);
        isLocked = preferences.getString("isLocked", null);
        ismicLocked = preferences.getString("isLocked1", null);
        mailid = preferences.getString("email", null);
        address_ = preferences.getString("address", null);

        name.setText(name_);
        oname.setText(mailid);
        mob.setText("+91 " + mobile);
        usertype.setText(utype);
        outletname.setText(oname_);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from Edit_profile, the card shows the values it saved.
        get_set_Data();
        // The view must be focusable and hold focus to receive key events; without that the
        // listener never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((Dashboard) getContext()).load_firstfragment(new dashboard_frag());
                    }
                    // Returns true for both the down and up events of the back key, so the
                    // activity's default back handling does not get them. Only the up event loads
                    // dashboard_frag, so one press swaps the fragment once.
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Draws the layout into its drawing cache; the cache has to be enabled before
     * buildDrawingCache for getDrawingCache to return a bitmap.
     */
    private Bitmap getBitmapFromView(RelativeLayout layout) {
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        Bitmap bitmap = layout.getDrawingCache();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return bitmap;
    }


    /**
     * Number-change dialog with two cards: cv1 takes the new number and cv2 takes the two OTPs.
     * Its views are static, so each new instance replaces the ones the fragment reaches, and the
     * fragment reaches them through the class rather than an instance.
     */
    public static class AlertDialog2 extends Dialog {

        public static RelativeLayout close;
        public static Button apply2;
        public static Button apply;
        public static EditText mob_et;
        /**
         * The number read from the input when apply was last tapped.
         */
        public static String mobileS;
        public static TextView mobileT;
        public static TextInputEditText oldotp, newotp;
        public static TextView old, new_;
        public static TextInputLayout mobileB;
        public static CardView cv1, cv2;


        public AlertDialog2(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_updatemob);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            apply2 = findViewById(R.id.apply2);

            mob_et = findViewById(R.id.amount_edt);
            old = findViewById(R.id.old);
            new_ = findViewById(R.id.new_);

            cv1 = findViewById(R.id.cv1);
            cv2 = findViewById(R.id.cv2);

            oldotp = findViewById(R.id.oldotp);
            newotp = findViewById(R.id.newotp);

            mobileT = findViewById(R.id.mobileT);
            mobileB = findViewById(R.id.mobet);
            // Starts on the number step; the fragment also resets the dialog to this step on each
            // opening.
            cv1.setVisibility(View.VISIBLE);
            cv2.setVisibility(View.GONE);

        }
    }

    /**
     * Logout confirmation dialog; like AlertDialog2, its close area and yes/no buttons are static
     * and get their listeners in onCreateView.
     */
    public static class AlertDialog extends Dialog {

        public static RelativeLayout close;
        public static Button yes, no;

        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_logout);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            yes = findViewById(R.id.yes);
            no = findViewById(R.id.no);

        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the font replacement across the fragment's view tree once its view exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    /**
     * Rejects only an empty string. "" shows a red "Enter the mobile number" message and a red
     * outline, puts focus back on the field and returns false. Any other text, for example "98",
     * clears the message, restores the grey outline and returns true.
     */
    public boolean validation(String mobile) {
        if (mobile.isEmpty()) {
            AlertDialog2.mobileT.setVisibility(View.VISIBLE);
            AlertDialog2.mobileT.setTextColor(Color.RED);
            AlertDialog2.mobileT.setText("Enter the mobile number");
            AlertDialog2.mobileB.setBoxStrokeColor(Color.rgb(230, 106, 106));
            AlertDialog2.mob_et.clearFocus();
            AlertDialog2.mob_et.requestFocus();
            return false;
        } else {
            AlertDialog2.mobileT.setText("");
            AlertDialog2.mobileB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            return true;
        }
    }


    /**
     * Second step of the number change: sends userId, the newMobile kept by update_mob, the
     * new-number OTP, the old-number OTP and the token. On "Success" it saves the returned balance
     * and mobile number, closes the dialog and updates the card. On "Fail" the dialog stays open
     * with the server message. The loader is cancelled on success, on "Fail", on a null body and
     * on network failure.
     */
    private void update_mobOTP() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        getupdatemob_dto.MOBILEAPPLICATION mobileapplication = new getupdatemob_dto.MOBILEAPPLICATION(userId, newMobile, AlertDialog2.newotp.getText().toString(), AlertDialog2.oldotp.getText().toString(), token);
        getupdatemob_dto updatemob_req = new getupdatemob_dto(mobileapplication);
        Call<getupdatemobres_dto> call = apiService.getresupdatemob(map, updatemob_req);
        call.enqueue(new Callback<getupdatemobres_dto>() {
            @Override
            public void onResponse(Call<getupdatemobres_dto> call, Response<getupdatemobres_dto> response) {
                getupdatemobres_dto resdata = response.body();
                if (resdata == null) {
                    loader.cancel();
                    return;
                }
                if (resdata.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Both values are written in one commit, so the stored number and balance
                    // change together.
                    preferences.edit().putString("currentBalance", resdata.getMOBILEAPPLICATION().getCurrentBalance().toString()).putString("mob", resdata.getMOBILEAPPLICATION().getmobileNumber()).commit();
                    dialog2.dismiss();
                    mob.setText("+91 "+resdata.getMOBILEAPPLICATION().getmobileNumber());
                    loader.cancel();
                    String msg = resdata.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                } else if (resdata.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = resdata.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog2.cv1, msg, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getupdatemobres_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * First step: sends the number typed into the dialog. On "Success" it stores the returned
     * balance, keeps the old and new numbers the server sends back, labels each OTP field with the
     * number it was sent to and switches the dialog from cv1 to cv2. The newMobile set here is
     * what update_mobOTP later submits.
     */
    private void update_mob() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        getupdatemobotp_dto.MOBILEAPPLICATION mobileapplication = new getupdatemobotp_dto.MOBILEAPPLICATION(userId, AlertDialog2.mob_et.getText().toString(), token);
        getupdatemobotp_dto updatemobotp_req = new getupdatemobotp_dto(mobileapplication);
        Call<getupdatemobotpres_dto> call = apiService.getresupdatemobotp(map, updatemobotp_req);
        call.enqueue(new Callback<getupdatemobotpres_dto>() {
            @Override
            public void onResponse(Call<getupdatemobotpres_dto> call, Response<getupdatemobotpres_dto> response) {
                getupdatemobotpres_dto resdata = response.body();
                if (resdata == null) {
                    loader.cancel();
                    return;
                }
                if (resdata.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", resdata.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    oldMobile = resdata.getMOBILEAPPLICATION().getOldMobile();
                    newMobile = resdata.getMOBILEAPPLICATION().getNewMobile();

                    AlertDialog2.old.setText("Enter OTP sent on " + oldMobile);
                    AlertDialog2.new_.setText("Enter OTP sent on " + newMobile);
                    AlertDialog2.cv1.setVisibility(View.GONE);
                    AlertDialog2.cv2.setVisibility(View.VISIBLE);

                    loader.cancel();
                    String msg = resdata.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                } else if (resdata.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = resdata.getMOBILEAPPLICATION().getMessage();
                    // The dialog stays on the number step, so the user can correct the number and
                    // tap apply again.
                    SnackBar.ShowSnackbar(AlertDialog2.cv1, msg, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getupdatemobotpres_dto> call, Throwable t) {
                // A network failure only ends the spinner; the dialog stays on the number step.
                loader.cancel();

            }
        });
    }

}
