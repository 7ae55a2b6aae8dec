/*
 * Runs a form for requesting a new DTH connection. The operator name and a fixed amount come from
 * static values on Dynamic_operator. On submit it checks the fields, including the PIN when the
 * operator's transfer-PIN setting is "on", and sends them through Retrofit with the auth key, user
 * id and token saved in shared preferences. A "Success" reply stores the new balance and opens
 * Thankyou_recharge with the reply's details; every other reply or failure shows a snackbar.
 * Several views are public static, so they always point at the views of the most recently created
 * instance.
 */
package com.app.adharmoney.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.AadharScanner;
import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_dthconn_dto;
import com.app.adharmoney.Dto.Response.get_dthconn_res_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class dth_connection extends Fragment {
    View view;
    /**
     * Static, so code outside the fragment can set or read it; each onCreateView rebinds it to the
     * new view.
     */
    public static TextView operator ;
    /**
     * Read by mobile_recharge when the request is built, so they must be bound before the recharge
     * button can be tapped.
     */
    public static TextInputEditText mobile,pin,name ,address;
    TextInputEditText amt;
    public static RelativeLayout pinrl;
    RelativeLayout oprl,rl ,scan;
    Button recharge;
    SharedPreferences preferences;
    String auth_key,userId,token;
    /**
     * The nested dialog type below; building it in onCreateView already inflates its layout and
     * binds its static views.
     */
    AlertDialog dialog;
    CustomLoader loader;
    ProgressBar loaderSmall;
    /**
     * Error labels under each field; validation writes a message into one label and blanks all the
     * others.
     */
    TextView edit_mobile,edit_op,edit_amt,edit_pin,edit_name
            ,edit_address;
    /**
     * Input boxes whose stroke turns red when their field fails validation.
     */
    TextInputLayout layout_mob,layout_amt,layout_name,layout_address,layout_pin;
    public dth_connection() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form, binds every view, pre-fills the operator and amount, and wires the
        // operator picker, submit and scan listeners.
        view= inflater.inflate(R.layout.dth_connection, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog=new AlertDialog(getContext(),R.style.ThemeDialogCustom);
        operator =view.findViewById(R.id.operator);
        oprl =view.findViewById(R.id.oprl);
        rl =view.findViewById(R.id.rl);
        recharge =view.findViewById(R.id.login);
        mobile=view.findViewById(R.id.mobile);
        amt=view.findViewById(R.id.amt);
        pin=view.findViewById(R.id.pin);
        name=view.findViewById(R.id.amountRangeTv);
        address=view.findViewById(R.id.address);
        pinrl=view.findViewById(R.id.pinrl);
        scan=view.findViewById(R.id.scan);
        loaderSmall=view.findViewById(R.id.loaderSmall);
        edit_mobile=view.findViewById(R.id.edit_mobile);
        edit_op=view.findViewById(R.id.edit_op);
        edit_amt=view.findViewById(R.id.edit_amt);
        edit_name=view.findViewById(R.id.edit_name);
        edit_address=view.findViewById(R.id.edit_address);
        edit_pin=view.findViewById(R.id.edit_pin);
        layout_mob=view.findViewById(R.id.layout_mob);
        layout_amt=view.findViewById(R.id.layout_amt);
        layout_name=view.findViewById(R.id.layout_name);
        layout_address=view.findViewById(R.id.layout_address);
        layout_pin=view.findViewById(R.id.layout_pin);
        // Writes the title into a static view of the hosting activity, so that activity must have
        // bound heading before this fragment is created.
        Mobile_Recharge.heading.setText("DTH Connection");
        // Any key that was never saved comes back null; auth_key goes into the request header as
        // it is.
        preferences=getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);
        // The amount is the selected operator's service amount and the field is disabled, so the
        // user cannot change it; validation still rejects it if it is empty.
        amt.setText(Dynamic_operator.service_amt);
        amt.setEnabled(false);
        // With "on" the PIN row shows and starts empty so the user must type one; with "off" the
        // row hides and "0" is sent as the PIN. Any other value leaves the row in its layout's
        // default state.
        if(Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
            pinrl.setVisibility(View.VISIBLE);
            pin.setText("");
        }
        if(Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")){
            pinrl.setVisibility(View.GONE);
            pin.setText("0");
        }
        oprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Opens the operator list tagged "DTHConnection" and finishes the hosting activity
                // instead of waiting for a result.
                Intent intent = new Intent(getContext(), Dynamic_operator.class);
                intent.putExtra("from_","DTHConnection");
                startActivity(intent);
                getActivity().finish();
            }
        });
        // A 1500 ms debounce keeps a quick double tap from sending two requests. Checks run in
        // order name, mobile, address, amount, then PIN, and stop at the first failure. For
        // example, with a name entered and mobile "98765", the mobile label reads "Enter valid
        // mobile number" and the address is never checked.
        recharge.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View view) {
                Utils.hideSoftKeyboard(getActivity());

                if( Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
                   if( validation("name",name.getText().toString()))
                   {
                        if(validation("mobile",mobile.getText().toString())){
                            if(validation("address",address.getText().toString())){
                                if(validation("amt",amt.getText().toString()))
                                {
                                    if(validation("pin",pin.getText().toString()))
                                    {
                                        // Connectivity is checked only after every field passes,
                                        // so an offline user still sees field errors first.
                                        if (Utils.isNetworkConnectedAvail(getContext()))
                                        {
                                            // The loader stays up until the callback cancels it on
                                            // any reply or a network failure.
                                            loader.show();
                                            mobile_recharge();
                                        } else {
                                            SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Same chain without the PIN step; the PIN field already holds "0" from the
                    // "off" setup, and that value is sent.
                    if( validation("name",name.getText().toString()))
                    {
                        if(validation("mobile",mobile.getText().toString())){
                            if(validation("address",address.getText().toString())){
                                if(validation("amt",amt.getText().toString()))
                                {
                                        if (Utils.isNetworkConnectedAvail(getContext()))
                                        {
                                            loader.show();
                                            mobile_recharge();
                                        } else {
                                            SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                                        }
                                }
                            }
                        }
                    }
                }
            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the scanner tagged "connection"; unlike the operator picker, this leaves
                // the hosting activity running.
                Intent intent = new Intent(getContext(), AadharScanner.class);
                intent.putExtra("from_","connection");
                startActivity(intent);
            }
        });
        return view;
    }
    private void mobile_recharge() {
        // The auth key travels in an "Authentication" header rather than in the body.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        final GetDataService apiInterface = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Field text is read at call time and packed in order: user id, name, mobile, address,
        // amount, PIN, Mobile_Recharge.oid, token. enqueue sends the request in the background,
        // and on Android Retrofit delivers the callback on the main thread.
        Call<get_dthconn_res_dto> response = apiInterface.getresdth_conn(headers, new get_dthconn_dto(new get_dthconn_dto.MOBILEAPPLICATION(userId, name.getText().toString(),mobile.getText().toString()
                ,address.getText().toString(),amt.getText().toString(),
                pin.getText().toString(), Mobile_Recharge.oid,token)));
        response.enqueue(new Callback<get_dthconn_res_dto>() {
            @Override
            public void onResponse(Call<get_dthconn_res_dto> call, Response<get_dthconn_res_dto> response) {
                get_dthconn_res_dto mobileResponseDto =response.body();
                // Retrofit gives a null body for a non-2xx status or an empty reply; the loader is
                // dismissed with no message shown.
                if (mobileResponseDto == null) {
                    loader.cancel();
                    return;
                }
                // "Success" and "Fail" are acted on; any other reply shows the server's message.
                if (mobileResponseDto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance synchronously, so screens opened next read the
                    // updated value.
                    preferences.edit().putString("currentBalance", mobileResponseDto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent i=new Intent(getContext(), Thankyou_recharge.class);
                    i.putExtra("currentBalance", mobileResponseDto.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount", mobileResponseDto.getMOBILEAPPLICATION().getTransactionAmount());
                    i.putExtra("PaymentStatus", mobileResponseDto.getMOBILEAPPLICATION().getRechargeStatus());
                    i.putExtra("TransactionId", mobileResponseDto.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("Mobile Number", mobileResponseDto.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt's date is the device clock when the reply arrives, not a time
                    // taken from the server.
                    i.putExtra("date", System.currentTimeMillis());
                    i.putExtra("Message",mobileResponseDto.getMOBILEAPPLICATION().getMessage());
                    i.putExtra("Crdr",mobileResponseDto.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(i);
                } else if (mobileResponseDto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    // The server's own message is shown; a null message reaches the snackbar as it
                    // is.
                    String message = mobileResponseDto.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the snackbar is ignored, so a reply that lands
                    // while the screen is changing cannot crash the callback.
                    try {
                        SnackBar.ShowSnackbar(rl, message, getActivity());
                    } catch (Exception e) {

                    }
                } else {
                    // Any response string other than "Success" or "Fail" is handled like a failure
                    // but still dismisses the loader.
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, mobileResponseDto.getMOBILEAPPLICATION().getMessage(), getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<get_dthconn_res_dto> call, Throwable t) {
                // A network failure dismisses the loader and tells the user.
                loader.cancel();
                try {
                    // A network failure does not prove the request never reached the server, so
                    // the user is told to check the payment status before trying again.
                    SnackBar.ShowSnackbar(rl, "Unable to confirm payment status, please check before retrying", getActivity());
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so getView() returns the inflated form here.
        super.onActivityCreated(savedInstanceState);
        // Apply the custom font to the fragment's views
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
    /**
     * Its views are static, so they always refer to the views of the most recently built dialog.
     */
    public static class AlertDialog extends Dialog {
        public static TextView id,name, status,bal,rcdate,rech,plan;
        public static RelativeLayout close,rl;
        public static RecyclerView rv;
        public AlertDialog(Context context, int themeResId) {
            // setContentView must come before the lookups below, or findViewById finds nothing.
            super(context, themeResId);
            setContentView(R.layout.dialog_dthinfo);
            // Calling the method for font
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            rl=(RelativeLayout)findViewById(R.id.rl);
            id=(TextView)findViewById(R.id.id);
            status=(TextView)findViewById(R.id.status);
            name=(TextView)findViewById(R.id.amountRangeTv);
            bal=(TextView)findViewById(R.id.bal);
            rech=(TextView)findViewById(R.id.rech);
            rcdate=(TextView)findViewById(R.id.rcdate);
            plan=(TextView)findViewById(R.id.plan);
        }
    }
    // Checking the Validation
    public boolean validation(String type, String value) {
        // Returns false for an empty value of any type. Among non-empty values only mobile and PIN
        // can fail: mobile needs 10 or more characters and the PIN needs 4 or more. For example,
        // mobile "12345" fails and PIN "1234" passes. Each failure writes a red message under the
        // field, reddens its box and moves focus to it.
        boolean flag = false;
        if (value.isEmpty()) {
            flag = false;
            // Focus is cleared and requested again so the failing field takes focus even if it
            // already held it.
            if(type.contentEquals("name"))
            {
                edit_name.setTextColor(Color.RED);
                edit_name.setText("Enter the name");
                edit_name.setVisibility(View.VISIBLE);
                layout_name.setBoxStrokeColor(Color.rgb(230, 106, 106));
                name.clearFocus();
                name.requestFocus();
                edit_amt.setText("");
                edit_op.setText("");
                edit_mobile.setText("");
                edit_address.setText("");
                edit_pin.setText("");
            }
            else if(type.contentEquals("mobile"))
            {
                edit_mobile.setTextColor(Color.RED);
                edit_mobile.setText("Enter mobile number");
                edit_mobile.setVisibility(View.VISIBLE);
                layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobile.clearFocus();
                mobile.requestFocus();
                edit_amt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
            }
            else if(type.contentEquals("address"))
            {
                edit_address.setTextColor(Color.RED);
                edit_address.setText("Enter address");
                edit_address.setVisibility(View.VISIBLE);
                layout_address.setBoxStrokeColor(Color.rgb(230, 106, 106));
                address.clearFocus();
                address.requestFocus();
                edit_mobile.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_amt.setText("");
                edit_pin.setText("");
            }
            else if(type.contentEquals("oid"))
            {
                edit_op.setTextColor(Color.RED);
                edit_op.setText("Select operator");
                edit_op.setVisibility(View.VISIBLE);
                oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_amt.setText("");
                edit_mobile.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
            }
            else if(type.contentEquals("amt"))
            {
                // The amount field is disabled, so requestFocus may not move focus here; the red
                // label and stroke still appear.
                edit_amt.setText("Enter Amount");
                edit_amt.setTextColor(Color.RED);
                edit_amt.setVisibility(View.VISIBLE);
                amt.clearFocus();
                amt.requestFocus();
                layout_amt.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_mobile.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
            }
            else if(type.contentEquals("pin"))
            {
                edit_pin.setText("Enter PIN");
                edit_pin.setTextColor(Color.RED);
                edit_pin.setVisibility(View.VISIBLE);
                pin.clearFocus();
                pin.requestFocus();
                layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_amt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_mobile.setText("");
            }
            else
            {
                edit_amt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                edit_mobile.setText("");
            }
        }
        else
        {
            // A non-empty value starts as valid; only the mobile and PIN branches below can
            // reverse that.
            flag = true;
            if(type.contentEquals("mobile"))
            {
                // Only the length is checked: any text of ten or more characters passes, with no
                // upper limit.
                if(value.length()>=10){
                    flag = true;
                }
                else {
                    flag = false;
                    edit_mobile.setText("Enter valid mobile number");
                    edit_mobile.setVisibility(View.VISIBLE);
                    layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobile.clearFocus();
                    mobile.requestFocus();
                    edit_mobile.setTextColor(Color.RED);
                    edit_amt.setText("");
                    edit_op.setText("");
                    edit_name.setText("");
                    edit_address.setText("");
                    edit_pin.setText("");
                }
            }
            else if(type.contentEquals("pin"))
            {
                // Any PIN of four or more characters passes, with no upper limit.
                if(value.length()>=4){
                    flag = true;
                }
                else {
                    flag = false;
                    edit_pin.setText("Enter valid PIN");
                    edit_pin.setTextColor(Color.RED);
                    edit_pin.setVisibility(View.VISIBLE);
                    pin.clearFocus();
                    pin.requestFocus();
                    edit_amt.setText("");
                    edit_op.setText("");
                    edit_name.setText("");
                    edit_address.setText("");
                    edit_mobile.setText("");
                    layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                }
            }
            else
            {
                edit_amt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_mobile.setText("");
                edit_pin.setText("");
                layout_mob.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_amt.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_pin.setBoxStrokeColor(Color.rgb(169, 169, 169));
            }
        }
        // On a false result the matching label and box have already been set, so callers only need
        // to stop.
        return flag;
    }
}
