/*
 * Shows a fetched loan bill and pays it. onCreateView fills the labels and the editable amount
 * from static fields that loan_dynamic_page set on a successful bill fetch, loads the operator
 * icon and wires the pay button. Pay either opens the PIN dialog, whose apply button then calls
 * recharge_ with the typed PIN, or calls recharge_ at once with tpin as it stands. recharge_ posts
 * the payment with the option values, the amount box and the fetched reference id, saves the new
 * balance on success and opens Thankyou_recharge with the reply's details. The PIN dialog shares
 * its views through static fields, which onDestroyView clears when they still belong to this
 * fragment's dialog.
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
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.loan_billPay_req;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class loan extends Fragment {

    View view;
    TextView operator;
    TextView name, d_date, bill_date, bill_num;
    EditText amt;
    ImageView icon;
    Button pay;
    CustomLoader loader;
    /**
     * One dialog per created view, reused for every pay tap; its input is cleared before each
     * show.
     */
    AlertDialog_pin pin_dialog;
    RelativeLayout rl;
    SharedPreferences preferences;
    /**
     * tpin starts empty and only the PIN dialog's apply button replaces it, so on the no-PIN path
     * recharge_ receives an empty pin.
     */
    String auth_key, userId, token, tpin = "";
    LinearLayout date_ll;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.loan_insurance_payment_layout, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(),
                "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Building the dialog overwrites AlertDialog_pin's static views, so the listeners set
        // further down attach to this dialog's buttons and not to those of an earlier instance.
        pin_dialog = new AlertDialog_pin(container.getContext(), R.style.ThemeDialogCustom);
        operator = (TextView) view.findViewById(R.id.operator);
        name = (TextView) view.findViewById(R.id.amountRangeTv);
        d_date = (TextView) view.findViewById(R.id.d_date);
        bill_date = (TextView) view.findViewById(R.id.b_date);
        bill_num = (TextView) view.findViewById(R.id.bill_num);
        amt = (EditText) view.findViewById(R.id.amt);
        icon = (ImageView) view.findViewById(R.id.icon);
        pay = (Button) view.findViewById(R.id.pay);
        rl = (RelativeLayout) view.findViewById(R.id.rl);
        date_ll = (LinearLayout) view.findViewById(R.id.datell);

        // These statics are filled by loan_dynamic_page.fetch_bill just before it loads this
        // fragment, so they describe the bill fetched last.
        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);
        name.setText(loan_dynamic_page.cname);
        d_date.setText(loan_dynamic_page.due_date);
        bill_date.setText(loan_dynamic_page.billDate);
        bill_num.setText("Bill Number: " + loan_dynamic_page.billNum);
        // The amount stays editable; recharge_ reads this box when the payment is sent, so
        // whatever the user leaves here is what is paid.
        amt.setText(loan_dynamic_page.amount);

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Login values saved elsewhere under "Mypreference"; each is null when its key is absent
        // and is sent as is.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // fit() scales the image to the ImageView's measured size; the empty callbacks mean a
        // failed load just leaves the icon blank.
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
            public void onDebouncedClick(View view) {

                // isPin comes from the bill-fetch reply: "on" routes through the PIN dialog, any
                // other value pays straight away.
                if (loan_dynamic_page.isPin.contentEquals("on")) {
                    // The dialog object is reused, so the PIN from an earlier attempt is wiped
                    // before it is shown again.
                    AlertDialog_pin.mob_et.setText("");
                    pin_dialog.show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        loader.show();
                        recharge_(tpin, loan_dynamic_page.option1, loan_dynamic_page.option2, loan_dynamic_page.option3, loan_dynamic_page.option4, loan_dynamic_page.option5);
                    } else
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                }

            }
        }) ;

        AlertDialog_pin.apply.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View view) {
                // An empty PIN keeps the dialog open and only shows a toast; nothing is sent.
                if (AlertDialog_pin.mob_et.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin",
                            Toast.LENGTH_SHORT).show();
                } else {
                    tpin = AlertDialog_pin.mob_et.getText().toString();
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        // The dialog is dismissed only once the network check passes, so when
                        // offline it stays open with the typed PIN for a retry.
                        pin_dialog.dismiss();
                        loader.show();
                        recharge_(tpin, loan_dynamic_page.option1, loan_dynamic_page.option2, loan_dynamic_page.option3, loan_dynamic_page.option4, loan_dynamic_page.option5);
                    } else {
                        Toast.makeText(getContext(), "No Internet Connection",
                                Toast.LENGTH_SHORT).show();

                    }
                }
                }

        });

        AlertDialog_pin.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pin_dialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new AlertDialog_pin reassigns the statics, so they are nulled only if they still
        // point at this fragment's dialog; a dialog built by a newer fragment keeps its views.
        if (AlertDialog_pin.apply == pin_dialog.findViewById(R.id.transferBtn)) {
            AlertDialog_pin.close = null;
            AlertDialog_pin.apply = null;
            AlertDialog_pin.mob_et = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is set by now because onCreateView has returned, so the font pass covers the
        // whole inflated layout.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    /**
     * Sends the loan payment: the auth key goes in an "Authentication" header map, and the body
     * carries the user id, Mobile_Recharge.oid, the five option values, the current amount text,
     * the fetched ref_id, the PIN and the token. The call runs asynchronously and the loader shown
     * by the caller is hidden in every callback branch.
     */
    private void recharge_(String pin, String option1, String option2, String option3, String option4, String option5) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        loan_billPay_req.MOBILEAPPLICATION mobileapplication=new loan_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.oid,option1,
                option2,option3,option4,option5, amt.getText().toString(), loan_dynamic_page.ref_id, pin,
                token);
        loan_billPay_req billPayReq = new loan_billPay_req(mobileapplication);
        Call<getmobilerechargeres_dto> call =service.getresLoan(map,billPayReq );
        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                // Retrofit leaves body() null for non-2xx replies; the loader is then hidden with
                // no message shown.
                getmobilerechargeres_dto mydto = response.body();
                if (mydto == null) {
                    loader.cancel();
                    return;
                }
                if (mydto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit() writes the balance synchronously, so it is saved before the receipt
                    // screen opens.
                    preferences.edit().putString("currentBalance", mydto.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent in = new Intent(getContext(), Thankyou_recharge.class);
                    in.putExtra("from_billpay", "billpay");
                    in.putExtra("BillName", "Loan Repayment");
                    in.putExtra("currentBalance", mydto.getMOBILEAPPLICATION().getCurrentBalance());
                    in.putExtra("RequestAmount", mydto.getMOBILEAPPLICATION().getTransactionAmount());
                    in.putExtra("PaymentStatus", mydto.getMOBILEAPPLICATION().getRechargeStatus());
                    in.putExtra("TransactionId", mydto.getMOBILEAPPLICATION().getTransactionNumber());
                    in.putExtra("AccNumber", mydto.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the reply arrives, not a server
                    // value.
                    in.putExtra("date", System.currentTimeMillis());
                    in.putExtra("Message", mydto.getMOBILEAPPLICATION().getMessage());
                    in.putExtra("Crdr", mydto.getMOBILEAPPLICATION().getCrDrAmountt());
                    in.putExtra("Operator", Dynamic_operator.name);
                    in.putExtra("Operatorid", mydto.getMOBILEAPPLICATION().getLiveId());
                    startActivity(in);
                } else {
                    loader.cancel();
                    // Both branches show the server's message the same way; any exception thrown
                    // while showing the snackbar is ignored.
                    if (mydto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                        String emessage = mydto.getMOBILEAPPLICATION().getMessage();
                        try {
                            SnackBar.ShowSnackbar(rl, emessage, getActivity());
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            SnackBar.ShowSnackbar(rl, mydto.getMOBILEAPPLICATION().getMessage(), getActivity());
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // A network failure hides the loader and tells the user.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Unable to confirm payment status, please check before retrying", getActivity());
                } catch (Exception e) {
                }
            }
        });
    }
        /**
         * Dialog built from dialog_pin whose close button, apply button and PIN input are
         * published as static fields. Every construction overwrites them, so only the most
         * recently built dialog's views are reachable, and the owning fragment attaches its
         * listeners right after creating it.
         */
        public static class AlertDialog_pin extends Dialog {

            public static RelativeLayout close;
            public static Button apply;
            public static TextInputEditText mob_et;

            public AlertDialog_pin(@NonNull Context context, int themeResId) {
                super(context, themeResId);
                setContentView(R.layout.dialog_pin);
                ReplaceFont.ReplaceDefaultFont(getContext(),
                        "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
                close = (RelativeLayout) findViewById(R.id.back);
                apply = (Button) findViewById(R.id.transferBtn);
                mob_et = (TextInputEditText) findViewById(R.id.amount_edt);

            }
        }
    }
