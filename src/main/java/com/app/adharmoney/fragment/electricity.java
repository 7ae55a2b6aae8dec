/*
 * Shows an electricity bill-payment screen and sends the payment to the server. onCreateView fills
 * the bill details from static fields of electricity_dynamic_page and Dynamic_operator. When a
 * customer name was fetched, the amount comes from the bill; otherwise a field for typing the
 * amount is shown instead. Tapping pay opens the transfer-PIN dialog when the operator model's
 * IsTransferPin flag is "on", and otherwise calls recharge_ at once with the stored PIN; the
 * dialog's apply button also calls recharge_, with the typed PIN. recharge_ posts the request,
 * then either stores the new balance and opens the receipt screen or shows the server's message.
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

import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.electricity_billPay_req;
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

public class electricity extends Fragment {

    View view;

    TextView operator,name,d_date,bill_date,bill_num;
    EditText amt,amt_man;
    ImageView icon;
    Button pay;
    RelativeLayout rl;
    LinearLayout date_ll;
    /**
     * Set on each pay tap from whichever amount field is visible, and read by recharge_ when it
     * builds the request body; it keeps its previous value if neither field is visible.
     */
    String amount;
    AlertDialog_pin pin_dialog;
    /**
     * Starts empty and is only overwritten by the dialog's apply button, so the no-PIN path sends
     * an empty PIN unless one was typed earlier in this fragment.
     */
    String tpin="";
    CustomLoader loader;
    /**
     * auth_key goes into the Authentication header, while userId and token go into the request
     * body; all three are read once per view creation.
     */
    String auth_key,userId,token;
    SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.electricity_paymentlayout,container,false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader=new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Built from the container's context, so this line needs a non-null container.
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
        // An empty cname means the earlier bill fetch gave no customer name, so the fetched fields
        // are skipped and the manual amount field replaces the prefilled one.
        if(electricity_dynamic_page.cname.length()!=0){
            name.setText(electricity_dynamic_page.cname);
            d_date.setText(electricity_dynamic_page.due_date);
            bill_date.setText(electricity_dynamic_page.billDate);
            bill_num.setText("Bill Number: "+electricity_dynamic_page.billNum);
            amt.setText(electricity_dynamic_page.amount);
        }
        else {
            amt.setVisibility(View.GONE);
            amt_man.setVisibility(View.VISIBLE);
        }

        // The same preferences object is written to by recharge_ after a successful payment, which
        // updates "currentBalance".
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);

        // fit() scales the image to the ImageView's measured bounds; both callbacks are empty, so
        // a failed load just leaves the icon as it was.
        Picasso.get().load(Dynamic_operator.imgUrl).fit().into(icon, new Callback() {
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
                // Visibility decides the source: with a fetched bill, amt is visible and its text,
                // as prefilled or edited, becomes the amount; otherwise amt_man's text is used.
                if(amt.getVisibility()==View.VISIBLE){
                    amount=amt.getText().toString();
                }
                else if(amt_man.getVisibility()==View.VISIBLE){
                    amount=amt_man.getText().toString();
                }
                // The match is exact and case-sensitive: only the literal "on" asks for a PIN, and
                // any other value pays straight away.
                if (Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    // Clears the last typed PIN so an old entry is not resubmitted by mistake.
                    pin_dialog.mob_et.setText("");
                    pin_dialog.show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        loader.show();
                        recharge_(tpin,electricity_dynamic_page.option1,electricity_dynamic_page.option2,electricity_dynamic_page.option3,electricity_dynamic_page.option4,electricity_dynamic_page.option5);
                    }
                    else {
                        SnackBar.ShowSnackbar(rl,"No Internet Connection",getActivity());
                    }

                }
            }
        });

        pin_dialog.apply.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // Only an empty entry is rejected here; any other text is sent as the PIN.
                if (pin_dialog.mob_et.getText().toString().length() == 0) {
                    Toast.makeText(getContext(),"Enter Transfer Pin",Toast.LENGTH_SHORT).show();
                }
                else{
                    tpin=pin_dialog.mob_et.getText().toString();
                    if(Utils.isNetworkConnectedAvail(getContext()))
                    {
                        // The dialog closes only when a network is present, so without one the
                        // user can retry without typing the PIN again.
                        pin_dialog.dismiss();
                        loader.show();
                        recharge_(tpin,electricity_dynamic_page.option1,electricity_dynamic_page.option2,electricity_dynamic_page.option3,electricity_dynamic_page.option4,electricity_dynamic_page.option5);
                    }
                    else {
                        Toast.makeText(getContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        pin_dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves tpin as it was; nothing is sent.
                pin_dialog.dismiss();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so getView() is the inflated layout here.
        ReplaceFont.replaceFonts((ViewGroup)this.getView());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Its fields are static, so mob_et, apply and close always point to the views of the most
     * recently built dialog; the fragment reaches them through pin_dialog.
     */
    public static class AlertDialog_pin extends Dialog {

        public static TextInputEditText mob_et;
        public static Button apply;
        public static RelativeLayout close;

        public AlertDialog_pin(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            this.close=findViewById(R.id.back);
            this.apply=findViewById(R.id.transferBtn);
            mob_et= findViewById(R.id.amount_edt);
        }
    }

    /**
     * The option values come from the bill-fetch screen's static fields, and amount and tpin must
     * already be set by the click handlers before this runs.
     */
    private void recharge_(String tpin, String option1, String option2, String option3, String option4, String option5) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Mobile_Recharge.oid and electricity_dynamic_page.ref_id tie this payment to the operator
        // and to the earlier bill lookup.
        electricity_billPay_req.MOBILEAPPLICATION application = new electricity_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.oid, option1,option2,option3,option4,option5, amount, electricity_dynamic_page.ref_id, tpin, token);
        electricity_billPay_req pay_req = new electricity_billPay_req(application);
        Call<getmobilerechargeres_dto> call = service.getreselectricityBill(map,pay_req);
        // enqueue runs the call off the main thread and delivers onResponse or onFailure on it,
        // which is why the views can be touched directly below.
        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                // Retrofit returns a null body for a non-2xx reply or an empty body; the outcome
                // is then unknown, so the same warning as a network failure is shown.
                getmobilerechargeres_dto pay_res = response.body();
                if (pay_res == null) {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
                    } catch (Exception e) {

                    }
                    return;
                }
                // The response text is compared exactly: "Success" opens the receipt, "Fail" shows
                // the message, and any other value also shows the message.
                if (pay_res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the new balance to disk before the receipt opens, so screens
                    // that read "currentBalance" see the updated value.
                    preferences.edit().putString("currentBalance", pay_res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    // The receipt screen gets every value as an intent extra, so it does not need
                    // to read the response again.
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", "Electricity");
                    intent.putExtra("currentBalance", pay_res.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", pay_res.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", pay_res.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", pay_res.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", pay_res.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock in milliseconds at the moment the reply
                    // arrived, not a time taken from the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", pay_res.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", pay_res.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", Dynamic_operator.name);
                    // The operator reference shown on the receipt is the response's LiveId, and
                    // the operator name comes from the static Dynamic_operator.name.
                    intent.putExtra("Operatorid",pay_res.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);

                }
                else if (pay_res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String message =pay_res.getMOBILEAPPLICATION().getMessage();
                    // Any exception thrown while showing the snackbar is dropped, so a reply that
                    // arrives late cannot crash the callback.
                    try {
                        SnackBar.ShowSnackbar(rl,message,getActivity());
                    } catch (Exception e) {

                    }
                }
                else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl,pay_res.getMOBILEAPPLICATION().getMessage(),getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // On a network failure the loader is hidden and the user is told the status is unknown.
                loader.cancel();
                // The same guard applies here; the loader has already been hidden, so the screen
                // is usable again even if the message cannot be shown.
                try {
                    SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
                } catch (Exception e) {

                }
            }
        });
    }

}
