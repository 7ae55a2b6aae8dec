/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments into one frame container,
 * a one-time image popup, and a static location helper that a dashboard fragment can call.
 * onCreate finds the views, shows the popup if a saved image URL exists, wires the tab handlers,
 * and then picks the first fragment from the launch intent's extras. Each tab handler updates the
 * enabled flags, checks dashboard_frag.isOpen and the current fragment, then moves the highlight
 * and either sends a guest to Login or replaces the frame. getLocation checks permission, then the
 * device location settings, then asks for one fix and stores it in the static LATITUDE and
 * LONGITUDE. Views, coordinates and the location client are public or private statics, so code
 * outside an instance of this activity can reach them.
 */
package com.app.adharmoney.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.dashboard_demo_frag;
import com.app.adharmoney.fragment.dashboard_frag;
import com.app.adharmoney.fragment.reports;
import com.app.adharmoney.fragment.settings;
import com.app.adharmoney.fragment.support;
import com.app.adharmoney.fragment.transaction_history;
import com.facebook.shimmer.ShimmerFrameLayout;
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
import com.squareup.picasso.Picasso;

public class Dashboard extends AppCompatActivity {

    LinearLayout home;
    LinearLayout historyll;
    LinearLayout reports;
    LinearLayout support;
    LinearLayout settings;
    /**
     * Highlight layouts under each tab, where only the active tab's layout is VISIBLE: rl1 is
     * home, rl2 reports, rl3 settings, rl4 history and rl5 support, as the handlers below show.
     */
    public static RelativeLayout rl1, rl2, rl3, rl4, rl5;
    public static RelativeLayout rlparent;

    /**
     * Tab icons, tinted colorPrimaryDark for the active tab and footericon for the rest. history
     * is bound to team_img, report to profile_img, contact to help_img and setting to rep_img.
     */
    public static ImageView contact, report, history, setting, home_img;

    SharedPreferences preferences;
    /**
     * Unread notification count from preferences. It is reset to 0 and saved when the activity is
     * opened with the "noti" extra.
     */
    int count;

    public static String isAd;

    /**
     * Request code that onActivityResult checks before it reads the "Message" extra.
     */
    int AEPS_INTENT_CODE = 222;

