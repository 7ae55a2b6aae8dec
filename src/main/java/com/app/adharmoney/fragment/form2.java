/*
 * Shows the second page of the step form. It fills address, city, state and pincode from the user
 * detail in activity_aeps.model. It reads the auth key, user id and token from the "Mypreference"
 * shared preferences for its network call. Next marks the step complete, swaps stepform.i2 to the
 * done icon and moves the pager to the third page. getCity posts a district request through
 * Retrofit with those credentials and the static sid. It hides the shared loader when the reply
 * arrives or the call fails. District pairs an id with a display name.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.activity_aeps;
import com.app.adharmoney.Activity.stepform;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Dto.Request.getdistrict_req_dto;
import com.app.adharmoney.Dto.Response.getdistrict_res_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class form2 extends Fragment {

    /**
     * Only add, city, pin and state are assigned in this class; each new view replaces the static
     * references.
     */
    public static TextInputEditText add,city,pin,loc,landmark,mohalla,block,state;
    Button next;
    RelativeLayout rl;
    public static Boolean isComplete;
    CustomLoader loader;
    SharedPreferences preferences;
    String auth_key,userId,token;

    /**
     * Both are reset to empty strings every time the view is created, and getCity sends the
     * current sid.
     */
    public static String sid,dis_id;
    View view;
    List<District> dist_list;
    ArrayAdapter adapter_dis;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layoutform2, container, false);
        add = view.findViewById(R.id.add);
        city = view.findViewById(R.id.city);
        pin = view.findViewById(R.id.pin);
        state = view.findViewById(R.id.state);
        next = view.findViewById(R.id.next);
        rl = view.findViewById(R.id.rl);

        add.setText(activity_aeps.model.getMobileApplication().getUserDetail().getAddress());
        city.setText(activity_aeps.model.getMobileApplication().getUserDetail().getCityName());
        state.setText(activity_aeps.model.getMobileApplication().getUserDetail().getStateName());
        pin.setText(activity_aeps.model.getMobileApplication().getUserDetail().getPincode());

        sid = "";
        dis_id = "";

        // One loader per created view; every path through getCity's callbacks that cancels it uses
        // this instance.
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // getString returns null for a missing key, so auth_key, userId or token can be null and
        // are then sent as null in the header or body.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);

        userId = preferences.getString("userId",null);
        token = preferences.getString("tokenNumber", null);

        // The order is: flag, icon, then pager index 2, the third page.
        next.setOnClickListener(view -> {
            isComplete = true;
            stepform.i2.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
            tab_stepform.viewPager.setCurrentItem(2);
        });

        return view;
    }

    /**
     * Posts userId, sid and token with the Authentication header. Success stores the returned
     * balance, and Fail shows the server message. Only these two responses, an empty body and
     * onFailure cancel the loader.
     */
    private void getCity() {
        // A fresh header map is built on each call, carrying the stored auth key under
        // "Authentication".
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The request body nests userId, sid and token inside a MOBILEAPPLICATION object.
        getdistrict_req_dto.MOBILEAPPLICATION mobileApplication = new getdistrict_req_dto.MOBILEAPPLICATION(userId,sid,token);
        Call<getdistrict_res_dto> call = service.getrescity(headers, new getdistrict_req_dto(mobileApplication));
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so they can touch views.
        call.enqueue(new Callback<getdistrict_res_dto>() {
            @Override
            public void onResponse(Call<getdistrict_res_dto> call, Response<getdistrict_res_dto> response) {
                getdistrict_res_dto api_response = response.body();
                // Retrofit gives a null body for non-2xx replies or an empty body. Returning here
                // avoids dereferencing it below.
                if (api_response == null) {
                    loader.cancel();
                    return;
                }
                if (api_response.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the preference synchronously on the callback thread before
                    // the loader is hidden.
                    preferences.edit().putString("currentBalance", api_response.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    loader.cancel();

                } else if (api_response.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = api_response.getMOBILEAPPLICATION().getMessage();

                    // Any exception raised while showing the snackbar is swallowed, so the
                    // callback finishes without crashing.
                    try {
                        SnackBar.ShowSnackbar(rl, msg, getActivity());
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getdistrict_res_dto> call, Throwable t) {
                // Network or conversion errors only hide the loader; the user sees no message.
                loader.cancel();
            }
        });

    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its fragment. toString
     * returns only the name, so an ArrayAdapter, which renders items by toString, shows names
     * while id stays available.
     */
    public class District {
        public String id;
        String name;

        public District(String id, String name){
            this.id = id;
            this.name = name;
        }

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Same font pass as the other form pages, run once the view from onCreateView exists.
        super.onActivityCreated(savedInstanceState);
        ViewGroup root = (ViewGroup) getView();
        ReplaceFont.replaceFonts(root);
    }

}
