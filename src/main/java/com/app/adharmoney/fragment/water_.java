/*
 * Pays a bill for the operator chosen in Dynamic_operator, showing its name and icon. It sends the
 * amount in the amt view together with the five option values held by water_dynamic_page. Tapping
 * pay calls recharge_ at once, unless the operator model has IsTransferPin set to on, in which
 * case the pin dialog opens and its apply button calls recharge_ with the typed pin. recharge_
 * posts the request through getresbillPayment; on success it saves the new balance and opens
 * Thankyou_recharge, and otherwise it shows a snackbar. The loader is shown before each request
 * and hidden on every reply path.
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
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.bill_payment_req;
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

public class water_ extends Fragment {


    View view;
    Button pay;
    TextView operator, amt;
    ImageView icon;
    RelativeLayout rl;
    SharedPreferences preferences;
    /**
     * Only tpin has an initializer; the other three start as null until they are read from
     * preferences. tpin is sent as the empty string until the pin dialog sets it.
     */
    String auth_key, userId, token, tpin = "";
    CustomLoader loader;
    AlertDialog_pin pin_dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.electricity_paymentlayout, container, false);

        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // The dialog must be built before the listeners below are attached, because its
        // constructor is what fills the static apply, close and mob_et fields they use.
        pin_dialog = new AlertDialog_pin(container.getContext(), R.style.ThemeDialogCustom);

        operator = view.findViewById(R.id.operator);
        amt = view.findViewById(R.id.amt);
        icon = view.findViewById(R.id.icon);
        pay = view.findViewById(R.id.pay);
        rl = view.findViewById(R.id.rl);

        operator.setText(Dynamic_operator.name);
        operator.setSelected(true);

        // Credentials come from the Mypreference file; a missing key yields null, which recharge_
        // passes on unchanged.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // fit() scales the image to the ImageView's measured size, so Picasso waits for layout
        // before it loads. Both callbacks are empty, so a failed load leaves the icon as it was.
        Picasso.get().load(Dynamic_operator.imgUrl).fit().into(icon, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // contentEquals matches only the exact lowercase string on; any other value, On
                // included, skips the pin step. The pin field is cleared before the dialog is
                // shown, so an earlier entry is not shown again.
                if (Dynamic_operator.model.getMOBILEAPPLICATION().getIsTransferPin().contentEquals("on")) {
                    AlertDialog_pin.mob_et.setText("");
                    pin_dialog.show();
                } else {
                    // With no connection, nothing is sent and the loader is not shown; the pin
                    // path uses the same check.
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        loader.show();

                        recharge_(tpin, water_dynamic_page.option1, water_dynamic_page.option2, water_dynamic_page.option3, water_dynamic_page.option4, water_dynamic_page.option5);
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
                    }
                }

            }
        });


        // These listeners go on static views, so they act on the views of the dialog constructed
        // most recently.
        AlertDialog_pin.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty pin keeps the dialog open and shows a toast. When offline, the dialog
                // also stays open and keeps the typed pin.
                if (AlertDialog_pin.mob_et.getText().toString().length() == 0) {
                    Toast.makeText(getContext(), "Enter Transfer Pin", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getContext())) {
                        pin_dialog.dismiss();
                        loader.show();

                        // The pin is stored in the field as well as passed on, so later pay taps
                        // from this fragment that skip the dialog still send it.
                        tpin = AlertDialog_pin.mob_et.getText().toString();
                        recharge_(tpin, water_dynamic_page.option1, water_dynamic_page.option2, water_dynamic_page.option3, water_dynamic_page.option4, water_dynamic_page.option5);
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", getActivity());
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup mContainer = (ViewGroup) getView();
        ReplaceFont.replaceFonts(mContainer);

    }

    /**
     * The Authentication header carries the stored authoKey. The body pairs userId and token with
     * Mobile_Recharge.oid, the five options, the amount text as shown and the pin. Retrofit runs
     * the call asynchronously and delivers its callbacks on the main thread, where the loader and
     * snackbar are touched.
     */
    private void recharge_(String tpin, String option1, String option2, String option3, String option4, String option5) {

        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        bill_payment_req.MOBILEAPPLICATION mobileapplication = new bill_payment_req.MOBILEAPPLICATION(userId, Mobile_Recharge.oid, option1, option2, option3, option4, option5, amt.getText().toString(), tpin, token);
        Call<getmobilerechargeres_dto> call = service.getresbillPayment(map, new bill_payment_req(mobileapplication));
        call.enqueue(new retrofit2.Callback<getmobilerechargeres_dto>() {
            @Override
            public void onResponse(Call<getmobilerechargeres_dto> call, Response<getmobilerechargeres_dto> response) {

                getmobilerechargeres_dto model = response.body();
                // Retrofit gives a null body for a non-2xx reply, and such a reply is treated like
                // a network failure, since the payment may or may not have gone through.
                if (model == null) {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
                    } catch (Exception e) {

                    }
                    return;
                }
                // "Success" and "Fail" are handled; any other response value hides the loader and
                // shows the server's message.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit() writes the balance synchronously, so the new value is stored before
                    // the receipt screen starts.
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    loader.cancel();
                    // A reply that comes after the screen is gone (left or rotated) has no screen to
                    // open the receipt from.
                    if (!isAdded()) return;
                    Intent i = new Intent(getContext(), Thankyou_recharge.class);

                    i.putExtra("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount", model.getMOBILEAPPLICATION().getTransactionAmount());
                    i.putExtra("PaymentStatus", model.getMOBILEAPPLICATION().getRechargeStatus());
                    i.putExtra("TransactionId", model.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("Mobile Number", model.getMOBILEAPPLICATION().getAccountNumber());
                    // The date is the device clock at the moment the reply arrived, not a time
                    // taken from the server.
                    i.putExtra("date", System.currentTimeMillis());
                    i.putExtra("Message", model.getMOBILEAPPLICATION().getMessage());
                    i.putExtra("Crdr", model.getMOBILEAPPLICATION().getCrDrAmountt());

                    startActivity(i);

                } else if ((model.getMOBILEAPPLICATION().getResponse().equals("Fail"))) {
                    loader.cancel();

                    String msg = model.getMOBILEAPPLICATION().getMessage();

                    // Any exception while showing the snackbar is caught and dropped, so the
                    // callback returns normally.
                    try {
                        SnackBar.ShowSnackbar(rl, msg, getActivity());
                    } catch (Exception e) {

                    }
                } else {
                    loader.cancel();
                    try {
                        SnackBar.ShowSnackbar(rl, model.getMOBILEAPPLICATION().getMessage(), getActivity());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<getmobilerechargeres_dto> call, Throwable t) {
                // On a network failure the loader is hidden and the user is told the status is unknown.
                loader.cancel();
                try {
                    SnackBar.ShowSnackbar(rl, "Payment status unknown. Please check your transactions before retrying.", getActivity());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Pin entry dialog whose three views are held in static fields. Each construction overwrites
     * those fields, so only the latest instance's views can be reached through them, and the
     * fragment attaches its listeners to those views.
     */
    public static class AlertDialog_pin extends Dialog {

        public static RelativeLayout close;
        public static TextInputEditText mob_et;
        public static Button apply;

        public AlertDialog_pin(@NonNull Context context, int themeResId) {
            super(context, themeResId);

            // The content view must be set before the findViewById calls below, because they
            // search it.
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et = findViewById(R.id.amount_edt);
        }
    }
}
