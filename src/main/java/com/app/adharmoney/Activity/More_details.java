/*
 * Shows a form for email, address, PIN, state and city, filling the state and city spinners from a
 * state/city JSON cached in the "Mypreference" preferences and parsed with Gson. onCreate builds
 * the full state list plus three parallel city lists (id, name, owning state id). Picking a state
 * filters those parallel lists into a fresh city adapter, and picking a city records its id in
 * get_city. The signup button checks the fields in a fixed order, shows the first failing message
 * in a snackbar, and shows the loader only when every check passes and a network is available.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Response.statecity_dto;
import com.app.adharmoney.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class More_details extends AppCompatActivity {
    Spinner city,state;
    CustomLoader loader;
    SharedPreferences preferences;
    ArrayAdapter adapter_st,adapter_ct;
    RelativeLayout rl,goback;
    ScrollView sv;
    LinearLayout back;
    RelativeLayout signup;
    /**
     * Holds the cities of the currently selected state, rebuilt on every state selection and
     * always headed by a "0" placeholder.
     */
    List<City> city_list;
    List<State> state_list;
    EditText email,addr,pin;
    /**
     * Parallel lists: index p in ctId, ctName and ctStateId all describe the same city, so they
     * must always be filled and cleared together.
     */
    List<String> ctName,ctId,ctStateId;
    /**
     * get_state and get_city hold the ids of the selected spinner entries; "0" means the
     * placeholder is still selected.
     */
    String get_state,get_city,dev_id,emailPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        city=findViewById(R.id.city);
        state=findViewById(R.id.state);
        goback=findViewById(R.id.goback);
        back=findViewById(R.id.back);
        signup=findViewById(R.id.signup);
        email=findViewById(R.id.mail);
        addr=findViewById(R.id.address);
        pin=findViewById(R.id.pin);
        rl=findViewById(R.id.rl);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        dev_id= Utils.getDeviceID(getApplicationContext());
        emailPattern = "[a-zA-Z0-9._+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);

        String jsonstatecity = preferences.getString(Constants.obj_statecity, "");
        statecity_dto res_obj = new Gson().fromJson(jsonstatecity, statecity_dto.class);
        // Creates the lists on first use and otherwise empties them, so running this block again
        // never duplicates entries.
        if(state_list == null && city_list==null) {
            state_list = new ArrayList<State>();
            city_list = new ArrayList<City>();
            ctName = new ArrayList<String>();
            ctStateId = new ArrayList<String>();
            ctId = new ArrayList<String>();
        }
        else
        {
            state_list.clear();
            city_list.clear();
            ctId.clear();
            ctStateId.clear();
            ctName.clear();
        }
        // Position 0 is a placeholder with id "0", which the signup check rejects as "no state
        // selected".
        state_list.add(new State("0","Select State"));

        for(int p=0;p<res_obj.getMOBILE_APPLICATION().getState().size();p++)
        {
            String sta_id=res_obj.getMOBILE_APPLICATION().getState().get(p).getStateId();
            String sta_nam=res_obj.getMOBILE_APPLICATION().getState().get(p).getStateName();
            state_list.add(new State(sta_id,sta_nam));
        }

        // The three loops walk the same city list in the same order, which keeps ctId, ctName and
        // ctStateId aligned by index.
        for(int p=0;p<res_obj.getMOBILE_APPLICATION().getCity().size();p++)
        {
            String cid=res_obj.getMOBILE_APPLICATION().getCity().get(p).getCityId();
            ctId.add(cid);
        }

        for(int p=0;p<res_obj.getMOBILE_APPLICATION().getCity().size();p++)
        {
            String cnam=res_obj.getMOBILE_APPLICATION().getCity().get(p).getCityName();
            ctName.add(cnam);
        }
        for(int p=0;p<res_obj.getMOBILE_APPLICATION().getCity().size();p++)
        {
            String csta=res_obj.getMOBILE_APPLICATION().getCity().get(p).getStateId();
            ctStateId.add(csta);
        }

        // The spinner shows each State through its toString, i.e. its name.
        adapter_st = new ArrayAdapter<State>(More_details.this, R.layout.support_simple_spinner_dropdown_item, state_list);
        adapter_st.setDropDownViewResource(R.layout.outer_spinner);
        state.setAdapter(adapter_st);

        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the PIN reaches 6 characters the keyboard is dismissed.
                if(pin.length()==6) {
                    hideKeyboard();
                }

            }
        });
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the adapter is first attached the spinner reports position 0, so get_state
                // starts as "0" and the city spinner is filled with its placeholder.
                final State sta = (State) parent.getItemAtPosition(position);
                get_state = sta.id;

                if(city_list == null) {
                    city_list = new ArrayList<City>();
                }
                else
                {
                    city_list.clear();
                }
                // Every city list starts with a "0" placeholder so a state change always forces a
                // fresh city choice.
                city_list.add(new City("0","Select City"));
                int p;
                // Keeps the cities whose state id exactly equals the chosen one: with ctStateId
                // ["5","7","5"] and state "5", the entries at indexes 0 and 2 are added after the
                // placeholder.
                for( p=0;p<ctStateId.size();p++){
                    if(ctStateId.get(p).contentEquals(sta.id)){
                        String cid=ctId.get(p);
                        String cnam=ctName.get(p);
                        city_list.add(new City(cid,cnam));
                    }
                }

                // A new adapter is set each time; setting it makes the city spinner select
                // position 0 again, which resets get_city to "0".
                adapter_ct = new ArrayAdapter<City>(More_details.this, R.layout.support_simple_spinner_dropdown_item, city_list);
                adapter_ct.setDropDownViewResource(R.layout.outer_spinner);
                adapter_ct.notifyDataSetChanged();
                city.setAdapter(adapter_ct);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final City ct = (City) parent.getItemAtPosition(position);
                // Stores only the id; the name is used just for display.
                get_city = ct.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens Login explicitly and finishes this screen, unlike goback and the system
                // back button, which only finish it.
                Intent i= new Intent(More_details.this,Login.class);
                startActivity(i);
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                finish();
            }
        });
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
            }
        });
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and only the first failure is shown: empty email,
                // address or PIN, then email format, then state, then city.
                if (email.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl,"Please enter email id",More_details.this);
                } else if (addr.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl,"Please enter address",More_details.this);
                } else if (pin.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl,"Please enter PIN number",More_details.this);
                } else if (!email.getText().toString().matches(emailPattern)) {
                    SnackBar.ShowSnackbar(rl,"Invalid email address",More_details.this);
                    loader.cancel();
                }  else if (get_state.contentEquals("0")) {
                    SnackBar.ShowSnackbar(rl,"Please select state",More_details.this);
                    loader.cancel();
                } else if (get_city.contentEquals("0")) {
                    SnackBar.ShowSnackbar(rl,"Please select city",More_details.this);
                    loader.cancel();
                }else {
                    // All checks passed; proceed only when a network connection is available.
                    Boolean checkNet = Utils.isNetworkConnectedAvail(getApplicationContext());
                    if (checkNet) {
                        loader.show();

                    } else {
                        SnackBar.ShowSnackbar(rl,"No Internet Connection",More_details.this);
                    }
                }
            }
        });
    }
    @Override
    public void onBackPressed(){
       super.onBackPressed();
        // Plays the same exit animation as the goback button.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * id is the server id, compared with ctStateId and "0"; toString supplies the text the
     * ArrayAdapter displays.
     */
    static class City
    {
        String id;
        String name;

        public City(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
    /**
     * An inner (non-static) class, so each State holds a reference to its activity.
     */
    class State
    {
        String id;
        String name;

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
     * Hides the soft keyboard from the focused view's window; does nothing when no view has focus.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
