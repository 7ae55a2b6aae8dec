/*
 * Collects a payout bank account (holder name, bank, account number, branch, IFSC) plus an account
 * type chosen in a spinner, and sends it to one of two service calls. The submit button and the
 * verify link both run the shared validation routine field by field. If every check passes and the
 * device is online, they show a loader and post the same request shape with the stored auth key,
 * user id and token. Verification fills the holder-name field from the server's answer and saves
 * an AEPS balance to preferences, while submission closes the screen on success. The field values
 * reach the request methods through instance fields that onClick sets, so onClick must run before
 * either request method.
 */
package com.app.adharmoney.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.Constants;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdatebank_dto;
import com.app.adharmoney.Dto.Response.VerifyBankAccount_res;
import com.app.adharmoney.Dto.Response.getupdatebankres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for the spinner and for clicks on back, submit and verify, so
 * onClick tells the views apart by comparing references.
 */
public class AddBankDetail extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    TextInputEditText name, ifsc, acc, bname, bankBranchName;
    Button submit;
    /**
     * Trimmed field values captured in onClick; the request methods read them, so they always hold
     * whatever the last click stored.
     */
    String nameS, bankS, ifscS, accountS, branchS;
    Spinner acctype;
    /**
     * Account type label sent in both requests; it stays null until the spinner reports a
     * selection at position 0 or 1.
     */
    String type_;
    /**
     * Session values read once in initialize from preferences; each is null if its key was never
     * saved, and is passed into the request as is.
     */
    String auth_key;
    String userId;
    LinearLayout toolbar;
    RelativeLayout back_btn;
    TextView txtTv;
    String token;
    FrameLayout flparent;
    TextView verify;
    /**
     * Message labels (ending in T) and outlined boxes (ending in B) that validation recolours;
     * each pair belongs to the input with the same prefix.
     */
    TextView nameT, bankT, branchT, accountT, ifscT;
    TextInputLayout nameB, bankB, branchB, accountB, ifscB;
    CustomLoader loader;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankaccount);
        initialize();
        toolbar.setVisibility(View.VISIBLE);
        txtTv.setVisibility(View.GONE);
        submit.setText("Submit");
        back_btn.setOnClickListener(this);
        // The spinner entries come from the acctype array resource, and their order must match the
        // position checks in onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.acctype, R.layout.support_simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(R.layout.outer_spinner); // The drop down view
        acctype.setAdapter(adapter);
        acctype.setOnItemSelectedListener(this);
        submit.setOnClickListener(this);
        verify.setOnClickListener(this);
    }

    /**
     * Returns whether one field passes and paints the error state for the field named by flag. An
     * empty value with one of the five known flags shows a red message under that field, reddens
     * its box, moves focus there, and turns every other box grey with its message cleared. An
     * empty value with any other flag just returns false. For a non-empty value, only "ifsc" gets
     * a further check, against Constants.ifscRegex; every other flag resets all five boxes and
     * messages and returns true.
     */
    private boolean validation(String flag, String str) {
        if (str.isEmpty()) {
            if (flag.contentEquals("name")) {
                nameT.setVisibility(View.VISIBLE);
                nameT.setTextColor(Color.RED);
                nameT.setText("Enter the Bank holder name");
                nameB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                name.clearFocus();
                name.requestFocus();
                bankB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankT.setText("");
                branchT.setText("");
                accountT.setText("");
                ifscT.setText("");
                return false;
            } else if (flag.contentEquals("bank")) {
                bankT.setVisibility(View.VISIBLE);
                bankT.setTextColor(Color.RED);
                bankT.setText("Enter the Bank name");
                bankB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                bname.clearFocus();
                bname.requestFocus();
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameT.setText("");
                branchT.setText("");
                accountT.setText("");
                ifscT.setText("");
                return false;
            }else if (flag.contentEquals("account")) {
                accountT.setVisibility(View.VISIBLE);
                accountT.setTextColor(Color.RED);
                accountT.setText("Enter the account number");
                accountB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                acc.clearFocus();
                acc.requestFocus();
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameT.setText("");
                branchT.setText("");
                bankT.setText("");
                ifscT.setText("");


                return false;
            } else if (flag.contentEquals("branch")) {
                branchT.setVisibility(View.VISIBLE);
                branchT.setTextColor(Color.RED);
                branchT.setText("Enter the branch name");
                branchB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                bankBranchName.clearFocus();
                bankBranchName.requestFocus();
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameT.setText("");
                accountT.setText("");
                bankT.setText("");
                ifscT.setText("");

                return false;
            } else if (flag.contentEquals("ifsc")) {
                ifscT.setVisibility(View.VISIBLE);
                ifscT.setTextColor(Color.RED);
                ifscT.setText("Enter the ifsc code ");
                ifscB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                ifsc.clearFocus();
                ifsc.requestFocus();
                nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                bankB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                branchB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                nameT.setText("");
                accountT.setText("");
                bankT.setText("");
                branchT.setText("");

                return false;
            } else {
                return false;
            }
        } else {
           // The pattern is matched against the text read back from the ifsc view, not against the
           // str argument.
           if(flag.contentEquals("ifsc")){
                if (!ifsc.getText().toString().matches(Constants.ifscRegex)) {
                    ifscT.setVisibility(View.VISIBLE);
                    ifscT.setTextColor(Color.RED);
                    ifscT.setText("Enter the valid ifsc code");
                    ifscB.setBoxStrokeColor(Color.rgb(230, 106, 106));
                    ifsc.clearFocus();
                    ifsc.requestFocus();
                    nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    bankB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    branchB.setBoxStrokeColor(Color.rgb(169, 169, 169));
                    nameT.setText("");
                    accountT.setText("");
                    bankT.setText("");
                    branchT.setText("");
                    return false;
                }else{
                    return true;
                }
           }else{
               // Any non-empty field other than ifsc clears the error state of all five fields,
               // not just its own, so each passing step in the chain wipes the marks left by an
               // earlier failed attempt.
               nameB.setBoxStrokeColor(Color.rgb(169, 169, 169));
               ifscB.setBoxStrokeColor(Color.rgb(169, 169, 169));
               accountB.setBoxStrokeColor(Color.rgb(169, 169, 169));
               bankB.setBoxStrokeColor(Color.rgb(169, 169, 169));
               branchB.setBoxStrokeColor(Color.rgb(169, 169, 169));
               ifscT.setText("");
               nameT.setText("");
               accountT.setText("");
               bankT.setText("");
               branchT.setText("");

               return true;
           }

        }
    }
    /**
     * Binds views by id; the holder-name input is the view with id amountRangeTv. It then creates
     * the translucent loader and loads the session values from the "Mypreference" store. It must
     * run after setContentView, because findViewById searches the inflated layout.
     */
    private void initialize() {
        name = findViewById(R.id.amountRangeTv);
        bname = findViewById(R.id.bname);
        acc = findViewById(R.id.acc);
        ifsc = findViewById(R.id.ifsc);
        submit = findViewById(R.id.submit);
        acctype = findViewById(R.id.typeacc);
        bankBranchName = findViewById(R.id.bankBranchName);
        toolbar = findViewById(R.id.toolbar);
        back_btn = findViewById(R.id.back);
        txtTv = findViewById(R.id.txtTv);
        flparent = findViewById(R.id.rl);
        verify = findViewById(R.id.verify);
        nameT = findViewById(R.id.nameT);
        bankT = findViewById(R.id.bankT);
        branchT = findViewById(R.id.branchT);
        accountT = findViewById(R.id.accountT);
        ifscT = findViewById(R.id.ifscT);
        nameB = findViewById(R.id.nameB);
        bankB = findViewById(R.id.bankB);
        branchB = findViewById(R.id.branchB);
        accountB = findViewById(R.id.accountB);
        ifscB = findViewById(R.id.ifscB);
        loader = new CustomLoader(AddBankDetail.this, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = AddBankDetail.this.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Position 0 is the first spinner entry and 1 the second; any later position keeps the
        // previous value of type_.
        if (pos == 0) {
            type_ = "Saving Account";
        } else if (pos == 1) {
            type_ = "Current Account";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View v) {
        // Trimmed copies are checked and sent. The checks run in a fixed order, and only the first
        // failing field is flagged, so later fields are not checked until it is fixed.
        if (v == submit) {
            nameS = name.getText().toString().trim();
            bankS = bname.getText().toString().trim();
            accountS = acc.getText().toString().trim();
            branchS = bankBranchName.getText().toString().trim();
            ifscS = ifsc.getText().toString().trim();
            if (validation("name", nameS)) {
                if (validation("bank", bankS)) {
                    if (validation("account", accountS)) {
                        if (validation("branch", branchS)) {
                            if (validation("ifsc", ifscS)) {
                                // When the device is offline, a snackbar is shown and the loader
                                // is never opened, so no callback has to cancel it.
                                Boolean isInternet = Utils.isNetworkConnectedAvail(AddBankDetail.this);
                                if (isInternet) {
                                    loader.show();
                                    add_bankAccount();
                                } else {
                                    SnackBar.ShowSnackbar(flparent, "No Internet Connection", AddBankDetail.this);
                                }
                            }
                        }
                    }
                }
            }
        } else if (v == back_btn) {
            finish();
        } else if (v == verify) {
            Log.d("addBank", "verify");
            bankS = bname.getText().toString().trim();
            accountS = acc.getText().toString().trim();
            branchS = bankBranchName.getText().toString().trim();
            ifscS = ifsc.getText().toString().trim();
            if (validation("bank", bankS)) {
                if (validation("account", accountS)) {
                    if (validation("branch", branchS)) {
                        if (validation("ifsc", ifscS)) {
                            Boolean isInternet = Utils.isNetworkConnectedAvail(AddBankDetail.this);
                            if (isInternet) {
                                loader.show();
                                verify_bankAccount();
                            } else {
                                SnackBar.ShowSnackbar(flparent, "No Internet Connection", AddBankDetail.this);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the details to verifybankacc with the auth key as an Authentication header. The holder
     * name is read live from its field, and may be empty since verify does not check it. The other
     * values come from the fields that onClick has just filled. The constructor takes, in order:
     * user id, holder name, bank, account, type, branch, IFSC and token.
     */
    private void verify_bankAccount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdatebank_dto.MOBILEAPPLICATION mobileapplication = new getupdatebank_dto.MOBILEAPPLICATION(userId,
                name.getText().toString().trim(),
                bankS,
                accountS,
                type_,
                branchS,
                ifscS,
                token);
        getupdatebank_dto datum = new getupdatebank_dto(mobileapplication);
        Call<VerifyBankAccount_res> call = service.verifybankacc(map, datum);
        // Logs the request URL and JSON body under the addBank tag; call.request() builds the
        // request without sending it.
        Log.d("addBank", call.request().url().toString());
        Log.d("addBank", new Gson().toJson(datum));
        // Retrofit on Android delivers these callbacks on the main thread, so they update views
        // directly.
        call.enqueue(new Callback<VerifyBankAccount_res>() {
            @Override
            public void onResponse(Call<VerifyBankAccount_res> call, Response<VerifyBankAccount_res> response) {
                // body() is null when the HTTP status is not successful or the body could not be
                // read, which leads to the generic snackbar below.
                VerifyBankAccount_res res = response.body();
                Log.d("addBank", new Gson().toJson(res));
                if (res == null || res.getMobileApplication() == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(flparent, "Something went wrong, please try again", AddBankDetail.this);
                    return;
                }
                // The response text is compared exactly, so any value other than "Success" or
                // "Fail" matches neither branch.
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    // The balance is stored as a string under Constants.aepsBalance. commit()
                    // writes it synchronously before the name field is updated.
                    preferences.edit().putString(Constants.aepsBalance, res.getMobileApplication().getAepsBalance().toString()).commit();
                    // This replaces whatever the user typed with the account name returned by the
                    // server, so a later submit sends that name.
                    name.setText(res.getMobileApplication().getAccountName());
                    loader.cancel();
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    try {
                        // Any exception thrown while showing the server message is printed and
                        // swallowed, so the callback returns normally after the loader is gone.
                        SnackBar.ShowSnackbar(flparent, msg, AddBankDetail.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Runs on a network or conversion failure; the throwable's message is shown as is and
            // may be null.
            @Override
            public void onFailure(Call<VerifyBankAccount_res> call, Throwable t) {
                SnackBar.ShowSnackbar(flparent, t.getMessage(), AddBankDetail.this);
                loader.cancel();
            }
        });
    }

    /**
     * Builds the same request shape as verification, but it takes the holder name from nameS, the
     * trimmed value that passed validation, and calls addbankacc.
     */
    private void add_bankAccount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdatebank_dto.MOBILEAPPLICATION mobileapplication = new getupdatebank_dto.MOBILEAPPLICATION(userId,
                nameS,
                bankS,
                accountS,
                type_,
                branchS,
                ifscS,
                token);
        getupdatebank_dto datum = new getupdatebank_dto(mobileapplication);
        // Unlike verification, this call logs only the response, not the URL or the request body.
        Call<getupdatebankres_dto> call = service.addbankacc(map, datum);
        call.enqueue(new Callback<getupdatebankres_dto>() {
            @Override
            public void onResponse(Call<getupdatebankres_dto> call, Response<getupdatebankres_dto> response) {
                getupdatebankres_dto res = response.body();
                Log.i("addBank", new Gson().toJson(res));
                if (res == null || res.getMOBILEAPPLICATION() == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(flparent, "Something went wrong, please try again", AddBankDetail.this);
                    return;
                }
                // On success the server message is shown as a toast, which stays visible after
                // finish() closes this screen; a snackbar attached to flparent would go with the
                // layout.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    loader.cancel();
                    Toast.makeText(AddBankDetail.this, msg, Toast.LENGTH_SHORT).show();
                    finish();

                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    // On "Fail" the loader is cancelled first, so the message snackbar appears
                    // over the editable form and the user can correct the fields and resubmit.
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(flparent, msg, AddBankDetail.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<getupdatebankres_dto> call, Throwable t) {
                // The snackbar is shown before the loader is cancelled. Both run on the main
                // thread, so the user sees the error as soon as the loader disappears.
                SnackBar.ShowSnackbar(flparent, t.getMessage(), AddBankDetail.this);
                loader.cancel();
            }
        });
    }
}
