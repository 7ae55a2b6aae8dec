/*
 * Shows an editable shop-address form with city, district, address, pincode and a state spinner,
 * prefilled from the first entry of profile.Data_shop, and sends it to the server. onCreateView
 * reads the auth key, user id and token from the "Mypreference" store and builds the spinner from
 * a cached state/city JSON object. It also wires the submit button. On submit the four text fields
 * are checked in a fixed order, and if all pass and the network is up, update_shop posts them with
 * the state id held in get_state. On success the returned balance is stored and the activity's tab
 * layout jumps to its first tab.
 */
package com.app.adharmoney.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Edit_profile;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdateshopdto;
import com.app.adharmoney.Dto.Response.getupdateshopres_dto;
import com.app.adharmoney.Dto.Response.statecity_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class shop extends Fragment {
    TextInputLayout name_c,name_d,pin1,address1;
    Button submit;
    /**
     * Form values are copied into saddr, spin, scity and sdist on each submit. get_state holds the
     * id of the selected state and is set only by the spinner listener.
     */
    String auth_key,userId,token,saadhar,span,saddr,scity,sdist,spin,get_state,scompanypan,smail;
    TextInputEditText city,district,addr,pin;
    ArrayAdapter adapter_st, adapter_ct;
    TextView edit_pincode, edit_address, edit_city, edit_dist;

    CustomLoader loader;
    SharedPreferences preferences;
    Spinner state;
    /**
     * Backing list for the state spinner; each entry pairs an id with a display name.
     */
    List<State> state_list;
    View view;
    ScrollView sv;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.shop, container, false);

        city=view.findViewById(R.id.city);
        district=view.findViewById(R.id.district);
        addr=view.findViewById(R.id.addr);
        pin=view.findViewById(R.id.pin);
        sv=view.findViewById(R.id.sv);
        submit=view.findViewById(R.id.submit);
        state=view.findViewById(R.id.state);
        edit_pincode = view.findViewById(R.id.edit_pincode);
        edit_address = view.findViewById(R.id.edit_address);
        edit_city = view.findViewById(R.id.edit_city);
        edit_dist = view.findViewById(R.id.edit_dist);
        name_c=view.findViewById(R.id.name_c);
        name_d=view.findViewById(R.id.name_d);
        pin1=view.findViewById(R.id.pin_1);
        address1=view.findViewById(R.id.address_1);

        // Lets the multi-line address field scroll its own text. The ScrollView is told not to
        // intercept the drag, and returning false lets the field still handle the touch.
        addr.setOnTouchListener((v, event) -> {
            sv.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        Gson gson=new Gson();
        // The state loop below dereferences the parsed object, so the cached state/city entry must
        // already be saved under Constants.obj_statecity.
        String json_sc=preferences.getString(Constants.obj_statecity,"");
        statecity_dto obj_statecity=gson.fromJson(json_sc,statecity_dto.class);

        // Only the first shop record is used for prefilling; with an empty list the fields stay
        // blank.
        if(profile.Data_shop.size()!=0)
        {
            city.setText(profile.Data_shop.get(0).getShopCity());
            district.setText(profile.Data_shop.get(0).getShopDistrict());
            addr.setText(profile.Data_shop.get(0).getShopAddress());
            pin.setText(profile.Data_shop.get(0).getShopPincode());
        }

        // The list is reused and cleared if the field already holds one, so repeated view creation
        // does not append duplicate states.
        if (state_list == null)
        {
            state_list = new ArrayList<State>();
        }
        else
        {
            state_list.clear();
        }
        // States are added in the cached order, so a spinner position equals the index in
        // state_list.
        for(int i=0;i<obj_statecity.getMOBILE_APPLICATION().getState().size();i++)
        {
            state_list.add(new State(obj_statecity.getMOBILE_APPLICATION().getState().get(i).getStateId(),obj_statecity.getMOBILE_APPLICATION().getState().get(i).getStateName()));
        }

        // ArrayAdapter shows State.toString, which is the name, while the id stays on the object
        // for the request.
        adapter_st = new ArrayAdapter<State>(getContext(), R.layout.support_simple_spinner_dropdown_item,state_list);
        adapter_st.setDropDownViewResource(R.layout.outer_spinner);
        state.setAdapter(adapter_st);

        // Preselects the state whose id equals the saved shop state. If none matches, the spinner
        // keeps its default position. The loop does not stop, so with duplicate ids the last match
        // wins.
        if(profile.Data_shop.size()!=0) {
            if (profile.Data_shop.get(0).getShopState() != null) {
                for (int i = 0; i < state_list.size(); i++) {
                    if (state_list.get(i).id.contentEquals(profile.Data_shop.get(0).getShopState())) {
                        state.setSelection(i);
                    }
                }
            }
        }

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The selected State is read back from the adapter so its id, not the shown name,
                // goes into get_state.
                State state = (State)parent.getItemAtPosition(position);
                get_state=state.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are captured before validation because validation reads spin for the
                // pincode length check.
                saddr=addr.getText().toString();
                spin=pin.getText().toString();
                scity= city.getText().toString();
                sdist= district.getText().toString();

                // Checks run city, district, pin, then address and stop at the first failure, so
                // only one field's error is shown per tap.
                if(validation("city", scity))
                {
                    if(validation("district",sdist)) {
                        if(validation("pin",spin)){
                            if(validation("addr",saddr)){
                         // With no connection only a snackbar on Edit_profile.rl is shown, and no
                         // request is made.
                         Boolean networkConnected = Utils.isNetworkConnectedAvail(getContext());
                        if (networkConnected) {
                            loader.show();
                            update_shop();
                        } else {
                            SnackBar.ShowSnackbar(Edit_profile.rl, "No Internet Connection", getActivity());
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
     * Builds the request from the fields' current text plus userId, token and get_state, with the
     * auth key in an "Authentication" header, and enqueues it asynchronously. The loader shown by
     * the caller is cancelled on a null body, on Success, on Fail and on network failure.
     */
    private void update_shop()
    {
        HashMap<String,String> header_auth = new HashMap<>();
        header_auth.put("Authentication", auth_key);
        GetDataService request = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdateshopdto.MOBILEAPPLICATION obj = new getupdateshopdto.MOBILEAPPLICATION(userId, addr.getText().toString(), city.getText().toString(), district.getText().toString(), get_state, pin.getText().toString(), token);
        getupdateshopdto updateShopReq = new getupdateshopdto(obj);
        Call<getupdateshopres_dto> updateShopCall= request.getresupdateshop(header_auth,updateShopReq);

        updateShopCall.enqueue(new Callback<getupdateshopres_dto>() {
            @Override
            public void onResponse(Call<getupdateshopres_dto> call, retrofit2.Response<getupdateshopres_dto> response)
            {
                getupdateshopres_dto res=response.body();
                // Retrofit gives a null body for non-2xx replies. In that case the loader is
                // hidden with no message.
                if(res==null)
                {
                    loader.cancel();
                    return;
                }

                if(res.getMobileApplication().getResponse().equals("Success"))
                {
                    // The server's current balance is saved with commit, so it is written before
                    // the next step runs.
                    preferences.edit().putString("currentBalance",res.getMobileApplication().getCurrentBalance().toString()).commit();
                    String msg = res.getMobileApplication().getMessage();
                    loader.cancel();
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    // Selecting tab 0 returns the user to the first page of the host activity's
                    // tabs after saving.
                    TabLayout tabLayout=(TabLayout)getActivity().findViewById(R.id.tab);
                    tabLayout.getTabAt(0).select();
                }
                else if(res.getMobileApplication().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    // Any exception while showing the snackbar is caught and ignored so the
                    // callback finishes normally.
                    try {
                        SnackBar.ShowSnackbar(Edit_profile.rl, msg, getActivity());
                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onFailure(Call<getupdateshopres_dto> call, Throwable t)
            {
                // On a network failure, the loader is hidden and a message is shown.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Unable to save shop details. Please try again.", getActivity());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Spinner item pairing a state id with its name. toString returns the name, which the
     * ArrayAdapter displays.
     */
    class State {
        String id;
        String name;
        public State(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String toString()
        {
            return name;
        }
    }
    /**
     * Returns whether value is acceptable for the field named by key and updates the error labels
     * and box colours. An empty value gives a red prompt on the matching label, tints that box,
     * focuses the field and blanks the other labels; an unknown key just blanks all labels. For a
     * non-empty value, pin needs at least 4 characters, and any other key passes.
     */
    public boolean validation(String key, String value)
    {
        if (value.isEmpty()) {

            if (key.contentEquals("city")) {
                edit_city.setTextColor(Color.RED);
                edit_city.setText("Enter the city");
                name_c.setBoxStrokeColor(Color.rgb(230,106,106));
                // Clearing and then requesting focus leaves the failing field focused even if it
                // already held focus.
                city.clearFocus();
                city.requestFocus();
                edit_dist.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                return false;
            }
            if (key.contentEquals("district"))
            {

                edit_dist.setText("Enter the district");
                name_d.setBoxStrokeColor(Color.rgb(230,106,106));
                edit_dist.setTextColor(Color.RED);
                district.clearFocus();
                district.requestFocus();
                edit_city.setText("");
                edit_pincode.setText("");
                edit_address.setText("");
                return false;
            }
            if (key.contentEquals("pin"))
            {

                edit_pincode.setText("Enter pincode number");
                edit_pincode.setTextColor(Color.RED);
                pin.clearFocus();
                pin.requestFocus();
                edit_city.setText("");
                edit_dist.setText("");
                edit_address.setText("");
                pin1.setBoxStrokeColor(Color.rgb(230,106,106));
                return false;
            }
            if (key.contentEquals("addr"))
            {

                edit_address.setText("Enter address");
                edit_address.setTextColor(Color.RED);
                addr.clearFocus();
                addr.requestFocus();
                edit_city.setText("");
                edit_dist.setText("");
                edit_pincode.setText("");
                address1.setBoxStrokeColor(Color.rgb(230,106,106));
                return false;
            }
            else {
                edit_city.setText("");
                edit_dist.setText("");
                edit_pincode.setText("");
                edit_address.setText("");
                return false;
            }
        }
        else {
            if (key.contentEquals("pin"))
            {
                // The length is read from spin, which onClick filled from the same pin text, so it
                // matches value when called from submit. For example, "1234" passes and "123"
                // fails; only the length is checked.
                if (spin.length()<4){
                    edit_pincode.setText("Enter valid pincode number");
                    edit_pincode.setTextColor(Color.RED);
                   pin.clearFocus();
                    pin.requestFocus();
                    edit_address.setText("");
                    pin1.setBoxStrokeColor(Color.rgb(230,106,106));

                    return false;
                }

                // A valid pin returns without resetting labels or colours; the address check that
                // follows does the reset.
                return true;
            }
            else {
                edit_city.setText("");
                edit_dist.setText("");
                edit_pincode.setText("");
                edit_address.setText("");

                name_c.setBoxStrokeColor(Color.rgb(169,169,169));
                name_d.setBoxStrokeColor(Color.rgb(169,169,169));
                address1.setBoxStrokeColor(Color.rgb(169,169,169));
                pin1.setBoxStrokeColor(Color.rgb(169,169,169));
                return true;
            }

        }
    }

   /**
    * Runs the app's font replacement over the whole fragment view once the view exists.
    */
   @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ViewGroup vg = (ViewGroup) getView();
        ReplaceFont.replaceFonts(vg);
    }
}
