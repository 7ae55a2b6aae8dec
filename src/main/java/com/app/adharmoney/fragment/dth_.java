/*
 * DTH recharge screen that takes a customer number, the operator chosen in the Operator screen, an
 * amount and, when the host's isPin setting is "on", a PIN. Operator id, name and PIN mode are
 * read from static fields of Mobile_Recharge and Operator, and this fragment exposes its own
 * inputs and both dialogs' widgets as statics in turn. The info button sends the number and
 * operator id to the DTH info service and fills a details dialog from the first returned record.
 * The recharge button validates the inputs and opens a confirmation dialog, whose proceed button
 * sends the recharge request and opens the receipt screen on success. Both requests carry the
 * stored auth key as an Authentication header and the stored user id and token in the body.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.app.adharmoney.Dto.Request.get_infodth_dto;
import com.app.adharmoney.Dto.Request.getmobilerecharge_dto;
import com.app.adharmoney.Dto.Response.dthinfo_res;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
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

public class dth_ extends Fragment {
    View view;
    /**
     * Static and reassigned on every onCreateView, so it refers to the input of the most recently
     * created view.
     */
    public static TextInputEditText mobile;
    public static TextView operator;
    TextView info;
    TextView plan,edit_mobile, edit_op, edit_amt, edit_pin;
    RelativeLayout oprl;
    Button recharge;
    SharedPreferences preferences;

    String auth_key;
    String userId;
    String token;
    /**
     * Copies taken when the confirmation dialog opens and used to fill it; operator_icon2 is only
     * read in this class.
     */
    public static String customerid, opertorget, amountget, operator_icon2;
    /**
     * Built once per view; their constructors publish child views into static fields, so those
     * statics point at the newest instance.
     */
    AlertDialog dialog;
    CustomLoader loader;
    AlertPaymentDialog paymentDialog2;
    TextInputLayout layout_mob, layout_amt, layout_pin;
    public static TextInputEditText amt, pin;
    public static RelativeLayout pinrl;
    ProgressBar loaderSmall;
    RelativeLayout rl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dth, container, false);
        // Calls ReplaceFont with a bundled font asset for the SERIF family before the dialogs
        // below are created.
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // The dialogs must exist before the proceed and back listeners are attached further down,
        // because their constructors fill the static proceed1 and back_confirm fields those
        // listeners go on.
        paymentDialog2 = new AlertPaymentDialog(getContext(), R.style.ThemeDialogCustom);
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        operator = view.findViewById(R.id.operator);
        oprl = view.findViewById(R.id.oprl);
        plan = view.findViewById(R.id.plan);
        info = view.findViewById(R.id.offer);
        rl = view.findViewById(R.id.rl);
        recharge = view.findViewById(R.id.login);
        mobile = view.findViewById(R.id.mobile);
        amt = view.findViewById(R.id.amt);
        pin = view.findViewById(R.id.pin);
        pinrl = view.findViewById(R.id.pinrl);
        loaderSmall = view.findViewById(R.id.loaderSmall);
        edit_mobile=  view.findViewById(R.id.edit_mobile);
        edit_op=  view.findViewById(R.id.edit_op);
        edit_amt=  view.findViewById(R.id.edit_amt);
        edit_pin = view.findViewById(R.id.edit_pin);
        layout_mob = view.findViewById(R.id.layout_mob);
        layout_amt = view.findViewById(R.id.layout_amt);
        layout_pin = view.findViewById(R.id.layout_pin);
        // Writes to the host activity's static heading, so the host is expected to be
        // Mobile_Recharge with that field set.
        Mobile_Recharge.heading.setText("DTH Recharge");
        // Read stored session data from SharedPreferences

        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Values are null when nothing was stored; they are then passed on as they are into the
        // header and request bodies.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Prefills the number from Operator's static Customer_id when it is set.
        if (Operator.Customer_id != null) {
            mobile.setText(Operator.Customer_id);
        }
        operator.setText(Mobile_Recharge.name);
        operator.setSelected(true);
        // isPin must be non-null; when empty the PIN row keeps its layout default. "off" hides the
        // row and puts "0" in the PIN box, and that "0" is what the recharge request later sends
        // as the PIN.
        if(Mobile_Recharge.isPin.length()!=0){
            if(Mobile_Recharge.isPin.contentEquals("on")){
                pinrl.setVisibility(View.VISIBLE);
                pin.setText("");
            }
            if(Mobile_Recharge.isPin.contentEquals("off")){
                pinrl.setVisibility(View.GONE);
                pin.setText("0");
            }
        }
