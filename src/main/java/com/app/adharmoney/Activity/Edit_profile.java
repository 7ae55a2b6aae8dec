/*
 * Loads the signed-in user's profile from the server into an edit form and sends the edited
 * profile back, along with the chosen state, city, gender and the latest device coordinates. On
 * create it reads credentials and a cached state and city list from the "Mypreference" shared
 * preferences, then fills the state spinner and fetches the profile. Picking a state rebuilds the
 * city spinner from three parallel lists, and a city id taken from the profile response is
 * reselected there. Each resume asks for a single location fix, first requesting permission or a
 * location-settings change when needed, and stores the result in the static LATITUDE and
 * LONGITUDE. Submit checks name, outlet name and email in that order before calling the update
 * endpoint, and a successful update writes a few fields back to preferences and closes the screen.
 */
package com.app.adharmoney.Activity;

import android.Manifest;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getprofiledet_dto;
import com.app.adharmoney.Dto.Request.getupdateprofile_dto;
import com.app.adharmoney.Dto.Response.getprofiledetres_dto;
import com.app.adharmoney.Dto.Response.getupdateprofileres_dto;
import com.app.adharmoney.Dto.Response.statecity_dto;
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
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Edit_profile extends AppCompatActivity {

    RadioButton radioMale,radioFemale,radioOther;
    TextInputEditText name,oname,gst,pin,lname,addr;
    TextInputEditText mobile,mail;
    /**
     * Request code handed to the system dialog that asks the user to turn on location.
     */
    private static final int GPS_REQUEST_CODE = 51;
    /**
     * Set to true just before that dialog is launched and never reset in this class, so each
     * instance offers the dialog at most once.
     */
    private boolean locationDialogShown = false;
    /**
     * Request code for the runtime location permission request; onRequestPermissionsResult matches
     * it to decide whether to retry getLocation.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    String soname,smail,sname,spin,saddr,saadhar,span,scompanypan;
    Button submit;
    TextInputLayout name1, oname1, email1,aadhar1, pan1, companypan1,pin1,address1,name_l;
    TextView edit_name, edit_oname, edit_email,edit_pincode,edit_address;
    public static Edit_profile activity;
    RelativeLayout back;
    /**
     * Root layout used as the anchor view for the "No Internet Connection" snackbars.
     */
    public static RelativeLayout rl;
    public Bitmap bitmap;
    Spinner state, city;
    ScrollView sv;

    /**
     * Parallel lists with one entry per city in server order, so index i in ctId, ctName and
     * ctStateId always describes the same city; the state listener filters on ctStateId and reads
     * the other two lists at the same index.
     */
    List<String> ctName, ctStateId, ctId;

    /**
     * state_list backs the state spinner, so a spinner position is also an index into this list;
     * city_list holds only the cities of the currently selected state.
     */
    List<State> state_list;
    List<City> city_list;

    SharedPreferences preferences;

    RadioGroup radiogrp;

    CustomLoader loader;
    public String picturePath;
    public String filename;
    public String ext = "";

    public static String mCurrentPhotoPath;
    /**
     * Filled by the location callback with String.valueOf of the fix, and null until the first fix
     * arrives; update_prof sends whatever they hold at submit time.
     */
    public static String LATITUDE, LONGITUDE;

    private FusedLocationProviderClient fusedLocationClient;
    Uri picUri;

    String encodedString = "";

    public static String from = "";
    ArrayAdapter adapter_ct;
    ArrayAdapter adapter_st;
    /**
     * get_state and get_city hold the ids picked in the spinners, selected_city holds the city id
     * from the loaded profile, and selectedValue holds the gender button text, which stays empty
     * if no button is checked.
     */
    String get_state;
    String get_city;
    String selected_city;
    String get_ctype;
    String selectedValue="";

    public static int PERMISSION_ALL = 22;


    /**
     * Read once in onCreate; getString returns null for any key that is absent, and these values
     * are then sent as the header and body of both requests.
     */
    String auth_key, userId, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // Slides the screen in from the right when it opens.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        radioMale=(RadioButton)findViewById(R.id.radioMale);
        radioFemale=(RadioButton)findViewById(R.id.radioFemale);
        radioOther=(RadioButton)findViewById(R.id.radioOther);
        name = (TextInputEditText) findViewById(R.id.amountRangeTv);
        oname = (TextInputEditText) findViewById(R.id.oname);
        lname = (TextInputEditText) findViewById(R.id.lname);
        mobile = findViewById(R.id.mob);
        mail = findViewById(R.id.mail);
        submit = (Button) findViewById(R.id.submit);
        name1 = (TextInputLayout) findViewById(R.id.name_1);
        oname1 = (TextInputLayout) findViewById(R.id.oname_1);
        email1 = (TextInputLayout) findViewById(R.id.email_1);
        edit_name = (TextView) findViewById(R.id.edit_name);
        edit_oname = (TextView) findViewById(R.id.edit_oname);
        edit_email = (TextView) findViewById(R.id.edit_email);
        back = (RelativeLayout) findViewById(R.id.back);
        city = (Spinner) findViewById(R.id.city);
        state = (Spinner) findViewById(R.id.state);
        gst = (TextInputEditText) findViewById(R.id.gst);
        pin = (TextInputEditText) findViewById(R.id.pin);
        radiogrp = (RadioGroup) findViewById(R.id.radiogrp);
        edit_pincode = (TextView) findViewById(R.id.edit_pincode);
        edit_address = (TextView) findViewById(R.id.edit_address);
        addr = (TextInputEditText) findViewById(R.id.addr);

        sv=(ScrollView)findViewById(R.id.sv);
        rl = (RelativeLayout) findViewById(R.id.rl);

        name1 = (TextInputLayout) findViewById(R.id.name_1);
        name_l = (TextInputLayout) findViewById(R.id.name_l);
        oname1 = (TextInputLayout) findViewById(R.id.oname_1);

        email1 = (TextInputLayout) findViewById(R.id.email_1);


        pin1 = (TextInputLayout) findViewById(R.id.pin_1);
        address1 = (TextInputLayout) findViewById(R.id.address_1);
        // Translucent progress overlay; it is shown before each network call and cancelled in that
        // call's callbacks.
        loader = new CustomLoader(Edit_profile.this, android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);


        // The state and city catalogue is stored as JSON under Constants.obj_statecity and is
        // parsed here into statecity_dto.
        Gson gson_statecity = new Gson();
        String json_statecity = preferences.getString(Constants.obj_statecity, "");
        statecity_dto statecity_mdl = gson_statecity.fromJson(json_statecity, statecity_dto.class);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        // let the address field scroll inside the scroll view
        addr.setOnTouchListener((v, event) -> {
            sv.requestDisallowInterceptTouchEvent(true);
            // Returning false leaves the touch unconsumed, so the address field still handles it
            // itself, for example to place the cursor or scroll its own text.
            return false;
        });



        // Keeps selectedValue in step with the checked gender button, so update_prof sends the
        // visible label such as "Male".
        radiogrp.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = (RadioButton) findViewById(checkedId);
            // no button is checked after clearCheck()
            if (radioButton != null) {
                selectedValue = radioButton.getText().toString();
            }

        });



        // The lists are null on a fresh instance and get created here; the else branch empties
        // lists that already exist so entries are never added twice.
        if (state_list == null && city_list == null) {
            state_list = new ArrayList<State>();
            city_list = new ArrayList<City>();
            ctName = new ArrayList<String>();
            ctStateId = new ArrayList<String>();
            ctId = new ArrayList<String>();
        } else {
            state_list.clear();
            city_list.clear();
            ctId.clear();
            ctStateId.clear();
            ctName.clear();
        }






            // States are added in server order, and that order is what lets get_prof map a profile
            // state id to a spinner position.
            for (int i = 0; i < statecity_mdl.getMOBILE_APPLICATION().getState().size(); i++) {
                state_list.add(new State(statecity_mdl.getMOBILE_APPLICATION().getState().get(i).getStateId(), statecity_mdl.getMOBILE_APPLICATION().getState().get(i).getStateName()));

            }
            // The three passes run over the same city list in the same order, which keeps the
            // parallel lists aligned by index.
            for (int i = 0; i < statecity_mdl.getMOBILE_APPLICATION().getCity().size(); i++) {
                ctId.add(statecity_mdl.getMOBILE_APPLICATION().getCity().get(i).getCityId());
            }

            for (int i = 0; i < statecity_mdl.getMOBILE_APPLICATION().getCity().size(); i++) {
                ctName.add(statecity_mdl.getMOBILE_APPLICATION().getCity().get(i).getCityName());
            }

            for (int i = 0; i < statecity_mdl.getMOBILE_APPLICATION().getCity().size(); i++) {
                ctStateId.add(statecity_mdl.getMOBILE_APPLICATION().getCity().get(i).getStateId());
            }


            // ArrayAdapter shows each item through its toString, so State.toString decides the
            // visible label.
            adapter_st = new ArrayAdapter<State>(this, R.layout.support_simple_spinner_dropdown_item, state_list);
            adapter_st.setDropDownViewResource(R.layout.outer_spinner);
            state.setAdapter(adapter_st);

            // Also runs when get_prof calls state.setSelection, so loading a profile rebuilds the
            // city list for that profile's state.
            state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    State currentitem = (State) parentView.getItemAtPosition(position);
                    get_state = currentitem.id;

                    if (city_list == null) {
                        city_list = new ArrayList<City>();
                    } else {
                        city_list.clear();
                    }

                    // Example: if ctStateId is ["1","2","1"] and state "1" is picked, entries 0
                    // and 2 become the city list, each with its matching ctId and ctName.
                    for (int i = 0; i < ctStateId.size(); i++) {
                        if (ctStateId.get(i).contentEquals(currentitem.id)) {
                            String sctId = ctId.get(i);
                            String sctNm = ctName.get(i);
                            city_list.add(new City(sctId, sctNm));
                        }
                    }
                    // A fresh adapter is made on every state change, and setAdapter then replaces
                    // the old city list in the spinner.
                    adapter_ct = new ArrayAdapter<City>(Edit_profile.this, R.layout.support_simple_spinner_dropdown_item, city_list);
                    adapter_ct.setDropDownViewResource(R.layout.outer_spinner);
                    adapter_ct.notifyDataSetChanged();
                    city.setAdapter(adapter_ct);

                    // selected_city comes from the profile response, so the saved city is shown
                    // only after the profile has loaded. The loop has no break, so if an id
                    // appeared twice the last match would win.
                    if (selected_city != null) {
                        for (int j = 0; j < city_list.size(); j++) {
                            if (city_list.get(j).id.contentEquals(selected_city)) {
                                city.setSelection(j);
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


        // get_city holds the id of the selected city and stays null until a city is selected.
        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                City currentitem = (City) parentView.getItemAtPosition(position);
                get_city = currentitem.id;

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // The profile is fetched only when a network is available; the loader shown here is
        // cancelled in get_prof's callbacks.
        boolean isInternetPresent = Utils.isNetworkConnectedAvail(getApplicationContext());
        if (isInternetPresent) {
            loader.show();
            get_prof();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", Edit_profile.this);

        }






        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Validation stops at the first failing field: name, then outlet name, then email. Only
        // when all three pass and a network is available is update_prof called.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sname = name.getText().toString();
                soname = oname.getText().toString();

                smail = mail.getText().toString();
                if (validation("name", sname)) {
                    if (validation("oname", soname)) {
                        if (validation("email", smail)) {
                            boolean isInternetPresent = Utils.isNetworkConnectedAvail(getApplicationContext());
                            if (isInternetPresent) {
                                loader.show();
                                update_prof();
                            } else {
                                SnackBar.ShowSnackbar(rl, "No Internet Connection", Edit_profile.this);
                            }


                        }
                    }
                }
            }
        });
    }

    /**
     * Returns whether text is acceptable for the field named by nature. Empty text shows a red
     * message and a red box on that field, moves focus to it, clears some other messages and
     * returns false. Non-empty email must match Constants.emailRegex, and a non-empty pin shorter
     * than 4 characters is rejected. Example: validation("name", "") shows "Enter the name" and
     * returns false, so submit stops there.
     */
    public boolean validation(String nature, String text) {
        if (text.isEmpty()) {
            if (nature.contentEquals("name")) {
                edit_name.setTextColor(Color.RED);
                edit_name.setText("Enter the name");
                // rgb(230, 106, 106) is the error box colour; the generic success branch below
                // restores the grey rgb(169, 169, 169).
                name1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                name.clearFocus();
                name.requestFocus();
                edit_oname.setText("");
                edit_email.setText("");
                edit_pincode.setText("");
                edit_address.setText("");


                return false;
            } else if (nature.contentEquals("oname")) {
                edit_oname.setText("Enter the outlet name");
                oname1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_oname.setTextColor(Color.RED);
                oname.clearFocus();
                oname.requestFocus();
                edit_email.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                return false;
            } else if (nature.contentEquals("email")) {
                edit_email.setText("Enter email Id");
                email1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mail.clearFocus();
                mail.requestFocus();
                edit_email.setTextColor(Color.RED);
                edit_pincode.setText("");
                edit_address.setText("");
                return false;
            }
            else if (nature.contentEquals("pin")) {
                edit_pincode.setText("Enter pincode number");
                edit_pincode.setTextColor(Color.RED);
                pin.clearFocus();
                pin.requestFocus();
                edit_email.setText("");
                edit_address.setText("");
                pin1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;
            }
            else if (nature.contentEquals("addr")) {
                edit_address.setText("Enter address");
                edit_address.setTextColor(Color.RED);
                addr.clearFocus();
                addr.requestFocus();
                edit_oname.setText("");
                edit_email.setText("");
                edit_pincode.setText("");
                address1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;
            }

            else {
                edit_name.setText("");
                edit_oname.setText("");
                edit_email.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                return false;
            }
        } else {
            if (nature.contentEquals("email")) {
                // Matches the smail field rather than the text parameter; submit sets smail from
                // the same email text just before calling this.
                boolean email_status = smail.matches(Constants.emailRegex);

                if (!email_status) {
                    edit_email.setText("Enter valid email");
                    email1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mail.clearFocus();
                    mail.requestFocus();
                    edit_email.setTextColor(Color.RED);
                    edit_pincode.setText("");
                    edit_address.setText("");

                    return false;
                } else {
                    return true;
                }
            } else if (nature.contentEquals("pin")) {

                // Example: a non-empty pin "560" has 3 characters, so it is rejected with "Enter
                // valid pincode number".
                if (spin.length() < 4) {
                    edit_pincode.setText("Enter valid pincode number");
                    edit_pincode.setTextColor(Color.RED);
                    pin.clearFocus();
                    pin.requestFocus();

                    edit_address.setText("");
                    pin1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    return false;
                } else {
                    return true;
                }
            } else {
                edit_name.setText("");
                edit_oname.setText("");
                edit_email.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                name1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                oname1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                email1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                address1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pin1.setBoxStrokeColor(Color.rgb(169, 169, 169));

                return true;
            }
        }
    }

    /**
     * Spinner item that pairs a state id with its display name; toString returns the name so the
     * adapter shows it, while listeners read id.
     */
    class State {
        String id, name;

        public State(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Spinner item for a city, built the same way as State: the name is shown and the id is read
     * by the listeners.
     */
    static class City {
        String id, name;

        public City(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }





    /**
     * Fetches the profile asynchronously, sending auth_key as the Authentication header and userId
     * and token in the body. On "Success" it fills the form, stores currentBalance, sets the
     * gender and selects the profile's state, which triggers the state listener to rebuild and
     * preselect the city. On "Fail" it shows the server message, and a null body or a transport
     * failure shows a retry toast.
     */
    private void get_prof() {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService =
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
       getprofiledet_dto.MOBILEAPPLICATION obj_sm = new getprofiledet_dto.MOBILEAPPLICATION(userId,token);
        getprofiledet_dto ldc = new getprofiledet_dto(obj_sm);
        Call<getprofiledetres_dto> call = apiService.getresprofiledet(hm,ldc);
        Log.d("kok---", "res----" + call.request().url());

        call.enqueue(new Callback<getprofiledetres_dto>() {
            @Override
            public void onResponse(Call<getprofiledetres_dto> call, Response<getprofiledetres_dto> response) {

                getprofiledetres_dto sp = response.body();
                // A null body, for example from a non-success HTTP status, ends here with a toast
                // so that no getter below runs on null.
                if (sp == null) {
                    loader.cancel();
                    Toast.makeText(getApplicationContext(), "Unable to load profile, please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                String text = new Gson().toJson(response.body());
                Log.d("kok---", "---res:  " + text);

                // The response status is compared exactly and case-sensitively with "Success" and
                // "Fail".
                if (sp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance synchronously before the form is filled.
                    preferences.edit().putString("currentBalance", sp.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    name.setText(sp.getMOBILEAPPLICATION().getProfile().getName());
                    oname.setText(sp.getMOBILEAPPLICATION().getProfile().getOutletName());
                    mail.setText(sp.getMOBILEAPPLICATION().getProfile().getEmail());
                    mobile.setText(sp.getMOBILEAPPLICATION().getProfile().getMobileNumber());
                    gst.setText(sp.getMOBILEAPPLICATION().getProfile().getGstin());
                    pin.setText(sp.getMOBILEAPPLICATION().getProfile().getPincode());
                    addr.setText(sp.getMOBILEAPPLICATION().getProfile().getAddress());
                    lname.setText(sp.getMOBILEAPPLICATION().getProfile().getLname());
                    // Stored before state.setSelection below, so the state listener that call
                    // triggers can already find and select this city.
                    selected_city = sp.getMOBILEAPPLICATION().getProfile().getCityId();

                    String genderValue = sp.getMOBILEAPPLICATION().getProfile().getGender();
                    // A null gender leaves the radio group as it is, and any value other than the
                    // three labels clears it, which makes selectedValue unchanged by the listener.
                    if(genderValue!=null){
                        switch(genderValue) {
                            case "Female":
                                radioFemale.setChecked(true);
                                break;
                            case "Male":
                                radioMale.setChecked(true);
                                break;
                            case "Other":
                                radioOther.setChecked(true);
                                break;
                            default:
                                radiogrp.clearCheck();
                                break;
                        }
                    }



                    // Finds the spinner position whose state id equals the profile's state id;
                    // state_list indices match spinner positions because the adapter wraps that
                    // list.
                    for(int m=0; m<state_list.size(); m++) {
                       if(state_list.get(m).id.contentEquals(sp.getMOBILEAPPLICATION().getProfile().getStateId())){
                           state.setSelection(m);
                       }
                    }
                    loader.cancel();
                } else if (sp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String Message = sp.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(getApplicationContext(), ""+Message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<getprofiledetres_dto> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Unable to load profile, please try again", Toast.LENGTH_LONG).show();

                loader.cancel();
            }
        });


    }


    /**
     * Sends the current text of every field read straight from the views, plus the spinner ids,
     * the gender label and the stored coordinates. On "Success" it saves currentBalance and the
     * returned outlet name, name, email and address to preferences, then closes the screen. On
     * "Fail" the form stays open with the server message shown.
     */
    private void update_prof() {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService =
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // get_city, get_state, LATITUDE and LONGITUDE are sent as they are, so they go out null if
        // no city, state or location fix has been obtained yet.
        getupdateprofile_dto.MOBILEAPPLICATION obj_sm = new getupdateprofile_dto.MOBILEAPPLICATION(userId,name.getText().toString(),lname.getText().toString(),oname.getText().toString(),
                mail.getText().toString(),gst.getText().toString(),addr.getText().toString(),pin.getText().toString(),get_city,get_state, selectedValue,LATITUDE,LONGITUDE,token);
        getupdateprofile_dto ldc = new getupdateprofile_dto(obj_sm);
        Call<getupdateprofileres_dto> call = apiService.getresupdateprofile(hm,ldc);


        call.enqueue(new Callback<getupdateprofileres_dto>() {
            @Override
            public void onResponse(Call<getupdateprofileres_dto> call, Response<getupdateprofileres_dto> response) {
                String text = new Gson().toJson(response.body());
                Log.d("kok---", "res----" + text);


                getupdateprofileres_dto sp = response.body();
                // Checked before any getter is called, so a missing body gives a retry toast
                // instead of reading fields from null.
                if (sp == null) {
                    loader.cancel();
                    Toast.makeText(getApplicationContext(), "Unable to update profile, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (sp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", sp.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String Message = sp.getMOBILEAPPLICATION().getMessage();
                    String outlet_name = sp.getMOBILEAPPLICATION().getRecord().getOutletName();
                    String prefs_name = sp.getMOBILEAPPLICATION().getRecord().getName();
                    String email = sp.getMOBILEAPPLICATION().getRecord().getEmail();
                    String prefs_add = sp.getMOBILEAPPLICATION().getRecord().getAddress();

                    // These four keys are written together in one commit, taking the values from
                    // the server's returned record rather than from the form.
                    SharedPreferences.Editor prefsEditor = preferences.edit();
                    prefsEditor.putString("outletName",outlet_name)
                            .putString("name", prefs_name)
                            .putString("email", email)
                            .putString("address", prefs_add).commit();
                    loader.cancel();
                    Toast.makeText(getApplicationContext(),Message, Toast.LENGTH_SHORT).show();
                    // Closing here happens only after preferences are committed, so any screen
                    // that resumes next can read the new values.
                    finish();


                } else if (sp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String Message = sp.getMOBILEAPPLICATION().getMessage();
                    Log.d("kok---", "res  msg----" + Message);
                    Toast.makeText(getApplicationContext(),Message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<getupdateprofileres_dto> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Unable to update profile, please try again", Toast.LENGTH_SHORT).show();

                loader.cancel();
            }
        });


    }




    /**
     * Location is requested on every resume, so returning from the permission or location-settings
     * dialog starts another attempt.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLocation();
    }

    /**
     * Without fine or coarse permission it only asks for permission. Otherwise it checks whether
     * device settings allow a high-accuracy request, and on success it asks for exactly one fix,
     * delivered on the main thread. The 10-second and 5-second intervals hardly matter because
     * setNumUpdates(1) ends the updates after the first fix.
     */
    void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
           checkLocationPermission();
        } else {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setNumUpdates(1);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
            task.addOnSuccessListener(locationSettingsResponse -> {
                fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // If the result or its last location is missing, the coordinates keep
                        // their earlier values.
                        if (locationResult == null) {
                            Toast.makeText(getApplicationContext(),"Location result is null", Toast.LENGTH_SHORT).show();
                            Log.e("Location", "Location result is null");
                            return;
                        }
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            // Example: a fix at 12.97 and 77.59 stores "12.97" and "77.59".
                            LATITUDE = String.valueOf(location.getLatitude());
                            LONGITUDE = String.valueOf(location.getLongitude());
                            Log.d("Location", "Lat: " + LATITUDE + ", Lng: " + LONGITUDE);
                        }
                    }
                }, Looper.getMainLooper());
            });
            task.addOnFailureListener(e -> {
                // A resolvable failure shows the system dialog asking to turn on location, with
                // request code GPS_REQUEST_CODE (51), at most once per screen. Other failures are
                // only logged.
                if (e instanceof ResolvableApiException && !locationDialogShown) {
                        try {
                            // Setting the flag before launching matters because the dialog's
                            // return causes onResume, which runs getLocation again; if settings
                            // are still off, the flag stops the dialog from reopening.
                            locationDialogShown = true;
                            ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                            resolvableApiException.startResolutionForResult(this,  GPS_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException sendEx) {
                            sendEx.printStackTrace();
                        }
                } else {
                    Log.e("Location", "Location settings check failed: " + e.getMessage());
                }
            });
        }
    }


    /**
     * Shows the explanation dialog only when the system wants a rationale for both permissions;
     * otherwise it asks right away. Both paths request fine and coarse location together under
     * MY_PERMISSIONS_REQUEST_LOCATION.
     */
    private void checkLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new AlertDialog.Builder(this)
                    .setTitle("Location Permission Needed")
                    .setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialogInterface, i) -> {
                        //Prompt the user once explanation has been shown
                        ActivityCompat.requestPermissions(Edit_profile.this,
                                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                MY_PERMISSIONS_REQUEST_LOCATION);
                    })
                    .create()
                    .show();

        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_LOCATION);
        }
    }


    /**
     * For MY_PERMISSIONS_REQUEST_LOCATION, getLocation is retried only when the first result is
     * granted and both fine and coarse permissions are now held. Example: results [GRANTED,
     * GRANTED] start the location request, while an empty array from a cancelled dialog does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                    }
                }
                return;
            }
            case 101: {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.
                                ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


}
