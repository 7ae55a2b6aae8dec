/*
 * Lets a signed-in user change their PIN by entering the old PIN, a new PIN and a confirmation,
 * then sending them to the server. onCreateView binds the views, reads the auth key, user id and
 * token from the "Mypreference" shared preferences, and wires the back, forgot-PIN and submit
 * buttons. Submit copies the three fields into strings, validates them one by one, checks
 * connectivity, shows the loader and calls changepin. changepin posts an asynchronous Retrofit
 * request whose callback cancels the loader. On success it stores the returned balance and pops
 * back; on a "Fail" response or a network failure it shows a snackbar.
 */
package com.app.adharmoney.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdatepass_dto;
import com.app.adharmoney.Dto.Response.getupdatepassres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class change_pin extends Fragment {

    View view;
    RelativeLayout back;
    TextInputEditText newp, oldp, cnfmp;
    Button submit;
    /**
     * soldp, snewp and sconp hold the values read on the last submit; validation compares snewp
     * and sconp directly, so they must be set before it runs.
     */
    String auth_key, snewp, soldp, sconp, token;
    String userId;
    CustomLoader loader;
    private InputMethodManager inputMethodManager;
    SharedPreferences preferences;
    TextView forgotpin, oldpin, newpin, conpin;
    Dashboard dashboard;
    LinearLayout mainlayout;
    TextInputLayout oldpin1, newpin1, conpin1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.pin_update, container, false);
        back = view.findViewById(R.id.back);
        newp = view.findViewById(R.id.newp);
        oldp = view.findViewById(R.id.oldp);
        cnfmp = view.findViewById(R.id.cnfmp);
        submit = view.findViewById(R.id.save);
        forgotpin = view.findViewById(R.id.f_pin);
        oldpin = view.findViewById(R.id.oldpin);
        newpin = view.findViewById(R.id.newpin);
        conpin = view.findViewById(R.id.conpin);
        mainlayout = view.findViewById(R.id.mainlayout);
        oldpin1 = view.findViewById(R.id.oldpin1);
        newpin1 = view.findViewById(R.id.newpin1);
        conpin1 = view.findViewById(R.id.conpin1);

        // Swaps the default SERIF typeface for the bundled font file; onActivityCreated then
        // applies fonts to this fragment's view tree.
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Preferences are read once, at view creation; a missing key yields null, which is passed
        // unchanged into the request header and body.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        // The cast fails with ClassCastException if the host activity is not a Dashboard; the
        // forgot-PIN link depends on this reference.
        dashboard = (Dashboard) getActivity();
        // The password variation masks the typed characters in all three PIN fields.
        oldp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        cnfmp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        token = preferences.getString("tokenNumber", null);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        forgotpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dashboard.load_fragment(new forgot_pin());
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soldp = oldp.getText().toString();
                snewp = newp.getText().toString();
                sconp = cnfmp.getText().toString();
                // The keyboard is hidden only when some view in the activity currently has focus.
                dismissKeyboard(getActivity());


                // The nested checks stop at the first failing field, so only one error label shows
                // at a time. For example, with the old PIN filled and the new PIN empty, the new
                // PIN label turns red and the confirmation is never checked.
                if (validation("oldpin", soldp)) {
                    if (validation("newpin", snewp)) {
                        if (validation("conpin", sconp)) {
                            if (Utils.isNetworkConnectedAvail(getContext())) {
                                // The loader shown here is cancelled in every branch of
                                // changepin's callback that handles the reply.
                                loader.show();
                                changepin();

                            } else {
                                SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", getActivity());
                            }

                        }
                    }
                }

            }
        });


        return view;

    }

    /**
     * Returns false for an empty value under one of the three keys. It first turns that field's
     * label red with a prompt, tints its box, refocuses the field and clears the other two labels.
     * A non-empty "conpin" passes only if snewp equals sconp exactly: "1234" against "1234 " fails
     * and shows a snackbar. A non-empty old or new PIN resets every label and box to grey. Any
     * other key returns true.
     */
    public boolean validation(String key, String value) {
        if (value.isEmpty()) {

            if (key.contentEquals("oldpin")) {

                oldpin.setTextColor(Color.RED);
                oldpin.setText("Enter the Old Pin");
                oldpin1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                oldp.clearFocus();
                oldp.requestFocus();

                conpin.setText("");
                newpin.setText("");

                return false;
            }
            if (key.contentEquals("newpin")) {

                newpin.setTextColor(Color.RED);
                newpin.setText("Enter the New Pin");
                newpin1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                newp.clearFocus();
                newp.requestFocus();

                conpin.setText("");
                oldpin.setText("");

                return false;
            }
            if (key.contentEquals("conpin")) {

                conpin.setTextColor(Color.RED);
                conpin.setText("Enter Confirm pin");
                conpin1.setBoxStrokeColor(Color.rgb(230, 106, 106));
                cnfmp.clearFocus();
                cnfmp.requestFocus();

                oldpin.setText("");
                newpin.setText("");

                return false;
            }
        } else {

            if (key.contentEquals("conpin")) {

                // The comparison is exact and case-sensitive, and no labels are reset on a
                // mismatch.
                if (!snewp.equals(sconp)) {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "PIN do not matched", getActivity());

                    return false;
                }

                return true;
            } else {

                // This reset runs on each passing old or new PIN check, so red state left from an
                // earlier attempt clears once that field is filled.
                oldpin.setText("");
                newpin.setText("");
                conpin.setText("");
                conpin1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                newpin1.setBoxStrokeColor(Color.rgb(169, 169, 169));
                oldpin1.setBoxStrokeColor(Color.rgb(169, 169, 169));
            }

        }
        return true;
    }

    private void changepin()
    {
        // The "Authentication" header carries the auth key loaded from preferences.
        HashMap<String,String> headers= new HashMap<>();
        headers.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // The request reads the edit texts again rather than soldp and snewp; they hold the same
        // text, because submit read them moments earlier on the main thread.
        getupdatepass_dto.MOBILEAPPLICATION dto = new getupdatepass_dto.MOBILEAPPLICATION(userId,oldp.getText().toString(),newp.getText().toString(),token);
        getupdatepass_dto update = new getupdatepass_dto(dto);
        Call<getupdatepassres_dto> call = service.getresupdatepin(headers,update);
        // enqueue returns immediately. Retrofit on Android delivers these callbacks on the main
        // thread, so they can touch views and the loader.
        call.enqueue(new Callback<getupdatepassres_dto>() {
            @Override
            public void onResponse(Call<getupdatepassres_dto> call, Response<getupdatepassres_dto> response) {
                getupdatepassres_dto resp =  response.body();
                // No body on HTTP error responses
                if (resp == null) {
                    loader.cancel();
                    return;
                }
                // The response string is matched case-sensitively, and only "Success" and "Fail"
                // are handled.
                if(resp.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    // commit writes the balance synchronously before the fragment pops;
                    // getCurrentBalance() must be non-null for toString to succeed.
                    preferences.edit().putString("currentBalance",resp.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loader.cancel();
                    String msg = resp.getMOBILEAPPLICATION().getMessage();
                    // Any exception from the snackbar call is swallowed, for example when the
                    // fragment has already detached.
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                    } catch (Exception e) {
                    }
                    // The fragment may have detached before the reply arrives, in which case
                    // getActivity() returns null and no back navigation happens.
                    Activity act = getActivity();
                    if (act != null) {
                        act.onBackPressed();
                    }
                }else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg = resp.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getupdatepassres_dto> call, Throwable t) {
                // No body or message on failure; the loader is dismissed and a generic message shown.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Unable to change PIN, please try again", getActivity());
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Keeps the manager in a field and hides the keyboard using the focused view's window token.
     */
    public void dismissKeyboard(Activity act) {
        inputMethodManager = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (act.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getApplicationWindowToken(), 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, so getView() returns the inflated layout whose fonts are
        // replaced.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

}