// select operator ----------------..
        oprl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the typed number and the DTH service type to the operator picker, and
                // finishes the host activity rather than keeping it on the back stack.
                Intent i = new Intent(getContext(), Operator.class);
                i.putExtra("cstNumber", mobile.getText().toString());
                i.putExtra("serviceTypeName", "DTH");
                startActivity(i);
                getActivity().finish();
            }
        });

//      ----------------------------plan  -------------------...
plan.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(getActivity());
        // Checks run in order: non-empty, 5 to 18 characters, then an operator id; for example a
        // 4-character number stops at "Enter valid customer number" and the plan browser is not
        // opened.
        if (mobile.getText().toString().isEmpty()) {
            SnackBar.ShowSnackbar(rl, "Enter customer number", getActivity());
        } else if (mobile.getText().toString().length() < 5 || mobile.getText().toString().length() > 18) {
            SnackBar.ShowSnackbar(rl, "Enter valid customer number", getActivity());
        } else {
            // Mobile_Recharge.oid must be non-null; an empty id means no operator has been chosen
            // yet.
            if (Mobile_Recharge.oid.length() == 0) {
                SnackBar.ShowSnackbar(rl, "Select Operator", getActivity());
            } else {
                if (Utils.isNetworkConnectedAvail(getContext())) {
                    Intent intent = new Intent(getContext(), Browse_plan.class);
                    intent.putExtra("plan", "plan");
                    intent.putExtra("mobile", mobile.getText().toString());
                    intent.putExtra("from_", "dth");
                    startActivity(intent);
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                }

            }
        }
    }
});
// ------------------------ here is information button --------------------------------
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // Same three checks as the plan button, so the info call is only made for a 5 to
                // 18 character number with an operator selected.
                if (mobile.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(rl, "Enter customer number", getActivity());
                } else if (mobile.getText().toString().length() < 5 || mobile.getText().toString().length() > 18) {
                    SnackBar.ShowSnackbar(rl, "Enter valid customer number", getActivity());
                } else if (Mobile_Recharge.oid.length() == 0) {

                    SnackBar.ShowSnackbar(rl, "Select any operator", getActivity());

                } else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        // getinfo cancels this loader on any reply and on
                        // network failure.
                        loader.show();
                        getinfo();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }

            }
        });

