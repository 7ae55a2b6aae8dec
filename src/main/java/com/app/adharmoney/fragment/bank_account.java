/*
 * Shows and submits the user's bank account details. onCreateView inflates the form and fills it
 * from the first entry of profile.Data_bank when one exists. It also reads the auth key, user id
 * and token saved in the "Mypreference" preferences. The submit button checks the fields in a
 * fixed order and, when all pass and a network is available, shows the loader and calls
 * update_bank. update_bank posts the form values plus the spinner-chosen type_ and, on the reply,
 * cancels the loader, shows the message and, on success, stores the returned balance and goes
 * back.
 */
package com.app.adharmoney.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Edit_profile;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdatebank_dto;
import com.app.adharmoney.Dto.Response.getupdatebankres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class bank_account extends Fragment {
    /**
     * Credentials are read once in onCreateView; type_ is set only by the spinner listener and is
     * sent as the account type.
     */
    String auth_key,userId,token,type_;
    View view;
    Spinner acctype;
    Button submit;
    CustomLoader loader;
    TextInputEditText name,bname,acc,ifsc,bankBranchName;
    SharedPreferences preferences;
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        view=inflater.inflate(R.layout.bankaccount, container, false);
        name=view.findViewById(R.id.amountRangeTv);
        bname=view.findViewById(R.id.bname);
        acc=view.findViewById(R.id.acc);
        ifsc=view.findViewById(R.id.ifsc);
        submit=view.findViewById(R.id.submit);
        acctype=view.findViewById(R.id.typeacc);
        bankBranchName=view.findViewById(R.id.bankBranchName);


        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Missing keys give null, which is then put into the request header and body as is.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey", null);
        userId=preferences.getString("userId", null);
        token=preferences.getString("tokenNumber", null);


        // Entries come from the acctype array resource, and the listener maps positions to the
        // strings the server gets, so reordering that array changes which type is sent.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),R.array.acctype,
                R.layout.support_simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.outer_spinner);
        acctype.setAdapter(adapter);

        //set data

        if(!profile.Data_bank.isEmpty()){
            // Only the first saved bank record fills the form; the account type spinner is not set
            // from it and stays on its first entry.
            name.setText(profile.Data_bank.get(0).getAccountName());
            bname.setText(profile.Data_bank.get(0).getBankName());
            acc.setText(profile.Data_bank.get(0).getAccountNumber());
            ifsc.setText(profile.Data_bank.get(0).getIfscCode());
            bankBranchName.setText(profile.Data_bank.get(0).getBankBranchName());

        }

        //spinner
        acctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 gives "Saving Account" and 1 gives "Current Account"; any other
                // position keeps the previous type_.
                if(i==0){
                    type_="Saving Account";

                }else if(i==1){
                    type_="Current Account";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so only one message shows at
                // a time. The first four reject only empty text, while the IFSC must match
                // Constants.ifscRegex as a whole string.
                if(name.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter account holder name", getActivity());
                }else if(bname.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter bank name", getActivity());

                }else if(acc.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter account number", getActivity());

                }
                else if(bankBranchName.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter Branch name", getActivity());

                }
                else if(!ifsc.getText().toString().matches(Constants.ifscRegex)){

                    SnackBar.ShowSnackbar(Edit_profile.rl, "Enter correct IFSC number", getActivity());

                }
                else {
                    Boolean network_avail=Utils.isNetworkConnectedAvail(getContext());
                    if(network_avail){
                        loader.show();
                        update_bank();

                    }else {
                        SnackBar.ShowSnackbar(Edit_profile.rl, "No Internet Connection", getActivity());

                    }
                }
            }
        });
        return view;
    }

    /**
     * Builds the request from the field text at send time, sends the auth key as the
     * "Authentication" header, and handles the reply in Retrofit's callback.
     */
    private void update_bank() {
        HashMap<String ,String > map=new HashMap<>();
        map.put("Authentication",auth_key);

        GetDataService service= RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments are positional: user id, holder name, bank name, account number, type_,
        // branch, IFSC, token; swapping two of them sends the wrong field without any error.
        com.app.adharmoney.Dto.Request.getupdatebank_dto.MOBILEAPPLICATION mdata=new getupdatebank_dto.MOBILEAPPLICATION(userId,
                name.getText().toString(), bname.getText().toString(), acc.getText().toString(),
                type_, bankBranchName.getText().toString(), ifsc.getText().toString(), token);
        getupdatebank_dto bankReq=new getupdatebank_dto(mdata);
        Call<getupdatebankres_dto> call=service.getresbank(map,bankReq);
        call.enqueue(new Callback<getupdatebankres_dto>() {
            @Override
            public void onResponse(Call<getupdatebankres_dto> call, Response<getupdatebankres_dto> response) {
                getupdatebankres_dto body=response.body();
                // An empty body, as Retrofit returns for a non-2xx status, ends the wait with a
                // retry message; the try block swallows any exception thrown while showing it.
                if(body==null){
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(Edit_profile.rl,"Bank details not updated, please try again",getActivity());}catch (Exception e){}
                    return;
                }
                if(body.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // commit writes the returned balance synchronously before the screen closes,
                    // so later reads of "currentBalance" see the new value.
                    preferences.edit().putString("currentBalance",body.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();

                    String msg=body.getMOBILEAPPLICATION().getMessage();
                    loader.cancel();
                    // The success message goes to the dashboard layout while the other messages
                    // use the edit-profile layout, then the back press leaves this screen.
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, getActivity());
                    getActivity().onBackPressed();
                }
                else if(body.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // A Fail reply keeps the form open with its values, so the user can correct
                    // them and submit again.
                    loader.cancel();
                    String msg=body.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(Edit_profile.rl,msg,getActivity());}catch (Exception e){}
                }
            }
            @Override
            public void onFailure(Call<getupdatebankres_dto> call, Throwable t) {
                // Network or conversion errors end the same way as an empty body.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(Edit_profile.rl,"Bank details not updated, please try again",getActivity());}catch (Exception e){}
            }
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView returns the inflated form for ReplaceFont.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

}
