/*
 * Shows a fetched FASTag bill and pays it. onCreateView fills the customer name, amount and bill
 * number from fastag_dynamic_page's static fields. When the operator model says a transfer pin is
 * needed, the pay button opens AlertDialog_pin, whose apply button collects the pin first;
 * otherwise it pays at once. recharge_ sends the option values, the typed amount, the bill's
 * reference id and the pin. On success it stores the new balance and opens Thankyou_recharge with
 * the reply's details.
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
import com.app.adharmoney.Dto.Request.fastag_billPay_req;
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

public class fastag_ extends Fragment {
    View view;
    TextView operator,bal,name,bill_num;
    EditText amt_man;
    Button pay;
    ImageView icon;
    SharedPreferences preferences;
    String auth_key,userId,token;
    CustomLoader loader;
    RelativeLayout rl;
    AlertDialog_pin pin_dialog;
    /**
     * Its views are held in static fields, so each new dialog replaces them, and listeners set on
     * them reach the dialog built most recently.
     */
    public static class AlertDialog_pin extends Dialog
    {
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;


        public AlertDialog_pin(@NonNull Context context, int themeResId) {
            super(context,themeResId);
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=(RelativeLayout)findViewById(R.id.back);
            apply=(Button) findViewById(R.id.transferBtn);
            mob_et=(TextInputEditText) findViewById(R.id.amount_edt);
        }
    }
    /**
     * Stays empty unless a pin was entered through the dialog, and it is sent as is when no pin is
     * required.
     */
    String tpin="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fastag_paymentlayout, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader= new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Built before the listeners below are set, so the static apply and close buttons belong
        // to this dialog. It takes its context from the parent container.
        pin_dialog=new AlertDialog_pin(container.getContext(), R.style.ThemeDialogCustom);

        operator=(TextView)view.findViewById(R.id.operator);
        icon=(ImageView)view.findViewById(R.id.icon);
        pay=(Button)view.findViewById(R.id.pay);
        rl=(RelativeLayout)view.findViewById(R.id.rl);
        amt_man=(EditText)view.findViewById(R.id.amt2);
        name=(TextView)view.findViewById(R.id.amountRangeTv);
        bal=(TextView)view.findViewById(R.id.bal);
        bill_num=(TextView)view.findViewById(R.id.bill_num);

        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);

        preferences = getContext().getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token=preferences.getString("tokenNumber",null);


        // Every bill field shown here comes from statics filled earlier by fastag_dynamic_page's
        // bill fetch.
        name.setText(fastag_dynamic_page.cname);
        bal.setText("\u20b9 "+fastag_dynamic_page.amount);
        bill_num.setText(fastag_dynamic_page.billNum);

        // The amount field is always shown, and its text is the amount that recharge_ sends.
        amt_man.setVisibility(View.VISIBLE);


        // Both callbacks are empty, so a failed image load just leaves the icon as it was; fit
        // scales the image to the view's size.
        Picasso.get().load(Dynamic_operator.imgUrl).fit().into(icon, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {


            }
        });

        // The debounce ignores a second tap within 1500 ms, which keeps a double tap from sending
        // two payments.
        pay.setOnClickListener(new DebouncedOnClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {
                // When a pin is required, the dialog opens with its field cleared, so a pin typed
                // earlier is not reused.
                if(Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on"))
                {
                    AlertDialog_pin.mob_et.setText("");
                    pin_dialog.show();
                }else
                {
                    if(Utils.isNetworkConnectedAvail(getContext()))
                    {
                        loader.show();
                        recharge_(tpin,fastag_dynamic_page.option1,fastag_dynamic_page.option2,fastag_dynamic_page.option3,fastag_dynamic_page.option4,fastag_dynamic_page.option5);

                    }
                    else
                    {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());

                    }

                }
            }
        });

        // An empty pin only shows a toast and keeps the dialog open.
        AlertDialog_pin.apply.setOnClickListener(new DebouncedOnClickListener(1500L) {
            @Override
            public void onDebouncedClick(View v) {

                if(AlertDialog_pin.mob_et.getText().toString().length()==0)
                    Toast.makeText(getContext(),"Enter Transfer Pin",Toast.LENGTH_SHORT).show();
                else
                {
                    if(Utils.isNetworkConnectedAvail(getContext()))
                    {
                        // The pin is stored in tpin before the dialog closes and the request is
                        // sent.
                        tpin=AlertDialog_pin.mob_et.getText().toString();
                        pin_dialog.dismiss();
                        loader.show();
                        recharge_(tpin,fastag_dynamic_page.option1,fastag_dynamic_page.option2,fastag_dynamic_page.option3,fastag_dynamic_page.option4,fastag_dynamic_page.option5);

                    }
                    else
                    {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());

                    }
                }
            }
        });

        AlertDialog_pin.close.setOnClickListener(v->{
            pin_dialog.dismiss();
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }

    /**
     * The amount comes from the amount field at call time, and the reference id from the fetched
     * bill, which ties the payment to that bill.
     */
    private void recharge_(String pin, String option1,String option2,String option3,String option4,String option5) {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        fastag_billPay_req.MOBILEAPPLICATION med=new fastag_billPay_req.MOBILEAPPLICATION(userId,Mobile_Recharge.oid,option1
                ,option2,option3,option4,option5,amt_man.getText().toString(),fastag_dynamic_page.ref_id,pin,token);

        Call<getmobilerechargeres_dto> call = service.getresFastagBill(headerMap,new fastag_billPay_req(med));
        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto res=response.body();
                // With no body the outcome is not known, so the message tells the user to check
                // transactions rather than retry.
                if(res==null)
                {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
                    }catch (Exception e)
                    {

                    }
                    return;
                }

                if(res.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                 // The balance is saved before the isAdded check, so it is stored even if the
                 // screen is gone.
                 preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();

                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay","billpay");
                    intent.putExtra("BillName", "FASTag");
                    intent.putExtra("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", res.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", res.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", res.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", res.getMOBILEAPPLICATION().getAccountNumber());
                    // The date is this device's clock when the reply arrived, not a time sent by
                    // the server.
                    intent.putExtra("date",System.currentTimeMillis());
                    intent.putExtra("Message", res.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", res.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.name);
                    intent.putExtra("Operatorid", res.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);


                }
                else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();


                        // Any exception from showing the message is swallowed, so a failed payment
                        // never crashes the callback.
                        try {
                            SnackBar.ShowSnackbar(rl, msg, getActivity());
                        }catch (Exception e)
                        {

                        }


                }
                else
                {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), getActivity());
                    }catch (Exception e)
                    {

                    }
                }


            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A transport failure closes the loader and tells the user the status is unknown.
                loader.cancel();
                // The message matches the empty-body case, because the request may have reached
                // the server before the connection failed.
                try {
                    SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
                }catch (Exception e)
                {

                }


            }
        });

    }


}