    /**
     * Holds the popup dialog so the close button's listener can cancel it. It is assigned in
     * openPopUpWindow before the dialog is shown.
     */
    AlertDialog alertDialog = null;
    /**
     * Set to "history" or "report" by those two tabs. The other tabs never reset it, so it keeps
     * the last of those two values.
     */
    public static String isSelected = "";
    public static ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Empty until the first successful fix in getLocation. After that, each holds String.valueOf
     * of a double.
     */
    public static String LATITUDE = "",LONGITUDE = "";
    /**
     * Request code passed with every location permission request made by checkLocationPermission.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Request code for the system dialog that asks the user to turn on location. Its result goes
     * to the onActivityResult of the activity passed to getLocation.
     */
    private static final int GPS_REQUEST_CODE = 51;
    /**
     * Static client created in onCreate. getLocation uses it, so a Dashboard must have run
     * onCreate before getLocation is called.
     */
    private static FusedLocationProviderClient fusedLocationClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        ReplaceFont.ReplaceDefaultFont(this, "SERIF",
                "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Non-null only when the launching intent carries "guest_login". The tab listeners below
        // capture it, and in guest mode a tab tap opens Login instead of loading that tab's
        // fragment.
        String check = getIntent().getStringExtra("guest_login");

        home = (LinearLayout) findViewById(R.id.home);
        historyll = (LinearLayout) findViewById(R.id.history);
        reports = (LinearLayout) findViewById(R.id.report);
        settings = (LinearLayout) findViewById(R.id.setting);
        support = (LinearLayout) findViewById(R.id.support);
        rl1 = findViewById(R.id.rll1);
        rl2 = findViewById(R.id.rll2);
        rl3 = findViewById(R.id.rll3);
        rl4 = findViewById(R.id.rll4);
        rl5 = findViewById(R.id.rll5);
        rlparent = findViewById(R.id.rlparent);

        home_img = findViewById(R.id.home_img);
        history = findViewById(R.id.team_img);
        report = findViewById(R.id.profile_img);
        contact = findViewById(R.id.help_img);
        setting = findViewById(R.id.rep_img);

        // The same preference file supplies the notification count and the popup image URL, and
        // the URL is cleared in it after use.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        count = preferences.getInt(Constants.noti_count, 0);

        preferences.getString("authoKey", null);

        String imgUrl = preferences.getString(Constants.imgUrl, null);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (imgUrl != null) {
            openPopUpWindow(imgUrl);
            // Clearing the URL with commit writes it at once, so the popup appears only once per
            // stored URL, not on every later launch.
            preferences.edit().putString(Constants.imgUrl, null).commit();
        }

        // Home starts disabled because it is the initial selection, matching the highlight set
        // further down in onCreate.
        home.setEnabled(false);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.setEnabled(false);
                reports.setEnabled(true);
                historyll.setEnabled(true);
                settings.setEnabled(true);
                support.setEnabled(true);

                // The enabled flags above change even when isOpen is true. In that case the
                // highlight, the icon tints and the frame stay as they were.
                if (!dashboard_frag.isOpen) {
                    // A Fragment's default toString begins with its class's simple name, so this
                    // substring test skips reloading a tab that is already shown. For example,
                    // while a reports fragment is in the frame, its string starts with "reports{",
                    // so tapping Reports again does nothing.
                    String current = getSupportFragmentManager().findFragmentById(R.id.frame).toString();
                    if (!current.contains("dashboard_frag")) {
                        rl1.setVisibility(View.VISIBLE);
                        rl2.setVisibility(View.INVISIBLE);
                        rl3.setVisibility(View.INVISIBLE);
                        rl4.setVisibility(View.INVISIBLE);
                        rl5.setVisibility(View.INVISIBLE);


                        home_img.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                        contact.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        report.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        history.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        setting.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        // In guest mode the highlight has already moved to this tab, but the frame
                        // keeps its old fragment while Login opens with from_ set to "demo".
                        if (check != null) {
                            Intent i = new Intent(Dashboard.this, Login.class);
                            i.putExtra("from_", "demo");
                            startActivity(i);
                        } else {
                            // load_firstfragment does not add to the back stack, so Back does not
                            // step through earlier tabs.
                            load_firstfragment(new dashboard_frag());
                        }

                    }
                }
            }
        });

        historyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.setEnabled(true);
                reports.setEnabled(true);
                historyll.setEnabled(false);
                settings.setEnabled(true);
                support.setEnabled(true);
                if (!dashboard_frag.isOpen) {
                    String current = getSupportFragmentManager().findFragmentById(R.id.frame).toString();
                    if (!current.contains("transaction_history")) {
                        rl1.setVisibility(View.INVISIBLE);
                        rl2.setVisibility(View.INVISIBLE);
                        rl3.setVisibility(View.INVISIBLE);
                        rl4.setVisibility(View.VISIBLE);
                        rl5.setVisibility(View.INVISIBLE);

                        contact.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        home_img.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        report.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        history.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                        setting.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        // isSelected is set before the guest check, so a guest tap also records
                        // "history".
                        isSelected = "history";
                        if (check != null) {
                            Intent i = new Intent(Dashboard.this, Login.class);
                            i.putExtra("from_", "demo");
                            startActivity(i);
                        } else {
                            load_firstfragment(new transaction_history());
                        }

                    }
                }
            }
        });

        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.setEnabled(true);
                reports.setEnabled(false);
                historyll.setEnabled(true);
                settings.setEnabled(true);
                support.setEnabled(true);
                if (!dashboard_frag.isOpen) {
                    String current = getSupportFragmentManager().findFragmentById(R.id.frame).toString();
                    if (!current.contains("reports")) {
                        isSelected = "report";
                        rl1.setVisibility(View.INVISIBLE);
                        rl2.setVisibility(View.VISIBLE);
                        rl3.setVisibility(View.INVISIBLE);
                        rl4.setVisibility(View.INVISIBLE);
                        rl5.setVisibility(View.INVISIBLE);

                        report.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                        home_img.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        contact.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        history.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        setting.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        if (check != null) {
                            Intent i = new Intent(Dashboard.this, Login.class);
                            i.putExtra("from_", "demo");
                            startActivity(i);
                        } else {
                            load_firstfragment(new reports());
                        }
                    }
                }
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.setEnabled(true);
                reports.setEnabled(true);
                historyll.setEnabled(true);
                settings.setEnabled(false);
                support.setEnabled(true);
                if (!dashboard_frag.isOpen) {
                    String current = getSupportFragmentManager().findFragmentById(R.id.frame).toString();
                    if (!current.contains("settings")) {
                        rl1.setVisibility(View.INVISIBLE);
                        rl2.setVisibility(View.INVISIBLE);
                        rl3.setVisibility(View.VISIBLE);
                        rl4.setVisibility(View.INVISIBLE);
                        rl5.setVisibility(View.INVISIBLE);

                        setting.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                        home_img.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        contact.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        report.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        history.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        if (check != null) {
                            Intent i = new Intent(Dashboard.this, Login.class);
                            i.putExtra("from_", "demo");
                            startActivity(i);
                        } else {
                            load_firstfragment(new settings());
                        }
                    }
                }
            }
        });

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.setEnabled(true);
                reports.setEnabled(true);
                historyll.setEnabled(true);
                settings.setEnabled(true);
                support.setEnabled(false);
                if (!dashboard_frag.isOpen) {
                    String current = getSupportFragmentManager().findFragmentById(R.id.frame).toString();
                    if (!current.contains("support")) {
                        rl1.setVisibility(View.INVISIBLE);
                        rl2.setVisibility(View.INVISIBLE);
                        rl3.setVisibility(View.INVISIBLE);
                        rl4.setVisibility(View.INVISIBLE);
                        rl5.setVisibility(View.VISIBLE);

                        contact.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                        home_img.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        setting.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        report.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        history.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
                        if (check != null) {
                            Intent i = new Intent(Dashboard.this, Login.class);
                            i.putExtra("from_", "demo");
                            startActivity(i);
                        } else {
                            load_firstfragment(new support());
                        }
                    }
                }
            }
        });

        // Initial highlight state: home layout visible and home icon tinted, matching home being
        // disabled above.
        rl1.setVisibility(View.VISIBLE);
        rl2.setVisibility(View.INVISIBLE);
        rl3.setVisibility(View.INVISIBLE);
        rl4.setVisibility(View.INVISIBLE);
        rl5.setVisibility(View.INVISIBLE);

        home_img.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        contact.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        report.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        history.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);
        setting.setColorFilter(getResources().getColor(R.color.footericon), PorterDuff.Mode.SRC_IN);

        // The launch extras choose the first fragment. With "noti", the count is reset, the
        // dashboard is loaded, and Notification opens only on a fresh start (savedInstanceState
        // null), so recreation does not reopen it. With other extras, a fragment is loaded only in
        // guest mode. With no extras, the regular dashboard is loaded.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("noti")) {
                if (count > 0) {
                    count = 0;
                    // The unread count is keyed by Constants.noti_count.
                    preferences.edit().putInt(Constants.noti_count, count).commit();
                }
                load_dashboardfragment(new dashboard_frag());
                if (savedInstanceState == null) {
                    startActivity(new Intent(Dashboard.this, Notification.class));
                }
            } else {
                if (check != null) {
                    load_dashboardfragment(new dashboard_demo_frag());
                }
            }
        } else {
            load_dashboardfragment(new dashboard_frag());
        }

    }

    /**
     * Builds a dialog from home_popup_layout whose image loads asynchronously from the URL. The
     * window and card backgrounds are set transparent so only the image and close button show. The
     * image zooms in as the dialog appears, and the dialog closes on the close button, Back or an
     * outside tap.
     */
    private void openPopUpWindow(String imgurl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Dashboard.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.home_popup_layout, null);
        builder.setView(dialogView);
        LinearLayout lay = dialogView.findViewById(R.id.popup_card);
        ImageView close = dialogView.findViewById(R.id.popup_close);
        ImageView imagePopup = dialogView.findViewById(R.id.popup_img);
        Picasso.get().load(imgurl).into(imagePopup);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // By the time a click can arrive, alertDialog has been assigned from
                    // builder.create() below.
                    alertDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setCancelable(true);

        alertDialog = builder.create();
        // create() has built the dialog's window, so getWindow is available here before show().
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        lay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Animation zoom_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        imagePopup.startAnimation(zoom_in);
        alertDialog.show();
    }

    /**
     * Replaces the frame with slide animations and adds the change to the back stack, so
     * onBackPressed's popBackStack returns to the previous fragment. The four animations are
     * enter, exit, pop-enter and pop-exit.
     */
    public void load_fragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.nothing, R.anim.out_from_right);
        transaction.replace(R.id.frame, fragment).addToBackStack(null).commit();
    }

    /**
     * Same animations as load_fragment but with no back stack entry. The tab handlers use it so
     * that switching tabs is not undone by Back.
     */
    public void load_firstfragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.nothing, R.anim.out_from_right);
        transaction.replace(R.id.frame, fragment).commit();
    }

    /**
     * Plain replace with no animation and no back stack entry. onCreate uses it for the first
     * fragment.
     */
    public void load_dashboardfragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, fragment).commit();
    }

    /**
     * While dashboard_frag.isOpen is true, Back is ignored entirely. Otherwise it pops one back
     * stack entry, or, when the stack is empty, sends the whole task to the background without
     * finishing this activity. super is never called, so Back never finishes the activity
     * directly.
     */
    @Override
    public void onBackPressed() {
        if (!dashboard_frag.isOpen) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Reads the "Message" extra only for the AEPS request code with non-null data, on both the OK
     * and non-OK result paths. Results for GPS_REQUEST_CODE fall through with nothing read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String message;
        if (requestCode == AEPS_INTENT_CODE && data != null) {

            if (resultCode == RESULT_OK) {

                message = data.getStringExtra("Message");

            } else {
                data.getStringExtra("StatusCode");
                message = data.getStringExtra("Message");

            }
        }
    }

    // Shows a rationale if needed, then requests the location permission
    private static void checkLocationPermission(FragmentActivity activity, Context context) {
        // The rationale dialog appears only when Android says a rationale is due for both fine and
        // coarse location. Its OK button asks for both. Otherwise both are requested,
        // with no dialog. Either way, the result goes to the activity's permission callback with
        // code 99.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(context)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> {
                        ActivityCompat.requestPermissions(
                                activity,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                MY_PERMISSIONS_REQUEST_LOCATION);
                    })
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }
    /**
     * Either fine or coarse permission is enough to continue. If neither is granted, this call
     * asks for permission and ends with no location, so a fix is fetched only on a later call.
     */
    public static void getLocation(String bcid, Context context, FragmentActivity activity, dashboard_frag.AlertDialog_cms dialogcms) {

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            checkLocationPermission(activity, context);
            return;
        }

        // Asks for a single high-accuracy fix. Because setNumUpdates(1) is set, the callback is
        // removed after its first delivery, so the interval values do not cause repeated fixes.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setNumUpdates(1);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        SettingsClient client = LocationServices.getSettingsClient(context);
        // The settings check runs asynchronously. On success, the one-shot update is requested. On
        // failure, a resolvable error shows the system dialog instead.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(locationSettingsResponse ->
                fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // A null result shows a Toast and a log line, and leaves the stored
                        // coordinates unchanged.
                        if (locationResult == null) {
                            Toast.makeText(context, "Location result is null", Toast.LENGTH_SHORT).show();
                            Log.e("Location", "Location result is null");
                            return;
                        }
                        // getLastLocation returns the newest location in the result batch. When it
                        // is null, the coordinates keep their old values and no screen opens.
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            // Each coordinate is stored as text, for example a latitude of 12.5
                            // becomes "12.5". The same strings are then passed as intent extras.
                            LATITUDE = String.valueOf(location.getLatitude());
                            LONGITUDE = String.valueOf(location.getLongitude());
                            Log.d("Location", "Lat: " + LATITUDE + ", Lng: " + LONGITUDE);
                            // Without a dialog, the fix only updates the static coordinates. With
                            // one, the dialog is hidden and cms_page opens with the bcid, the
                            // mobile number from dashboard_frag, and both coordinates.
                            if(dialogcms!=null){
                                dialogcms.hide();
                                Intent start = new Intent(activity, cms_page.class);
                                start.putExtra("bcid", bcid);
                                start.putExtra("mob", dashboard_frag.mob);
                                start.putExtra("latitude",LATITUDE);
                                start.putExtra("longitude",LONGITUDE);
                                context.startActivity(start);
                            }
                        }
                    }
                }, Looper.getMainLooper())
        );

        // A resolvable failure hands off to the system dialog, whose result goes to the activity's
        // onActivityResult with code 51. Any other failure is only logged.
        task.addOnFailureListener(e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e).startResolutionForResult(activity, GPS_REQUEST_CODE);
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
            } else {
                Log.e("Location", "Location settings check failed: " + e.getMessage());
            }
        });
    }
}
