/*
 * Pays an insurance bill for the chosen operator, filling the screen from static fields on
 * insurance_dynamic_page and Dynamic_operator. When a customer name was fetched, the bill details
 * and amount are shown; otherwise a manual amount field appears. Pressing pay reads whichever
 * amount field is visible, then either opens a PIN dialog when isPin is "on" or calls recharge_
 * straight away, and the dialog's apply button calls recharge_ with the entered PIN. recharge_
 * posts the request with the stored auth key, user id and token, and on "Success" saves the new
 * balance and opens the receipt activity.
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
import android.widget.LinearLayout;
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
import com.app.adharmoney.Dto.Request.insurance_billPay_req;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class insurance extends Fragment{
    SharedPreferences preferences;
    /**
     * Dialog that asks for a transfer PIN. Its views are static fields, so each new instance
     * overwrites them and the fragment reaches them through the class rather than through
     * pin_dialog; they always point at the dialog built most recently.
     */
    public static class AlertDialog_pin extends Dialog {
        public static TextInputEditText mob_et;
        public static Button apply;
        public static RelativeLayout close;
        public AlertDialog_pin(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            apply=findViewById(R.id.transferBtn);
            mob_et=findViewById(R.id.amount_edt);
        }
    }
    View view;
    TextView operator,name,d_date,bill_date,bill_num;
    EditText amt,amt_man;
    /**
     * amount is set again on every pay press from the visible field; tpin starts empty and changes
     * only when the PIN dialog supplies a value.
     */
    String amount,tpin="";
    ImageView icon;
    Button pay;
    LinearLayout date_ll;
    RelativeLayout rl;
    String auth_key,userId,token;
    AlertDialog_pin pin_dialog;
    CustomLoader loader;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.loan_insurance_payment_layout,container,false);
        ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader=new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Built from the container's context, so container must not be null here; the static
        // dialog views used below exist only after this constructor has run.
        pin_dialog = new AlertDialog_pin(container.getContext(), R.style.ThemeDialogCustom);
        operator=view.findViewById(R.id.operator);
        name=view.findViewById(R.id.amountRangeTv);
        d_date=view.findViewById(R.id.d_date);
        bill_date=view.findViewById(R.id.b_date);
        bill_num=view.findViewById(R.id.bill_num);
        amt=view.findViewById(R.id.amt);
        amt_man=view.findViewById(R.id.amt2);
        icon=view.findViewById(R.id.icon);
        pay=view.findViewById(R.id.pay);
        rl=view.findViewById(R.id.rl);
        date_ll=view.findViewById(R.id.datell);
        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);
        // A non-empty customer name is taken to mean a bill was fetched, and the other bill fields
        // are then shown exactly as stored.
        if (insurance_dynamic_page.cname.length()!=0) {
            name.setText(insurance_dynamic_page.cname);
            d_date.setText(insurance_dynamic_page.due_date);
            bill_date.setText(insurance_dynamic_page.billDate);
            bill_num.setText("Bill Number: "+ insurance_dynamic_page.billNum);
            amt.setText(insurance_dynamic_page.amount);
        }
        else {
            // No fetched bill: let the user type the amount
            amt.setVisibility(View.GONE);
            amt_man.setVisibility(View.VISIBLE);
        }
        // Reads the session values saved under these keys; any key that is missing yields null.
        preferences    = this.getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // fit() scales the image to the ImageView's measured size, so the load waits until layout;
        // both callbacks are empty, so a failed load just leaves the icon blank.
        Picasso.get().load(Dynamic_operator.imgUrl).fit().into(icon, new com.squareup.picasso.Callback() {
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
              // The visible field decides where the amount comes from, matching the choice made
              // above from the customer name: fetched bill means amt, otherwise amt_man.
              if (amt_man.getVisibility()==View.VISIBLE)
                 amount=amt_man.getText().toString();
              else
                  amount=amt.getText().toString();
                // contentEquals is exact and case-sensitive, so only "on" asks for a PIN; "ON" or
                // "off" go straight to the payment.
                if (insurance_dynamic_page.isPin.contentEquals("on")) {
                    // Clears any PIN left from an earlier attempt before the dialog is shown
                    // again.
                    AlertDialog_pin.mob_et.setText("");
                    pin_dialog.show();
                }else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        loader.show();

                        recharge_(tpin,insurance_dynamic_page.option1,insurance_dynamic_page.option2,
                                insurance_dynamic_page.option3,insurance_dynamic_page.option4,insurance_dynamic_page.option5);
                    }
                    else {
                        SnackBar.ShowSnackbar(rl,"No Internet Connection",getActivity());
                    }
                }
            }
        });

        // Wired through the static button, so it acts on the dialog built most recently, which is
        // pin_dialog created above.
        AlertDialog_pin.apply.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty PIN only shows a toast; the dialog stays open and no request is sent.
                if (AlertDialog_pin.mob_et.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    tpin = AlertDialog_pin.mob_et.getText().toString();
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        tpin = AlertDialog_pin.mob_et.getText().toString();
                        // The dialog closes only when a request is about to go out; with no
                        // network it stays open so the PIN can be sent again.
                        pin_dialog.dismiss();
                        loader.show();
                        recharge_(tpin,insurance_dynamic_page.option1,insurance_dynamic_page.option2,
                                insurance_dynamic_page.option3,insurance_dynamic_page.option4,insurance_dynamic_page.option5);

                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        AlertDialog_pin.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pin_dialog.dismiss();
            }
        });
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }
    /**
     * Sends the bill payment. The operator id from Mobile_Recharge.oid, the five option values and
     * ref_id from insurance_dynamic_page travel with amount, pin, user id and token in an
     * insurance_billPay_req body, and the reply arrives later through Retrofit's callback on the
     * main thread.
     */
    private void recharge_(String pin, String option1, String option2, String option3, String option4,String option5) {
        HashMap<String, String> headers = new HashMap<String, String>();
        // The auth key goes in an Authentication header built fresh for each call, not in the
        // request body.
        headers.put("Authentication", auth_key);

        // A new service proxy is created on every call from the Retrofit instance
        // RetrofitClientInstance returns.
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);


        insurance_billPay_req.MOBILEAPPLICATION dto=new insurance_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.oid, option1, option2, option3,
                option4, option5, amount, insurance_dynamic_page.ref_id, pin, token);
        Call<getmobilerechargeres_dto> call = service.getresInsurance(headers,new insurance_billPay_req(dto));

        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                // body() is null for a non-2xx reply or an empty body, and both cases end with the
                // generic error message.
                getmobilerechargeres_dto res = response.body();
                if (res == null) {
                    loader.cancel();
                    // Any exception thrown while showing the snackbar is swallowed, so a reply
                    // arriving after the screen has changed cannot crash the callback.
                    try {
                        SnackBar.ShowSnackbar(rl, "Something went wrong", getActivity());
                    } catch (Exception e) {
                    }
                    return;
                }

                // Exact, case-sensitive match. Any reply other than "Success" and "Fail" shows the
                // server's message.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes synchronously, so the stored balance is already updated
                    // before the receipt screen opens and reads it.
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent intent=new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay","billpay");
                    intent.putExtra("BillName","Insurance");
                    intent.putExtra("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount",res.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus",res.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId",res.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber",res.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock at the moment the reply arrived, not a
                    // timestamp sent by the server.
                    intent.putExtra("date",System.currentTimeMillis());
                    intent.putExtra("Message",res.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr",res.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator",Dynamic_operator.name);
                    intent.putExtra("Operatorid",res.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);

                }else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    // The loader is hidden on every reply branch before anything else is shown, so
                    // it never stays on screen after a response.
                    loader.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, message, getActivity());
                    } catch (Exception e) {
                    }
                }else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A transport failure hides the loader and tells the user.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Unable to confirm payment status, please check before retrying", getActivity());
                } catch (Exception e) {
                }
            }
        });}
}
