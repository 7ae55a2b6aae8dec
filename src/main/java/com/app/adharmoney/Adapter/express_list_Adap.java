/*
 * Shows a RecyclerView of money-transfer beneficiaries (name, account, IFSC) and runs two flows
 * from it: sending money to a tapped beneficiary and deleting one. Tapping a row stores its index
 * in pos, copies its details into the transfer dialog and shows it. The dialog's submit handler
 * checks the amount, and the pin when Dmt_express_list.isTransferPin is "on", then calls
 * transfer_payment; on success that call opens Thankyou_moneyTransfer and finishes the list
 * screen. The delete dialog's yes button calls delete_ben, which removes the entry at pos once the
 * server reports success. The dialogs expose their views through static fields that the adapter
 * and validation1 share, and both network calls read session values and the shared loader from
 * static fields of Dmt_express_list.
 */
package com.app.adharmoney.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dmt_express_list;
import com.app.adharmoney.Activity.Remitter_number;
import com.app.adharmoney.Activity.Thankyou_moneyTransfer;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.delete_benef_dto;
import com.app.adharmoney.Dto.Request.expresspaymenttransfer_dto;
import com.app.adharmoney.Dto.Response.delete_benefres_dto;
import com.app.adharmoney.Dto.Response.express_detailsres_dto;
import com.app.adharmoney.Dto.Response.paymnet_transferres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each time a view holder is created, the adapter rebuilds its set of dialogs. The fields pos,
 * dev_id, mode and pin carry state from the dialog inputs into transfer_payment and delete_ben.
 */
public class express_list_Adap extends RecyclerView.Adapter<express_list_Adap.MyViewHolder> {

    /**
     * Backing list. delete_ben removes entries from this same list object in place, so the
     * caller's list shrinks too.
     */
    List<express_detailsres_dto.BeneficiaryList> history;
    /**
     * Last transfer response body, set in transfer_payment's onResponse and passed whole to the
     * thank-you screen.
     */
    paymnet_transferres_dto model = null;
    Context context;
    String dev_id;
    AlertDialog dialog;
    AlertDialog_transfer dialog2;
    AlertDialog_delete dialog3;
    AlertDialog_pin pin_dialog;
    /**
     * Index of the last tapped row or delete button. transfer_payment and delete_ben both read
     * history.get(pos), so pos must be set before either dialog is shown.
     */
    int pos;
    /**
     * mode holds the spinner's latest reported selection, written by the listener set in
     * onBindViewHolder. pin starts empty and is overwritten only on the pin-on path of submit.
     */
    String mode,pin ="";
    /**
     * Hosting screen, finished after a successful transfer.
     */
    Dmt_express_list beneficiary_list;
    public express_list_Adap(Context context , List<express_detailsres_dto.BeneficiaryList> history, Dmt_express_list beneficiary_list) {
        this.context=context;
        this.history=history;
        this.beneficiary_list = beneficiary_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beneficiary_customlist_, parent, false);

        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each call builds new dialogs and replaces the adapter's references to them. The dialog
        // constructors also overwrite their static view fields, so dialog2 and the
        // AlertDialog_transfer statics point to the same most recently built dialog.
        pin_dialog = new AlertDialog_pin(parent.getContext(), R.style.ThemeDialogCustom);

        dialog2 = new AlertDialog_transfer(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Keeps the keyboard up while the transfer dialog shows, matching the focus request on the
        // amount field after show().
        dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        dialog3 = new AlertDialog_delete(parent.getContext(), R.style.ThemeDialogCustom);
        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);


        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Verify and delete are hidden on every row.
        holder.verify.setVisibility(View.GONE);
        holder.delete.setVisibility(View.GONE);
        holder.name.setText(history.get(position).getName());
        holder.acc.setText(history.get(position).getAccount());
        holder.ifsc.setText(history.get(position).getIfsc());

