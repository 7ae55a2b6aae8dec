/*
 * Edit form for a child user's profile, prefilled from static values that child_list_Adap holds
 * for the selected child. When frag_child_list.model reports the slab type "Channel", a spinner
 * lists the available slabs and the chosen entry sets slabid. For any other type the spinner is
 * hidden and the child's current slab id is kept. Submit checks that each field is non-empty, then
 * update_deails sends the update and, on success, saves the balance, shows the message and goes
 * back.
 */
package com.app.adharmoney.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Edit_profile;
import com.app.adharmoney.Adapter.child_list_Adap;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdatechildprofile_dto;
import com.app.adharmoney.Dto.Response.getupdatechildprofileres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_edituser extends Fragment {
    TextInputEditText name, oname, email, addr, pin;
    View view;
    Button submit;
    RelativeLayout back;
    SharedPreferences preferences;
    String auth_key, userId, token, slabid;
    ScrollView sv;
    CustomLoader loader;
    LinearLayout rl;
    Spinner slabtype;
    /**
     * Static backing list for the slab spinner; it is rebuilt from the slab list each time the
     * view is created in the Channel case.
     */
    public static List<slab> stype = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_user, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        back = (RelativeLayout) view.findViewById(R.id.back);
        name = (TextInputEditText) view.findViewById(R.id.amountRangeTv);
        oname = (TextInputEditText) view.findViewById(R.id.oname);
        sv = (ScrollView) view.findViewById(R.id.sv);
        email = (TextInputEditText) view.findViewById(R.id.mail);
        addr = (TextInputEditText) view.findViewById(R.id.addr);
        pin = (TextInputEditText) view.findViewById(R.id.pin);
        rl = (LinearLayout) view.findViewById(R.id.rl);
        submit = (Button) view.findViewById(R.id.btn);
        slabtype = (Spinner) view.findViewById(R.id.typslab);

        // Stops the ScrollView from taking touches that start on the address field, so a long
        // address can scroll inside its own box; returning false still lets the field handle the
        // touch normally.
        addr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sv.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // These values come from static fields of child_list_Adap, so they reflect whichever child
        // row set them last.
        name.setText(child_list_Adap.name);
        oname.setText(child_list_Adap.oname);
        email.setText(child_list_Adap.email);
        addr.setText(child_list_Adap.addr);
        pin.setText(child_list_Adap.pin);

        if (frag_child_list.model.getMOBILEAPPLICATION().getSlabType().contentEquals("Channel")) {
            slabtype.setVisibility(View.VISIBLE);

            // Cleared first because the static list keeps its entries between openings; without
            // this each visit would add the slabs again.
            if (stype != null) {
                stype.clear();
            }
            // Each entry pairs a slab id with its name; slab.toString returns the name, which is
            // what ArrayAdapter displays.
            for (int i = 0; i < frag_child_list.model.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                stype.add(new slab(frag_child_list.model.getMOBILEAPPLICATION().getSlabList().get(i).getSlabId()
                        , frag_child_list.model.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName()));
            }
            // Creating adapter for spinner
            ArrayAdapter<slab> dataAdapter = new ArrayAdapter<slab>(getContext(), android.R.layout.simple_spinner_dropdown_item, stype);
            dataAdapter.setDropDownViewResource(R.layout.outer_spinner);
            // attaching data adapter to spinner
            slabtype.setAdapter(dataAdapter);
            // Spinner positions follow the slab list order because stype was filled in that order,
            // so index i selects the matching slab. If more than one name matches, the last match
            // wins.
            if (child_list_Adap.sname != null) {
                for (int i = 0; i < frag_child_list.model.getMOBILEAPPLICATION().getSlabList().size(); i++) {
                    if (child_list_Adap.sname.contentEquals(
                            frag_child_list.model.getMOBILEAPPLICATION().getSlabList().get(i).getSlabName())) {
                        slabtype.setSelection(i);
                    }
                }
            }
        }
        else {
            // With no adapter attached, the selection listener below never fires, so slabid keeps
            // the child's existing value.
            slabtype.setVisibility(View.GONE);
            slabid = child_list_Adap.slabid;
        }

        slabtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Items are slab objects, so the slab id sent on submit is the id of the entry
                // currently selected.
                slab data_ = (slab) parent.getItemAtPosition(position);
                slabid = data_.id;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in on-screen order and only the first empty one is reported;
                // for example, a filled name and outlet name with an empty email show "Enter mail
                // id". Only emptiness is checked, not format.
                if (name.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter name", getActivity());

                } else if (oname.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter outlet name", getActivity());
                } else if (email.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter mail id", getActivity());

                } else if (addr.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter address", getActivity());

                } else if (pin.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter PIN", getActivity());
                } else {
                    final Boolean isInternetPresent = Utils.isNetworkConnectedAvail(getContext());

                    if (isInternetPresent) {
                        loader.show();
                        update_deails();
                    } else {
                        SnackBar.ShowSnackbar(Edit_profile.rl, "No Internet Connection", getActivity());
                    }
                }

            }
        });


        return view;
    }

    /**
     * Sends the logged-in user's id, the child's id from child_list_Adap.cid, the current slabid
     * and the raw text of the five fields, with the auth key in the "Authentication" header.
     */
    private void update_deails() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdatechildprofile_dto.MOBILEAPPLICATION cd =
                new getupdatechildprofile_dto.MOBILEAPPLICATION(userId, child_list_Adap.cid, slabid,
                        name.getText().toString(), oname.getText().toString(), email.getText().toString(),
                        pin.getText().toString(), addr.getText().toString(), token);
        Call<getupdatechildprofileres_dto> call = service.getresupdatechildprof(headers, new getupdatechildprofile_dto(cd));
        call.enqueue(new Callback<getupdatechildprofileres_dto>() {
            @Override
            public void onResponse(Call<getupdatechildprofileres_dto> call, Response<getupdatechildprofileres_dto> response) {

                // A null body means a non-2xx response; the loader is hidden and a generic error
                // is shown on the form layout.
                getupdatechildprofileres_dto model = response.body();
                if (model == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", getActivity());
                    return;
                }

                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance returned by the server is saved, then the message is shown and
                    // the form is closed by going back.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String msg = model.getMOBILEAPPLICATION().getMessage();

                    loader.cancel();
                    SnackBar.ShowSnackbar(rl, msg, getActivity());
                    getActivity().onBackPressed();
                } else {
                    if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        loader.cancel();

                        String msg = model.getMOBILEAPPLICATION().getMessage();
                        SnackBar.ShowSnackbar(rl, msg, getActivity());
                    }
                }
            }

            @Override
            public void onFailure(Call<getupdatechildprofileres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", getActivity());

            }
        });
    }

    /**
     * Holds one slab's id and name for the spinner; toString supplies the text the spinner shows.
     */
    class slab {
        String id;
        String name;

        public slab(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applied once the view hierarchy exists so that every inflated view gets the replacement
        // font.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }
}
