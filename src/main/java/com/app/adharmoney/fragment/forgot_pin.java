/*
 * Resets a user's PIN through an OTP in two separate requests. Tapping the OTP link calls get_otp,
 * which sends the user id and token and shows the server's reply. Submit checks the new PIN, its
 * confirmation and the OTP locally, then calls chnage_pin to send the OTP and new PIN. Both
 * requests send the auth key from preferences as the Authentication header and show their messages
 * on Dashboard.rlparent. The OTP request uses a small inline spinner, while the PIN change uses
 * the full-screen loader.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.pin_forgot_dto;
import com.app.adharmoney.Dto.Request.pin_otp_dto;
import com.app.adharmoney.Dto.Response.getforgetpin_res;
import com.app.adharmoney.Dto.Response.getforgetpin_res_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class forgot_pin extends Fragment {

    View view;
    RelativeLayout back;
    Button submit;
    TextInputEditText newp, cnfmp, otp;
    TextView otptv;
    SharedPreferences preferences;
    CustomLoader loader;
    String auth_key;
    String userId, token;

    ProgressBar loadersmall;
    private static final int REQ_USER_CONSENT = 200;

    public forgot_pin() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.pin_forgot, container, false);

        back = view.findViewById(R.id.back);

        newp = view.findViewById(R.id.newp);
        otp = view.findViewById(R.id.otp);
        cnfmp = view.findViewById(R.id.cnfmp);
        submit = view.findViewById(R.id.save);
        otptv = view.findViewById(R.id.otp_tv);
        loadersmall = view.findViewById(R.id.loaderSmall);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        // userId and token are read once, when the view is created, and reused for both requests.
        userId = preferences.getString("userId", null);

        // The OTP and both PIN fields mask their input like passwords.
        otp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        cnfmp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        token = preferences.getString("tokenNumber", null);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the back tap to the activity's normal back handling.
                getActivity().onBackPressed();
            }
        });

        otptv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the link and shows the spinner while the request is pending. The Success,
                // Fail, empty body and onFailure paths restore them. Any other response leaves the
                // spinner showing.
                otptv.setVisibility(View.GONE);
                loadersmall.setVisibility(View.VISIBLE);
                get_otp();

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in this order, and only the first failure is reported. For
                // example, new PIN "1234", confirm "1243" and an empty OTP gives "PIN do not
                // matched", because the OTP is checked last.
                if (newp.getText().toString().isEmpty()) {

                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter new PIN", getActivity());
                } else if (cnfmp.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter confirm PIN", getActivity());
                } else if (!newp.getText().toString().contentEquals(cnfmp.getText().toString())) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "PIN do not matched", getActivity());
                } else if (otp.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Enter OTP", getActivity());
                } else {

                    if (Utils.isNetworkConnectedAvail(getContext())) {

                        // Cancelled in the Success, Fail, empty body and onFailure paths of chnage_pin.
                        loader.show();
                        chnage_pin();

                    } else {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                    }

                }


            }
        });
        return view;
    }

    /**
     * Asks the server to send an OTP for the stored user. Only the reply's message is shown. No
     * OTP is filled into the form here.
     */
    private void get_otp() {


        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


        pin_otp_dto.MOBILEAPPLICATION mobileapplication = new pin_otp_dto.MOBILEAPPLICATION(userId, token);
        Call<getforgetpin_res_dto> call = service.getresforgotpinotp(headerMap, new pin_otp_dto(mobileapplication));
        call.enqueue(new Callback<getforgetpin_res_dto>() {
            @Override
            public void onResponse(Call<getforgetpin_res_dto> call, Response<getforgetpin_res_dto> response) {

                getforgetpin_res_dto otp_res = response.body();
                // A null body, which Retrofit gives for unsuccessful HTTP statuses, restores the
                // link without any message.
                if (otp_res == null) {
                    loadersmall.setVisibility(View.GONE);
                    otptv.setVisibility(View.VISIBLE);
                    return;
                }
                String response1 = otp_res.getMOBILEAPPLICATION().getResponse();

                if (response1.equals("Success")) {

                    String message = otp_res.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, message, getActivity());

                    } catch (Exception e) {

                    }

                    loadersmall.setVisibility(View.GONE);
                    otptv.setVisibility(View.VISIBLE);

                } else if (response1.equals("Fail")) {
                    String message = otp_res.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, message, getActivity());

                    } catch (Exception e) {

                    }

                    loadersmall.setVisibility(View.GONE);
                    otptv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<getforgetpin_res_dto> call, Throwable t) {
                loadersmall.setVisibility(View.GONE);
                otptv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the user id, the OTP text, the new PIN and the token. The confirmation is not sent,
     * because submit has already checked that it equals the new PIN. The field texts are read when
     * this method runs.
     */
    private void chnage_pin() {

        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


        pin_forgot_dto.MOBILEAPPLICATION mobileapplication = new pin_forgot_dto.MOBILEAPPLICATION(userId, otp.getText().toString(), newp.getText().toString(), token);
        Call<getforgetpin_res> call = service.getresforgotpin(headerMap, new pin_forgot_dto(mobileapplication));
        call.enqueue(new Callback<getforgetpin_res>() {
            @Override
            public void onResponse(Call<getforgetpin_res> call, Response<getforgetpin_res> response) {

                getforgetpin_res pin_res = response.body();
                // A null body only dismisses the loader, with no message shown.
                if (pin_res == null) {
                    loader.cancel();
                    return;
                }
                String response1 = pin_res.getMOBILEAPPLICATION().getResponse();

                // Success shows the server's message, cancels the loader and leaves the user on
                // this screen. The form is not cleared.
                if (response1.equals("Success")) {

                    String message = pin_res.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, message, getActivity());

                    } catch (Exception e) {

                    }

                    loader.cancel();

                } else if (response1.equals("Fail")) {
                    String message = pin_res.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, message, getActivity());

                    } catch (Exception e) {

                    }

                    loader.cancel();
                }
            }

            @Override
            public void onFailure(Call<getforgetpin_res> call, Throwable t) {
                // Network or conversion failures dismiss the loader without telling the user.
                loader.cancel();
            }
        });
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the font replacement to the whole inflated view once the activity exists.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }

    /**
     * toggleSoftInput flips the keyboard's state, opening it if closed and closing it if open.
     */
    private void hidekeybord() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Only forwards to super. No request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    public void onStart() {

        super.onStart();

    }


    @Override
    public void onStop() {

        super.onStop();
    }
}
