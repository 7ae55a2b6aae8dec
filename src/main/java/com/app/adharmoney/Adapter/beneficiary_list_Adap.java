/*
 * Shows a remitter's saved bank beneficiaries in a RecyclerView and runs the verify, transfer and
 * delete actions for a chosen row through one shared set of dialogs. Tapping a row fills the
 * transfer dialog. Submitting that dialog, or confirming a verification, opens the OTP dialog and
 * requests an OTP. The OTP dialog's apply button then calls verify or transfer_payment, depending
 * on the type field. The adapter fields pos, type, mode and OTPRequestId carry state between these
 * steps, so a row must be chosen and an OTP requested before apply is pressed. Server calls go
 * through Retrofit with an Authentication header and report back through the static loader,
 * snackbar parent and preferences held on Beneficiary_list.
 */
package com.app.adharmoney.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Beneficiary_list;
import com.app.adharmoney.Activity.Remitter_number;
import com.app.adharmoney.Activity.Thankyou_moneyTransfer;
import com.app.adharmoney.Classes.DebouncedOnClickListener;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.delete_benef_dto;
import com.app.adharmoney.Dto.Request.paymenttransfer_dto;
import com.app.adharmoney.Dto.Request.verbeneficiary_otp_dto;
import com.app.adharmoney.Dto.Request.verifybeneficiary_dto;
import com.app.adharmoney.Dto.Response.delete_benefres_dto;
import com.app.adharmoney.Dto.Response.paymnet_transferres_dto;
import com.app.adharmoney.Dto.Response.remitter_detailsres_dto;
import com.app.adharmoney.Dto.Response.verify_benef_otp_res_dto;
import com.app.adharmoney.Dto.Response.verify_benefres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every row's click targets lead to the same dialog objects rather than one set per row; the
 * tapped row is remembered in pos, and every later request and result screen reads
 * history.get(pos).
 */
public class beneficiary_list_Adap extends RecyclerView.Adapter<beneficiary_list_Adap.MyViewHolder> {
    Context context;
    List<remitter_detailsres_dto.BeneficiaryList> history;
    /**
     * Index into history of the row last tapped for transfer, verify or delete. The row listeners
     * set it; the OTP apply handler, delete_ben and transfer_payment read it, so it must be set
     * before any of those run.
     */
    int pos;
    String dev_id;
    /**
     * Request id returned by getotp and sent back with the typed OTP in verify and
     * transfer_payment; it is null until an OTP request succeeds and then keeps the last value
     * received.
     */
    String OTPRequestId;
    /**
     * Last transfer response body; when a single transfer succeeds it is handed to the result
     * screen as the details extra.
     */
    paymnet_transferres_dto model = null;
    /**
     * pin is filled from the transfer dialog only when the transfer PIN setting is on, otherwise
     * it keeps its earlier value; mode holds the spinner's selected text; type is "verify" or
     * "transfer" and decides which call the OTP apply button makes.
     */
    String pin = "", mode,type = "";
    /**
     * onCreateViewHolder rebuilds all of these dialogs for every new holder, so the fields always
     * point at the set made for the most recently created holder.
     */
    AlertDialog_transfer dialog2;
    AlertDialog dialog;
    AlertDialog_pin pin_dialog;
    AlertDialog_otp dialog_otp;
    AlertDialog_delete dialog3;
    /**
     * Countdown started by the resend button; each press creates a fresh instance that replaces
     * the previous reference.
     */
    CountDownTimer Ctimer;
    /**
     * Hosting screen, finished after the result screen has been started.
     */
    Beneficiary_list beneficiary_list;

