/*
 * Runs the landline bill payment screen. It reads the bill details that landline_dynamic_page left
 * in its public static fields, shows either the fetched amount or a box for typing one, and may
 * ask for a transfer PIN in AlertDialog_pin before posting the payment. A successful reply saves
 * the new balance and opens Thankyou_recharge as a receipt. Other replies, and failures, show a
 * snackbar. onCreateView must build pin_dialog before it wires AlertDialog_pin.apply and close,
 * because the dialog's constructor is what fills those static views.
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
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.electricity_billPay_req;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each Pay tap and each PIN submit ends in recharge_. The fetched state it reads is only as fresh
 * as the last landline_dynamic_page visit.
 */
public class landline extends Fragment {


    View view;
    RelativeLayout rl;

    TextView operator, d_date, bill_date, bill_num, name;
    EditText amt, amt_man;
    ImageView icon;
    Button pay;
    /**
     * Holds the text of whichever amount box was visible when Pay was pressed. recharge_ sends it
     * as a string, without parsing it.
     */
    String amount;
    SharedPreferences preferences;
    CustomLoader loader;
    String userId, auth_key;
    String token;
    LinearLayout date_ll;
    /**
     * Built once per view. It is shown only when the fetched isPin flag is "on".
     */
    AlertDialog_pin pin_dialog;
    /**
     * Starts empty, so a payment without a PIN sends an empty string. The PIN dialog overwrites
     * it, and the value is kept for later taps on this view.
     */
    String tpin = "";


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.electricity_paymentlayout, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // container.getContext() needs a non-null container, so the fragment must be added into a
        // parent view. Building the dialog here also sets AlertDialog_pin's static views, which
        // the listeners below use.
        pin_dialog = new landline.AlertDialog_pin(container.getContext(), R.style.ThemeDialogCustom);


