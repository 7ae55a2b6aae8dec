/*
 * Fetches the user's margin rates from the server once the view is built and sorts them into
 * public static lists, one per service, which other classes such as the tab pages can read.
 * onCreateView wires the tabs to a pager, reads the stored credentials, and starts the request
 * only when a network is available, showing a loader while it runs. The reply callback rebuilds
 * the lists, saves the returned balance to preferences, and then tells the first two pages to
 * refresh. Error paths hide the loader and show a snackbar on the MarginRate activity's root
 * layout.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.adharmoney.Activity.MarginRate;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Classes.margin_adapter;
import com.app.adharmoney.Dto.Request.getmarginrate_dto;
import com.app.adharmoney.Dto.Response.getmarginrateres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class margintab extends Fragment {
    TabLayout tab;
    View view;
    RelativeLayout back, titlebar, search, settings;
    /**
     * Static, so all instances share one pager reference, and each new view overwrites it.
     */
    static ViewPager viewPager;
    String select;
    SharedPreferences preferences;
    CustomLoader loader;

    /**
     * getlist sorts the general records into eight of these lists by operator type, and copies the
     * dmt, AEPS, denomination and payout records straight from their own reply arrays into the
     * other four.
     */
    public static List<getmarginrateres_dto.Record> pan = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> insurance = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> fastag = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> gas = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> Prepaid = new ArrayList<>();
    public static List<getmarginrateres_dto.aepsRecord> aepsRecord = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> Postpaid = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> dth = new ArrayList<>();
    public static List<getmarginrateres_dto.denomRecord> denom = new ArrayList<>();
    public static List<getmarginrateres_dto.Record> electricity = new ArrayList<>();
    public static List<getmarginrateres_dto.dmtRecord> dmt = new ArrayList<>();
    public static List<getmarginrateres_dto.payoutRecord> payout = new ArrayList<>();

    /**
     * Read from the "Mypreference" store in onCreateView; a key that was never saved stays null
     * and is sent that way.
     */
    String auth_key;
    String userId;
    String token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.margin_tab, container, false);
        tab = view.findViewById(R.id.tab);
        back = view.findViewById(R.id.back);
        viewPager = view.findViewById(R.id.pager);
        // The adapter is given the child fragment manager, so the pages it creates belong to this
        // fragment rather than to the activity.
        viewPager.setAdapter(new margin_adapter(getChildFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter has to be
        // set before this call.
        tab.setupWithViewPager(viewPager);
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // Without a connection nothing is fetched, and the static lists keep whatever an earlier
        // load left in them.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(MarginRate.rl, "No Internet Connection", getActivity());
        }
        // The TabLayout's first child is the strip holding the tab views; middle dividers draw
        // line_divider between neighbouring tabs but not before the first tab or after the last.
        LinearLayout linearLayout = (LinearLayout) tab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(getContext().getResources().getDrawable(R.drawable.line_divider));
        // Tab changes need no extra handling here, because setupWithViewPager already links tab
        // selection to page switching.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is passed to the host activity, which decides how to close this screen.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    private void getlist() {
        // The auth key travels in the params map handed to the service call, while the user id and
        // token go inside the request body.
        final HashMap<String, String> params = new HashMap<>();
        params.put("Authentication", auth_key);
        getmarginrate_dto.MOBILEAPPLICATION mOBILEAPPLICATION = new getmarginrate_dto.MOBILEAPPLICATION(userId,token);
        final getmarginrate_dto dto = new getmarginrate_dto(mOBILEAPPLICATION);
        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<getmarginrateres_dto> call = apiService.getresmarginrate(params, dto);
        call.enqueue(new Callback<getmarginrateres_dto>() {
            @Override
            public void onResponse(@NonNull Call<getmarginrateres_dto> call, @NonNull Response<getmarginrateres_dto> response) {
                getmarginrateres_dto dto1 = response.body();
                // Retrofit gives a null body for a non-success status, so handling stops after the
                // loader is hidden; the activity check skips the snackbar if the fragment has been
                // detached.
                if (dto1 == null) {
                    loader.cancel();
                    if (getActivity() != null)
                        SnackBar.ShowSnackbar(MarginRate.rl, "Something went wrong, please try again", getActivity());
                    return;
                }
                if (Prepaid == null && insurance == null && pan == null && fastag == null && gas == null && Postpaid == null && dth == null && dmt == null && electricity == null && denom == null && payout == null && aepsRecord == null) {
                    Prepaid.clear();
                    aepsRecord.clear();
                    Postpaid.clear();
                    dth.clear();
                    dmt.clear();
                    electricity.clear();
                    denom.clear();
                    payout.clear();
                    insurance.clear();
                    fastag.clear();
                    gas.clear();
                    pan.clear();
                } else {
                    // Fresh empty lists replace the shared ones, so records from an earlier reply
                    // are not carried over into this one.
                    Prepaid = new ArrayList<>();
                    aepsRecord = new ArrayList<>();
                    Postpaid = new ArrayList<>();
                    dth = new ArrayList<>();
                    dmt = new ArrayList<>();
                    electricity = new ArrayList<>();
                    denom = new ArrayList<>();
                    payout = new ArrayList<>();
                    insurance = new ArrayList<>();
                    fastag = new ArrayList<>();
                    gas = new ArrayList<>();
                    pan = new ArrayList<>();
                }
                // Only a response value of exactly "Success" fills the lists; commit writes the
                // balance to storage synchronously before moving on.
                if (dto1.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", dto1.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    // Each general record goes to the list whose operator type it matches exactly.
                    // For example, a record typed "DTH" lands in dth, while one typed "dth" or any
                    // unlisted type is not added anywhere.
                    for (int i = 0; i < dto1.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        String operatorType = dto1.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType();
                        if (operatorType.contentEquals("Prepaid")) {
                            Prepaid.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Postpaid")) {
                            Postpaid.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("DTH")) {
                            dth.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Electricity")) {
                            electricity.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("Insurance")) {
                            insurance.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("FASTag")) {
                            fastag.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("GAS")) {
                            gas.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        } else if (operatorType.contentEquals("PANCoupon")) {
                            pan.add(dto1.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }
                    // dmt, AEPS, denomination and payout records come from separate reply arrays
                    // and are copied in order with no filtering.
                    for (int i=0; i<dto1.getMOBILEAPPLICATION().getdmtRecord().size(); i++)
                    {
                        dmt.add(dto1.getMOBILEAPPLICATION().getdmtRecord().get(i));
                    }
                    for (int i=0; i<dto1.getMOBILEAPPLICATION().getAepsRecord().size(); i++)
                    {
                        aepsRecord.add(dto1.getMOBILEAPPLICATION().getAepsRecord().get(i));
                    }
                    // Writes the AEPS records as JSON to logcat under the tag "aepsRecords".
                    Log.i("aepsRecords",new Gson().toJson(dto1.getMOBILEAPPLICATION().getAepsRecord()));
                    for (int i=0; i<dto1.getMOBILEAPPLICATION().getDenomRecord().size(); i++)
                    {
                        denom.add(dto1.getMOBILEAPPLICATION().getDenomRecord().get(i));
                    }
                    for (int i=0; i<dto1.getMOBILEAPPLICATION().getPayoutRecord().size(); i++)
                    {
                        payout.add(dto1.getMOBILEAPPLICATION().getPayoutRecord().get(i));
                    }
                    // margin_prepaid and margin_postpaid are called only after every list is
                    // filled, because the pager creates these first two pages before the reply
                    // arrives.
                    margin_prepaid.runAdapter(getContext());
                    margin_postpaid.runAdapter(getContext());
                    // The loader stays up until both refreshed pages have been told about the new
                    // data.
                    loader.cancel();
                } else if (dto1.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message = dto1.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(MarginRate.rl, message, getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<getmarginrateres_dto> call, @NonNull Throwable t) {
                // A failed call hides the loader and tells the user the request failed.
                loader.cancel();
                // The activity check skips the snackbar when the fragment is no longer attached by
                // the time the call fails.
                if (getActivity() != null)
                    SnackBar.ShowSnackbar(MarginRate.rl, "Something went wrong, please try again", getActivity());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned the inflated layout, so getView is set and the font
        // replacement walks the whole tab screen.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
