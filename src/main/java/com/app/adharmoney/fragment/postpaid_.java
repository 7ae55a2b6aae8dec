/*
 * Lets a user pay a postpaid mobile bill in four steps. Typing a 10-digit number runs getOperator,
 * which fills the shared operator and state lists and the selection on Mobile_Recharge. The bill
 * button runs fetch_bill, which shows the due amount in AlertDialog and keeps the reference id the
 * payment needs. The pay button runs validation and then shows a summary in AlertPaymentDialog,
 * whose proceed button runs recharge_ to send the payment and open the receipt. State passes
 * between these steps through static fields here and on Mobile_Recharge, such as oid, sid, isPin,
 * Data and stateList.
 */
package com.app.adharmoney.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Operator;
import com.app.adharmoney.Activity.Thankyou_recharge;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_opreq;
import com.app.adharmoney.Dto.Request.postpaid_billPay_req;
import com.app.adharmoney.Dto.Request.postpaidbill_fetch_req;
import com.app.adharmoney.Dto.Response.get_billFetch_res;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class postpaid_ extends Fragment {
    /**
     * Read from the "Mypreference" store in onCreateView and sent as the Authentication header on
     * every request here; it is null if the key was never stored.
     */
    String auth_key;
    String userId, token;
    SharedPreferences preferences;
    public static TextView operatortv;
    TextView bill;
    public static TextView statetv;
    /**
     * Static, so code outside an instance can reach these fields; each onCreateView call points
     * them at the newly inflated views, which replaces any earlier screen's views.
     */
    public static TextInputEditText mobile, amt;
    public static TextInputEditText pin;
    TextInputLayout layout_mob, layout_amt, layout_pin;
    public static RelativeLayout pinrl;
    TextView edit_mobile, edit_amt, edit_op, edit_circle, edit_pin;
    AlertDialog dialog;
    /**
     * option1 holds the number captured when the bill button is tapped and is what fetch_bill
     * sends. ref_id starts empty, is set only by a successful bill fetch, and is sent by
     * recharge_, so a payment without a fetch in this session sends "".
     */
    String amount = "", ref_id = "",
            option1 = "", option2 = "", option3 = "", option4 = "", option5 = "";
    AlertPaymentDialog paymentDialog1;
    CustomLoader loader;
    Button recharge;
    RelativeLayout state;
    RelativeLayout oprl, rl;
    View view;
    /**
     * The first four are copied from the form only after validation passes and are then shown in
     * the payment summary. operator_icon1 is set only when getOperator matches an operator; until
     * then Picasso is given the text "null".
     */
    public static String amountget, mobileget, opertorget, circleget, operator_icon1;

    public postpaid_() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.postpaidnew, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // The dialog fields hold the views of the most recently built instance, because its view
        // fields are static. Building both dialogs here, before the listeners below, is what makes
        // proceed1, close and ok_btn refer to these instances.
        paymentDialog1 = new AlertPaymentDialog(getContext(), R.style.ThemeDialogCustom);
        operatortv = view.findViewById(R.id.operator);
        bill = view.findViewById(R.id.bill);
        oprl = view.findViewById(R.id.oprl);
        rl = view.findViewById(R.id.rl);
        recharge = view.findViewById(R.id.login);
        mobile = view.findViewById(R.id.mobile);
        amt = view.findViewById(R.id.amt);
        statetv = view.findViewById(R.id.statetv);
        state = view.findViewById(R.id.state);
        pin = view.findViewById(R.id.pin);
        pinrl = view.findViewById(R.id.pinrl);
        edit_mobile = view.findViewById(R.id.edit_mobile);
        edit_op = view.findViewById(R.id.edit_op);
        edit_circle = view.findViewById(R.id.edit_circle);
        edit_amt = view.findViewById(R.id.edit_amt);
        edit_pin = view.findViewById(R.id.edit_pin);
        layout_mob = view.findViewById(R.id.layout_mob);
        layout_amt = view.findViewById(R.id.layout_amt);
        layout_pin = view.findViewById(R.id.layout_pin);
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        // Writes the title into the host activity's static heading view, so that view must already
        // exist when this fragment is created.
        Mobile_Recharge.heading.setText("Postpaid Bill");
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);

        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // Shows the PIN row only when the host reports PIN "on". When it is "off", pin is filled
        // with "0" so the payment still sends a value. When isPin is null, the row keeps its
        // layout default and pin stays as typed.
        if (Mobile_Recharge.isPin!=null){
            if (Mobile_Recharge.isPin.contentEquals("on")){
                pinrl.setVisibility(View.VISIBLE);
                pin.setText("");
            }
            if (Mobile_Recharge.isPin.contentEquals("off")){
                pinrl.setVisibility(View.GONE);
                pin.setText("0");
            }
        }
        oprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), Operator.class);
                intent.putExtra("cstNumber",mobile.getText().toString());
                startActivity(intent);
            }
        });
        // This second listener replaces the one set just above, so a tap on the operator row opens
        // Operator with both the typed number and the "Postpaid" service type.
        oprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), Operator.class);
                intent.putExtra("cstNumber",mobile.getText().toString());
                intent.putExtra("serviceTypeName","Postpaid");
                startActivity(intent);
            }
        });
        // With no operator name shown, the state row sends the user to pick an operator first;
        // otherwise it opens the plan browser.
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatortv.getText().toString().isEmpty()){
                    Intent intent = new Intent(getContext(), Operator.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), Browse_plan.class);
                    startActivity(intent);
                }
            }

        });

        bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, so a number shorter than 10 digits can still be
                // sent for a bill fetch. The loader is shown before the call, and every path in
                // fetch_bill's callback cancels it.
                if (mobile.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter mobile number", getActivity());
                } else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        loader.show();
                        option1 = mobile.getText().toString();
                        fetch_bill();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }
            }
        });
        // DebouncedOnClickListener is given 1500, which limits how often repeated taps on pay can
        // open the confirmation.
        recharge.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                // An empty number only runs validation for its red message; nothing else happens.
                if (mobile.getText().toString().isEmpty()) {

                    validation("mobile", mobile.getText().toString());
                } else {
                    // isPin is compared with the constant first, so a null value takes the no-PIN
                    // branch. Because of the || short-circuit, checks stop at the first failing
                    // field, and only that field's message is shown. For example, a 10-digit
                    // number with no operator selected stops at "oid" and shows "Select operator".
                    if ("on".equals(Mobile_Recharge.isPin)){
                        if (!validation("mobile", mobile.getText().toString()) || !validation("oid", Mobile_Recharge.oid) || !validation("sid", Mobile_Recharge.sid) || !validation("amt", amt.getText().toString())||!validation("pin", pin.getText().toString())) {

                        } else {
                            // Copies the form into the static summary fields before showing the
                            // dialog, so the summary matches what recharge_ will later read from
                            // the same views.
                            mobileget = mobile.getText().toString();
                            amountget = amt.getText().toString();
                            circleget = statetv.getText().toString();
                            opertorget = operatortv.getText().toString();
                            paymentDialog1.show();
                            AlertPaymentDialog.mobile_number.setText(mobileget);
                            AlertPaymentDialog.operator1.setText(opertorget);
                            AlertPaymentDialog.amount1.setText(amountget);
                            AlertPaymentDialog.circle1.setText(circleget);
                            Picasso.get().load(operator_icon1 + "").into(AlertPaymentDialog.operatorimg);

                        }
                    }else {
                        // Same as the PIN branch but without the "pin" check; pin then holds "0"
                        // from the "off" setting, or whatever was typed.
                        if (!validation("mobile", mobile.getText().toString()) || !validation("oid", Mobile_Recharge.oid) || !validation("sid", Mobile_Recharge.sid) || !validation("amt", amt.getText().toString())) {

                        } else {
                            mobileget = mobile.getText().toString();
                            amountget = amt.getText().toString();
                            circleget = statetv.getText().toString();
                            opertorget = operatortv.getText().toString();
                            paymentDialog1.show();
                            AlertPaymentDialog.mobile_number.setText(mobileget);
                            AlertPaymentDialog.operator1.setText(opertorget);
                            AlertPaymentDialog.amount1.setText(amountget);
                            AlertPaymentDialog.circle1.setText(circleget);
                            Picasso.get().load(operator_icon1 + "").into(AlertPaymentDialog.operatorimg);

                        }
                    }

                }
            }
        });
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // Runs each time the text becomes exactly 10 characters, including when it is
                // edited back down to 10, so each such change sends a new operator lookup. Any
                // exception in this block, such as a null context, is swallowed.
                if (charSequence.length() == 10) {
                    try{
                    loader.show();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when it is accepting text, so the operator and state
                    // that getOperator fills in can be seen.
                    if (imm.isAcceptingText()) {
                        imm.hideSoftInputFromWindow(mobile.getWindowToken(), 0);
                    }
                        getOperator();
                }catch (Exception ex){}
                }
            }
        });
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

       // Dismisses the confirmation right after the request is queued; the result is reported
       // later by recharge_'s callback, not by this dialog. With no network, the dialog stays open
       // and a snackbar is shown.
       paymentDialog1.proceed1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (Utils.isNetworkConnectedAvail(getContext())) {
                   loader.show();
                   recharge_();
                   paymentDialog1.dismiss();
               } else {
                   SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
               }
           }
       });

       paymentDialog1.back_confirm.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               paymentDialog1.dismiss();
           }
       });

        // Takes whatever follows the last rupee sign, parses it, and rounds it into the amount
        // field. For example, "₹ 1234.56" splits into "" and " 1234.56"; parseFloat ignores the
        // surrounding spaces and gives 1234.56, which rounds to 1235. A value of 99.5 rounds up to
        // 100. If there is no rupee sign, the whole text is parsed, and text that is not a number
        // throws NumberFormatException.
        dialog.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take the due amount after the rupee sign and round it
                String str = dialog.amt.getText().toString();
                String[] split = str.split("₹");
                float aFloat = Float.parseFloat(split[split.length - 1]);
                int finalValue = Math.round(aFloat);
                amt.setText((String.valueOf(finalValue)));
                dialog.dismiss();
            }
        });

        return view;

    }

    /**
     * Asks the server for the current bill of the number in option1 under the selected operator
     * Mobile_Recharge.oid. On success, the details appear in the bill dialog and ref_id is kept
     * for the payment.
     */
    private void fetch_bill() {

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authentication", auth_key);
        GetDataService client = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The fourth argument is always "0" here.
        postpaidbill_fetch_req.MOBILEAPPLICATION application = new postpaidbill_fetch_req.MOBILEAPPLICATION(userId, Mobile_Recharge.oid, option1, "0", token);
        postpaidbill_fetch_req req = new postpaidbill_fetch_req(application);
        Call<get_billFetch_res> call = client.getpostpaidbillFetch(headers, req);
        call.enqueue(new Callback<get_billFetch_res>() {
            @Override
            public void onResponse(Call<get_billFetch_res> call, retrofit2.Response<get_billFetch_res> response) {
                get_billFetch_res predata = response.body();
                // A missing body, for example from a non-2xx reply, only stops the loader and
                // shows no message.
                if (predata == null) {
                    loader.cancel();
                    return;
                }
                if (predata.getMobileApplication().getResponse().equals("Success")) {
                    // commit() writes the balance synchronously before the dialog is filled, so
                    // other screens reading "currentBalance" see the server's latest value.
                    preferences.edit().putString("currentBalance",predata.getMobileApplication().getCurrentBalance().toString()).commit();
                    dialog.name.setText(predata.getMobileApplication().getCustomername());
                    dialog.bill_no.setText(predata.getMobileApplication().getBillNumber());
                    dialog.date.setText(predata.getMobileApplication().getBillDate());
                    dialog.amt.setText("₹ " + predata.getMobileApplication().getDueamount());
                    // Must be kept, because recharge_ sends it with the payment; a later fetch
                    // overwrites it.
                    ref_id = predata.getMobileApplication().getReferenceId();
                    dialog.show();
                    loader.cancel();
                } else if (predata.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = predata.getMobileApplication().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, msg, getActivity());
                    } catch (Exception e) {
                    }
                } else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, predata.getMobileApplication().getMessage(), getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<get_billFetch_res> call, Throwable t) {
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", getActivity());
                } catch (Exception e) {
                }
            }


        });


    }

    /**
     * Looks up the operator and state for the typed number. It rebuilds Mobile_Recharge.Data and
     * stateList, sets the PIN mode, and preselects oid and sid with their labels when the server
     * names them.
     */
    private void getOperator() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService client = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_opreq.MOBILEAPPLICATION application = new get_opreq.MOBILEAPPLICATION(userId, mobile.getText().toString(),token);
        get_opreq req = new get_opreq(application);
        Call<getmoboperatorres_dto> call = client.getresoperator(headers, req);
        call.enqueue(new Callback<getmoboperatorres_dto>() {
            @Override
            public void onResponse(Call<getmoboperatorres_dto> call, Response<getmoboperatorres_dto> response) {
                getmoboperatorres_dto predata = response.body();
                if (predata == null) {
                    loader.cancel();
                    return;
                }
                // Both lists are cleared before they are refilled, so a second lookup does not
                // append duplicates of the first.
                if (predata.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    if (Mobile_Recharge.Data!=null) {
                        Mobile_Recharge.Data.clear();
                    }
                    if (Mobile_Recharge.stateList!=null) {
                        Mobile_Recharge.stateList.clear();
                    }
                    preferences.edit().putString("currentBalance",predata.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // Stores the server's PIN mode in the shared isPin, which decides whether the
                    // pay button checks the PIN field. "off" puts "0" into pin so the payment
                    // always has a PIN value.
                    if (predata.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")){
                        Mobile_Recharge.isPin = predata.getMOBILEAPPLICATION().getIsTransferPin();
                        pinrl.setVisibility(View.VISIBLE);
                        pin.setText("");
                    }
                    if (predata.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("off")){
                        Mobile_Recharge.isPin = predata.getMOBILEAPPLICATION().getIsTransferPin();
                        pinrl.setVisibility(View.GONE);
                        pin.setText("0");
                    }
                    for (int i = 0; i < predata.getMOBILEAPPLICATION().getRecord().size(); i++) {
                        // Keeps only records whose operator type equals Mobile_Recharge.request,
                        // so Data holds just the operators of the current service type.
                        if (predata.getMOBILEAPPLICATION().getRecord().get(i).getOperatorType().contentEquals(Mobile_Recharge.request)) {
                            Mobile_Recharge.Data.add(predata.getMOBILEAPPLICATION().getRecord().get(i));
                        }
                    }
                    for (int i = 0; i < predata.getMOBILEAPPLICATION().getStateList().size(); i++) {
                        Mobile_Recharge.stateList.add(predata.getMOBILEAPPLICATION().getStateList().get(i));
                    }
                    // "0" means no preselected operator, so oid is cleared and validation("oid")
                    // will ask for one. Otherwise each matching record overwrites the last, so
                    // when several match, the last match sets oid, the label and the icon.
                    if (predata.getMOBILEAPPLICATION().getSelectOperator().contentEquals("0")) {
                        Mobile_Recharge.oid = "";
                        operatortv.setText("");
                    } else {
                        for (int j = 0; j < Mobile_Recharge.Data.size(); j++) {
                            if (predata.getMOBILEAPPLICATION().getSelectOperator().contentEquals(Mobile_Recharge.Data.get(j).getSelectOperator())) {
                                Mobile_Recharge.oid = Mobile_Recharge.Data.get(j).getOperatorId();
                                operatortv.setText((Mobile_Recharge.Data.get(j).getOperatorName()));
                                operator_icon1 = Mobile_Recharge.Data.get(j).getOperatorIcon();
                            }
                        }
                    }

                    // Same rule for the state: "0" clears sid, and a match sets sid and the shown
                    // state name.
                    if (predata.getMOBILEAPPLICATION().getSelectState().contentEquals("0")) {
                        Mobile_Recharge.sid = "";
                        statetv.setText("");
                    } else {
                        for (int j = 0; j < Mobile_Recharge.stateList.size(); j++) {
                            if (predata.getMOBILEAPPLICATION().getSelectState().contentEquals(Mobile_Recharge.stateList.get(j).getSelectState())) {
                                Mobile_Recharge.sid = Mobile_Recharge.stateList.get(j).getStateId();
                                statetv.setText((Mobile_Recharge.stateList.get(j).getStateName()));
                            }
                        }
                    }

                    loader.cancel();


                } else if (predata.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = predata.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, msg, getActivity());
                    } catch (Exception e) {
                    }

                }
            }

            // A network failure only stops the loader, so the operator and state simply stay
            // unfilled.
            @Override
            public void onFailure(Call<getmoboperatorres_dto> call, Throwable t) {
                loader.cancel();
            }


        });


    }

    /**
     * Sends the bill payment with the selected operator and state ids, the number and amount read
     * from the fields, the ref_id from the last bill fetch, and the PIN ("0" when PINs are off).
     * Success opens the receipt screen; any other result shows a message.
     */
    private void recharge_() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService client = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        postpaid_billPay_req.MOBILEAPPLICATION application =new postpaid_billPay_req.MOBILEAPPLICATION(userId, Mobile_Recharge.oid, Mobile_Recharge.sid, mobile.getText().toString(), amt.getText().toString(), ref_id, pin.getText().toString(), token);
        postpaid_billPay_req req = new postpaid_billPay_req(application);
        // The endpoint method is named getresGasBill, and its reply is read with the mobile
        // recharge response type.
        Call<getmobilerechargeres_dto> call = client.getresGasBill(headers, req);
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto predata = response.body();
                // With no body the outcome is unknown, so the message asks the user to check
                // transactions instead of saying the payment failed.
                if (predata == null) {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying", getActivity());
                    } catch (Exception e) {
                    }
                    return;
                }
                if (predata.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The balance is saved before the isAdded check, so it is stored even when no
                    // receipt can be opened.
                    preferences.edit().putString("currentBalance",predata.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent intent = new Intent(getContext(), Thankyou_recharge.class);
                    intent.putExtra("currentBalance", predata.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", predata.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", predata.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", predata.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("Mobile Number", predata.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device's clock in milliseconds when the reply
                    // arrives, not a time from the server.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", predata.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", predata.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(intent);
                } else if (predata.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = predata.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl, msg, getActivity());
                    } catch (Exception e) {
                    }

                } else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, predata.getMOBILEAPPLICATION().getMessage(), getActivity());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Network error. Please check your transactions before retrying", getActivity());
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Replaces fonts across the whole inflated tree once the view exists; getView() is non-null
     * here because onCreateView has returned.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    /**
     * Checks one field by key and shows at most one red message, blanking the other four message
     * views. Any empty value returns false. When the key is unknown, all messages are blanked but
     * no text is shown. A non-empty value fails only for "mobile" under 10 characters (for example
     * "98765" shows "Enter valid mobile number") or "pin" under 4 characters. Every other
     * non-empty value returns true.
     */
    public boolean validation(String key, String value) {
        if (value.isEmpty()) {
            if (key.contentEquals("mobile")) {
                edit_mobile.setTextColor(Color.RED);
                edit_mobile.setText("Enter the mobile number");
                layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Clearing and then requesting focus moves the cursor back to the failing field
                // even if it already had focus.
                mobile.clearFocus();
                mobile.requestFocus();
                edit_amt.setText("");
                edit_circle.setText("");
                edit_op.setText("");
                edit_pin.setText("");

                return false;
            } else if (key.contentEquals("oid")) {
                edit_op.setTextColor(Color.RED);
                edit_op.setText("Select operator");
                // The operator and state rows are plain layouts, so they are marked with a red
                // border drawable instead of a box stroke colour.
                oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_mobile.setText("");
                edit_amt.setText("");
                edit_circle.setText("");
                edit_pin.setText("");
                return false;
            } else if (key.contentEquals("sid")) {
                edit_circle.setTextColor(Color.RED);
                edit_circle.setText("Select state");
                state.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_mobile.setText("");
                edit_amt.setText("");
                edit_op.setText("");
                edit_pin.setText("");
                return false;
            } else if (key.contentEquals("amt")) {
                edit_amt.setText("Enter Amount");
                edit_amt.setTextColor(Color.RED);
                amt.clearFocus();
                amt.requestFocus();
                layout_amt.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_mobile.setText("");
                edit_pin.setText("");
                edit_circle.setText("");
                edit_op.setText("");
                return false;
            }else if (key.contentEquals("pin")){
                edit_pin.setText("Enter PIN");
                edit_pin.setTextColor(Color.RED);
                pin.clearFocus();
                pin.requestFocus();
                layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_mobile.setText("");
                edit_amt.setText("");
                edit_circle.setText("");
                edit_op.setText("");
                return false;
            }
            else {
                edit_mobile.setText("");
                edit_amt.setText("");
                edit_op.setText("");
                edit_circle.setText("");
                edit_pin.setText("");
                return false;
            }

        } else {
            // A mobile value of 10 or more characters, or a PIN of 4 or more, returns true without
            // running the reset below, so their red border stays until an "oid", "sid" or "amt"
            // check passes.
            if (key.contentEquals("mobile")) {
                if (value.length() < 10) {
                    edit_mobile.setText("Enter valid mobile number");
                    layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    mobile.clearFocus();
                    mobile.requestFocus();
                    edit_mobile.setTextColor(Color.RED);
                    edit_amt.setText("");
                    edit_circle.setText("");
                    edit_op.setText("");
                    edit_pin.setText("");
                    return false;
                }


            }else if (key.contentEquals("pin")){
                    if (value.length() < 4) {
                        edit_pin.setText("Enter valid PIN");
                        edit_pin.setTextColor(Color.RED);
                        pin.clearFocus();
                        pin.requestFocus();
                        edit_amt.setText("");
                        edit_circle.setText("");
                        edit_op.setText("");
                        edit_mobile.setText("");
                        layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                        return false;
                    }
            } else {
                // Reached only for keys other than "mobile" and "pin" with a non-empty value. It
                // clears every message and sets the three box strokes back to the grey
                // 169,169,169, but it does not reset the red backgrounds of the operator and state
                // rows.
                edit_amt.setText("");
                edit_circle.setText("");
                edit_op.setText("");
                edit_mobile.setText("");
                edit_pin.setText("");
                layout_mob.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_amt.setBoxStrokeColor(Color.rgb(169, 169, 169));
                layout_pin.setBoxStrokeColor(Color.rgb(169, 169, 169));

            }

            return true;
        }
    }


    /**
     * Shows the fetched bill: customer name, bill number, date and due amount. Its view fields are
     * static and reassigned by each new instance, which is why the fragment's listeners and
     * fetch_bill reach them through the instance built in onCreateView.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close, rl;
        public static TextView name, date, amt, bill_no;
        public static RecyclerView rv;
        public static Button ok_btn;

        public AlertDialog(Context mContext, int themeResId) {
            super(mContext, themeResId);
            setContentView(R.layout.dialog_postpaid_bill);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            rl = findViewById(R.id.rl);
            name = findViewById(R.id.amountRangeTv);
            date = findViewById(R.id.date);
            amt = findViewById(R.id.Dueamount);
            bill_no = findViewById(R.id.BillNumber);
            ok_btn = findViewById(R.id.send);
        }
    }

    /**
     * Confirmation summary shown before payment; the fragment fills its static text views and
     * operator image just after show() and sets listeners on proceed1 and back_confirm. Each new
     * instance overwrites these statics.
     */
    public static class AlertPaymentDialog extends Dialog {

        public static Button proceed1;
        public static RelativeLayout back_confirm;
        public static ImageView operatorimg;
        public static TextView mobile_number, operator1, amount1, circle1;

        public AlertPaymentDialog(Context mContext, int themeResId) {
            super(mContext, themeResId);
            // Requests a visible soft keyboard and a window that resizes around it; this must run
            // before setContentView.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_payment_confirmation);
            // Back or an outside tap can close the summary without paying, just as back_confirm
            // does.
            setCancelable(true);
            proceed1 = findViewById(R.id.proceedpay);
            back_confirm = findViewById(R.id.back_confirm);
            operatorimg = findViewById(R.id.operator_img);
            mobile_number = findViewById(R.id.mobile_number1);
            operator1 = findViewById(R.id.operator1);
            amount1 = findViewById(R.id.amount1);
            circle1 = findViewById(R.id.circle1);

        }

    }
}
