/*
 * Shows a one-day summary of transaction and commission amounts for either the banking group
 * (aeps, matm and payout rows) or the prepaid recharge group, fetched with Retrofit using
 * credentials from the "Mypreference" SharedPreferences. onCreate reads those credentials, sets
 * the query date to today and requests the banking summary at once; the swipe refresh repeats that
 * request after resetting both filters. A date picker writes the query date, and a type dialog
 * stages a choice that its Apply button copies into type_. The search row then calls getlist or
 * get_summarylist depending on type_. The two nested Dialog classes expose their views through
 * static fields, which onCreate wires to listeners and onDestroy clears.
 */
package com.app.adharmoney.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.summary_pre_req;
import com.app.adharmoney.Dto.Request.summary_req;
import com.app.adharmoney.Dto.Response.SummaryBankRes;
import com.app.adharmoney.Dto.Response.SummaryPreRes;
import com.app.adharmoney.Dto.Response.performer_res;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Summary extends AppCompatActivity {
    AlertDialog dialog;
    AlertDialog2 dialog2;
    RelativeLayout close1,close2;
    RelativeLayout back;
    TextView date;
    RelativeLayout type_txt,date_txt;
    LinearLayout type_ll,date_ll;
    public LinearLayout search_ll;
    TextView type;
    public LinearLayout toolbar;
    RelativeLayout rlparent;
    CustomLoader loader;

     TextView transaction_rech;
     TextView c_transaction_rech;
     TextView c_commission_rech;
     TextView commission_rech;

    TextView transaction_aeps;
    TextView c_transaction_aeps;
    TextView c_commission_aeps;
    TextView commission_aeps;

    TextView transaction_matm;
    TextView c_transaction_matm;
    TextView c_commission_matm;
    TextView commission_matm;

    TextView transaction_payout;
    TextView c_transaction_payout;
    TextView c_commission_payout;
    TextView commission_payout;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Today's date as dd-MM-yyyy, computed once in onCreate and reused by the swipe refresh to
     * reset from_date.
     */
    String today;
    private boolean loading = true;
    SharedPreferences preferences;
    /**
     * Category picked in the type dialog but not yet applied; only the dialog's Apply button
     * copies it into type_, which is what searches read.
     */
    String typesel;
    String auth_key,userId,token;
    Boolean isRefresh = false;
    LinearLayout ll_bank,ll_pre;

    /**
     * from_date is the dd-MM-yyyy date sent in both summary requests; type_ decides at search time
     * which request runs, "Banking" for getlist and any other value for get_summarylist; from_api
     * and to_api are written by updateFromDate and cleared by close1.
     */
    String from_date,from_date2,type_ = "Banking",st = "",from_api = "",to_api = "",mob = "";

    List<performer_res.Record> Data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialogs must be built before the listeners further down are attached, because their
        // constructors are what fill the static view fields those listeners are set on.
        dialog = new AlertDialog(this,R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(this,R.style.ThemeDialogCustom);

        rlparent = (RelativeLayout)findViewById(R.id.rlparent);
        close2 = findViewById(R.id.close2);
        close1 = findViewById(R.id.close1);
        type_ll = findViewById(R.id.type_ll);
        date_ll = findViewById(R.id.date_ll);
        search_ll = findViewById(R.id.search_ll);

        date = findViewById(R.id.date);
        date_txt = findViewById(R.id.datetxt);
        type = findViewById(R.id.type);
        type_txt = findViewById(R.id.type_txt);

        back = findViewById(R.id.back);

        toolbar = findViewById(R.id.toolbar);


        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);

        ll_pre = findViewById(R.id.ll_pre);
        ll_bank = findViewById(R.id.ll_bank);
        back = findViewById(R.id.back);

        transaction_rech = findViewById(R.id.transaction_rech);
        c_transaction_rech = findViewById(R.id.c_transaction_rech);
        c_commission_rech = findViewById(R.id.c_commission_rech);
        commission_rech = findViewById(R.id.commission_rech);

        transaction_aeps = findViewById(R.id.transaction_aeps);
        c_transaction_aeps = findViewById(R.id.c_transaction_aeps);
        c_commission_aeps = findViewById(R.id.c_commission_aeps);
        commission_aeps = findViewById(R.id.commission_aeps);

        transaction_matm = findViewById(R.id.transaction_matm);
        c_transaction_matm = findViewById(R.id.c_transaction_matm);
        c_commission_matm = findViewById(R.id.c_commission_matm);
        commission_matm = findViewById(R.id.commission_matm);

        transaction_payout = findViewById(R.id.transaction_payout);
        c_transaction_payout = findViewById(R.id.c_transaction_payout);
        c_commission_payout = findViewById(R.id.c_commission_payout);
        commission_payout = findViewById(R.id.commission_payout);

        loader = new CustomLoader(Summary.this,android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials stored under these keys; a missing key leaves the matching field null.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        if(Data != null){Data.clear();}

        // myCalendar1 is final so the picker listener can change it, but mYear, mMonth and mDay
        // are read only once here, so the picker opens on the creation date each time rather than
        // on the last picked date.
        final Calendar myCalendar1 = Calendar.getInstance();

        int mYear = myCalendar1.get(Calendar.YEAR);
        int mMonth = myCalendar1.get(Calendar.MONTH);
        int mDay = myCalendar1.get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        // Uses the same dd-MM-yyyy pattern as updateFromDate, so the first load and a picked date
        // send the API the same shape.
        today = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
        from_date = today;

        typesel = "Banking";
        // The first load is always the banking summary, matching the starting values of typesel
        // and type_.
        if (Utils.isNetworkConnectedAvail(Summary.this)) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rlparent,"No Internet Connection",Summary.this);
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the applied type to Banking and the date to today and restores
                // both filter buttons, then reloads the banking summary; typesel and the type
                // dialog's check icons keep their last state.
                isRefresh = true;
                type_ = "Banking";
                from_date = today;

                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);

                type_txt.setVisibility(View.GONE);
                type_ll.setVisibility(View.VISIBLE);


                if (Data != null) {
                    Data.clear();
                }
                Boolean check = Utils.isNetworkConnectedAvail(Summary.this);
                if (check) {
                    loader.show();
                    getlist();
                    // The spinner stops right after the request is queued; the CustomLoader covers
                    // the wait until a callback cancels it.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", Summary.this);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Boolean check = Utils.isNetworkConnectedAvail(Summary.this);
                if (check) {
                    loader.show();
                    // Only the applied type_ is read here, so a choice made in the dialog without
                    // pressing Apply has no effect on the search.
                    if("Banking".equals(type_)){
                        getlist();
                    }else{get_summarylist();}

                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", Summary.this);
                }
            }
        });



        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(Summary.this);

                final DatePickerDialog.OnDateSetListener dateSetListener1 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar.MONTH, so it can be set
                        // directly; updateFromDate then formats a value of 2 as "03".
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        from_date = updateFromDate(myCalendar1);

                        // Swaps the picker button for a text showing the chosen date; close1
                        // reverses this swap.
                        date_ll.setVisibility(View.GONE);
                        date_txt.setVisibility(View.VISIBLE);
                        date.setText("Date : " + from_date);
                    }
                };
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(Summary.this, R.style.DialogTheme,dateSetListener1, mYear, mMonth, mDay);
                datePickerDialog1.show();
            }
        });


        type_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.show();
            }
        });

        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the date resets from_api and to_api and shows the picker button again;
                // from_date is not changed here, so the next search sends the date held before the
                // clear.
                from_api = "";
                to_api = "";

                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
            }
        });

        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning type_ to Banking makes the next search call getlist; typesel is left
                // as it was.
                type_ = "Banking";

                type_txt.setVisibility(View.GONE);
                type_ll.setVisibility(View.VISIBLE);
            }
        });


        // Selecting an option only stages it in typesel and swaps the two icons, with ic_check_ on
        // the chosen row and ic_dry_clean_1 on the other.
        AlertDialog2.recharge.setOnClickListener(v -> {

            typesel = "Prepaid";

            AlertDialog2.rechargeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
            AlertDialog2.bankingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));

        });

        AlertDialog2.banking.setOnClickListener(v -> {

            typesel = "Banking";

            AlertDialog2.rechargeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            AlertDialog2.bankingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));

        });

        AlertDialog2.apply.setOnClickListener(v -> {

            // The Toast path runs only while typesel is null; otherwise the staged choice becomes
            // type_, the dialog closes and the type button is replaced by a text showing the
            // choice.
            if(typesel == null){
                Toast.makeText(Summary.this, "Select Any Type", Toast.LENGTH_SHORT).show();
            }else {
                type_ = typesel;
                dialog2.dismiss();
                type_ll.setVisibility(View.GONE);
                type_txt.setVisibility(View.VISIBLE);
                type.setText("" + type_);
            }
        });


        AlertDialog2.close.setOnClickListener(v -> {

            dialog2.dismiss();

        });


    }

    /**
     * Requests the banking summary for from_date, with the auth key in an Authentication header
     * and userId, from_date and token in the MOBILEAPPLICATION body. Retrofit delivers Android
     * callbacks on the main thread, so the callback updates views directly. The caller shows the
     * loader first; the null-body, Success, Fail and onFailure paths each cancel it.
     */
    public void getlist(){
        HashMap<String, String> hash = new HashMap<>();
        hash.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        summary_req.MOBILEAPPLICATION mobile = new summary_req.MOBILEAPPLICATION(
                userId,
                from_date,
                token);

        summary_req req = new summary_req(
                mobile);
        Call<SummaryBankRes> call = service.getsummary(hash, req);

        call.enqueue(new Callback<SummaryBankRes>() {
            @Override
            public void onResponse(Call<SummaryBankRes> call, Response<SummaryBankRes> response) {
                SummaryBankRes res = response.body();
                // Retrofit returns a null body for non-2xx responses, so those end quietly after
                // hiding the loader.
                if (res == null) {
                    loader.cancel();
                    return;
                }

                // Success fills the four rows of each of the aeps, matm and payout sections and
                // switches the visible panel from ll_pre to ll_bank.
                if(res.getMobileApplication().getResponse().equals("Success")){
                    loader.cancel();

                    transaction_aeps.setText("Transaction: ₹ " +res.getMobileApplication().getAeps().getTransactionAmount());
                    commission_aeps.setText("Commission: ₹ " +res.getMobileApplication().getAeps().getCommissionAmount());
                    c_transaction_aeps.setText("Transaction: ₹ " +res.getMobileApplication().getAeps().getcTransactionAmount());
                    c_commission_aeps.setText("Commission: ₹ " +res.getMobileApplication().getAeps().getcCommissionAmount());

                    transaction_matm.setText("Transaction: ₹ " +res.getMobileApplication().getMatm().getTransactionAmount());
                    commission_matm.setText("Commission: ₹ " +res.getMobileApplication().getMatm().getCommissionAmount());
                    c_transaction_matm.setText("Transaction: ₹ " +res.getMobileApplication().getMatm().getcTransactionAmount());
                    c_commission_matm.setText("Commission: ₹ " +res.getMobileApplication().getMatm().getcCommissionAmount());

                    transaction_payout.setText("Transaction: ₹ " +res.getMobileApplication().getPayout().getTransactionAmount());
                    // The payout rows carry a Surcharge label, and commission_payout shows the
                    // surcharge amount rather than a commission amount.
                    commission_payout.setText("Surcharge: ₹ " +res.getMobileApplication().getPayout().getSurchargeAmount());
                    c_transaction_payout.setText("Transaction: ₹ " +res.getMobileApplication().getPayout().getcTransactionAmount());
                    c_commission_payout.setText("Surcharge: ₹ " +res.getMobileApplication().getPayout().getcCommissionAmount());

                    ll_bank.setVisibility(View.VISIBLE);
                    ll_pre.setVisibility(View.GONE);

                }else if(res.getMobileApplication().getResponse().equals("Fail")){
                    loader.cancel();
                    // On Fail the server's message appears in a Toast and the figures already on
                    // screen stay as they were.
                    Toast.makeText(Summary.this, res.getMobileApplication().getMessage().toString() , Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<SummaryBankRes> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Formats the picked calendar as dd-MM-yyyy with Locale.US, stores it in both from_date2 and
     * from_api and returns it for from_date; both SDK branches build the same formatter. For
     * example, dayOfMonth 5 with monthOfYear 2 gives a string that begins "05-03-".
     */
    private String updateFromDate(Calendar myCalendar) {
        SimpleDateFormat sdf1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        } else {
            sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        }
        from_date2 = sdf1.format(myCalendar.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        from_api = sdf.format(myCalendar.getTime());
        return from_api;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passes R.anim.nothing as the enter animation for the screen returned to and
        // out_from_right as the exit animation for this one.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drop the static views only if they still belong to this screen's dialogs.
        if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
            AlertDialog.close = null;
            AlertDialog.from = null;
            AlertDialog.to = null;
            AlertDialog.from_ = null;
            AlertDialog.to_ = null;
            AlertDialog.apply = null;
        }
        if (AlertDialog2.apply == dialog2.findViewById(R.id.transferBtn)) {
            AlertDialog2.close = null;
            AlertDialog2.apply = null;
            AlertDialog2.recharge = null;
            AlertDialog2.banking = null;
            AlertDialog2.rechargeimg = null;
            AlertDialog2.bankingimg = null;
        }
    }


    /**
     * Sends the same header and body shape as getlist, but to getpresummary for the prepaid
     * summary. On Success it fills the four rech rows and shows ll_pre in place of ll_bank. On
     * Fail it only hides the loader and shows no message.
     */
    public void get_summarylist(){
        HashMap<String, String> hash1 = new HashMap<>();
        hash1.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        summary_pre_req.MOBILEAPPLICATION mobile1 = new summary_pre_req.MOBILEAPPLICATION(userId, from_date,token);

        summary_pre_req preReq = new summary_pre_req(mobile1);
        Call<SummaryPreRes> call1 = service.getpresummary(hash1, preReq);

        call1.enqueue(new Callback<SummaryPreRes>() {
            @Override
            public void onResponse(Call<SummaryPreRes> call, Response<SummaryPreRes> response) {
                SummaryPreRes res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }

                if(res.getMobileApplication().getResponse().equals("Success")){
                    loader.cancel();

                    transaction_rech.setText("Transaction: ₹ " +res.getMobileApplication().getTransactionAmount());
                    commission_rech.setText("Commission: ₹ " +res.getMobileApplication().getCommissionAmount());
                    c_transaction_rech.setText("Transaction: ₹ " +res.getMobileApplication().getcTransactionAmount());
                    c_commission_rech.setText("Commission: ₹ " +res.getMobileApplication().getcCommissionAmount());

                    ll_bank.setVisibility(View.GONE);
                    ll_pre.setVisibility(View.VISIBLE);

                }else if(res.getMobileApplication().getResponse().equals("Fail")){
                    loader.cancel();

                }
            }

            @Override
            public void onFailure(Call<SummaryPreRes> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Dialog built on dialog_date whose constructor finds its views and stores them in static
     * fields, so each new instance overwrites the references left by any earlier instance; Summary
     * clears them in onDestroy under the same ownership check as AlertDialog2.
     */
    public static class AlertDialog extends Dialog
    {
        public static RelativeLayout close;
        public static LinearLayout from,to;
        public static TextView from_,to_;
        public static Button apply;
        public AlertDialog(Context context,int theme) {
            super(context,theme);

            setContentView(R.layout.dialog_date);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);
        }
    }

    /**
     * Type chooser built on dialog_performer_type; like AlertDialog it exposes its views through
     * static fields assigned in the constructor, which is why Summary can attach listeners through
     * the class name once dialog2 exists.
     */
    public static class AlertDialog2 extends Dialog
    {
        public static RelativeLayout close;
        public static Button apply;
        public static LinearLayout recharge,banking;
        public static ImageView rechargeimg,bankingimg;
        TextView rechargetv;
        public AlertDialog2(Context context,int theme) {
            super(context,theme);

            setContentView(R.layout.dialog_performer_type);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            recharge = findViewById(R.id.recharge);
            banking = findViewById(R.id.Banking);

            // rechargetv is an instance field that is only relabelled here to "Prepaid", so
            // onDestroy has no static reference to clear for it.
            rechargetv = findViewById(R.id.rechargetv);
            rechargeimg = findViewById(R.id.rechargeimg);
            bankingimg = findViewById(R.id.bankingimg);
            rechargetv.setText("Prepaid");

        }
    }


}
