/*
 * Pays a gas bill for the operator chosen in Dynamic_operator, using values that gas_dynamic_page
 * left in its static fields. On creation it shows the fetched bill (customer name, dates, bill
 * number and amount) when a customer name is held; otherwise it hides that amount field and shows
 * an editable one. Pressing pay takes the amount from whichever field is visible. It then either
 * opens the transfer-pin dialog, when the operator model has the pin switched "on", or calls
 * recharge_ at once with an empty pin. recharge_ posts the option values, amount and reference id,
 * and on success stores the new balance and opens Thankyou_recharge.
 */
package com.app.adharmoney.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.gas_billPay_req;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class gas_ extends Fragment {

    /**
     * Dialog that asks for the transfer pin. Its three views live in static fields, so every new
     * instance overwrites the views set by the previous one, and gas_ reaches them through the
     * class rather than through pin_dialog.
     */
    public static class AlertDialog_pin extends Dialog {
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;
        public AlertDialog_pin(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et =  findViewById(R.id.amount_edt);
        }
    }


    View view;
    AlertDialog_pin pin_dialog;
    /**
     * Stays empty unless the pin dialog supplies a value; the no-pin path passes this empty string
     * straight to recharge_.
     */
    String tpin="";
    String auth_key,userId,token;
    TextView operator,name,d_date,bill_date,bill_num;
    SharedPreferences preferences;
    EditText amt,amt_man;
    RelativeLayout rl;
    Button pay;
    ImageView icon;
    /**
     * Set on each pay click from the visible amount field and read by recharge_ when it builds the
     * request, so it must be assigned before recharge_ runs; if neither field is visible it keeps
     * its previous value, null on the first click.
     */
    String amount;
    CustomLoader loader;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.electricity_paymentlayout, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Built from the container's context, so this relies on container being non-null; creating
        // it also fills the static views the listeners below are attached to.
        pin_dialog = new gas_.AlertDialog_pin(container.getContext(), R.style.ThemeDialogCustom);

        operator= view.findViewById(R.id.operator);
        amt=  view.findViewById(R.id.amt);
        amt_man =  view.findViewById(R.id.amt2);
        icon= view.findViewById(R.id.icon);
        pay = view.findViewById(R.id.pay);
        rl= view.findViewById(R.id.rl);
        name=view.findViewById(R.id.amountRangeTv);
        d_date=view.findViewById(R.id.d_date);
        bill_date=view.findViewById(R.id.b_date);
        bill_num=view.findViewById(R.id.bill_num);
        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);
        // Missing keys come back as null and are sent that way in the header and the request body.
        preferences = getContext().getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token= preferences.getString("tokenNumber", null);

        // A non-empty customer name marks a fetched bill. gas_dynamic_page resets cname to "" each
        // time it is created, so the manual route, which skips the fetch, arrives here with it
        // empty and gets the editable amount field.
        if(gas_dynamic_page.cname.length()!=0)
        {
            name.setText(gas_dynamic_page.cname);
            d_date.setText(gas_dynamic_page.due_date);
            bill_date.setText(gas_dynamic_page.billDate);
            bill_num.setText("Bill Number: "+gas_dynamic_page.billNum);
            // The fetched due amount is prefilled, and pay later reads it back from this field.
            amt.setText(gas_dynamic_page.amount);
        }

        else {
            amt.setVisibility(View.GONE);
            amt_man.setVisibility(View.VISIBLE);
        }

        // Both callbacks are empty, so a failed logo load leaves the icon as it was and nothing is
        // reported.
        Picasso.get()
                .load(Dynamic_operator.imgUrl)
                .fit()
                .into(icon, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

        pay.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {

                // The fetched field is checked first; the manual field is read only when the
                // fetched one is not visible.
                if(amt.getVisibility()==View.VISIBLE)
                {
                    amount=amt.getText().toString();
                }
                else if(amt_man.getVisibility()==View.VISIBLE)
                {
                    amount=amt_man.getText().toString();
                }

                // The pin switch is read from Dynamic_operator.model, not from
                // gas_dynamic_page.isPin. Only the exact text "on" opens the dialog, and the old
                // entry is cleared first so a previous pin is not resent.
                if(Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
                    AlertDialog_pin.mob_et.setText("");
                    pin_dialog.show();
                }
                else {
                    if(Utils.isNetworkConnectedAvail(getContext())){
                        loader.show();
                        // With no pin required, tpin is still the empty string it was initialised
                        // to.
                        recharge_(tpin,gas_dynamic_page.option1,gas_dynamic_page.option2,gas_dynamic_page.option3,gas_dynamic_page.option4,gas_dynamic_page.option5);
                    }else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }

            }
        });

        // Registered through the static field, so it binds to the views of the most recently built
        // AlertDialog_pin, which is pin_dialog created above.
        AlertDialog_pin.apply.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty pin only shows a toast; the dialog stays open for another try.
                if (AlertDialog_pin.mob_et.getText().toString().length() == 0) {
                    Toast.makeText(getContext(),"Enter Transfer Pin",Toast.LENGTH_SHORT).show();
                }


                else {
                    // The network is checked before the pin is taken, so when offline the dialog
                    // stays open and only a snackbar is shown.
                    if(Utils.isNetworkConnectedAvail(getContext())){
                        tpin = AlertDialog_pin.mob_et.getText().toString();
                        pin_dialog.dismiss();
                        loader.show();
                        recharge_(tpin,gas_dynamic_page.option1,gas_dynamic_page.option2,gas_dynamic_page.option3,gas_dynamic_page.option4,gas_dynamic_page.option5);
                    }
                    else {

                        SnackBar.ShowSnackbar(rl,"No Internet Connection",getActivity());

                    }
                }
            }
        });
        AlertDialog_pin.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                pin_dialog.dismiss();
            }
        });


        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static views only when they still belong to this fragment's dialog.
        if (pin_dialog != null && AlertDialog_pin.close == pin_dialog.findViewById(R.id.back)) {
            AlertDialog_pin.close = null;
            AlertDialog_pin.apply = null;
            AlertDialog_pin.mob_et = null;
        }
    }


    /**
     * Sends the gas bill payment asynchronously with userId, Mobile_Recharge.oid, the five option
     * strings, amount, gas_dynamic_page.ref_id, the pin and token. The caller shows the loader,
     * and every callback branch cancels it.
     */
    private void recharge_(String pin,String option1,String option2,String option3,String option4,String option5) {

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        gas_billPay_req.MOBILEAPPLICATION data=new gas_billPay_req.MOBILEAPPLICATION(userId,Mobile_Recharge.oid,option1,
                option2,option3,option4,option5,amount,gas_dynamic_page.ref_id,pin,token);
        service.getresGasBill(headerMap,new gas_billPay_req(data)).enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                // A missing body, as Retrofit gives for a non-2xx reply, only hides the loader; no
                // message is shown.
                getmobilerechargeres_dto resp= response.body();
                if (resp == null) {
                    loader.cancel();
                    return;
                }
                // Response is matched exactly against "Success" and "Fail"; any other value falls
                // to the last branch, which also shows the server message.
                if (resp.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the balance synchronously, so it is saved even when the
                    // fragment is no longer added and the receipt is skipped.
                    preferences.edit().putString("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();

                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName","Gas");
                    intent.putExtra("currentBalance", resp.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", resp.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", resp.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", resp.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", resp.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock at the moment the reply arrives.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", resp.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", resp.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator",Dynamic_operator.name);
                    intent.putExtra("Operatorid",resp.getMOBILEAPPLICATION().getLiveId());
                    // The receipt opens on top; this fragment is not removed.
                    startActivity(intent);
                }
                else if (resp.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message=resp.getMOBILEAPPLICATION().getMessage();
                    // Any exception thrown while showing the message is swallowed, leaving only
                    // the loader dismissed.
                    try {
                        SnackBar.ShowSnackbar(rl,message,getActivity());
                    }catch (Exception e){ }

                }
                else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl,resp.getMOBILEAPPLICATION().getMessage(),getActivity());
                    }catch (Exception e){ }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A transport failure hides the loader and tells the user.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl,"Unable to confirm payment status, please check before retrying",getActivity());
                }catch (Exception e){ }
            }
        });

    }


}