//-----------------------  here is recharge button-----------------
        recharge.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                Utils.hideSoftKeyboard(getActivity());

                // An empty number is reported on its own. Otherwise the && chain stops at the
                // first failing field, so only that field's message shows and validation blanks
                // the others; for example number "12345" with an empty operator id stops at
                // "Select operator". The PIN is checked only when isPin is "on".
                if (mobile.getText().toString().isEmpty()) {
                    validation("mobile", mobile.getText().toString());
                } else if (Mobile_Recharge.isPin.contentEquals("on")) {
                    if (validation("mobile", mobile.getText().toString()) && validation("oid", Mobile_Recharge.oid.toString()) && validation("amt", amt.getText().toString()) && validation("pin", pin.getText().toString())) {
                        // These copies only fill the confirmation dialog; mobile_recharge reads
                        // the input fields again when proceed is tapped.
                        customerid = mobile.getText().toString();
                        amountget = amt.getText().toString();
                        opertorget = operator.getText().toString();
                        paymentDialog2.show();
                        AlertPaymentDialog.mobile_number.setText(customerid);
                        AlertPaymentDialog.operator1.setText(opertorget);
                        AlertPaymentDialog.amount1.setText(amountget);
                        // Concatenating with "" turns a null icon value into the text "null"
                        // before Picasso loads it.
                        Picasso.get().load(operator_icon2 + "").into(AlertPaymentDialog.operatorimg);
                    }
                } else {
                    if (validation("mobile", mobile.getText().toString()) && validation("oid", Mobile_Recharge.oid.toString()) && validation("amt", amt.getText().toString())) {
                        customerid = mobile.getText().toString();
                        amountget = amt.getText().toString();
                        opertorget = operator.getText().toString();
                        paymentDialog2.show();
                        AlertPaymentDialog.mobile_number.setText(customerid);
                        AlertPaymentDialog.operator1.setText(opertorget);
                        AlertPaymentDialog.amount1.setText(amountget);
                        Picasso.get().load(operator_icon2 + "").into(AlertPaymentDialog.operatorimg);
                    }
                }
            }

        });

        // Attached to the static proceed button of the dialog built above, so each new view binds
        // it to the current fragment's fields.
        AlertPaymentDialog.proceed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkConnectedAvail(getContext())) {
                    // The loader is shown and the request queued before the dialog is dismissed;
                    // every branch of the recharge callback cancels the loader.
                    loader.show();
                    mobile_recharge();
                    paymentDialog2.dismiss();
                }else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                }

            }
        });
        AlertPaymentDialog.back_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentDialog2.dismiss();
            }
        });
        return view;
    }