        operator = (TextView) view.findViewById(R.id.operator);
        name = (TextView) view.findViewById(R.id.amountRangeTv);
        d_date = (TextView) view.findViewById(R.id.d_date);
        bill_date = (TextView) view.findViewById(R.id.b_date);
        bill_num = (TextView) view.findViewById(R.id.bill_num);
        amt = (EditText) view.findViewById(R.id.amt);
        amt_man = (EditText) view.findViewById(R.id.amt2);
        icon = (ImageView) view.findViewById(R.id.icon);
        pay = (Button) view.findViewById(R.id.pay);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        date_ll = (LinearLayout) view.findViewById(R.id.datell);


        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);


        // Show fetched bill details, or let the user enter the amount manually
        if (landline_dynamic_page.cname.length() != 0) {
            name.setText(landline_dynamic_page.cname);
            d_date.setText(landline_dynamic_page.due_date);
            bill_date.setText(landline_dynamic_page.billDate);
            bill_num.setText("Bill Number: " + landline_dynamic_page.billNum);
            amt.setText(landline_dynamic_page.amount);
        } else {
            // With no fetched customer name, the fetched box is hidden and the manual box is
            // shown. The Pay handler then chooses its amount source from these visibilities.
            amt.setVisibility(View.GONE);
            amt_man.setVisibility(View.VISIBLE);
        }
        // SharedPreferences.getString returns null for a missing key, and that null goes into the
        // header and the request as it is.
        preferences = getContext().getSharedPreferences("Mypreference", getContext().MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Both callbacks are empty, so a failed image load leaves the icon unchanged and the
        // screen works the same.
        Picasso.get()
                .load(Dynamic_operator.imgUrl).fit()
                .into(icon, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });


        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Visibility picks the source: the fetched box after a successful fetch, the
                // manual box otherwise.
                if (amt.getVisibility() == View.VISIBLE) {
                    amount=amt.getText().toString();
                } else if (amt_man.getVisibility() == View.VISIBLE) {
                    amount=amt_man.getText().toString();
                }


                // Only the exact value "on" asks for a PIN first. Any other value pays at once
                // with the current tpin.
                if (landline_dynamic_page.isPin.contentEquals("on")) {
                    // Clears a PIN typed earlier, so a reopened dialog starts empty.
                    AlertDialog_pin.mob_et.setText("");
                    pin_dialog.show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {

                        loader.show();
                        recharge_(tpin, landline_dynamic_page.option1, landline_dynamic_page.option2, landline_dynamic_page.option3, landline_dynamic_page.option4, landline_dynamic_page.option5);

                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }


            }
        });


        // An empty PIN only shows a toast and leaves the dialog open. Without a network the dialog
        // also stays open and keeps the PIN.
        AlertDialog_pin.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AlertDialog_pin.mob_et.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {

                    tpin = AlertDialog_pin.mob_et.getText().toString();

                    if (Utils.isNetworkConnectedAvail(getContext())) {

                        tpin = AlertDialog_pin.mob_et.getText().toString();
                        // The dialog closes only once the request is actually about to be sent.
                        pin_dialog.dismiss();
                        loader.show();
                        recharge_(tpin, landline_dynamic_page.option1, landline_dynamic_page.option2, landline_dynamic_page.option3, landline_dynamic_page.option4, landline_dynamic_page.option5);

                    } else {
                        Toast.makeText(getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });



        // Closing the dialog sends nothing, and tpin keeps any value it already had.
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
        // Fonts are swapped once the view tree exists, which is after onCreateView has returned
        // it.
        ReplaceFont.replaceFonts((ViewGroup) getView());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the payment with an Authentication header. The five options and ref_id come from
     * landline_dynamic_page, and amount comes from the Pay handler. Callers show the loader first,
     * and every callback path cancels it.
     */
    private void recharge_(String tpin, String option1, String option2, String option3, String option4, String option5) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authentication", auth_key);

        GetDataService apiService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        electricity_billPay_req.MOBILEAPPLICATION mobileapplication = new electricity_billPay_req.MOBILEAPPLICATION(userId,
                Mobile_Recharge. oid, option1, option2, option3, option4, option5,
                amount, landline_dynamic_page.ref_id,tpin, token);
        electricity_billPay_req billPayReq = new electricity_billPay_req(mobileapplication);


        apiService.getreslandlineBill(hashMap, billPayReq).enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {

                // Retrofit gives a null body for non-2xx replies and for empty ones. Such a reply
                // is reported as an unknown outcome, not as a failure.
                getmobilerechargeres_dto mobileRechargeDto = response.body();
                if (mobileRechargeDto == null) {
                    loader.cancel();
                    try{
                        // Any exception thrown while showing the snackbar, for example when the
                        // activity is gone, is caught and ignored.
                        SnackBar.ShowSnackbar(rl,"Payment status unknown. Please check your transactions before retrying.", getActivity());}
                    catch (Exception e)
                    {

                    }
                    return;
                }
                // The exact strings "Success" and "Fail" are matched; any other reply shows the
                // server message.
                if (mobileRechargeDto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance is saved before the isAdded check, so it updates even when no
                    // receipt can be opened.
                    preferences.edit().putString("currentBalance", mobileRechargeDto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();


                    // Extras are looked up by exact key, so names such as "Mobile Number", with
                    // its space, must stay as they are.
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", mobileRechargeDto.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", mobileRechargeDto.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", mobileRechargeDto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", mobileRechargeDto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", mobileRechargeDto.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the reply arrives, not a time sent
                    // by the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", mobileRechargeDto.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", mobileRechargeDto.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);

                } else if (mobileRechargeDto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // On "Fail" the user sees the server's own message.
                    loader.cancel();
                    String str = mobileRechargeDto.getMOBILEAPPLICATION().getMessage();
                    try{
                        SnackBar.ShowSnackbar(rl,str, getActivity());}
                    catch (Exception e)
                    {

                    }

                } else {
                    // Covers any reply other than "Success" or "Fail", for example another status
                    // word.
                    loader.cancel();
                    try{
                        SnackBar.ShowSnackbar(rl,mobileRechargeDto.getMOBILEAPPLICATION().getMessage(), getActivity());}
                    catch (Exception e)
                    {

                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A network or parsing failure hides the loader and tells the user the status is
                // unknown.
                loader.cancel();
                // Shows the same unknown-status text as an empty reply, since the request may have
                // reached the server.
                try{
                    SnackBar.ShowSnackbar(rl,"Payment status unknown. Please check your transactions before retrying.", getActivity());}
                catch (Exception e)
                {

                }


            }
        });
    }

    /**
     * Holds the PIN box, the send button and the close area. Its view fields are static, so each
     * new instance replaces them, and landline wires and reads whichever dialog was built last.
     */
    public static class AlertDialog_pin extends Dialog {


        public static Button apply;

        public static RelativeLayout close;
        public static TextInputEditText mob_et;

        public AlertDialog_pin(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // The layout must be set before the findViewById calls below, or they would find
            // nothing.
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            apply = (Button) findViewById(R.id.transferBtn);
            mob_et = (TextInputEditText) findViewById(R.id.amount_edt);


        }

    }

}
