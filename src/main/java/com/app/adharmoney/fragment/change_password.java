/*
 * Lets the user change their password. onCreateView wires three masked password fields, a back
 * button and a save button, and reads the auth key, user id and token from the "Mypreference"
 * preferences. Save copies the three entries into fields, hides the keyboard, then calls
 * validation for old, new and confirm in that order and stops at the first failure. When all pass
 * and a network is available, it shows the loader and changepass posts the old and new passwords.
 * The reply cancels the loader and shows the message on the dashboard layout; on success it also
 * stores the returned balance and goes back.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class change_password extends Fragment {
    View view;
    RelativeLayout back;
    TextInputEditText oldp,newp,cnfmp;
    /**
     * Each box stroke turns red when its field is empty and grey when it passes; the TextViews
     * below hold the matching error text.
     */
    TextInputLayout oldpas1,newpas1,conpas1;
    String auth_key,userId,soldp,snewp,sconp,token;
    SharedPreferences preferences;
    TextView oldpas,newpas,conpas;
    CustomLoader loader;
    Button submit;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        view=inflater.inflate(R.layout.password, container, false);
        back=view.findViewById(R.id.back);
        newp=view.findViewById(R.id.newp);
        oldp=view.findViewById(R.id.oldp);
        cnfmp=view.findViewById(R.id.cnfmp);
        submit=view.findViewById(R.id.save);
        oldpas=view.findViewById(R.id.edit_oldpas);
        newpas=view.findViewById(R.id.edit_newpas);
        conpas=view.findViewById(R.id.edit_conpas);
        oldpas1=view.findViewById(R.id.oldpas1);
        newpas1=view.findViewById(R.id.newpas1);
        conpas1=view.findViewById(R.id.conpas1);

        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey", null);
        userId=preferences.getString("userId", null);

        // Masks all three entries as passwords in code, overriding any input type set in the
        // layout.
        oldp.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newp.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        cnfmp.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        token=preferences.getString("tokenNumber",null);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in fields before validating because the confirm check compares snewp and
                // sconp, not the value passed to it.
                soldp=oldp.getText().toString();
                snewp=newp.getText().toString();
                sconp=cnfmp.getText().toString();
                dismissKeyboard(getActivity());

                // Nesting keeps the order old, new, confirm, so a field is checked only if the
                // ones before it passed, and only one error shows at a time.
                if(validation("oldpas",soldp)){
                    if(validation("newpas",snewp)){
                        if(validation("conpas",sconp)){
                            Boolean network_available=Utils.isNetworkConnectedAvail(getContext());
                            if(network_available){
                                loader.show();
                                changepass();
                            }else{
                                SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
                            }

                        }
                    }

                }
            }
        });
        return view;
    }
    /**
     * For an empty value, marks the field named by tag, clears the other two error labels and
     * returns false. For a non-empty confirm, returns whether snewp equals sconp. For other
     * non-empty tags, clears all labels, resets the strokes to grey and returns true. An empty
     * value with an unknown tag also returns true.
     */
    public boolean validation(String tag,String value){
        if(value.isEmpty()){
            if(tag.contentEquals("oldpas")){
                oldpas.setTextColor(Color.RED);
                oldpas.setText("Enter the Old Password");
                // The box stroke uses a lighter red, while the label text uses pure red.
                oldpas1.setBoxStrokeColor(Color.rgb(230,106,106));
                // Focus is cleared and then requested again to move the cursor back to the empty
                // field.
                oldp.clearFocus();
                oldp.requestFocus();
                conpas.setText("");
                newpas.setText("");
                return false;
            }else if(tag.contentEquals("newpas")){
                newpas.setTextColor(Color.RED);
                newpas.setText("Enter the New Password");
                newpas1.setBoxStrokeColor(Color.rgb(230,106,106));
                newp.clearFocus();
                newp.requestFocus();
                conpas.setText("");
                oldpas.setText("");
                return false;
            }else if(tag.contentEquals("conpas")){
                conpas.setTextColor(Color.RED);
                conpas.setText("Enter the New Password");
                conpas1.setBoxStrokeColor(Color.rgb(230,106,106));
                cnfmp.clearFocus();
                cnfmp.requestFocus();
                newpas.setText("");
                oldpas.setText("");
                return false;
            }
        }else{
            if(tag.contentEquals("conpas")){
                // Example: new "abc1" with confirm "abc2" fails here with a snackbar and leaves
                // labels and strokes as they were; identical strings pass.
                if(!snewp.equals(sconp)){
                    SnackBar.ShowSnackbar(Dashboard.rlparent,"Password do not matched",getActivity());
                    return false;
                }
                return true;
            }else {
                // Reached for a non-empty old or new password; resetting all three labels also
                // clears errors left from an earlier attempt.
                conpas.setText("");
                newpas.setText("");
                oldpas.setText("");
                conpas1.setBoxStrokeColor(Color.rgb(169,169,169));
                newpas1.setBoxStrokeColor(Color.rgb(169,169,169));
                oldpas1.setBoxStrokeColor(Color.rgb(169,169,169));

            }
        }
        return true;
    }
    /**
     * Reads the field text again at send time instead of the saved strings; only the old and new
     * passwords are sent, with the user id and token, and the confirm value is not.
     */
    private void changepass() {
        HashMap<String ,String > map=new HashMap<>();
        map.put("Authentication",auth_key);

        GetDataService service= RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        com.app.adharmoney.Dto.Request.getupdatepass_dto.MOBILEAPPLICATION mdata=new getupdatepass_dto.MOBILEAPPLICATION(userId,
                oldp.getText().toString(), newp.getText().toString(), token);
        getupdatepass_dto pass=new getupdatepass_dto(mdata);
        Call<getupdatepassres_dto> call=service.getresupdatepass(map,pass);
        call.enqueue(new Callback<getupdatepassres_dto>() {
            @Override
            public void onResponse(Call<getupdatepassres_dto> call, Response<getupdatepassres_dto> response) {
                getupdatepassres_dto body=response.body();
                // An empty body ends the wait with a generic message; each try block swallows any
                // exception from showing a snackbar, so the callback still finishes.
                if(body==null){
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, "Unable to change password", getActivity());}catch (Exception e){}
                    return;
                }
                if(body.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit writes the returned balance synchronously before the screen is left.
                    preferences.edit().putString("currentBalance",body.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    loader.cancel();
                    String msg=body.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());}catch (Exception e){}
                    // Guarded because the callback can run after the fragment has left its
                    // activity, when getActivity returns null.
                    if(getActivity()!=null) getActivity().onBackPressed();
                }
                else if(body.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // A Fail reply keeps the screen open with the entries intact, so the user can
                    // retry.
                    loader.cancel();
                    String msg=body.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());}catch (Exception e){}
                }
            }
            @Override
            public void onFailure(Call<getupdatepassres_dto> call, Throwable t) {
                // Transport or conversion failures show the same message as an empty body.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(Dashboard.rlparent, "Unable to change password", getActivity());}catch (Exception e){}
            }
        });
    }
    public void dismissKeyboard(Activity activity) {
        // Hides the keyboard only when the activity has a focused view, since its window token is
        // needed for the call.
        InputMethodManager imm =(InputMethodManager) activity.getSystemService(getContext().INPUT_METHOD_SERVICE);
        if (null != activity.getCurrentFocus()) imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Applies the fonts once the view exists, after onCreateView replaced the default SERIF
        // typeface.
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
}