//    ------------------------------------  info api ------------------

    private void getinfo() {
        // Builds the auth header and a body of user id, customer number, operator id and token,
        // then queues the call; Retrofit delivers the callback later on the main thread, so
        // getinfo returns before any result.
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_infodth_dto.MOBILEAPPLICATION mobileapplication = new get_infodth_dto.MOBILEAPPLICATION(userId, mobile.getText().toString(), Mobile_Recharge.oid, token);
        get_infodth_dto param = new get_infodth_dto(mobileapplication);
        Call<dthinfo_res> call = service.getresinfo(headerMap, param);
        call.enqueue(new Callback<dthinfo_res>() {
            @Override
            public void onResponse(Call<dthinfo_res> call, Response<dthinfo_res> response) {
                // Retrofit leaves the body null for a non-2xx status or an empty reply; the loader
                // is then closed with no message.
                dthinfo_res res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                // Replies other than "Success" show the server message. On success, details come from the first
                // record, so the list needs at least one entry.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // All detail fields are written before the dialog is shown, so it opens
                    // already filled.
                    AlertDialog.id.setText(mobile.getText().toString());
                    AlertDialog.name.setText(res.getMOBILEAPPLICATION().getRecord().get(0).getCustomerName());
                    AlertDialog.bal.setText("₹ " + res.getMOBILEAPPLICATION().getRecord().get(0).getBalance());
                    AlertDialog.rech.setText("₹ " + res.getMOBILEAPPLICATION().getRecord().get(0).getMonthlyRecharge());
                    AlertDialog.status.setText(res.getMOBILEAPPLICATION().getRecord().get(0).getStatus());
                    AlertDialog.rcdate.setText(res.getMOBILEAPPLICATION().getRecord().get(0).getNextRechargeDate());
                    AlertDialog.plan.setText(res.getMOBILEAPPLICATION().getRecord().get(0).getplanname());
                    // The details dialog opens, while the page is still shown, before the loader is
                    // cancelled.
                    if (isAdded()) dialog.show();
                    loader.cancel();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // "Fail" and any other response both show the server's message; the try blocks
                    // discard any exception thrown while showing the snackbar.
                    loader.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl,message,getActivity());
                    }catch (Exception e){}
                } else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl,res.getMOBILEAPPLICATION().getMessage(),getActivity());
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<dthinfo_res> call, Throwable t) {
                // A network or parsing failure gets a generic retry message instead of a server
                // message.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl,"Something went wrong, please try again",getActivity());
                }catch (Exception e){}
            }
        });
        // Reattached on each info request, on the static close view of the most recently built
        // details dialog.
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //    ---------------------- recharge api ----------------------------------
    private void mobile_recharge() {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authentication", auth_key);
        final GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Body order is user id, customer number, operator id, amount, a fixed "1", PIN ("0" when
        // PIN entry is off) and token.
        getmobilerecharge_dto.MOBILEAPPLICATION mobileapplication = new getmobilerecharge_dto.MOBILEAPPLICATION(userId, mobile.getText().toString(), Mobile_Recharge.oid, amt.getText().toString(), "1", pin.getText().toString(), token);
        getmobilerecharge_dto param = new getmobilerecharge_dto(mobileapplication);
        Call<getmobilerechargeres_dto> call = service.getresmobilerecharge(headerMap, param);
        call.enqueue(new Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {
                getmobilerechargeres_dto res = response.body();
                // An empty body gives no answer about the payment, so the user is told to check
                // transactions before retrying instead of being told it failed.
                if (res == null) {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl,"Payment status unknown. Please check your transactions before retrying.",getActivity());
                    }catch (Exception e){}
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The new balance is written with a synchronous commit before the attachment
                    // check, so it is stored even when the receipt screen cannot be opened.
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent i = new Intent(getContext(), Thankyou_recharge.class);
                    i.putExtra("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount", res.getMOBILEAPPLICATION().getTransactionAmount());
                    i.putExtra("PaymentStatus", res.getMOBILEAPPLICATION().getRechargeStatus());
                    i.putExtra("TransactionId", res.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("Mobile Number", res.getMOBILEAPPLICATION().getAccountNumber());
                    // The receipt time is the device clock when the reply arrives, not a value
                    // from the server.
                    i.putExtra("date", System.currentTimeMillis());
                    i.putExtra("Message", res.getMOBILEAPPLICATION().getMessage());
                    i.putExtra("Crdr", res.getMOBILEAPPLICATION().getCrDrAmountt());
                    startActivity(i);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // Unlike the info call, a failed recharge keeps the entered values, so the
                    // user can correct them and retry.
                    loader.cancel();
                    String message = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(rl,message,getActivity());
                    }catch (Exception e){}
                } else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl,res.getMOBILEAPPLICATION().getMessage(),getActivity());
                    }catch (Exception e){}
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                loader.cancel();
                try {
                    // A network failure also leaves the payment outcome unknown, so it shows the
                    // same text as an empty body.
                    SnackBar.ShowSnackbar(rl,"Payment status unknown. Please check your transactions before retrying.",getActivity());
                }catch (Exception e){}
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            // Runs after onCreateView, so getView returns the inflated dth layout whose text views
            // get their fonts replaced.
            super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts( (ViewGroup) this.getView());
    }

