/*
 * Shows and edits a user's profile inside a fragment. onCreateView binds the form and builds the
 * state and city lists from a state/city object cached as JSON in shared preferences. When a
 * network is available, it also fetches the profile from the server. The fetched profile fills the
 * fields and selects the stored state; the state listener then rebuilds the city spinner and
 * restores the stored city. On submit, the fields are checked in a fixed chain by validation, and
 * only if all pass does update_prof post them with the session values and save the returned record
 * to preferences. Camera and storage or media permissions are requested on creation, and a denial
 * opens the app's settings page.
 */
package com.app.adharmoney.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Edit_profile;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the form views, spinner selections and parsed state and city lists as fields, so
 * onCreateView's listeners and the two network callbacks share them.
 */
public class profile extends Fragment {
    View view;
    /**
     * adapter_st holds State items and adapter_ct holds City items; both show an item through its
     * toString, which returns the name.
     */
    ArrayAdapter adapter_st, adapter_ct;

    /**
     * Filled from the form on each submit click and read by validation and update_prof; get_state,
     * get_city and get_ctype hold the spinner selections as id strings.
     */
    String smail, span, saddr, spin, sname, get_state, get_city, get_ctype, scompanypan, saadhar, soname;

    /**
     * Passed to both requestPermissions calls and matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSIONS =1;

    // Storage Permissions
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Used from Android 13 onward, where READ_MEDIA_IMAGES takes the place of the two
     * external-storage permissions.
     */
    private static final String[] PERMISSIONS_12 = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES};

    TextInputEditText companyPan;
    TextInputEditText aadhar;
    TextInputLayout aadhar1;
    /**
     * Public and static, so the contents outlive this fragment instance and are reachable from
     * other classes; onCreateView empties them before each load so entries from an earlier view do
     * not pile up.
     */
    public static List<getprofiledetres_dto.Kyc> Data = new ArrayList<>();

    /**
     * Filled by get_prof with the profile's bank accounts and shops, appended after onCreateView
     * has cleared them.
     */
    public static List<getprofiledetres_dto.BankAccount> Data_bank = new ArrayList<>();
    public static List<getprofiledetres_dto.Shop> Data_shop = new ArrayList<>();
    /**
     * Error labels under the inputs; validation writes a red message into the failing field's
     * label and blanks some of the others.
     */
    TextView edit_name, edit_email, edit_pincode, edit_address, edit_pan, edit_gst, edit_company_pan, edit_aadhar, edit_oname;
    Button submit;
    /**
     * lname and gst are sent by update_prof without passing through validation.
     */
    TextInputEditText name, lname, mail, gst, pan, addr, pin, oname;
    ScrollView sv;
    Spinner city, state, ctype;

    /**
     * Input layouts whose box stroke validation turns red on an error and back to grey when a
     * plain field passes.
     */
    TextInputLayout name_l, address1, oname1, name1, email1, pin1, pan1, companypan1;
    /**
     * Holds every cached state for the state spinner; city_list is rebuilt by the state listener
     * to hold only the chosen state's cities.
     */
    List<profile.State> state_list;

    List<profile.City> city_list;
    /**
     * Parallel lists with one entry per cached city in the same order, so index i in all three
     * describes one city; the state listener relies on this to pair ids with names.
     */
    List<String> ctName, ctId, ctStateId;
    /**
     * Read from preferences in onCreateView; each is null if its key was never stored, and all are
     * sent with both requests.
     */
    String token, userId,auth_key;
    SharedPreferences preferences;
    profile activity;
    /**
     * City id from the loaded profile; the state listener selects it each time it rebuilds the
     * city list.
     */
    String selected_city;
    // The form has no gender field, so update_prof sends back the gender get_prof loaded.
    String selected_gender;

    /**
     * Shown before each request and cancelled in the response and failure callbacks.
     */
    CustomLoader loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself.
        view = inflater.inflate(R.layout.profile, container, false);
        name = view.findViewById(R.id.amountRangeTv);
        oname = view.findViewById(R.id.oname);
        lname = view.findViewById(R.id.lname);
        mail = view.findViewById(R.id.mail);
        gst = view.findViewById(R.id.gst);
        pan = view.findViewById(R.id.pan);
        companyPan = view.findViewById(R.id.companyPan);
        addr = view.findViewById(R.id.addr);
        pin = view.findViewById(R.id.pin);
        sv = view.findViewById(R.id.sv);
        submit = view.findViewById(R.id.submit);
        city = view.findViewById(R.id.city);
        state = view.findViewById(R.id.state);
        aadhar = view.findViewById(R.id.aadhar);
        ctype = view.findViewById(R.id.ctype);
        edit_name = view.findViewById(R.id.edit_name);
        edit_oname = view.findViewById(R.id.edit_oname);
        edit_email = view.findViewById(R.id.edit_email);
        edit_pincode = view.findViewById(R.id.edit_pincode);
        edit_address = view.findViewById(R.id.edit_address);
        edit_pan = view.findViewById(R.id.edit_pan);
        edit_company_pan = view.findViewById(R.id.edit_companypan);
        edit_gst = view.findViewById(R.id.edit_gst);
        edit_aadhar = view.findViewById(R.id.edit_aadhar);
        name1 = view.findViewById(R.id.name_1);
        name_l = view.findViewById(R.id.name_l);
        oname1 = view.findViewById(R.id.oname_1);
        email1 = view.findViewById(R.id.email_1);
        pin1 = view.findViewById(R.id.pin_1);
        pan1 = view.findViewById(R.id.pan_1);
        companypan1 = view.findViewById(R.id.companypan_1);
        aadhar1 = view.findViewById(R.id.aadhar_1);
        address1 = view.findViewById(R.id.address_1);

        // While the address field is touched, the ScrollView is told not to take over the gesture,
        // so the field can scroll its own text; returning false lets the field still handle the
        // touch.
        addr.setOnTouchListener((v, event) -> {
            sv.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        loader=new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Session values come from the private "Mypreference" file.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        Gson gson = new Gson();
        String json = preferences.getString(Constants.obj_statecity, "");
        // The loops below read obj without a null check, so the state/city JSON must already be
        // stored under this key before the fragment opens.
        statecity_dto obj = gson.fromJson(json, statecity_dto.class);

        // Loads the profile behind the loader only when a network is available. Otherwise a
        // snackbar is shown on the Edit_profile layout.
        boolean connect = Utils.isNetworkConnectedAvail(getContext());

        // get_prof only enqueues the call; Retrofit runs its callback later on the main thread,
        // after the rest of onCreateView has filled state_list and set the listeners, which the
        // callback needs to find the profile's state.
        if (connect) {
            loader.show();
            get_prof();
        } else {
            SnackBar.ShowSnackbar(Edit_profile.rl,"No Internet Connection",getActivity());
        }

        // Although the request is already sent, these clears still run before its callback, so
        // get_prof appends to empty lists.
        if(Data !=null) {
            Data.clear();
        }

        if(Data_bank !=null) {
            Data_bank.clear();
        }


        if(Data_shop !=null) {
            Data_shop.clear();
        }



        // Company types come from a string-array resource; the ctype listener turns the chosen
        // position into a one-based code.
        ArrayAdapter<CharSequence> adapter_ctype = ArrayAdapter.createFromResource(getContext(), R.array.companytype,R.layout.support_simple_spinner_dropdown_item);

        adapter_ctype.setDropDownViewResource(R.layout.outer_spinner);
        ctype.setAdapter(adapter_ctype);

        // On first creation the lists are made. When the view is recreated for the same fragment
        // instance, the existing lists are emptied instead, so states and cities are not added
        // twice.
        if (state_list == null && city_list == null) {
            state_list = new ArrayList<>();
            city_list = new ArrayList<>();
            ctName = new ArrayList<>();
            ctStateId = new ArrayList<>();
            ctId = new ArrayList<>();
        } else {
            state_list.clear();
            city_list.clear();
            ctId.clear();
            ctStateId.clear();
            ctName.clear();
        }

        // One State per cached state, keeping the server's id for matching and the name for
        // display.
        for (int i = 0; i < obj.getMOBILE_APPLICATION().getState().size(); 
        i++) {
            state_list.add(new profile.State(obj.getMOBILE_APPLICATION().getState().get(i).getStateId(), obj.getMOBILE_APPLICATION().getState().get(i).getStateName()));
        }

        // These three loops walk the same cached city list, which keeps ctId, ctName and ctStateId
        // aligned by index.
        for (int i = 0; i < obj.getMOBILE_APPLICATION().getCity().size(); i++) {

            ctId.add(obj.getMOBILE_APPLICATION().getCity().get(i).getCityId());
        }

        for (int i = 0; i < obj.getMOBILE_APPLICATION().getCity().size(); i++) {

            ctName.add(obj.getMOBILE_APPLICATION().getCity().get(i).getCityName());
        }
        for (int i = 0; i < obj.getMOBILE_APPLICATION().getCity().size(); i++) {

            ctStateId.add(obj.getMOBILE_APPLICATION().getCity().get(i).getStateId());
        }

        // The spinner displays State.toString, the name, while the listener reads the id from the
        // selected object.
        adapter_st = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, state_list);
        adapter_st.setDropDownViewResource(R.layout.outer_spinner);
        state.setAdapter(adapter_st);

        // Below Android 13 (Tiramisu) the camera and storage permissions are requested. From
        // Android 13 onward the camera and media-image permission are requested instead. Both use
        // the same request code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

            if (!hasPermissions(getActivity(), PERMISSIONS)) {
                Log.d("kok_____permission----","112233");
                // The fragment version of requestPermissions delivers the answer to this
                // fragment's onRequestPermissionsResult.
                requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
            }
        } else {
            if (!hasPermissions(getActivity(), PERMISSIONS_12)) {
                requestPermissions(PERMISSIONS_12, REQUEST_PERMISSIONS);
            }
        }

        // Setting the adapter leaves position 0 selected, and the spinner reports that selection,
        // so a city list for the first state exists even before the profile arrives.
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // The item is the State object itself, taken from state_list through adapter_st.
                State s = (State) parent.getItemAtPosition(position);

                get_state = s.id;

                if (city_list == null) {

                    city_list = new ArrayList<>();
                } else {
                    city_list.clear();
                }

                for (int i = 0; i < ctStateId.size(); i++) {

                    // Cities are kept by exact string match of state id; with state id "5", only
                    // cities whose stored state id is "5" are added.
                    if (ctStateId.get(i).contentEquals(s.id)) {

                        String ctId_value = ctId.get(i);
                        String ctname_value = ctName.get(i);

                        city_list.add(new profile.City(ctId_value, ctname_value));
                    }
                }

                // A new adapter is built on every state change. get_city is cleared first, and
                // setAdapter resets the city spinner's selection, so get_city is updated through
                // the city listener.
                get_city = null;
                adapter_ct = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, city_list);
                adapter_ct.setDropDownViewResource(R.layout.outer_spinner);
                adapter_ct.notifyDataSetChanged();
                city.setAdapter(adapter_ct);

                // Once get_prof has set selected_city, choosing a state also selects that city
                // when its id is in the new list; otherwise the first city of the list stays
                // selected.
                if(selected_city != null) {
                    for (int i = 0; i < city_list.size(); i++) {
                        if(city_list.get(i).id.contentEquals(selected_city)) {
                            city.setSelection(i);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }



        });


        // get_city holds the id of the city now chosen, which is what update_prof sends.
        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                City s = (City) parent.getItemAtPosition(position);

                get_city = s.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        ctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // The position becomes a one-based code string: the first entry gives "1", the
                // third gives "3".
                get_ctype = String.valueOf(position+1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The values are stored in fields because validation reads smail, saadhar and spin
                // directly rather than its sdata argument.
                sname = name.getText().toString();
                soname = oname.getText().toString();
                smail = mail.getText().toString();
                span = pan.getText().toString();
                scompanypan =  companyPan.getText().toString();
                saddr = addr.getText().toString();
                spin = pin.getText().toString();
                saadhar = aadhar.getText().toString();
                // Checks run in the order name, outlet name, email, PAN, pincode, address and
                // Aadhaar; the first failure stops the chain, so one click shows at most one new
                // error.
                if (validation("name", sname)) {

                    if(validation("oname",soname)) {

                        if (validation("email", smail)) {

                            if (validation("pan", span)) {

                                if (validation("pin", spin)) {

                                    if (validation("addr", saddr)) {

                                        if (validation("aadhar", saadhar)) {
                                            // The network is checked again at submit time, since
                                            // it may have changed since the form was opened.
                                            boolean connect = Utils.isNetworkConnectedAvail(getContext());

                                            if (connect) {
                                                loader.show();
                                                update_prof();
                                            } else {
                                                SnackBar.ShowSnackbar(Edit_profile.rl, "No Internet Connection", getActivity());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        return view;
    }


    /**
     * Fills the form, Data_bank and Data_shop from the server's profile. The reply carries no KYC
     * list, so Data stays empty.
     */
    private void get_prof() {
        // auth_key goes in the Authentication header, while userId and token go in the request
        // body.
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getprofiledet_dto.MOBILEAPPLICATION obj_sm = new getprofiledet_dto.MOBILEAPPLICATION(userId, token);
        Call<getprofiledetres_dto> call = apiService.getresprofiledet(hm, new getprofiledet_dto(obj_sm));

        call.enqueue(new Callback<getprofiledetres_dto>() {
            @Override
            public void onResponse(Call<getprofiledetres_dto> call, Response<getprofiledetres_dto> response) {
                // Retrofit gives a null body for a non-success HTTP status or an empty reply, so
                // that case is handled before the body is read.
                getprofiledetres_dto sp = response.body();
                if (sp == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Unable to load profile, please try again", getActivity());
                    return;
                }
                // The screen changes only for the "Success" and "Fail" reply strings.
                if (sp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance from the reply is saved under "currentBalance" in preferences.
                    preferences.edit().putString("currentBalance", sp.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    getprofiledetres_dto.Profile p = sp.getMOBILEAPPLICATION().getProfile();
                    name.setText(p.getName());
                    lname.setText(p.getLname());
                    oname.setText(p.getOutletName());
                    mail.setText(p.getEmail());
                    gst.setText(p.getGstin());
                    addr.setText(p.getAddress());
                    pin.setText(p.getPincode());
                    selected_gender = p.getGender();
                    // Set before the state is selected, so the state listener restores the city.
                    selected_city = p.getCityId();
                    // Selecting the matching state fires the state listener, which rebuilds
                    // city_list for that state and selects selected_city in it.
                    for (int m = 0; m < state_list.size(); m++) {
                        if (state_list.get(m).id.contentEquals(p.getStateId())) {
                            state.setSelection(m);
                        }
                    }
                    // These append to the static lists emptied in onCreateView.
                    Data_bank.addAll(p.getBankAccount());
                    Data_shop.addAll(p.getShop());
                    loader.cancel();
                } else if (sp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(Edit_profile.rl, sp.getMOBILEAPPLICATION().getMessage(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<getprofiledetres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(Edit_profile.rl, "Unable to load profile, please try again", getActivity());
            }
        });
    }

    /**
     * Sends the form as Edit_profile.update_prof does. PAN, company PAN, Aadhaar and company type
     * have no place in the request, so they are checked but not sent.
     */
    private void update_prof() {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("Authentication", auth_key);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Sends the validated strings, lname and gst as typed, the state and city ids from the
        // spinners, the gender kept by get_prof and the location from Edit_profile's static
        // fields; get_city is null if the state listener cleared it and no city was selected
        // afterwards.
        getupdateprofile_dto.MOBILEAPPLICATION obj_sm = new getupdateprofile_dto.MOBILEAPPLICATION(userId, sname, lname.getText().toString(), soname,
                smail, gst.getText().toString(), saddr, spin, get_city, get_state, selected_gender, Edit_profile.LATITUDE, Edit_profile.LONGITUDE, token);
        Call<getupdateprofileres_dto> call = apiService.getresupdateprofile(hm, new getupdateprofile_dto(obj_sm));

        call.enqueue(new Callback<getupdateprofileres_dto>() {
            @Override
            public void onResponse(Call<getupdateprofileres_dto> call, Response<getupdateprofileres_dto> response) {
                // A null body means a non-success HTTP status or an empty reply, handled like a
                // failed call.
                getupdateprofileres_dto sp = response.body();
                if (sp == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Unable to update profile, please try again", getActivity());
                    return;
                }
                if (sp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The saved values are stored as Edit_profile stores them, for the screens
                    // that show them.
                    preferences.edit().putString("currentBalance", sp.getMOBILEAPPLICATION().getCurrentBalance())
                            .putString("outletName", sp.getMOBILEAPPLICATION().getRecord().getOutletName())
                            .putString("name", sp.getMOBILEAPPLICATION().getRecord().getName())
                            .putString("email", sp.getMOBILEAPPLICATION().getRecord().getEmail())
                            .putString("address", sp.getMOBILEAPPLICATION().getRecord().getAddress()).commit();
                    // The loader is cancelled only after preferences are written, then the
                    // server's message is shown.
                    loader.cancel();
                    SnackBar.ShowSnackbar(Edit_profile.rl, sp.getMOBILEAPPLICATION().getMessage(), getActivity());
                } else if (sp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(Edit_profile.rl, sp.getMOBILEAPPLICATION().getMessage(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<getupdateprofileres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(Edit_profile.rl, "Unable to update profile, please try again", getActivity());
            }
        });
    }


    /**
     * data names the field and sdata is its text. Empty text shows that field's required message,
     * turns its box red, moves focus to it and returns false. Non-empty email and Aadhaar are
     * matched against patterns in Constants, and a pincode needs at least four characters. Any
     * other non-empty field passes and resets every label and border. For example, "pin" with
     * "123" fails with "Enter valid pincode number", while "1234" passes.
     */
    public boolean validation(String data,String sdata) {

        // Only zero-length text counts as empty; text of spaces moves on to the second branch.
        if(sdata.isEmpty()) {

            if(data.contentEquals("name")) {
                edit_name.setTextColor(Color.RED);
                edit_name.setText("Enter the name");
                name1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Clearing focus before requesting it places the cursor on the failing field.
                name.clearFocus();
                name.requestFocus();
                edit_oname.setText("");
                edit_email.setText("");
                edit_aadhar.setText("");
                edit_pan.setText("");
                edit_pincode.setText("");
                edit_address.setText("");
                return false;
            } else if(data.contentEquals("oname")) {

                edit_oname.setText("Enter the outlet name");
                oname1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_oname.setTextColor(Color.RED);
                oname.clearFocus();
                oname.requestFocus();
                edit_email.setText("");
                edit_aadhar.setText("");
                edit_pan.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                return false;
            } else if(data.contentEquals("email")) {

                edit_email.setText("Enter email Id");
                email1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mail.clearFocus();
                mail.requestFocus();
                edit_email.setTextColor(Color.RED);
                edit_aadhar.setText("");
                edit_pan.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                return false;
            }   else if(data.contentEquals("aadhar")) {

                edit_aadhar.setText("Enter Aadhaar number");
                edit_aadhar.setTextColor(Color.RED);
                aadhar.clearFocus();
                aadhar.requestFocus();
                aadhar1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_pan.setText("");
                edit_pincode.setText("");
                edit_address.setText("");
                return false;

            } else if(data.contentEquals("pan")) {

                edit_pan.setText("Enter Pan number");
                edit_pan.setTextColor(Color.RED);
                pan.clearFocus();
                pan.requestFocus();
                edit_pincode.setText("");
                edit_address.setText("");
                pan1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;

            }  else if(data.contentEquals("pin")) {

                edit_pincode.setText("Enter pincode number");
                edit_pincode.setTextColor(Color.RED);
                pin.clearFocus();
                pin.requestFocus();
                edit_email.setText("");
                edit_aadhar.setText("");
                edit_pan.setText("");
                edit_address.setText("");
                pin1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;

            } else if(data.contentEquals("addr")) {

                edit_address.setText("Enter address");
                edit_address.setTextColor(Color.RED);
                addr.clearFocus();
                addr.requestFocus();
                edit_oname.setText("");
                edit_email.setText("");
                edit_aadhar.setText("");
                edit_pan.setText("");
                edit_pincode.setText("");
                address1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;

            } else {

                edit_name.setText("");
                edit_oname.setText("");
                edit_email.setText("");
                edit_aadhar.setText("");
                edit_pan.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                return false;
            }

        } else {

            if(data.contentEquals("email")) {

                // smail is read here instead of sdata; submit sets both from the same text, so
                // they hold the same value.
                if(!smail.matches(Constants.emailRegex)) {
                    edit_email.setText("Enter valid email");
                    email1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mail.clearFocus();
                    mail.requestFocus();
                    edit_email.setTextColor(Color.RED);
                    edit_aadhar.setText("");
                    edit_pan.setText("");
                    edit_pincode.setText("");
                    edit_address.setText("");
                    return false;

                } else {
                    return true;
                }
            } else if(data.contentEquals("aadhar")) {


                if(!saadhar.matches(Constants.aadhaarRegex)) {

                    edit_aadhar.setText("Enter valid Aadhaar number");
                    edit_aadhar.setTextColor(Color.RED);
                    aadhar.clearFocus();
                    aadhar.requestFocus();
                    aadhar1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    edit_pan.setText("");
                    edit_pincode.setText("");
                    edit_address.setText("");

                    return false;
                } else {
                    return true;
                }
            }  else if(data.contentEquals("pin")) {


                // Only the length is checked: "12a4" passes and "123" fails.
                if(spin.length()<4) {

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
            }

            else {

                edit_name.setText("");
                edit_oname.setText("");
                edit_email.setText("");
                edit_aadhar.setText("");
                edit_pan.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                name1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                oname1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                email1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pan1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                address1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                aadhar1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                pin1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                return true;

            }
        }
    }


    /**
     * Returns false at the first permission not granted; a null context or permission array skips
     * the check and returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions)
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
        }
        return true;
    }

    //When user selects whether to allow or deny with the required permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.d("kok_____permission----", ""+ requestCode);
        Log.d("kok_____permission----", "1122");
        // Only the first result is examined: with camera granted and storage denied, grantResults
        // is {granted, denied} and settings do not open. An empty result array, as when the
        // request is interrupted, does open settings.
        if (requestCode == REQUEST_PERMISSIONS) {
            //permission Denied
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED ) {
                openAppSettings(getActivity());
            }
        }
    }


    /**
     * Opens this app's details page in system settings, then finishes the hosting activity, so the
     * user returns to the app only by starting it again.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);

        activity.startActivity(intent);
        activity.finish();

    }


    /**
     * Swaps the given fragment into the frmlayout container of the hosting activity.
     */
    public void load_firstfragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frmlayout, fragment).commit();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView is set by now because onCreateView has returned, so the font change covers the
        // whole form.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }

    /**
     * Spinner item for a state: id is matched against profile and city data, and toString returns
     * the name so the adapter shows it.
     */
    class State {
        String id, name;

        public State(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

    }

    /**
     * Spinner item for a city, built by the state listener from the aligned ctId and ctName
     * entries; toString gives the name shown in the spinner.
     */
    static class City {
        String id, name;

        public City(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }


}
