/*
 * Runs a payout screen that sends money either to a saved bank account or to a UPI ID, each chosen
 * on its own tab. On every resume, getDetails fetches the user's accounts and the transfer-PIN
 * setting. runadapter_dynamic shows the accounts in a list. Its NEFT/IMPS callbacks fill the
 * static views of AlertPaymentDialog, and sendMoney later reads the transfer back from those same
 * views. On the UPI tab, verifyId looks up the payee name and sendMoneyUpi sends the payment. Each
 * request blocks touches on the window and shows the progress bar, and its callbacks undo both.
 */
package com.app.adharmoney.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Adapter.BanklistAdapter2;
import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.payout_AccountDetails_req_dto;
import com.app.adharmoney.Dto.Request.payout_dto;
import com.app.adharmoney.Dto.Request.upi_payout_dto;
import com.app.adharmoney.Dto.Request.upi_verifypayout_dto;
import com.app.adharmoney.Dto.Response.account_payout_res;
import com.app.adharmoney.Dto.Response.getpayoutres_dto;
import com.app.adharmoney.Dto.Response.upi_payout_res;
import com.app.adharmoney.Dto.Response.upi_verifypayout_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that hosts both payout flows and receives the NEFT and IMPS clicks from the account list
 * adapter.
 */
public class Payout extends AppCompatActivity implements BanklistAdapter2.NtesClickListener, BanklistAdapter2.ImpsClickListener {
    /**
     * Built once in onCreate; creating it fills AlertPaymentDialog's static view fields, which the
     * listeners below and sendMoney depend on.
     */
    AlertPaymentDialog paymentDialog;
    RelativeLayout back, bank_ll,upi_ll;
    /**
     * Root layout used as the anchor for every snackbar; it is static, so it points to the most
     * recently created screen.
     */
    public static RelativeLayout rl;
    TextInputEditText amt, remarks,upi,pin;
    TextView aeps_tv,name,tab_bank,tab_upi;
    ProgressBar Progressloader;
    RecyclerView recyclerview;
    /**
     * Holds the accounts from the latest getDetails response; it is cleared and refilled on each
     * response and handed to the adapter.
     */
    List<account_payout_res.UserAccount> bank_list = new ArrayList<>();
    ArrayAdapter payment_adater;
    SharedPreferences preferences;
    /**
     * Session values read from shared preferences in onCreate and sent with every request,
     * auth_key as the Authentication header and userId/token in the body.
     */
    public static String token, userId, auth_key, get_pin, get_mode;
    /**
     * Loading dialog built in onCreate; the request paths here show progress with Progressloader
     * instead.
     */
    public static CustomLoader loader;
    private String aeps_bal;
    Button pay;
    LinearLayout verify_ll;
    /**
     * Set from the account response; "on" shows the PIN inputs and "off" hides them, and any other
     * value, including the starting empty string, leaves their visibility as the layout defines
     * it.
     */
    public static String IsTransferPin = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);

        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

        // Must run before the listeners that are set on AlertPaymentDialog.back and transferBtn
        // further down, since those static fields stay null until this constructor has found its
        // views.
        paymentDialog = new AlertPaymentDialog(this, R.style.ThemeDialogCustom);

        back = (RelativeLayout) findViewById(R.id.back);
        rl = (RelativeLayout) findViewById(R.id.rl);
        bank_ll = (RelativeLayout) findViewById(R.id.bank_ll);
        amt = (TextInputEditText) findViewById(R.id.amt);
        remarks = (TextInputEditText) findViewById(R.id.remarks);
        upi = (TextInputEditText) findViewById(R.id.upi);
        name = (TextView) findViewById(R.id.name);
        pin = (TextInputEditText) findViewById(R.id.pin);
        verify_ll = (LinearLayout) findViewById(R.id.verify_ll);
        pay = (Button) findViewById(R.id.pay);
        upi_ll = (RelativeLayout) findViewById(R.id.upi_ll);
        tab_bank = (TextView) findViewById(R.id.tab_bank);
        tab_upi = (TextView) findViewById(R.id.tab_upi);

        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        // Reads the stored session and the balance under Constants.aepsBalance; any missing key
        // comes back as null, so the balance label would then read "₹null".
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        aeps_bal = preferences.getString(Constants.aepsBalance, null);
        aeps_tv = (TextView) findViewById(R.id.bal);
        Progressloader = (ProgressBar) findViewById(R.id.loader);
        aeps_tv.setText("₹" + aeps_bal);

        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Opens the add-account screen; when the user returns, onResume calls getDetails again, so
        // a newly added account shows up in the list.
        findViewById(R.id.submit).setOnClickListener(v -> startActivity(new Intent(Payout.this, AddBankDetail.class)));

        // Closes the screen with the same exit animation that onBackPressed uses.
        back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
        });

        // Highlights the bank tab, greys the UPI tab and shows only the bank-account panel.
        tab_bank.setOnClickListener(v -> {
            tab_bank.setBackgroundColor(getResources().getColor(R.color.blue));
            tab_bank.setTextColor(getResources().getColor(R.color.white));
            tab_upi.setBackgroundColor(getResources().getColor(R.color.grey));
            tab_upi.setTextColor(getResources().getColor(R.color.black));

            bank_ll.setVisibility(View.VISIBLE);
            upi_ll.setVisibility(View.GONE);

        });

        // Highlights the UPI tab and shows only the UPI panel, then applies the transfer-PIN
        // setting to the UPI PIN field.
        tab_upi.setOnClickListener(v -> {
            tab_upi.setBackgroundColor(getResources().getColor(R.color.blue));
            tab_upi.setTextColor(getResources().getColor(R.color.white));
            tab_bank.setTextColor(getResources().getColor(R.color.black));
            tab_bank.setBackgroundColor(getResources().getColor(R.color.grey));

            upi_ll.setVisibility(View.VISIBLE);
            bank_ll.setVisibility(View.GONE);

            // If getDetails has not succeeded yet, IsTransferPin is still empty, so neither branch
            // runs and the PIN field keeps its current visibility.
            if (IsTransferPin.contentEquals("on")) {
                pin.setVisibility(View.VISIBLE);
            }else if (IsTransferPin.contentEquals("off")){
                pin.setVisibility(View.GONE);
            }

        });

        // Any edit to the UPI ID brings back the verify button and hides the resolved name, so a
        // name shown on screen belongs to the ID that was last verified.
        upi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("kok--","chnaaged1");

                verify_ll.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("kok--","chnaaged2");
                verify_ll.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
            }
        });

        // Lets the dialog's back control close it without sending anything.
        AlertPaymentDialog.back.setOnClickListener(v -> paymentDialog.dismiss());

        // Starts a bank transfer from the dialog; only an empty amount is rejected here, and any
        // other limit is left to the server.
        AlertPaymentDialog.transferBtn.setOnClickListener(v -> {
            if (AlertPaymentDialog.amount_edt.getText().toString().length() == 0) {
                Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show();
            } else {
                if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                    // Blocks all touches on the window so no second request can start while this
                    // one runs; every branch of sendMoney's callbacks clears the flag again.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Progressloader.setVisibility(View.VISIBLE);
                    sendMoney();
                } else {
                    SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
                }
            }
        });

        // Sends the typed UPI ID to the server to resolve the account holder's name before paying.
        verify_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upi.getText().length() == 0) {
                    Toast.makeText(Payout.this, "Enter a valid UPI Id", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Progressloader.setVisibility(View.VISIBLE);
                        verifyId();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Payout.this);
                    }
                }
            }
        });

        // Checks the UPI form in order: ID, then amount, then PIN only when the PIN field is
        // visible. For example, with IsTransferPin "off" the PIN field is hidden, so an empty PIN
        // still passes and sendMoneyUpi sends an empty string for it.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upi.getText().length() == 0) {
                    Toast.makeText(Payout.this, "Enter a valid UPI Id", Toast.LENGTH_SHORT).show();
                } else if (amt.getText().length() == 0) {
                    Toast.makeText(Payout.this, "Enter amount to transfer", Toast.LENGTH_SHORT).show();
                } else if (pin.getVisibility() == View.VISIBLE && pin.getText().length() == 0) {
                    Toast.makeText(Payout.this, "Enter pin", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Progressloader.setVisibility(View.VISIBLE);
                        sendMoneyUpi();
                    } else {
                        SnackBar.ShowSnackbar(rl, "No Internet Connection", Payout.this);
                    }
                }
            }
        });


    }

    /**
     * Fetches the user's payout accounts and the transfer-PIN setting. onResume calls it after
     * blocking touches and showing progress, and each exit path below undoes both.
     */
    private void getDetails() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        payout_AccountDetails_req_dto.MOBILEAPPLICATION MOBILEAPPLICATION = new payout_AccountDetails_req_dto.MOBILEAPPLICATION(userId, token);
        payout_AccountDetails_req_dto modal = new payout_AccountDetails_req_dto(MOBILEAPPLICATION);
        Call<account_payout_res> call = service.getresacc_payout(header, modal);

        call.enqueue(new Callback<account_payout_res>() {
            @Override
            public void onResponse(Call<account_payout_res> call, Response<account_payout_res> response) {
                account_payout_res dto = response.body();
                // Empties the list and refreshes any existing adapter first, so accounts from a
                // previous load do not remain when the new response is empty or fails.
                if (bank_list != null) {
                    bank_list.clear();
                    if (recyclerview.getAdapter() != null) {
                        recyclerview.getAdapter().notifyDataSetChanged();
                    }
                }
                // A null body, such as from a non-2xx HTTP response, is treated as a generic
                // failure.
                if (dto == null) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Payout.this);
                    return;
                }
                // The server's outcome is the Response string: "Success" carries the data and
                // "Fail" carries a message to show.
                if (dto.getMobileApplication().getResponse().equals("Success")) {
                    // Saved before the list is built so that later NEFT/IMPS clicks and the UPI
                    // tab see the current setting.
                    IsTransferPin = dto.getMobileApplication().getIsTransferPin();
                    for(int i=0;i<dto.getMobileApplication().getUserAccount().size();i++){
                        bank_list.add(dto.getMobileApplication().getUserAccount().get(i));
                    }
                    // An empty account list is not an error; the user is told that no data was
                    // found and can add an account with the submit button.
                    if (bank_list.size() > 0) {
                        runadapter_dynamic(bank_list);
                    } else {
                        SnackBar.ShowSnackbar(rl, "No data found", Payout.this);
                    }
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (dto.getMobileApplication().getResponse().equals("Fail")) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = dto.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, msg, Payout.this);
                }
            }

            // Network or parsing failure: unblock the screen and show a generic message; the list
            // stays empty after the clear above.
            @Override
            public void onFailure(Call<account_payout_res> call, Throwable t) {
                Progressloader.setVisibility(View.GONE);
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Payout.this);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Shows the accounts by setting a new adapter each time, and registers this activity for both
     * NEFT and IMPS clicks.
     */
    private void runadapter_dynamic(List<account_payout_res.UserAccount> bank_list) {
        Progressloader.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        BanklistAdapter2 adapter = new BanklistAdapter2(this, bank_list, this);
        recyclerview.setAdapter(adapter);
        adapter.addImpsClickListener(this);
        adapter.addNtesClickListener(this);
    }

    /**
     * Opens the transfer dialog for the tapped account as an NEFT payout. The dialog's views act
     * as the stored state: sendMoney later reads the mode, amount, account number and PIN back
     * from them.
     */
    @Override
    public void onNeftClick(int position, List<account_payout_res.UserAccount> bank_list) {
        // Applies the transfer-PIN setting to the dialog's PIN row before it is shown.
        if (IsTransferPin.contentEquals("on")) {
            AlertPaymentDialog.pinll.setVisibility(View.VISIBLE);
        }else if (IsTransferPin.contentEquals("off")){
            AlertPaymentDialog.pinll.setVisibility(View.GONE);
        }
        paymentDialog.show();
        // Prefills the amount with the balance read in onCreate and places the cursor after it, so
        // the user can edit from the end.
        AlertPaymentDialog.amount_edt.setText(aeps_bal);
        AlertPaymentDialog.amount_edt.setSelection(AlertPaymentDialog.amount_edt.getText().length());
        AlertPaymentDialog.name.setText(bank_list.get(position).getAccountName());
        AlertPaymentDialog.bname.setText(bank_list.get(position).getBankName());
        AlertPaymentDialog.acc.setText(bank_list.get(position).getAccountNumber());
        AlertPaymentDialog.ifsc.setText(bank_list.get(position).getIfscCode());
        // This label is sent to the server as the transfer mode by sendMoney.
        AlertPaymentDialog.transferType.setText("NEFT");
    }

    /**
     * Same as onNeftClick, except the dialog's transfer mode is set to IMPS.
     */
    @Override
    public void onImpsClick(int position, List<account_payout_res.UserAccount> bank_list) {
        if (IsTransferPin.contentEquals("on")) {
            AlertPaymentDialog.pinll.setVisibility(View.VISIBLE);
        }else if (IsTransferPin.contentEquals("off")){
            AlertPaymentDialog.pinll.setVisibility(View.GONE);
        }
        paymentDialog.show();
        AlertPaymentDialog.amount_edt.setText(aeps_bal);
        AlertPaymentDialog.amount_edt.setSelection(AlertPaymentDialog.amount_edt.getText().length());
        AlertPaymentDialog.name.setText(bank_list.get(position).getAccountName());
        AlertPaymentDialog.bname.setText(bank_list.get(position).getBankName());
        AlertPaymentDialog.acc.setText(bank_list.get(position).getAccountNumber());
        AlertPaymentDialog.ifsc.setText(bank_list.get(position).getIfscCode());
        AlertPaymentDialog.transferType.setText("IMPS");
    }

    /**
     * Resolves the typed UPI ID to an account holder name. On success it shows the name and hides
     * the verify button until the ID is edited again.
     */
    private void verifyId() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        upi_verifypayout_dto.MOBILEAPPLICATION modal_mobileApp = new upi_verifypayout_dto.MOBILEAPPLICATION(userId,upi.getText().toString(),token);
        upi_verifypayout_dto modal = new upi_verifypayout_dto(modal_mobileApp);
        Call<upi_verifypayout_res> call = service.getresupiverifypayout(header, modal);

        call.enqueue(new Callback<upi_verifypayout_res>() {
            @Override
            public void onResponse(Call<upi_verifypayout_res> call, Response<upi_verifypayout_res> response) {
                upi_verifypayout_res dto = response.body();
                // A missing body unblocks the screen and shows a generic error, leaving the verify
                // button visible so the user can retry.
                if (dto == null) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Payout.this);
                    return;
                }
                Log.i("payout_transfer", new Gson().toJson(dto));
                if (dto.getMobileApplication().getResponse().equals("Success")) {

                    String name_tv = dto.getMobileApplication().getName();

                    name.setText(name_tv);
                    name.setVisibility(View.VISIBLE);
                    // Hiding the verify button marks the ID as checked; the TextWatcher on upi
                    // brings it back on the next edit.
                    verify_ll.setVisibility(View.GONE);

                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (dto.getMobileApplication().getResponse().equals("Fail")) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = dto.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, msg, Payout.this);
                }
            }

            @Override
            public void onFailure(Call<upi_verifypayout_res> call, Throwable t) {

                Progressloader.setVisibility(View.GONE);
                SnackBar.ShowSnackbar(rl, "Something went wrong, please try again", Payout.this);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }


    /**
     * Sends the UPI payout with ID, amount, PIN, remark and session values; pay's click handler
     * calls it after validation and blocking the screen.
     */
    private void sendMoneyUpi() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        upi_payout_dto.MOBILEAPPLICATION modal_mobileApp = new upi_payout_dto.MOBILEAPPLICATION(userId,upi.getText().toString(),amt.getText().toString(),pin.getText().toString(),remarks.getText().toString(),token);
        upi_payout_dto modal = new upi_payout_dto(modal_mobileApp);
        Call<upi_payout_res> call = service.getresupipayout(header, modal);

        call.enqueue(new Callback<upi_payout_res>() {
            @Override
            public void onResponse(Call<upi_payout_res> call, Response<upi_payout_res> response) {
                upi_payout_res dto = response.body();
                // With no parsed body the outcome of the payment is unknown, so the message points
                // the user to the transaction history rather than suggesting a retry.
                if (dto == null) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    SnackBar.ShowSnackbar(rl, "Something went wrong, please check your transaction history", Payout.this);
                    return;
                }
                Log.d("payout_transfer",new Gson().toJson(dto));
                if (dto.getMobileApplication().getResponse().equals("Success")) {
                    String msg = dto.getMobileApplication().getMessage();
                    Toast.makeText(Payout.this, msg, Toast.LENGTH_SHORT).show();
                    // Stores the new balance under the same key that onCreate reads; commit writes
                    // it synchronously before the receipt screen opens.
                    preferences.edit().putString(Constants.aepsBalance, dto.getMobileApplication().getAepsBalance()).commit();

                    Intent intent = new Intent(Payout.this, Thnakyou_upi_payout.class);
                    intent.putExtra("RequestAmount", amt.getText().toString());
                    intent.putExtra("PaymentStatus", dto.getMobileApplication().getRechargeStatus());
                    intent.putExtra("TransactionId", dto.getMobileApplication().getTransactionNumber());
                    // LiveId, name and remark are added only when present, so the receipt screen
                    // gets no extra for a missing value.
                    if (dto.getMobileApplication().getLiveId() != null){
                        intent.putExtra("LiveId", dto.getMobileApplication().getLiveId());
                    }
                    intent.putExtra("date", dto.getMobileApplication().getTime());
                    intent.putExtra("upiid", upi.getText().toString());
                    if (name.getText().length() != 0) {
                        intent.putExtra("name", name.getText().toString());
                    }
                    if (remarks.getText().length() != 0) {
                        intent.putExtra("remark", remarks.getText().toString());
                    }

                    startActivity(intent);

                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (dto.getMobileApplication().getResponse().equals("Fail")) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = dto.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rl, msg, Payout.this);
                }
                // Runs for every parsed response; on the UPI path the bank dialog is normally not
                // showing, and dismissing a dialog that is not showing does nothing.
                paymentDialog.dismiss();
            }

            // The request may still have reached the server, so the user is sent to check history
            // before paying again.
            @Override
            public void onFailure(Call<upi_payout_res> call, Throwable t) {

                Progressloader.setVisibility(View.GONE);
                SnackBar.ShowSnackbar(rl, "Could not reach the server. Check your transaction history before trying again.", Payout.this);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Sends the bank payout described by the dialog's current fields: transfer mode, amount,
     * account number and PIN, plus session values.
     */
    private void sendMoney() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        payout_dto.MOBILE_APPLICATION modal_mobileApp = new payout_dto.MOBILE_APPLICATION(userId, AlertPaymentDialog.transferType.getText().toString(), AlertPaymentDialog.amount_edt.getText().toString(), AlertPaymentDialog.acc.getText().toString(), AlertPaymentDialog.pin.getText().toString(), token);
        payout_dto modal = new payout_dto(modal_mobileApp);
        Call<getpayoutres_dto> call = service.getrespayout(header, modal);

        call.enqueue(new Callback<getpayoutres_dto>() {
            @Override
            public void onResponse(Call<getpayoutres_dto> call, Response<getpayoutres_dto> response) {
                getpayoutres_dto dto = response.body();
                // An unknown outcome is reported with a long toast rather than a snackbar, and the
                // dialog stays open.
                if (dto == null) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    Toast.makeText(Payout.this, "Something went wrong, please check your transaction history", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.i("payout_transfer", new Gson().toJson(dto));
                if (dto.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(Payout.this, msg, Toast.LENGTH_SHORT).show();

                    // Saves the returned current balance under "currentBalance", a different key
                    // from the one the balance label on this screen reads.
                    preferences.edit()
                            .putString("currentBalance", dto.getMOBILEAPPLICATION().getCurrentBalance())
                            .commit();

                    // Opens the shared receipt screen; "from_" tells it the result comes from a
                    // payout, and the values shown are taken from the response and the dialog
                    // fields.
                    Intent intent = new Intent(Payout.this, Thankyou_recharge.class);
                    intent.putExtra("from_", "Payout");
                    intent.putExtra("currentBalance", dto.getMOBILEAPPLICATION().getAepsBalance());
                    intent.putExtra("RequestAmount", AlertPaymentDialog.amount_edt.getText().toString());
                    intent.putExtra("PaymentStatus", dto.getMOBILEAPPLICATION().getRechargeStatus());
                    intent.putExtra("TransactionId", dto.getMOBILEAPPLICATION().getTransactionNumber());
                    intent.putExtra("LiveId", dto.getMOBILEAPPLICATION().getLiveId());
                    intent.putExtra("AccountNumber", AlertPaymentDialog.acc.getText().toString());
                    intent.putExtra("date", dto.getMOBILEAPPLICATION().getTime());
                    intent.putExtra("Message", dto.getMOBILEAPPLICATION().getMessage());

                    startActivity(intent);
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else if (dto.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    Progressloader.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    String msg = dto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(rl, msg, Payout.this);
                }
                // Closes the transfer dialog after any parsed response, whether it was Success or
                // Fail.
                paymentDialog.dismiss();
            }

            // On a transport failure the dialog stays open with its values, and the user is asked
            // to check history before sending again.
            @Override
            public void onFailure(Call<getpayoutres_dto> call, Throwable t) {

                Progressloader.setVisibility(View.GONE);
                Toast.makeText(Payout.this, "Could not reach the server. Check your transaction history before trying again.", Toast.LENGTH_LONG).show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        });
    }

    /**
     * Plays the same exit animation as the on-screen back control.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Dialog built from the dialog_pin layout; its close, apply and input views are kept in static
     * fields and taken from that layout's ids back, transferBtn and amount_edt.
     */
    public static class AlertDialog_pin extends Dialog {

        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog_pin(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_pin);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            mob_et = findViewById(R.id.amount_edt);
        }
    }

    /**
     * Bank transfer dialog whose views are kept in static fields, so the activity can fill and
     * read them without a reference to the dialog. Each new instance replaces the fields with its
     * own views.
     */
    public static class AlertPaymentDialog extends Dialog {

        public static RelativeLayout rlparent;
        public static RelativeLayout back;
        public static TextInputEditText amount_edt, pin;
        public static TextView bname, acc, ifsc,name,transferType;
        public static Button transferBtn;
        public static LinearLayout pinll;

        public AlertPaymentDialog(Context context, int theme) {
            super(context, theme);
            // Shows the keyboard when the dialog opens and resizes the dialog to fit above it, so
            // the amount field stays visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_payment_info);
            setCancelable(true);

            rlparent = findViewById(R.id.rlparent);
            back = findViewById(R.id.back);
            pinll = findViewById(R.id.pinll);
            amount_edt = findViewById(R.id.amount_edt);
            // Gives the amount field focus, so the keyboard opens on it.
            amount_edt.requestFocus();
            pin = findViewById(R.id.pin);
            transferBtn = findViewById(R.id.transferBtn);
            bname = findViewById(R.id.bname);
            acc = findViewById(R.id.acc);
            ifsc = findViewById(R.id.ifsc);
           // The account holder name goes into the view with id amountRangeTv.
           name = findViewById(R.id.amountRangeTv);
            transferType = findViewById(R.id.transferType);

        }
    }

    /**
     * Reloads the accounts every time the screen comes to the front, including the first start and
     * each return from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Without a connection, nothing is loaded and the list keeps its previous contents.
        if (Utils.isNetworkConnectedAvail(getApplicationContext())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Progressloader.setVisibility(View.VISIBLE);
            getDetails();
        } else {
            SnackBar.ShowSnackbar(rl, "No Internet Connection", this);
        }
    }
}