//-------------------- AlertDialog for DTH information------------------------
    public static class AlertDialog extends Dialog {
        /**
         * Static fields set by every construction, so they refer to the last details dialog built;
         * getinfo writes into them before calling show.
         */
        public static TextView id, status, name, bal, rech, rcdate, plan;
        public static RelativeLayout close;
        public static RelativeLayout rl;
        public static ImageView stimg, opimg;
        public static RecyclerView rv;

        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // The layout is inflated in the constructor, so the lookups below find their views
            // before the dialog is first shown.
            setContentView(R.layout.dialog_dthinfo);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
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

//-------------------- AlertDialog for Payment information------------------------
    public static class AlertPaymentDialog extends Dialog {
        /**
         * As with the details dialog, each construction overwrites these statics; the fragment
         * attaches its proceed and back listeners to them.
         */
        public static RelativeLayout back_confirm;
        public static TextView mobile_number, operator1, amount1;
        public static ImageView operatorimg;
        public static Button proceed1;

        public AlertPaymentDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // Asks for the keyboard to be visible and the window to resize around it while the
            // confirmation is open.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dth_alertdialog_confirm);
            setCancelable(true);
            proceed1 = findViewById(R.id.proceedpay);
            back_confirm = findViewById(R.id.back_confirm);
            operatorimg = findViewById(R.id.operator_img);
            mobile_number = findViewById(R.id.mobile_number1);
            operator1 = findViewById(R.id.operator1);
            amount1 = findViewById(R.id.amount1);
        }
    }

    /**
     * Returns false after showing one red message for the failing field and blanking the other
     * three messages. Empty data fails by type; non-empty mobile needs at least 5 characters and
     * pin at least 4, with no upper limit unlike the info and plan checks. Any other type with
     * non-empty data, such as oid or amt, clears all messages, greys the three boxes and returns
     * true; for example ("pin", "12") fails with "Enter valid PIN", while ("amt", "0") passes
     * because amounts are only checked for emptiness.
     */
    public boolean validation(String type, String data) {
        if (data.isEmpty()) {
            if (type.contentEquals("mobile")) {
                edit_mobile.setTextColor(Color.RED);
                edit_mobile.setText("Enter the customer Id");
                layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
                // Clearing focus before requesting it moves the cursor back to the field even if
                // it already had focus.
                mobile.clearFocus();
                mobile.requestFocus();
                edit_amt.setText("");
                edit_op.setText("");
                edit_pin.setText("");
                return false;
            } else if (type.contentEquals("oid")) {
                edit_op.setTextColor(Color.RED);
                edit_op.setText("Select operator");
                // The operator row has no TextInputLayout, so its error state is shown through a
                // red border drawable set as its background.
                oprl.setBackground(getResources().getDrawable(R.drawable.et_border_layoutred));
                edit_mobile.setText("");
                edit_amt.setText("");
                edit_pin.setText("");
                return false;
            } else if (type.contentEquals("amt")) {
                edit_amt.setText("Enter Amount");
                edit_amt.setTextColor(Color.RED);
                amt.clearFocus();
                amt.requestFocus();
                layout_amt.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_mobile.setText("");
                edit_pin.setText("");
                edit_op.setText("");
                return false;
            } else if (type.contentEquals("pin")) {
                edit_pin.setText("Enter PIN");
                edit_pin.setTextColor(Color.RED);
                pin.clearFocus();
                pin.requestFocus();
                layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                edit_mobile.setText("");
                edit_amt.setText("");
                edit_op.setText("");
                return false;
            }
            // Reached only for an unrecognised type with empty data: every message is blanked and
            // the field is treated as failing.
            edit_mobile.setText("");
            edit_amt.setText("");
            edit_op.setText("");
            edit_pin.setText("");
            return false;
        } else if (type.contentEquals("mobile")) {
            if (data.length() < 5) {
                edit_mobile.setText("Enter valid customer Id");
                layout_mob.setBoxStrokeColor(Color.rgb(230, 106, 106));
                mobile.clearFocus();
                mobile.requestFocus();
                edit_mobile.setTextColor(Color.RED);
                edit_amt.setText("");
                edit_op.setText("");
                edit_pin.setText("");
                return false;
            } else {
                // A valid number returns without clearing other messages or box colours; those are
                // reset only when a later oid or amt check passes.
                return true;
            }
        } else if (type.contentEquals("pin")) {
            if (data.length() < 4) {
                edit_pin.setText("Enter valid PIN");
                edit_pin.setTextColor(Color.RED);
                pin.clearFocus();
                pin.requestFocus();
                edit_amt.setText("");
                edit_op.setText("");
                edit_mobile.setText("");
                layout_pin.setBoxStrokeColor(Color.rgb(230, 106, 106));
                return false;
            } else {
                // A PIN of four or more characters passes without any upper length check.
                return true;
            }
        } else {
            edit_amt.setText("");
            edit_op.setText("");
            edit_mobile.setText("");
            edit_pin.setText("");
            // Box strokes go back to grey, undoing the red set by earlier failed checks on any of
            // the three fields.
            layout_mob.setBoxStrokeColor(Color.rgb(169, 169, 169));
            layout_amt.setBoxStrokeColor(Color.rgb(169, 169, 169));
            layout_pin.setBoxStrokeColor(Color.rgb(169, 169, 169));
            return true;
        }
    }
}