    public beneficiary_list_Adap(Context context, List<remitter_detailsres_dto.BeneficiaryList> history, Beneficiary_list beneficiary_list) {
        this.context = context;
        this.history = history;
        this.beneficiary_list = beneficiary_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_customlist_, parent, false);
        // Runs on every holder creation; each dialog constructor below makes the same font call
        // again.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each holder creation builds a new set of dialogs. Their views sit in static fields, so
        // the newest set is also the one that the static fields and the listeners attached in
        // onBindViewHolder refer to.
        pin_dialog = new AlertDialog_pin(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog_transfer(parent.getContext(), R.style.ThemeDialogCustom);
        dialog_otp = new AlertDialog_otp(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The transfer dialog opens with its animation style and the soft keyboard shown, so the
        // amount field, which gets focus on a row tap, is ready for typing.
        dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog3 = new AlertDialog_delete(parent.getContext(),R.style.ThemeDialogCustom);
        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Row text is copied from the beneficiary at this position; colours and the arrow icon are
        // set again on every bind because holders are recycled and may carry another row's state.
        holder.name.setText(history.get(position).getName());
        holder.bank.setText(history.get(position).getBank());
        holder.acc.setText(history.get(position).getAccount());
        holder.ifsc.setText(history.get(position).getIfsc());
        holder.name.setTextColor(context.getResources().getColor(R.color.black));
        holder.acc.setTextColor(context.getResources().getColor(R.color.black));
        holder.ifsc.setTextColor(context.getResources().getColor(R.color.txtgrey));
        holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next));
        // isVerified is compared as text, so only a value whose string form is exactly "0" shows
        // the verify button; for example, 1 hides it. The else branch is needed because a recycled
        // holder may still have it visible.
        if (history.get(position).getIsVerified().toString().contentEquals("0")) {
            holder.verify.setVisibility(View.VISIBLE);
        }
        else{
            holder.verify.setVisibility(View.GONE);
        }
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound. A successful delete calls
                // notifyDataSetChanged, which rebinds the rows and refreshes these captured
                // values.
                pos = position;
                // The device id read here is sent in the transfer request.
                dev_id = Utils.getDeviceID(context);
                // The PIN field is shown only when the screen's isTransferPin flag is "on", which
                // matches the check the apply handler makes before it validates or reads the PIN.
                if (Beneficiary_list.isTransferPin.contentEquals("on")) {
                    dialog2.pinrl.setVisibility(View.VISIBLE);
                } else {
                    dialog2.pinrl.setVisibility(View.GONE);
                }
                dialog2.name.setText(history.get(position).getName());
                dialog2.mob.setText(history.get(position).getMobile());
                dialog2.acc.setText(history.get(position).getAccount());
                dialog2.ifsc.setText(history.get(position).getIfsc());
                dialog2.show();
                dialog2.amount.requestFocus();
            }
        });
        holder.verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                // Shows the verification charge taken from Beneficiary_list.amount_charge; nothing
                // is sent to the server until yes is pressed.
                dialog.txt.setText("An amount of ₹ "+Beneficiary_list.amount_charge +" will be charged for verifying this account. Do you want to continue?");
                dialog.show();

            }
        });


        // These listeners are attached to the shared dialogs on every bind, and each bind replaces
        // the previous listener. They read the pos and type fields rather than the bound position,
        // so the row that was bound last does not matter.
        dialog_otp.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_otp.dismiss();
            }
        });

        // Rejects an empty OTP or a missing network first, then shows the loader and closes the
        // OTP dialog before branching on the type set by whichever dialog opened it.
        dialog_otp.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog_otp.otp.getText().toString().isEmpty()){
                    Toast.makeText(v.getContext(), "Please enter OTP", Toast.LENGTH_SHORT).show();
                }
                else{
                    if (!Utils.isNetworkConnectedAvail(v.getContext())) {
                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Beneficiary_list.loader.show();
                        dialog_otp.dismiss();
                        if (type.contentEquals("verify")) {
                            // Verification sends the stored row's account, IFSC, id, mobile and
                            // name together with the typed OTP.
                            verify(history.get(pos).getAccount(), history.get(pos).getIfsc(), history.get(pos).getId(), history.get(pos).getMobile(), dialog_otp.otp.getText().toString(), history.get(pos).getName());
                        }
                        else if (type.contentEquals("transfer")) {
                            // Amount and PIN are read again from the transfer dialog, which stays
                            // open behind the OTP dialog, and copied into its static string
                            // fields.
                            dialog2.amountS = dialog2.amount.getText().toString().trim();
                            dialog2.pinS = dialog2.pin.getText().toString().trim();
                            // With the PIN setting on, both the amount and the PIN must be
                            // non-empty. A failed check cancels the loader that was shown above.
                            if (Beneficiary_list.isTransferPin.contentEquals("on")) {
                                if (validation1("amount", dialog2.amountS) &&
                                        validation1("pin", dialog2.pinS)) {
                                    if (Utils.isNetworkConnectedAvail(context)) {
                                        if (Beneficiary_list.isTransferPin.contentEquals("on")) {
                                            pin = dialog2.pin.getText().toString();
                                        }
                                        Beneficiary_list.loader.show();
                                        int totalAmount = Integer.parseInt(dialog2.amount.getText().toString());

                                        // A total of up to 5000 goes out in one request, and the
                                        // success handler of that request opens the result screen
                                        // itself.
                                        if (totalAmount <= 5000) {
                                            transfer_payment(pin, totalAmount, System.currentTimeMillis());
                                        } else {
                                            // Larger amounts are sent as several transfers of at most 5000 each
                                            long ts = System.currentTimeMillis();
                                            // Example: 12000 is sent as 5000, then 5000, then
                                            // 2000, in three requests queued back to back with the
                                            // same ts. transfer_payment re-reads the typed total,
                                            // so each of these successes only stores the balance.
                                            while (totalAmount > 0) {
                                                int amt = Math.min(5000, totalAmount);
                                                transfer_payment(pin, amt, ts);
                                                totalAmount -= amt;
                                            }
                                            // For split totals the result screen is scheduled
                                            // right after the requests are queued and opens 9000
                                            // ms later without waiting on their responses. It
                                            // carries mode and the typed total but no details
                                            // extra, and the host screen is then finished.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent i = new Intent(context, Thankyou_moneyTransfer.class);
                                                    i.putExtra("name", history.get(pos).getName());
                                                    i.putExtra("acc", history.get(pos).getAccount());
                                                    i.putExtra("mob", history.get(pos).getMobile());
                                                    i.putExtra("ifsc", history.get(pos).getIfsc());
                                                    i.putExtra("mode", mode);
                                                    i.putExtra("amt", dialog2.amount.getText().toString());
                                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from
                                                    // a context that is not an Activity.
                                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    context.startActivity(i);
                                                    beneficiary_list.finish();
                                                }
                                            }, 9000);
                                        }
                                    } else {
                                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Beneficiary_list.loader.cancel();
                                }
                            }
                            else {
                                // Same flow with the PIN setting off: only the amount is checked,
                                // and the inner isTransferPin test cannot pass here, so pin keeps
                                // its earlier value.
                                if (validation1("amount", dialog2.amountS)) {
                                    if (Utils.isNetworkConnectedAvail(context)) {
                                        if (Beneficiary_list.isTransferPin.contentEquals("on")) {
                                            pin = dialog2.pin.getText().toString();
                                        }
                                        Beneficiary_list.loader.show();
                                        int totalAmount = Integer.parseInt(dialog2.amount.getText().toString());

                                        if (totalAmount <= 5000) {
                                            transfer_payment(pin, totalAmount, System.currentTimeMillis());
                                        } else {
                                            // Larger amounts are sent as several transfers of at most 5000 each
                                            long ts = System.currentTimeMillis();
                                            while (totalAmount > 0) {
                                                int amt = Math.min(5000, totalAmount);
                                                transfer_payment(pin, amt, ts);
                                                totalAmount -= amt;
                                            }
                                            // Same delayed result screen as in the PIN branch
                                            // above.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent i = new Intent(context, Thankyou_moneyTransfer.class);
                                                    i.putExtra("name", history.get(pos).getName());
                                                    i.putExtra("acc", history.get(pos).getAccount());
                                                    i.putExtra("mob", history.get(pos).getMobile());
                                                    i.putExtra("ifsc", history.get(pos).getIfsc());
                                                    i.putExtra("mode", mode);
                                                    i.putExtra("amt", dialog2.amount.getText().toString());
                                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    context.startActivity(i);
                                                    beneficiary_list.finish();
                                                }
                                            }, 9000);
                                        }
                                    } else {
                                        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Beneficiary_list.loader.cancel();
                                }
                            }
                        }
                    }
                }
            }
        });
        // Confirming the charge sets type to verify, clears any old OTP text, shows the OTP dialog
        // and asks the server for a new OTP.
        dialog.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!Utils.isNetworkConnectedAvail(context)) {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    type = "verify";
                    dialog_otp.otp.setText("");
                    dialog_otp.show();
                    getotp();
                }
            }
        });



        // Resend hides itself, shows a one-minute countdown and requests another OTP. The button
        // reappears only in onFinish, so it can be pressed at most once every 60 s.
        dialog_otp.resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_otp.timer.setVisibility(View.VISIBLE);
                dialog_otp.resend.setVisibility(View.GONE);
                Ctimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        dialog_otp.timer.setVisibility(View.VISIBLE);
                        // Example: with 45000 ms left this shows "00 : 45"; the % 60 keeps both
                        // parts within 0–59.
                        String timeLeft = String.format(Locale.getDefault(), "%02d : %02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                        dialog_otp.timer.setText(timeLeft);
                    }

                    @Override
                    public void onFinish() {
                        dialog_otp.timer.setVisibility(View.GONE);
                        dialog_otp.resend.setVisibility(View.VISIBLE);
                    }
                };
                Ctimer.start();
                if (!Utils.isNetworkConnectedAvail(context)) {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    getotp();
                }
            }
        });

        // No and close only dismiss the dialog; pos and type stay as they were.
        dialog.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        // Delete only stores the row and opens the confirmation; the request is sent from that
        // dialog's yes button.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                dialog3.show();
            }
        });
        // Keeps the selected mode text in the adapter field. transfer_payment sends it, and the
        // delayed result intent passes it on.
        dialog2.mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mode = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        // Submit checks only that an amount is present and no more than 5000 before it requests an
        // OTP; the PIN is checked later, in the apply handler.
        dialog2.submit.setOnClickListener(new DebouncedOnClickListener(1500) {
            @Override
            public void onDebouncedClick(View v) {
                if (!validation1("amount", dialog2.amount.getText().toString().trim())) {
                    return;
                }
                // Example: 5000 passes and 5000.5 is refused. This check parses the text as a
                // double, while the apply handler later parses the same text as an int.
                if (Double.parseDouble(dialog2.amount.getText().toString()) > 5000){
                    Toast.makeText(context, "Enter amount less than 5000", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Setting type to transfer makes the OTP apply button route to the transfer
                    // branch.
                    type = "transfer";
                    dialog_otp.otp.setText("");
                    dialog_otp.show();
                    getotp();
                }
            }
        });

        dialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });

        dialog3.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();

            }
        });

        // Yes closes the dialog, shows the loader and sends the delete for the row stored in pos.
        dialog3.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
               Beneficiary_list.loader.show();
                delete_ben();
            }
        });

    }

    /**
     * Requests an OTP for the current sender, using the user id, mobile, name and token held on
     * Beneficiary_list; no beneficiary details go into this request. On Success it stores the
     * returned request id for the later verify or transfer call and toasts the server message; on
     * Fail it shows the server message in a snackbar.
     */
    private void getotp() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        verbeneficiary_otp_dto.MOBILEAPPLICATION mobile = new verbeneficiary_otp_dto.MOBILEAPPLICATION(Beneficiary_list.userId, Beneficiary_list.mob.getText().toString(),Beneficiary_list.name.getText().toString(),Beneficiary_list.token);
        verbeneficiary_otp_dto dto = new verbeneficiary_otp_dto(mobile);
        Call<verify_benef_otp_res_dto> call = service.getotpverifybenef(headers, dto);
        call.enqueue(new Callback<verify_benef_otp_res_dto>() {
            @Override
            public void onResponse(Call<verify_benef_otp_res_dto> call, Response<verify_benef_otp_res_dto> response) {
                verify_benef_otp_res_dto dto = response.body();
                // Retrofit gives an empty body for a non-2xx response, and in that case the loader
                // is hidden without any message.
                if (dto == null) {
                    Beneficiary_list.loader.cancel();
                    return;
                }
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String  message = dto.getMOBILEAPPLICATION().getMessage();
                    OTPRequestId = dto.getMOBILEAPPLICATION().getOTPRequestId();
                    Beneficiary_list.loader.cancel();
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String  message = dto.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.loader.cancel();
                    SnackBar.ShowSnackbar(Beneficiary_list.rl, message, context);

                }
            }
            // Network errors and unreadable responses end here.
            @Override
            public void onFailure(Call<verify_benef_otp_res_dto> call, Throwable t) {
                Beneficiary_list.loader.cancel();
                SnackBar.ShowSnackbar(Beneficiary_list.rl, "Could not reach the server, please try again", context);
            }
        });
    }

    /**
     * Sends the typed OTP with the beneficiary's details, the sender mobile from Remitter_number
     * and the stored OTPRequestId, so getotp must have succeeded first. On Success the new balance
     * is saved and the list is reloaded through Beneficiary_list.get_details, which is how the
     * row's verify button gets updated.
     */
    private void verify(String account, String ifsc, String id, String mobile, String otp, String name) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        verifybeneficiary_dto.MOBILEAPPLICATION mobileapplication = new verifybeneficiary_dto.MOBILEAPPLICATION(Beneficiary_list.userId, id, mobile, Remitter_number.sender_mob,account,ifsc,OTPRequestId,Beneficiary_list.name.getText().toString(),name,otp,Beneficiary_list.token);
        verifybeneficiary_dto dto = new verifybeneficiary_dto(mobileapplication);
        Call<verify_benefres_dto> call = service.getresverifybenef(headers, dto);
        call.enqueue(new Callback<verify_benefres_dto>() {
            @Override
            public void onResponse(Call<verify_benefres_dto> call, Response<verify_benefres_dto> response) {
                verify_benefres_dto dto = response.body();
                if (dto == null) {
                    Beneficiary_list.loader.cancel();
                    return;
                }
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the balance to preferences synchronously, before the list
                    // reload is started.
                    Beneficiary_list.preferences.edit().putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String  message = dto.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.loader.cancel();
                   Beneficiary_list.get_details(beneficiary_list);
                    SnackBar.ShowSnackbar(Beneficiary_list.rl, message, context);
                } else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String  message = dto.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.loader.cancel();
                    SnackBar.ShowSnackbar(Beneficiary_list.rl, message, context);

                }
            }
            @Override
            public void onFailure(Call<verify_benefres_dto> call, Throwable t) {
                Beneficiary_list.loader.cancel();
                SnackBar.ShowSnackbar(Beneficiary_list.rl, "Could not reach the server, please try again", context);
            }
        });
    }


    /**
     * Deletes the beneficiary at pos for the current sender, using the sender id and token held on
     * Beneficiary_list.
     */
    private void delete_ben() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        delete_benef_dto.MOBILEAPPLICATION mobile = new delete_benef_dto.MOBILEAPPLICATION(Beneficiary_list.userId, Remitter_number.sender_mob,history.get(pos).getId(),Beneficiary_list.senderId,Beneficiary_list.token);
        delete_benef_dto dto = new delete_benef_dto(mobile);
        Call<delete_benefres_dto> call = service.getresdelben(headers, dto);
        call.enqueue(new Callback<delete_benefres_dto>() {
            @Override
            public void onResponse(Call<delete_benefres_dto> call, Response<delete_benefres_dto> response) {
                delete_benefres_dto dto = response.body();
                if (dto == null) {
                    Beneficiary_list.loader.cancel();
                    return;
                }
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String  message = dto.getMOBILEAPPLICATION().getMessage();
                    // The entry removed is whichever one sits at pos when the response arrives.
                    // notifyDataSetChanged then rebinds every row, so the positions captured in
                    // the listeners shift down with it.
                    history.remove(pos);
                    notifyDataSetChanged();
                    Beneficiary_list.loader.cancel();
                    dialog3.dismiss();
                    SnackBar.ShowSnackbar(Beneficiary_list.rl, message, context);
                } else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    String  message = dto.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.loader.cancel();
                    SnackBar.ShowSnackbar(Beneficiary_list.rl, message, context);
                    dialog3.dismiss();

                }
            }
            @Override
            public void onFailure(Call<delete_benefres_dto> call, Throwable t) {
                Beneficiary_list.loader.cancel();
                SnackBar.ShowSnackbar(Beneficiary_list.rl, "Could not reach the server, please try again", context);
            }
        });
    }


    /**
     * Checks one field by name: field is "amount" or "pin" and text is that field's text. Empty
     * text marks that field red, resets the other to grey, moves focus to it and returns false. Any
     * non-empty text clears both error labels and returns true. Empty text with any other field
     * returns false without touching the views. The views are static, so it acts on the most
     * recently built transfer dialog.
     */
    public static boolean validation1(String field, String text) {
        if (text.isEmpty()) {
            if (field.contentEquals("amount")){
                AlertDialog_transfer.amountT.setTextColor(Color.RED);
                AlertDialog_transfer.amountT.setVisibility(View.VISIBLE);
                AlertDialog_transfer.amountT.setText("Enter the amount");
                AlertDialog_transfer.amountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                AlertDialog_transfer.pinB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                AlertDialog_transfer.pinT.setText("");
                AlertDialog_transfer.amount.clearFocus();
                AlertDialog_transfer.amount.requestFocus();
                return false;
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
                return false;
            }
        }
        else{
            AlertDialog_transfer.amountT.setText("");
            AlertDialog_transfer.pinT.setText("");
            AlertDialog_transfer.pinB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            AlertDialog_transfer.amountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
            return true;
        }
        return false;
    }

    /**
     * Sends one transfer of the given amount to the row at pos, with mode, device id,
     * OTPRequestId, pin and the OTP text read from the OTP dialog at call time. Every part of a
     * split total therefore carries the same OTP.
     */
    private void transfer_payment(String pin, int totalAmount, long ts) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", Beneficiary_list.auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        paymenttransfer_dto.MOBILEAPPLICATION mobile = new paymenttransfer_dto.MOBILEAPPLICATION(Beneficiary_list.userId, Remitter_number.sender_mob, Beneficiary_list.sender_name, history.get(pos).getId(), history.get(pos).getAccount(), history.get(pos).getName(), history.get(pos).getIfsc(), String.valueOf(totalAmount), mode, dev_id, OTPRequestId, dialog_otp.otp.getText().toString(), pin, Beneficiary_list.token);
        paymenttransfer_dto dto = new paymenttransfer_dto(mobile);
        Call<paymnet_transferres_dto> call = service.getrespayment(headers, dto);
        call.enqueue(new Callback<paymnet_transferres_dto>() {
            @Override
            public void onResponse(Call<paymnet_transferres_dto> call, Response<paymnet_transferres_dto> response) {
                // The body is kept in model so that the result intent below can pass it on.
                model = response.body();
                if (model == null) {
                    Beneficiary_list.loader.cancel();
                    // An empty body is reported as an unconfirmed outcome rather than a failure,
                    // and the transfer dialog is left open.
                    SnackBar.ShowSnackbar(Beneficiary_list.rl, "Unable to confirm the transfer. Please check its status before retrying.", context);
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Beneficiary_list.preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    // The total is re-read from the dialog instead of using this call's amount. A
                    // typed total of up to 5000 opens the result screen here with model as
                    // details; for a larger total each part only updates the balance, and the
                    // delayed handler opens the screen.
                    int total_amount = Integer.parseInt(dialog2.amount.getText().toString());
                    if (total_amount <= 5000) {
                        String message = model.getMOBILEAPPLICATION().getMessage();
                        Beneficiary_list.loader.cancel();
                        dialog2.dismiss();
                        Intent i = new Intent(context, Thankyou_moneyTransfer.class);
                        i.putExtra("name", history.get(pos).getName());
                        i.putExtra("acc", history.get(pos).getAccount());
                        i.putExtra("mob", history.get(pos).getMobile());
                        i.putExtra("ifsc", history.get(pos).getIfsc());
                        i.putExtra("details", model);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        beneficiary_list.finish();
                    }


                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // Fail closes the transfer dialog and shows the server message. With a split
                    // total, every part that fails does this on its own.
                    String message = model.getMOBILEAPPLICATION().getMessage();
                    Beneficiary_list.loader.cancel();
                    dialog2.dismiss();
                    SnackBar.ShowSnackbar(Beneficiary_list.rl, message, context);
                }
            }
            @Override
            public void onFailure(Call<paymnet_transferres_dto> call, Throwable t) {
                Beneficiary_list.loader.cancel();
                SnackBar.ShowSnackbar(Beneficiary_list.rl, "Unable to confirm the transfer. Please check its status before retrying.", context);

            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * Looks up each row's views once per holder; the name and IFSC texts come from the ids
     * amountRangeTv and mobile.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, acc, ifsc, verify, delete,bank;
        LinearLayout rl;
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            rl = (LinearLayout) view.findViewById(R.id.rl);
            name = view.findViewById(R.id.amountRangeTv);
            acc = view.findViewById(R.id.acc);
            ifsc = view.findViewById(R.id.mobile);
            delete = view.findViewById(R.id.delete);
            verify = view.findViewById(R.id.verify);
            img = view.findViewById(R.id.img);
            bank = view.findViewById(R.id.bank);
        }
    }
    /**
     * Views are kept in static fields so that the static validation1 can reach them. Each
     * construction overwrites these fields, so every access goes to the most recently built
     * transfer dialog; amountS and pinS are filled by the apply handler.
     */
    public static class AlertDialog_transfer extends Dialog {
        public static EditText amount, pin;
        public static String amountS, pinS;
        public static TextView name, mob, acc, ifsc;
        public static Spinner mode;
        public static RelativeLayout close;
        public static Button submit;
        public static LinearLayout pinrl;
        public static ArrayAdapter payment_adater;
        public static TextView pinT,amountT;
        public static TextInputLayout pinB,amountB;


        public AlertDialog_transfer(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_money_transfer);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            pinrl = (LinearLayout) findViewById(R.id.pinrl);
            name = (TextView) findViewById(R.id.amountRangeTv);
            mob = (TextView) findViewById(R.id.mob);
            acc = (TextView) findViewById(R.id.acc);
            ifsc = (TextView) findViewById(R.id.ifsc);
            mode = (Spinner) findViewById(R.id.mode);
            amount = (EditText) findViewById(R.id.amt);
            pin = (EditText) findViewById(R.id.pin);
            submit = (Button) findViewById(R.id.submit);
            pinT = (TextView) findViewById(R.id.pinT);
            pinB = (TextInputLayout) findViewById(R.id.pinB);
            amountT = (TextView) findViewById(R.id.amountT);
            amountB = (TextInputLayout) findViewById(R.id.amountB);
            // Spinner options come from R.array.mode, and dropdown rows use the outer_spinner
            // layout.
            String[] modes = context.getResources().getStringArray(R.array.mode);
            payment_adater = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, modes);
            payment_adater.setDropDownViewResource(R.layout.outer_spinner);
            mode.setAdapter(payment_adater);
        }
    }
    /**
     * Delete confirmation; its static buttons likewise belong to the newest instance, which is the
     * one the adapter attaches listeners to.
     */
    public static class AlertDialog_delete extends Dialog {
        public static Button yes, no;
        public static RelativeLayout close;

        public AlertDialog_delete(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_delete);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            yes = (Button) findViewById(R.id.yes);
            no = (Button) findViewById(R.id.no);
        }
    }

    /**
     * Verification-charge confirmation; the adapter sets txt for each row just before it shows the
     * dialog.
     */
    public static class AlertDialog extends Dialog {
        public static Button yes, no;
        public static RelativeLayout close;
        public static TextView txt;

        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_verify);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            yes = (Button) findViewById(R.id.yes);
            no = (Button) findViewById(R.id.no);
            txt = (TextView) findViewById(R.id.txt);
        }
    }
    /**
     * OTP entry dialog shared by verify and transfer; the resend listener in onBindViewHolder
     * switches timer and resend between visible and hidden.
     */
    public static class AlertDialog_otp extends Dialog {
        public static TextInputEditText otp;
        public static Button apply;
        public static RelativeLayout close;
        public static TextView tv,timer,resend;

        public AlertDialog_otp(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_aadharotp);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            apply = (Button) findViewById(R.id.transferBtn);
            otp = (TextInputEditText) findViewById(R.id.otp);
            tv = (TextView) findViewById(R.id.txt);
            timer = findViewById(R.id.timer);
            resend = findViewById(R.id.resend);
            // The heading is fixed text; the dialog does not say which action it is confirming.
            tv.setText("Enter OTP");
        }
    }
    /**
     * Built with the other dialogs for every holder; it holds an input from amount_edt plus apply
     * and close views, all in static fields.
     */
    public static class AlertDialog_pin extends Dialog {
        public static TextInputEditText mob_et;
        public static Button apply;
        public static RelativeLayout close;

        public AlertDialog_pin(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_pin);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            apply = (Button) findViewById(R.id.transferBtn);
            mob_et = (TextInputEditText) findViewById(R.id.amount_edt);
        }

    }
}
