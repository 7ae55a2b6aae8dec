/*
 * Builds a bill-payment form at runtime from the biller's input params, can fetch the bill first,
 * and then submits the payment. onCreate parses the params into paramList and creates one EditText
 * per param in fields, both in the same order, and every later step indexes the two together.
 * Fetch validates the form and calls billFetch, which on success stores the bill along with the
 * input values it was fetched for. Pay compares the current inputs with those values before
 * paying. The biller id, PIN switch and service name come from static fields of Operator_new, and
 * the session keys come from shared preferences.
 */
package com.app.adharmoney.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.BillFetchReq;
import com.app.adharmoney.Dto.Request.bbps_billPay_dto;
import com.app.adharmoney.Dto.Response.BillFetch_res;
import com.app.adharmoney.Dto.Response.BillPaymentOperatorRes;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BBPS bill payment for the biller picked in Operator_new. One field is built per entry of the
 * "biller_input_params" extra. When "billerFetch" is MANDATORY or OPTIONAL the bill can be fetched
 * first (MANDATORY shows the amount and Pay only after a fetch); the payment then carries the
 * fetched bill back, and asks for the transfer PIN when Operator_new.isPin is "on".
 */
public class Dynamicoperator extends AppCompatActivity {

    LinearLayout rl, params_ll;
    RelativeLayout back;
    TextView operator, bill_info;
    ImageView icon;
    EditText amt;
    Button fetch, pay;
    /**
     * tpin stays empty unless the PIN dialog sets it, and whatever it holds is what billPay sends.
     */
    String billerFetch, auth_key, userId, token, tpin = "";
    /**
     * Starts empty so the loops below run zero times when the params extra is missing.
     */
    List<BillPaymentOperatorRes.ParamInfo> paramList = new ArrayList<>();
    /**
     * fields.get(i) is the input for paramList.get(i); validParams, inputParams and paramValues
     * all rely on that shared index.
     */
    List<EditText> fields = new ArrayList<>();
    /**
     * The last fetched bill; null until a fetch succeeds.
     */
    BillFetch_res.MOBILEAPPLICATION bill;
    /**
     * The input values the last fetched bill was fetched with.
     */
    List<String> fetchedValues;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Built once and reused; its apply and close listeners are set at the end of onCreate.
     */
    AlertDialog_pin pin_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicoperator);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        pin_dialog = new AlertDialog_pin(this, R.style.ThemeDialogCustom);

        rl = findViewById(R.id.rl);
        back = findViewById(R.id.back);
        operator = findViewById(R.id.operator);
        icon = findViewById(R.id.icon);
        params_ll = findViewById(R.id.params_ll);
        bill_info = findViewById(R.id.bill_info);
        amt = findViewById(R.id.amt);
        fetch = findViewById(R.id.fetch);
        pay = findViewById(R.id.pay);

        // Session values saved in the "Mypreference" file; each may be null and is sent as-is in
        // headers and request bodies.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        operator.setText(getIntent().getStringExtra("operator"));
        // Glide loads the icon URL asynchronously and shows R.drawable.image if loading fails.
        Glide.with(this).load(getIntent().getStringExtra("icon")).error(R.drawable.image).into(icon);

        billerFetch = getIntent().getStringExtra("billerFetch");
        // The TypeToken keeps the List element type, so Gson builds ParamInfo objects rather than
        // maps.
        List<BillPaymentOperatorRes.ParamInfo> params = new Gson().fromJson(getIntent().getStringExtra("biller_input_params"),
                new TypeToken<List<BillPaymentOperatorRes.ParamInfo>>() {}.getType());
        if (params != null) {
            paramList = params;
        }
        // Fields are added to params_ll in param order, so the on-screen order matches paramList.
        for (BillPaymentOperatorRes.ParamInfo param : paramList) {
            EditText et = new TextInputEditText(this);
            et.setHint(param.getParamName());
            // A positive max length caps typing, e.g. 10 stops input at ten characters; null or 0
            // leaves the field unlimited.
            if (param.getMaxLength() != null && param.getMaxLength() > 0) {
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(param.getMaxLength())});
            }
            // Only a NUMERIC data type (in any case) switches to the number keyboard; other types
            // keep the default text input.
            if ("NUMERIC".equalsIgnoreCase(param.getDataType())) {
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            params_ll.addView(et);
            fields.add(et);
        }

        // MANDATORY hides amount and Pay until a successful fetch reveals them. OPTIONAL keeps
        // Fetch, amount and Pay all visible. Any other value, null included, hides Fetch, so only
        // a direct payment is possible.
        if ("MANDATORY".equalsIgnoreCase(billerFetch)) {
            amt.setVisibility(View.GONE);
            pay.setVisibility(View.GONE);
        } else if (!"OPTIONAL".equalsIgnoreCase(billerFetch)) {
            fetch.setVisibility(View.GONE);
        }

        back.setOnClickListener(view -> finish());

        // Debounced at 1500 ms so a double tap does not send two fetches.
        fetch.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (validParams()) {
                    if (Utils.isNetworkConnectedAvail(Dynamicoperator.this)) {
                        loader.show();
                        billFetch();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Dynamicoperator.this);
                    }
                }
            }
        });

        pay.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (!validParams()) {
                    return;
                }
                // Runs only when a bill was fetched and a trimmed input has changed since, e.g.
                // fetched with 1234 and now 1235, so the bill no longer matches the inputs. With
                // no fetched bill the check is skipped.
                if (bill != null && !paramValues().equals(fetchedValues)) {
                    if ("MANDATORY".equalsIgnoreCase(billerFetch)) {
                        SnackBar.ShowSnackbar(rl, "Fetch the bill again", Dynamicoperator.this);
                        return;
                    }
                    // OPTIONAL: the new inputs are paid without the stale bill and its amount.
                    bill = null;
                    bill_info.setVisibility(View.GONE);
                    amt.setText("");
                }
                // Checked after the stale-bill reset, so an OPTIONAL payment whose bill was just
                // dropped asks for the amount again.
                if (amt.getText().toString().trim().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter amount", Dynamicoperator.this);
                } else if ("on".equals(Operator_new.isPin)) {
                    // Clears any PIN from an earlier attempt before the dialog is shown.
                    pin_dialog.mob_et.setText("");
                    pin_dialog.show();
                } else if (Utils.isNetworkConnectedAvail(Dynamicoperator.this)) {
                    loader.show();
                    billPay();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", Dynamicoperator.this);
                }
            }
        });

        pin_dialog.apply.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (pin_dialog.mob_et.getText().toString().length() == 0) {
                    Toast.makeText(Dynamicoperator.this, "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else if (Utils.isNetworkConnectedAvail(Dynamicoperator.this)) {
                    // The PIN is stored in tpin because billPay reads it from there, not from the
                    // dialog.
                    tpin = pin_dialog.mob_et.getText().toString();
                    pin_dialog.dismiss();
                    loader.show();
                    billPay();
                } else {
                    Toast.makeText(Dynamicoperator.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        pin_dialog.close.setOnClickListener(view -> pin_dialog.dismiss());
    }

    /**
     * Every field that is not optional must be filled, and a filled field must match its reg_ex.
     */
    private boolean validParams() {
        for (int i = 0; i < paramList.size(); i++) {
            BillPaymentOperatorRes.ParamInfo param = paramList.get(i);
            String value = fields.get(i).getText().toString().trim();
            // getIsOptional may be null, which counts as required; only Boolean.TRUE lets a field
            // stay empty.
            if (value.isEmpty() && !Boolean.TRUE.equals(param.getIsOptional())) {
                SnackBar.ShowSnackbar(rl, "Enter " + param.getParamName(), this);
                return false;
            }
            // String.matches needs the whole value to match, e.g. reg_ex [0-9]{10} rejects
            // 12345678901. An empty value, or a null or empty reg_ex, skips this check.
            if (!value.isEmpty() && param.getRegEx() != null && !param.getRegEx().isEmpty() && !value.matches(param.getRegEx())) {
                SnackBar.ShowSnackbar(rl, "Enter valid " + param.getParamName(), this);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns trimmed values in field order; List.equals compares them element by element, and the
     * stale-bill check depends on that order.
     */
    private List<String> paramValues() {
        List<String> values = new ArrayList<>();
        for (EditText et : fields) {
            values.add(et.getText().toString().trim());
        }
        return values;
    }

    /**
     * Pairs each param name with its trimmed field value, in param order, for both the fetch and
     * the pay request.
     */
    private ArrayList<BillFetchReq.MOBILEAPPLICATION.InputParamsArray> inputParams() {
        ArrayList<BillFetchReq.MOBILEAPPLICATION.InputParamsArray> list = new ArrayList<>();
        for (int i = 0; i < paramList.size(); i++) {
            list.add(new BillFetchReq.MOBILEAPPLICATION.InputParamsArray(paramList.get(i).getParamName(),
                    fields.get(i).getText().toString().trim()));
        }
        return list;
    }

    private void billFetch() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Operator_new.operatorId is read at the moment the request is built.
        BillFetchReq.MOBILEAPPLICATION mobileApplication = new BillFetchReq.MOBILEAPPLICATION(userId, Operator_new.operatorId, inputParams(), token);
        Call<BillFetch_res> call = service.getbillFetch(headers, new BillFetchReq(mobileApplication));
        // Values are captured when the request is sent, so edits typed while it runs are not
        // recorded as the fetched inputs and still count as changed at pay time.
        final List<String> values = paramValues();
        call.enqueue(new Callback<BillFetch_res>() {
            @Override
            public void onResponse(Call<BillFetch_res> call, Response<BillFetch_res> response) {
                loader.cancel();
                BillFetch_res res = response.body();
                // Only Success stores the bill, and Fail shows the server message; a null body or
                // any other response only hides the loader.
                if (res != null && res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    bill = res.getMOBILEAPPLICATION();
                    fetchedValues = values;
                    BillFetch_res.BillerResponse b = bill.getBillerResponse();
                    // Without a biller response, the summary and amount stay as they were, but
                    // amount and Pay are still revealed.
                    if (b != null) {
                        bill_info.setText("Customer Name: " + b.getCustomerName()
                                + "\nBill Amount: ₹ " + b.getBillAmount()
                                + "\nBill Date: " + b.getBillDate()
                                + "\nDue Date: " + b.getDueDate()
                                + "\nBill Number: " + b.getBillNumber());
                        bill_info.setVisibility(View.VISIBLE);
                        // Prefills the amount with the bill amount; the user can still edit it
                        // before paying.
                        amt.setText(b.getBillAmount());
                    }
                    amt.setVisibility(View.VISIBLE);
                    pay.setVisibility(View.VISIBLE);
                } else if (res != null && res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rl, res.getMOBILEAPPLICATION().getMessage(), Dynamicoperator.this);
                }
            }

            @Override
            public void onFailure(Call<BillFetch_res> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, t.getMessage(), Dynamicoperator.this);
            }
        });
    }

    /**
     * Pays the amount shown. The first input param is sent as the account number.
     */
    private void billPay() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The first field is sent as the account number, or an empty string when the biller has no
        // params.
        String accountNumber = fields.isEmpty() ? "" : fields.get(0).getText().toString().trim();
        // With no fetched bill, the biller response, reference id and info are all sent as null,
        // which is the direct-payment case.
        bbps_billPay_dto.MOBILEAPPLICATION mobileApplication = new bbps_billPay_dto.MOBILEAPPLICATION(userId, tpin,
                Operator_new.operatorId, amt.getText().toString().trim(), accountNumber, inputParams(),
                bill == null ? null : bill.getBillerResponse(), bill == null ? null : bill.getReferenceId(),
                bill == null ? null : bill.getInfo(), token);
        Call<getmobilerechargeres_dto> call = service.getresBillPay(headers, new bbps_billPay_dto(mobileApplication));
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                loader.cancel();
                getmobilerechargeres_dto pay_res = response.body();
                if (pay_res != null && pay_res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance synchronously, before the receipt screen
                    // opens.
                    preferences.edit().putString("currentBalance", pay_res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    Intent intent = new Intent(Dynamicoperator.this, Thankyou_recharge.class);
                    intent.putExtra("from_billpay", "billpay");
                    intent.putExtra("BillName", Operator_new.ServiceTypeName);
                    intent.putExtra("currentBalance", pay_res.getMOBILEAPPLICATION().getCurrentBalance());
                    intent.putExtra("RequestAmount", pay_res.getMOBILEAPPLICATION().getTransactionAmount());
                    intent.putExtra("PaymentStatus", pay_res.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", pay_res.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("AccNumber", pay_res.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the response arrives, not a server
                    // time.
                    intent.putExtra("date", System.currentTimeMillis());
                    intent.putExtra("Message", pay_res.getMOBILEAPPLICATION().getMessage());
                    intent.putExtra("Crdr", pay_res.getMOBILEAPPLICATION().getCrDrAmountt());
                    intent.putExtra("Operator", getIntent().getStringExtra("operator"));
                    intent.putExtra("Operatorid", pay_res.getMOBILEAPPLICATION().getLiveId());
                    startActivity(intent);
                } else if (pay_res != null && pay_res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackBar.ShowSnackbar(rl, pay_res.getMOBILEAPPLICATION().getMessage(), Dynamicoperator.this);
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rl, t.getMessage(), Dynamicoperator.this);
            }
        });
    }

    /**
     * Transfer PIN dialog.
     */
    public static class AlertDialog_pin extends Dialog {
        /**
         * The PIN input; the apply listener reads it, and the pay listener clears it before each
         * showing.
         */
        public TextInputEditText mob_et;
        public Button apply;
        public RelativeLayout close;

        public AlertDialog_pin(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            // The close control is the view with id back in dialog_pin.
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et = findViewById(R.id.amount_edt);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the system back goes through here with this exit animation; the layout's back view
        // calls finish() directly.
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }
}
