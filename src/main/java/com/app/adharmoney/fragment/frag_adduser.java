/*
 * Builds a form for creating a downline user. The role spinner's choices depend on the logged-in
 * user's type read from SharedPreferences, and the slab spinner is filled from the slab list in
 * frag_child_list.model. Selection listeners keep utype and slabid in step with the spinners.
 * Submit validates the fields in a fixed order, then add_user posts them with the stored auth key,
 * user id and token through Retrofit. On success the returned balance is saved to preferences and
 * the fragment pops itself through Back.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getadduser_dto;
import com.app.adharmoney.Dto.Response.getadduserres_dto;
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

public class frag_adduser extends Fragment {
    View view;
    TextInputEditText name,oname,mob,email,addr,pin;
    Spinner usertype,slabtype;
    Button submit;
    /**
     * utype starts empty, so submit rejects the form until the role listener maps a
     * non-placeholder spinner position to a role name.
     */
    String type_, utype ="";
    ScrollView sv;
    RelativeLayout back;
    SharedPreferences preferences;
    String auth_key, userId, token;
    CustomLoader loader;
    /**
     * slabid stays null until a slab is picked or chosen automatically, and submit refuses with
     * "Create slab." while it is null.
     */
    String slabid;
  /**
   * Static, so one list is shared by every instance of this fragment; onCreateView clears and
   * refills it each time the view is built.
   */
  public static   List<slab> stype = new ArrayList<slab>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.add_user, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        name = view.findViewById(R.id.amountRangeTv);
        oname = view.findViewById(R.id.oname);
        mob = view.findViewById(R.id.mob);
        email = view.findViewById(R.id.email);
        addr = view.findViewById(R.id.addr);
        pin = view.findViewById(R.id.pin);
        submit =view.findViewById(R.id.add);
        back = view.findViewById(R.id.back);
        usertype =view.findViewById(R.id.typeuser);
        slabtype =view.findViewById(R.id.typslab);
        sv = view.findViewById(R.id.sv);
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // auth_key, userId and token are sent with the add request, and type_ decides which roles
        // this user may create.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        type_ = preferences.getString("userType", null);
        // Stops the ScrollView from taking touches that start on the address field, so that field
        // can scroll its own text; returning false lets the field still handle the event.
        addr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                sv.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // Each creator type gets its own role array. Positions in these arrays must match the
        // index-to-role mapping in the usertype listener below, where position 0 is the
        // placeholder. If type_ matches none of the four values, no adapter is set and utype stays
        // empty.
        if (type_.contentEquals("Master Distributor")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user2, R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            usertype.setAdapter(adapter);
        }
        else if (type_.contentEquals("Master White Label")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user1, R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            usertype.setAdapter(adapter);
        }
        else if (type_.contentEquals("White Label")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user4, R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            usertype.setAdapter(adapter);
        }
        else if (type_.contentEquals("Distributor")) {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.user3, R.layout.support_simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            usertype.setAdapter(adapter);
        }

        // Clearing before refilling keeps slabs from piling up when the fragment's view is built
        // again.
        if(stype!=null){
            stype.clear();
        }
        // Each server slab becomes a slab holder; the adapter shows its name through toString, and
        // the listeners read its id.
        if (frag_child_list.model.getMOBILEAPPLICATION().getSlabList() != null) {
            for(int o=0;o<frag_child_list.model.getMOBILEAPPLICATION().getSlabList().size();o++ ) {
                stype.add(new slab(frag_child_list.model.getMOBILEAPPLICATION().getSlabList().get(o).getSlabId(),
                        frag_child_list.model.getMOBILEAPPLICATION().getSlabList().get(o).getSlabName()));
            }
            ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, stype);
            adapter.setDropDownViewResource(R.layout.outer_spinner);
            slabtype.setAdapter(adapter);
            }

        // For slab type "Channel" the user picks a slab. For any other value the spinner is hidden
        // and the first slab is taken, so slabid is set without a selection. When getSlabType is
        // null, neither branch runs and visibility stays as the layout sets it.
        if (frag_child_list.model.getMOBILEAPPLICATION().getSlabType() != null) {
            if (frag_child_list.model.getMOBILEAPPLICATION().getSlabType().contentEquals("Channel")) {
                slabtype.setVisibility(View.VISIBLE);

            }
            else{
                slabtype.setVisibility(View.GONE);
                if (slabtype.getCount() > 0) {
                    slab slab1 = (slab) slabtype.getItemAtPosition(0);
                    slabid = slab1.id;
                }
            }
        }

        // Maps the selected position to the role string sent to the server. For a Master White
        // Label creator, position 2 gives "Master Distributor"; for a Master Distributor creator,
        // position 2 gives "Retailer". Position 0 resets utype to empty, which submit treats as no
        // role chosen.
        usertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
               if (type_.contentEquals("Master White Label")) {
                    if (i == 1) {
                        utype = "White Label";
                    } else if (i == 2) {
                        utype = "Master Distributor";

                    } else if(i == 3){
                        utype ="Distributor";
                    } else if(i == 4){
                        utype ="Retailer";
                    }
                    else if(i == 0){
                        utype ="";
                    }

               }
                else if (type_.contentEquals("White Label")) {
                    if (i == 1) {
                       utype ="Master Distributor";
                    }
                    else if(i == 2){
                        utype ="Distributor";
                    } else if(i == 3){
                        utype ="Retailer";
                    }  else if(i == 0){
                        utype ="";
                    }

                }
                else if (type_.contentEquals("Master Distributor")) {
                    if (i == 1) {
                        utype ="Distributor";
                    }
                    else if (i == 2) {
                         utype ="Retailer";
                    } else if(i == 0){
                        utype ="";
                    }

                }
                else if (type_.contentEquals("Distributor")) {
                    if (i == 1) {
                       utype ="Retailer";
                    }
                    else if(i == 0){
                        utype ="";
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Keeps slabid in step with the visible slab spinner; the item at the selected position is
        // cast back to slab to read its id.
        slabtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                slab slab1 = (slab) adapterView.getItemAtPosition(i);
                slabid = slab1.id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Checks run in order and only the first missing value is reported. The request goes out
        // only when every check passes and a network is available. The loader is shown before
        // add_user and is cancelled in that method's callbacks.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (name.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter name", getActivity());
                }
                else if (oname.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter outlet name", getActivity());
                }
                else if (email.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter mail id", getActivity());
                }
                else if (addr.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter address", getActivity());
                }
                else if (pin.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter PIN number", getActivity());
                }
                else if (utype.isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Select role", getActivity());
                }
                else if (slabid==null) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Create slab.", getActivity());
                }
                else {
                    if (Boolean.valueOf(Utils.isNetworkConnectedAvail(getContext())) == true) {
                        loader.show();
                        add_user();
                    }
                    else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    }

                }
            }
        });
        // The back arrow behaves like the system Back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Sends the form as one MOBILEAPPLICATION body, with the auth key in an "Authentication"
     * header. Field values are read here at send time, and the call runs asynchronously with its
     * result arriving in the callbacks below.
     */
    private void add_user() {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", auth_key);
        final GetDataService apiService =
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getadduser_dto.MOBILEAPPLICATION mobileapplication = new getadduser_dto.MOBILEAPPLICATION(userId, utype, slabid,
                name.getText().toString(), oname.getText().toString(), mob.getText().toString(), email.getText().toString(),
                addr.getText().toString(), pin.getText().toString(), token);
        getadduser_dto gt = new getadduser_dto(mobileapplication);
        Call<getadduserres_dto> call = apiService.getresadduser(headers, gt);
        call.enqueue(new Callback<getadduserres_dto>() {
            @Override
            public void onResponse(Call<getadduserres_dto> call, Response<getadduserres_dto> response) {
                getadduserres_dto mResp = response.body();
                // Retrofit gives a null body for a non-2xx reply; the loader is then hidden
                // without any message.
                if (mResp == null) {
                    loader.cancel();
                    return;
                }
                if (mResp.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes synchronously, so the new balance is stored before the
                    // fragment is popped.
                    preferences.edit().putString("currentBalance",mResp.getMOBILEAPPLICATION().getCurrentBalance().toString()  ).commit();
                    loader.cancel();
                    String message = mResp.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, message, getActivity());
                    // The callback can arrive after the fragment has left its activity, when
                    // getActivity() returns null; the pop is skipped then.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                else if(mResp.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String message = mResp.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, message, getActivity());
                }
            }

            @Override
            public void onFailure(Call<getadduserres_dto> call, Throwable t) {
                // Network or conversion failures only hide the loader, with no message shown.
                loader.cancel();
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists, so the font swap reaches every child of the inflated layout.
        ViewGroup viewGroup = (ViewGroup) getView();
        ReplaceFont.replaceFonts(viewGroup);
    }

    /**
     * Holds one slab's id and name. toString returns the name because ArrayAdapter displays each
     * item's toString.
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
}
