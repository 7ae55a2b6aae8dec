/*
 * Collects a subscriber's name, mobile number and address, a fixed amount and, when transfer PIN
 * mode is on, a PIN, then posts them as one DTH connection request through Retrofit. The operator
 * name, amount and PIN mode come from static fields of Dynamic_operator, and the operator id comes
 * from Mobile_Recharge. The recharge button runs validation over the fields in a fixed order and
 * stops at the first failure; only when all pass does it call mobile_recharge. A successful reply
 * saves the returned balance in shared preferences and opens Thankyou_recharge with the receipt
 * details, while any other reply shows a snackbar.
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
import android.widget.ImageView;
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
import retrofit2.Retrofit;

public class dth_service extends Fragment {

    View view;
    /**
     * These inputs and the operator label are public static, so they point at the views of the
     * most recently created instance of this fragment and can be read from other classes.
     */
    public static TextInputEditText mobile,pin,name,address;
    TextInputEditText amt;
    public static TextView operator;
    RelativeLayout oprl,rl;
    public static RelativeLayout pinrl;
    Button recharge;
    TextView edit_mobile,edit_op,edit_amt,edit_pin,edit_name,edit_address;
    RelativeLayout scan;

    /**
     * Inflates dialog_dthinfo, applies the serif font and binds its views into static fields, so
     * each new instance overwrites those fields and they refer to the last dialog built.
     */
    public static class AlertDialog extends Dialog {


        public static TextView status,bal,rech,rcdate,id,plan,name;
        public static RelativeLayout close,rl;
        public static RecyclerView rv;
        public static ImageView opimg,stimg;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dthinfo);
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            rl=findViewById(R.id.rl);
            id=findViewById(R.id.id);
            status=findViewById(R.id.status);
            name=findViewById(R.id.amountRangeTv);
            bal=findViewById(R.id.bal);
            rech=findViewById(R.id.rech);
            rcdate=findViewById(R.id.rcdate);
            plan=findViewById(R.id.plan);
        }

    }


    AlertDialog dialog;
    TextInputLayout layout_address,layout_name,layout_pin,layout_amt,layout_mob;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dth_service, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // A new dialog is built on each view creation, and building it rebinds AlertDialog's
        // static view fields.
        dialog=new AlertDialog(getContext(),R.style.ThemeDialogCustom);

        operator=view.findViewById(R.id.operator);
        oprl=view.findViewById(R.id.oprl);
        rl=view.findViewById(R.id.rl);
        recharge=view.findViewById(R.id.login);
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

        Mobile_Recharge.heading.setText("DTH Services");
        // Session values are read from the Mypreference file under these keys and are null when a
        // key is missing; mobile_recharge later sends all three with the request.
        preferences= getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);

        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        // The operator name and amount are whatever Dynamic_operator last left in its static
        // fields. The amount box is disabled so the user cannot change the price, but it is still
        // checked for emptiness on submit.
        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);
        amt.setText(Dynamic_operator.service_amt);
        amt.setEnabled(false);



        // The two checks are separate. With PIN mode on, the PIN row is shown and starts empty;
        // with it off, the row is hidden and the PIN holds "0" so the request still carries a
        // value. Any other setting leaves the row and the PIN text as the layout set them.
        if (Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
            pinrl.setVisibility(View.VISIBLE);
            pin.setText("");
        }
        if (Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")){
            pinrl.setVisibility(View.GONE);
            pin.setText("0");
        }


        // Picking another operator opens Dynamic_operator with from_ set to DTHService and
        // finishes the host activity, which also ends this form.
        oprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in= new Intent(getContext(), Dynamic_operator.class);
                in.putExtra("from_","DTHService");
                startActivity(in);
                getActivity().finish();
            }
        });

        recharge.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // With PIN mode on, the fields are checked as name, mobile, address, amount and
                // then PIN. Because && short-circuits, only the first failing field shows its
                // error: an empty name with a 5-digit mobile shows only "Enter the name".
                if (Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){

                    if(validation("name",name.getText().toString()) && validation("mobile",mobile.getText().toString())&& validation("address",address.getText().toString())) {
                        if (validation("amt", amt.getText().toString()) && validation("pin", pin.getText().toString())) {

                            // Every branch of both callbacks in mobile_recharge hides this loader.
                            // With no network, nothing is sent and only a snackbar appears.
                            if (Utils.isNetworkConnectedAvail(getContext())) {
                                loader.show();
                                mobile_recharge();
                            } else
                                SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                        }
                    }
                }
                else {
                   // Any PIN mode other than on skips the PIN check. When the mode is off, the PIN
                   // is already "0", which would fail the 4-character minimum.
                   if(validation("name",name.getText().toString()) && validation("mobile",mobile.getText().toString())&& validation("address",address.getText().toString())) {
                       if (validation("amt", amt.getText().toString())) {

                           if (Utils.isNetworkConnectedAvail(getContext())) {
                               loader.show();
                               mobile_recharge();
                           } else
                               SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                       }
                   }
                }
            }
        });



        // Opens the scanner with from_ set to service and, unlike the operator picker, does not
        // finish the host activity.
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getContext(), AadharScanner.class);
                intent.putExtra("from_","service");
                startActivity(intent);
            }
        });
        return view;
    }


    /**
     * These are filled in onCreateView and used by mobile_recharge, which also writes the new
     * balance through preferences.
     */
    String auth_key,userId,token;
    SharedPreferences preferences;
    ProgressBar loaderSmall;
    CustomLoader loader;

    /**
     * Builds the request from the current text of the static input fields plus userId, token and
     * Mobile_Recharge.oid. It enqueues the call, so the reply arrives on a Retrofit callback
     * instead of blocking the click handler.
     */
    private void mobile_recharge() {

        HashMap<String, String> header = new HashMap<>();
        // The auth key travels in an Authentication header rather than in the body.
        header.put("Authentication", auth_key);

        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        GetDataService apiInterface = retrofit.create(GetDataService.class);



        // Argument order is userId, name, mobile, address, amount, PIN, operator id, token.
        get_dthconn_dto.MOBILEAPPLICATION ldto=new
                get_dthconn_dto.MOBILEAPPLICATION(
                        userId,name.getText().toString(),mobile.getText().toString(),address.getText().toString(),amt.getText().toString(),pin.getText().toString(),Mobile_Recharge.oid,token);

        Call<get_dthconn_res_dto> call = apiInterface.getresdth_conn(header,new get_dthconn_dto(ldto));
        call.enqueue(new Callback<get_dthconn_res_dto>() {
            @Override
            public void onResponse(Call<get_dthconn_res_dto> call, Response<get_dthconn_res_dto> response) {

                get_dthconn_res_dto body = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status. That case is not
                // reported as a failure: the message leaves the outcome open and asks the user to
                // check transactions before retrying.
                if(body==null) {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl,"Payment status unknown. Please check your transactions before retrying.",getActivity());
                    }catch (Exception e){}
                    return;
                }
                if(body.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance is committed synchronously before the isAdded check, so it is
                    // stored even when the receipt screen cannot be opened.
                    preferences.edit().putString("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent in = new Intent(getContext(), Thankyou_recharge.class);
                    in.putExtra("currentBalance", body.getMOBILEAPPLICATION().getCurrentBalance());
                    in.putExtra("RequestAmount", body.getMOBILEAPPLICATION().getTransactionAmount());
                    in.putExtra("PaymentStatus", body.getMOBILEAPPLICATION().getRechargeStatus());
                    in.putExtra("TransactionId", body.getMOBILEAPPLICATION().getTransactionNumber());
                    in.putExtra("Mobile Number", body.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the reply arrives, not a server
                    // time.
                    in.putExtra("date", System.currentTimeMillis());
                    in.putExtra("Message", body.getMOBILEAPPLICATION().getMessage());
                    in.putExtra("Crdr",body.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(in);
                }
                else if(body.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg=body.getMOBILEAPPLICATION().getMessage();

                    try {
                        SnackBar.ShowSnackbar(rl,msg,getActivity());
                    }catch (Exception e){}
                }
                else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl,body.getMOBILEAPPLICATION().getMessage(),getActivity());
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<get_dthconn_res_dto> call, Throwable t) {
                // A transport failure hides the loader and tells the user the status is unknown.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl,"Payment status unknown. Please check your transactions before retrying.",getActivity());
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fonts are swapped across the whole tree returned from onCreateView once it exists.
        ViewGroup vg = (ViewGroup)getView();
        ReplaceFont.replaceFonts(vg);
    }


    /**
     * Returns false and shows one red error label when the text is empty, when a non-empty mobile
     * has fewer than 10 characters, or when a non-empty PIN has fewer than 4. Each error clears
     * the text of the other labels so only one message shows. Example: the mobile "12345" has
     * length 5, so it fails with "Enter valid mobile number".
     */
    public boolean validation(String from, String text) {
        // Empty text always fails; an unknown from key only clears all labels.
        if (text.isEmpty()) {
            if (from.contentEquals("name")) {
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

                return false;
            } else if (from.contentEquals("mobile")) {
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

                return false;
            }
            else if (from.contentEquals("address")) {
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

                return false;
            }else if (from.contentEquals("oid")) {
                edit_op.setTextColor(Color.RED);
                edit_op.setText("Select operator");
                edit_op.setVisibility(View.VISIBLE);

                oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_amt.setText("");
                edit_mobile.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");

                return false;
            }else if (from.contentEquals("amt")) {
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

                return false;
            }else if (from.contentEquals("pin")) {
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

                return false;
            } else {
                edit_amt.setText("");
                edit_op.setText("");
                edit_name.setText("");
                edit_address.setText("");
                edit_pin.setText("");
                edit_mobile.setText("");

                return false;
            }
        } else if (from.contentEquals("mobile")) {
            if (text.length() < 10) {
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

                return false;
            }

            return true;
        } else if (from.contentEquals("pin")) {
            // The PIN uses the same rule with a minimum of 4 characters, so the preset "0" would
            // fail. This is why the PIN is checked only when PIN mode is on.
            if (text.length() < 4) {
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

                return false;
            } else {
                return true;
            }
        } else {
            edit_amt.setText("");
            edit_op.setText("");
            edit_name.setText("");
            edit_address.setText("");
            edit_mobile.setText("");
            edit_pin.setText("");

            layout_mob.setBoxStrokeColor(Color.rgb(169, 169, 169));
            layout_amt.setBoxStrokeColor(Color.rgb(169, 169, 169));
            layout_pin.setBoxStrokeColor(Color.rgb(169, 169, 169));

            return true;
        }
    }
}