        // Colours and the icon are set on every bind because holders are recycled between rows.
        holder.name.setTextColor(context.getResources().getColor(R.color.black));
        holder.acc.setTextColor(context.getResources().getColor(R.color.black));
        holder.ifsc.setTextColor(context.getResources().getColor(R.color.txtgrey));
        holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next));

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Captured here because a single submit handler serves all rows and finds its
                // beneficiary only through pos.
                pos = position;
                dev_id = Utils.getDeviceID(context);

                // Shows the pin row only when transfers need a pin. The submit handler checks the
                // same flag to decide whether to validate the pin.
                if(Dmt_express_list.isTransferPin.contentEquals("on")){
                    AlertDialog_transfer.pinrl.setVisibility(View.VISIBLE);
                }
                else{
                    AlertDialog_transfer.pinrl.setVisibility(View.GONE);
                }

                AlertDialog_transfer.name.setText(history.get(position).getName());
                AlertDialog_transfer.acc.setText(history.get(position).getAccount());
                AlertDialog_transfer.ifsc.setText(history.get(position).getIfsc());
                // show() comes before requestFocus so the amount field takes focus in the visible
                // dialog.
                dialog2.show();

                AlertDialog_transfer.amount.requestFocus();

            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                dialog3.show();
            }
        });
        // These listeners go onto the static dialog views on every bind, and each bind replaces
        // the previous ones. None of them use the bound position, so rebinding re-creates the same
        // behaviour.
        AlertDialog_transfer.mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the selected label from R.array.mode. transfer_payment sends this text as
                // the transfer mode.
                mode = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        AlertDialog_transfer.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        AlertDialog_transfer.submit.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {

                Log.d("kok---","-0-");
                AlertDialog_transfer.amountS = AlertDialog_transfer.amount.getText().toString().trim();
                // A non-empty amount that Utils.isNumber does not accept stops here with a toast,
                // before parseFloat below can see it.
                if(!AlertDialog_transfer.amountS.isEmpty() && !Utils.isNumber(AlertDialog_transfer.amountS)) {
                    Toast.makeText(context, "Enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // an empty amount is left to validation1, which shows the error
                if(AlertDialog_transfer.amountS.isEmpty() || (Float.parseFloat(AlertDialog_transfer.amountS)<=500000)) {
                    AlertDialog_transfer.pinS = AlertDialog_transfer.pin.getText().toString().trim();
                    Log.d("kok---", "-Dmt_express_list.isTransferPin-" + Dmt_express_list.isTransferPin);
                    // With the pin on, both fields are validated. Because && stops after the
                    // amount check, an empty amount marks only the amount field even when the pin
                    // is also empty.
                    if (Dmt_express_list.isTransferPin.contentEquals("on")) {
                        if (validation1("amount", AlertDialog_transfer.amountS)
                                && (validation1("pin", AlertDialog_transfer.pinS))) {
                            Log.d("kok---", "-1-");
                            // The network is checked only after validation, so field errors still
                            // show when offline.
                            if (Utils.isNetworkConnectedAvail(context)) {
                                if(Dmt_express_list.isTransferPin.contentEquals("on")){
                                    pin = AlertDialog_transfer.pin.getText().toString();
                                }
                                // The loader stays up until a transfer_payment callback cancels
                                // it.
                                Dmt_express_list.loader.show();
                                transfer_payment(pin, AlertDialog_transfer.amount.getText().toString(), System.currentTimeMillis());
                            } else {
                                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Log.d("kok---", "-2-");
                        }
                    } else {
                        // Without the pin, only the amount is validated. pin is sent with whatever
                        // value the field already holds, which is the empty initial value unless
                        // an earlier pin-on submit set it.
                        if (validation1("amount", AlertDialog_transfer.amountS)) {
                            if (Utils.isNetworkConnectedAvail(context)) {
                                if(Dmt_express_list.isTransferPin.contentEquals("on")){
                                    pin = AlertDialog_transfer.pin.getText().toString();
                                }
                                Dmt_express_list.loader.show();
                                transfer_payment(pin, AlertDialog_transfer.amount.getText().toString(), System.currentTimeMillis());
                            } else {
                                Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                } else {
                    Toast.makeText(context, "You can't transfer more than ₹ 500000", Toast.LENGTH_SHORT).show();
                }
            }
        });

        AlertDialog_delete.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        AlertDialog_delete.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });
        AlertDialog_delete.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request. delete_ben dismisses it again when a
                // result arrives, which has no further effect on a dialog that is not showing.
                dialog3.dismiss();
                Dmt_express_list.loader.show();
                // delete_ben reads pos, so the delete acts on the row whose delete button was last
                // tapped.
                delete_ben();
            }
        });

    }

    /**
     * Sends the delete request for history.get(pos) and updates the list from the server's reply.
     */
    private void delete_ben() {

        HashMap<String,String> headerMap = new HashMap<>();
        // Each request carries the session auth key in an Authentication header.
        headerMap.put("Authentication",Dmt_express_list.auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Request fields are the user id, the sender mobile from Remitter_number, the
        // beneficiary's id, the sender id and the session token.
        delete_benef_dto.MOBILEAPPLICATION userMapping = new delete_benef_dto.MOBILEAPPLICATION(Dmt_express_list.userId, Remitter_number.sender_mob, history.get(pos).getId(), Dmt_express_list.senderId,Dmt_express_list.token);
        Call<delete_benefres_dto> call = service.getresdelben(headerMap, new delete_benef_dto(userMapping));

        // Retrofit's enqueue runs the call in the background and delivers callbacks on the Android
        // main thread, so views and the list can be changed inside them.
        call.enqueue(new Callback<delete_benefres_dto>() {
            @Override
            public void onResponse(Call<delete_benefres_dto> call, Response<delete_benefres_dto> response) {
                delete_benefres_dto modal = response.body();
                // A null body, such as from a non-2xx reply, ends with a generic retry message.
                if (modal == null) {
                    Dmt_express_list.loader.cancel();
                    SnackBar.ShowSnackbar(Dmt_express_list.rl,"Something went wrong, please try again",context);
                    return;
                }


                //For success result
                if (modal.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String res = modal.getMOBILEAPPLICATION().getMessage();

                    // Removes the entry at the index captured when the dialog opened.
                    // notifyDataSetChanged then rebinds every row, so later rows move up one
                    // position.
                    history.remove(pos);
                    notifyDataSetChanged();
                    Dmt_express_list.loader.cancel();
                    dialog3.dismiss();
                    SnackBar.ShowSnackbar(Dmt_express_list.rl,res,context);

                }
                //For failed result
                else if (modal.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String error = modal.getMOBILEAPPLICATION().getMessage();
                    Dmt_express_list.loader.cancel();
                    dialog3.dismiss();
                    SnackBar.ShowSnackbar(Dmt_express_list.rl,error,context);
                }
            }
            @Override
            public void onFailure(Call<delete_benefres_dto> call, Throwable t) {
                // A transport failure only hides the loader. No message is shown and the list is
                // left unchanged.
                Dmt_express_list.loader.cancel();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows history directly, so a removal in delete_ben shows after
        // notifyDataSetChanged.
        return history.size();

    }

    /**
     * Looks up a row's views once per inflated layout so that binding reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView name,verify,delete,acc,ifsc;
        LinearLayout rl;

        ImageView img;


        public MyViewHolder(View itemView) {

            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            name = itemView.findViewById(R.id.amountRangeTv);
            acc = itemView.findViewById(R.id.acc);
            // The IFSC text is bound to the view with id mobile.
            ifsc = itemView.findViewById(R.id.mobile);
            delete = itemView.findViewById(R.id.delete);
            verify = itemView.findViewById(R.id.verify);

            img = itemView.findViewById(R.id.img);





        }
    }
    /**
     * This only checks for an empty value. field picks which field is marked red, and the other
     * field is reset to grey with its error text cleared. A non-empty value clears both errors and
     * returns true.
     */
    public static boolean validation1(String field , final String text) {
        // An empty value returns false. A field name other than amount or pin marks nothing but
        // still returns false.
        if(text.isEmpty()){
            if(field.contentEquals("amount")) {
                AlertDialog_transfer.amountT.setTextColor(Color.RED);
                AlertDialog_transfer.amountT.setVisibility(View.VISIBLE);
                AlertDialog_transfer.amountT.setText("Enter the amount");

                // A red stroke marks the failing field, and grey (169, 169, 169) resets the other
                // one.
                AlertDialog_transfer.amountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                AlertDialog_transfer.pinB.setBoxStrokeColor(Color.rgb(169, 169, 169));


                AlertDialog_transfer.pinT.setText("");

                AlertDialog_transfer.amount.clearFocus();
                AlertDialog_transfer.amount.requestFocus();

            }
            else if(field.contentEquals("pin")){
                AlertDialog_transfer.pinT.setTextColor(Color.RED);
                AlertDialog_transfer.pinT.setVisibility(View.VISIBLE);
                AlertDialog_transfer.pinT.setText("Enter the pin");

                AlertDialog_transfer.pinB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                AlertDialog_transfer.amountB.setBoxStrokeColor(Color.rgb(169, 169, 169));

                AlertDialog_transfer.amountT.setText("");

                AlertDialog_transfer.pin.clearFocus();
                AlertDialog_transfer.pin.requestFocus();
            }

            return false;
        } else{

            // Success clears both messages and both strokes, so a valid submit removes errors left
            // by an earlier one.
            AlertDialog_transfer.amountT.setText("");
            AlertDialog_transfer.pinT.setText("");
            AlertDialog_transfer.pinB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            AlertDialog_transfer.amountB.setBoxStrokeColor(Color.rgb(169, 169, 169));

            return true;

        }
    }
    /**
     * Transfer form dialog. Its views are published through static fields that the adapter and
     * validation1 reach without a dialog instance, and each construction overwrites them with the
     * newest dialog's views.
     */
    public static class AlertDialog_transfer extends Dialog {

        public static Spinner mode;
        public static TextView name, mob;
        public static EditText amount,pin;
        public static RelativeLayout close;

        public static TextView acc, ifsc,pinT,amountT;
        /**
         * Trimmed amount and pin text as read by the last submit.
         */
        public static String  pinS, amountS;
        public static Button submit;
        public static LinearLayout pinrl;
        public static TextInputLayout pinB,amountB;
        public static ArrayAdapter payment_adater;


        public AlertDialog_transfer(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_money_transfer);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            pinrl = findViewById(R.id.pinrl);
            name = findViewById(R.id.amountRangeTv);
            mob = findViewById(R.id.mob);
            acc = findViewById(R.id.acc);
            ifsc = findViewById(R.id.ifsc);
            mode = findViewById(R.id.mode);
            amount = findViewById(R.id.amt);
            pin = findViewById(R.id.pin);
            submit = findViewById(R.id.submit);
            pinT = findViewById(R.id.pinT);
            pinB = findViewById(R.id.pinB);
            amountT = findViewById(R.id.amountT);
            amountB = findViewById(R.id.amountB);

            // Spinner choices come from R.array.mode, shown with a custom dropdown row layout.
            payment_adater = new ArrayAdapter(getContext(),android.R.layout.simple_spinner_item,context.getResources().getStringArray(R.array.mode));
            payment_adater.setDropDownViewResource(R.layout.outer_spinner);
            mode.setAdapter(payment_adater);

        }
    }
    /**
     * Delete confirmation dialog. In the adapter, yes starts delete_ben, and no and close only
     * dismiss it.
     */
    public static class AlertDialog_delete extends Dialog {

        public static Button yes,no;
        public static RelativeLayout close;

        public AlertDialog_delete(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_delete);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            yes = findViewById(R.id.yes);
            no = findViewById(R.id.no);


        }
    }
    /**
     * Dialog built from the dialog_verify layout, exposing its buttons, close area and text as
     * statics like the other dialogs.
     */
    public static class AlertDialog extends Dialog {

        public static Button yes,no;
        public static RelativeLayout close;
        public static TextView txt;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_verify);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            yes = findViewById(R.id.yes);
            no = findViewById(R.id.no);
            txt = findViewById(R.id.txt);


        }
    }
    /**
     * Dialog built from the dialog_pin layout, exposing close, apply and the entry field as
     * statics.
     */
    public static class AlertDialog_pin extends Dialog {
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;


        public AlertDialog_pin(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et = findViewById(R.id.amount_edt);



        }
    }
    /**
     * Builds the transfer request from the beneficiary at pos plus the amount, mode, pin and
     * device id, then handles the server's reply.
     */
    private void transfer_payment(final String pin, final String paying, final long time) {

        HashMap<String,String> headerMap = new HashMap<>();
        headerMap.put("Authentication",Dmt_express_list.auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        // dev_id is read when the row is tapped and mode comes from the spinner listener, so both
        // are already set by the time submit reaches this call.
        expresspaymenttransfer_dto.MOBILEAPPLICATION userMapping = new expresspaymenttransfer_dto.MOBILEAPPLICATION(Dmt_express_list.userId, history.get(pos).getId(), history.get(pos).getIfsc(),
                history.get(pos).getAccount(), paying, mode, pin, history.get(pos).getBankId(), Dmt_express_list.token,dev_id);

        expresspaymenttransfer_dto paymentRequest = new  expresspaymenttransfer_dto(userMapping);

        Call<paymnet_transferres_dto> call = service.getexpresspayment(headerMap,paymentRequest);

        call.enqueue(new Callback<paymnet_transferres_dto>() {
            @Override
            public void onResponse(Call<paymnet_transferres_dto> call, Response<paymnet_transferres_dto> response) {

                Log.d("kok---","-res-"+new Gson().toJson(response.body()));
                model = response.body();
                // A null body does not report a failure; the message asks the user to check
                // transactions before retrying.
                if (model == null) {
                    Dmt_express_list.loader.cancel();
                    dialog2.dismiss();
                    SnackBar.ShowSnackbar(Dmt_express_list.rl,"Transfer status unknown, please check your transactions before retrying",context);
                    return;
                }
                //For success result
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {

                    // commit writes the new balance synchronously, so it is stored before this
                    // screen finishes.
                    Dmt_express_list.preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance()).commit();

                    model.getMOBILEAPPLICATION().getMessage();
                    Dmt_express_list.loader.cancel();
                    dialog2.dismiss();
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    Intent i = new Intent(context,Thankyou_moneyTransfer.class);
                    i.putExtra("from","express");
                    i.putExtra("name",history.get(pos).getName());
                    i.putExtra("acc",history.get(pos).getAccount());
                    i.putExtra("ifsc",history.get(pos).getIfsc());
                    // The whole response goes in as an extra, which requires its class to be
                    // Serializable or Parcelable for this putExtra call.
                    i.putExtra("details", model);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    // The list screen is finished only after the thank-you screen has been
                    // started.
                    beneficiary_list.finish();


                }
                //For failed result
                else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String error = model.getMOBILEAPPLICATION().getMessage();
                    Dmt_express_list.loader.cancel();
                    dialog2.dismiss();
                    SnackBar.ShowSnackbar(Dmt_express_list.rl,error,context);
                }
            }
            @Override
            public void onFailure(Call<paymnet_transferres_dto> call, Throwable t) {
                // A transport failure cancels the loader and shows a message, but the transfer
                // dialog stays open.
                Dmt_express_list.loader.cancel();
                SnackBar.ShowSnackbar(Dmt_express_list.rl,"Network error, please check your transactions before retrying",context);
            }
        });
    }
}
