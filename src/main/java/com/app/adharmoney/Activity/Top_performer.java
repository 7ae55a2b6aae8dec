/*
 * Shows a list of top-performer records fetched from the server for one type (Banking or Recharge)
 * and one date. onCreate reads the session values from shared preferences, sets the filters to
 * Banking and today, and makes the first request. The date picker and the type dialog change only
 * the filter fields. Search and pull-to-refresh clear the shared Data list and call getlist, which
 * appends the server's records and binds a new adapter over them. AlertDialog2 publishes its views
 * through static fields that onCreate wires to listeners and onDestroy clears.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.adharmoney.Adapter.performer_adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.performer_request;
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

public class Top_performer extends AppCompatActivity {

    /**
     * Each filter has a pair of views that swap visibility: date_ll and type_ll open the pickers,
     * while date_txt and type_txt show the chosen value with close1 and close2 to clear it.
     */
    RelativeLayout rlparent, back,type_txt,date_txt,close1,close2;
    public LinearLayout search_ll,toolbar;
    LinearLayout date_ll,type_ll;
    SwipeRefreshLayout swipeRefreshLayout;
    AlertDialog dialog;
    /**
     * dialog2 is the type picker. Its constructor fills AlertDialog2's static view fields, which
     * onCreate uses further down.
     */
    AlertDialog2 dialog2;
    RecyclerView rv;
    CustomLoader loader;
    Boolean isRefresh = false;
    SharedPreferences preferences;
    /**
     * today is fixed once in onCreate as dd-MM-yyyy. from_date is the date sent by getlist and
     * falls back to today whenever a filter is reset.
     */
    String auth_key,today,from_date,from_date2;
    /**
     * type_ is the type sent to the server. typesel is the choice pending in the type dialog until
     * Apply copies it into type_.
     */
    String token, userId, type_ = "Banking", typesel,st = "",from_api = "",to_api = "",mob = "";
    TextView date,type;
    LinearLayoutManager linearLayoutManager;
    /**
     * getlist only appends to this list. onCreate, pull-to-refresh and a search clear it.
     */
    List<performer_res.Record> Data = new ArrayList<>();
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_performer);
        ReplaceFont.ReplaceDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dialog = new AlertDialog(this, R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(this, R.style.ThemeDialogCustom);
        rv = findViewById(R.id.rv);
        rlparent = findViewById(R.id.rlparent);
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
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
        // getString returns null for any key that was never saved, so these fields may be null
        // when getlist sends them.
        preferences = getSharedPreferences("Mypreference", MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        if(Data != null){
            Data.clear();
        }
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);

        // The picker's start date is captured once here, so it always opens on the day the screen
        // was created, not on the last picked date.
        Calendar myCalendar = Calendar.getInstance();
        final int mYear = myCalendar.get(Calendar.YEAR); // current year
        final int mMonth = myCalendar.get(Calendar.MONTH); // current month
        final int mDay = myCalendar.get(Calendar.DAY_OF_MONTH); // current day
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // For example, day 5 of month 3 formats as 05-03 followed by the four-digit year.
        today = df.format(c.getTime());
        from_date = today;
        // typesel starts at Banking to match type_, so Apply works even if the user taps neither
        // option.
        typesel = "Banking";
        // Without a connection the list stays empty until a refresh or search succeeds.
        if (Utils.isNetworkConnectedAvail(Top_performer.this)) {
            loader.show();
            getlist();
        } else {
            SnackBar.ShowSnackbar(rlparent, "No Internet Connection", this);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorApp);
        // A pull resets both filters and their views to the defaults, then clears Data so the new
        // results replace the old ones instead of being appended.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                Boolean flag = Utils.isNetworkConnectedAvail(Top_performer.this);
                if (flag) {
                    loader.show();
                    getlist();
                    // getlist returns before the response arrives, so the swipe spinner is stopped
                    // at once and the loader covers the wait.
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", Top_performer.this);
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
                // A search sends the current type_ and from_date and shows only its rows.
                if (Utils.isNetworkConnectedAvail(Top_performer.this)) {
                    loader.show();
                    // Without this clear, the new results would be appended after the previous
                    // ones.
                    Data.clear();
                    getlist();
                } else {
                    SnackBar.ShowSnackbar(rlparent, "No Internet Connection", Top_performer.this);
                }
            }
        });
        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(Top_performer.this);
                // Picking a date only updates from_date and the label. No request is made until
                // search is tapped.
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        from_date = updateFromDate(myCalendar);
                        date_ll.setVisibility(View.GONE);
                        date_txt.setVisibility(View.VISIBLE);
                        date.setText("Date : "+from_date);
                    }
                };
                // Calendar and DatePickerDialog both count months from 0, so mMonth is passed
                // through unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Top_performer.this, R.style.DialogTheme, dateListener, mYear, mMonth,mDay);
                datePickerDialog.show();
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
                // from_date goes back to today, so the next request sends today's date.
                from_date = today;
                from_api = "";
                to_api = "";
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
            }
        });
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type_ is reset here. typesel and the check icons keep the last choice, so
                // reopening the dialog and pressing Apply restores it.
                type_ = "Banking";
                type_txt.setVisibility(View.GONE);
                type_ll.setVisibility(View.VISIBLE);
            }
        });
         // These static views belong to dialog2, because its constructor assigned them. This
         // wiring therefore has to run after dialog2 is created.
         AlertDialog2.recharge.setOnClickListener(view -> {
            // Tapping an option only records typesel and moves the check icon. type_ changes on
            // Apply.
            typesel = "Recharge";
            AlertDialog2.rechargeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
            AlertDialog2.bankingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
        });
         AlertDialog2.banking.setOnClickListener(view -> {
            typesel = "Banking";
            AlertDialog2.rechargeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_dry_clean_1));
            AlertDialog2.bankingimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_));
        });
         // Apply copies the pending choice into type_ and shows it as a label. The list reloads
         // only on the next search.
         AlertDialog2.apply.setOnClickListener(view -> {
            if(typesel == null){
                Toast.makeText(Top_performer.this, "Select Any Type", Toast.LENGTH_SHORT).show();
            }else{
                type_ = typesel;
                dialog2.dismiss();
                type_ll.setVisibility(View.GONE);
                type_txt.setVisibility(View.VISIBLE);
                type.setText(type_);
            }
        });
         AlertDialog2.close.setOnClickListener(view -> dialog2.dismiss());
    }

    /**
     * Sends userId, type_, from_date and token, with auth_key in the Authentication header. The
     * call is asynchronous. On "Success" the records are appended and the list is redrawn. On
     * "Fail" the server message is shown. A network failure hides the loader and shows a message.
     */
    private void getlist() {
        // The Authentication header carries auth_key. The other session values go in the request
        // body.
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The body fields are userId, type_, from_date and token, in that order.
        performer_request.MOBILEAPPLICATION mobilereq = new performer_request.MOBILEAPPLICATION(userId,type_,from_date,token);
        Call<performer_res> call = service.getperformer(map, new performer_request(mobilereq));
        call.enqueue(new Callback<performer_res>() {
            @Override
            public void onResponse(Call<performer_res> call, Response<performer_res> response) {
                String msg = "";
                performer_res res = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses. In that case the
                // loader is closed and nothing else changes.
                if (res == null) {
                    loader.cancel();
                    return;
                }
                // The Response value is compared exactly and case-sensitively against "Success"
                // and "Fail".
                if (res.getMobileApplication().getResponse().equals("Success")) {
                    // For example, after a clear Data has 0 items, and a reply with 10 records
                    // leaves it with 10.
                    for(int i = 0;i<res.getMobileApplication().getRecord().size();i++){
                        performer_res.Record record = res.getMobileApplication().getRecord().get(i);
                        Data.add(record);
                    }
                    // The server message is passed to the adapter along with the records.
                    runAdapter(Data,res.getMobileApplication().getMessage());
                } else if (res.getMobileApplication().getResponse().equals("Fail")) {
                    loader.cancel();
                    msg = res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(rlparent, msg, Top_performer.this);
                }
                loading = true;
            }
            @Override
            public void onFailure(Call<performer_res> call, Throwable t) {
                loader.cancel();
                SnackBar.ShowSnackbar(rlparent, "Something went wrong", Top_performer.this);
            }
        });
    }
    /**
     * A new adapter is built on each response, over the shared Data list and the application
     * context. The loader is closed once it is attached.
     */
    private void runAdapter(List<performer_res.Record> records, String msg) {
        performer_adapter adapter = new performer_adapter(getApplicationContext(), records,msg);
        rv.setAdapter(adapter);
        loader.cancel();
    }

    /**
     * Formats the picked day as dd-MM-yyyy and stores it in from_api and from_date2 before
     * returning it. myFormat is dd-MM-yyyy on every API level, so all three values are equal.
     */
    private String updateFromDate(Calendar myCalendar) {
        String myFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            myFormat = "dd-MM-yyyy";
        }else{
            myFormat = "dd-MM-yyyy";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat, Locale.US);
        from_date2 = sdf1.format(myCalendar.getTime());
        return from_api = sdf.format(myCalendar.getTime());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fields are cleared only if they still point at this activity's dialog button.
        // A later instance of the screen that has replaced them keeps its own views.
        if (AlertDialog2.apply == dialog2.findViewById(R.id.transferBtn)) {
            AlertDialog2.recharge = null;
            AlertDialog2.banking = null;
            AlertDialog2.apply = null;
            AlertDialog2.close = null;
            AlertDialog2.rechargeimg = null;
            AlertDialog2.bankingimg = null;
        }
        if (AlertDialog.apply == dialog.findViewById(R.id.transferBtn)) {
            AlertDialog.from = null;
            AlertDialog.to = null;
            AlertDialog.apply = null;
            AlertDialog.from_ = null;
            AlertDialog.to_ = null;
            AlertDialog.close = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after super so it applies to this finish.
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Inflates the date-range layout and publishes its views in static fields. Each new instance
     * overwrites the fields set by the previous one.
     */
    public static class AlertDialog extends Dialog {
        public static LinearLayout from,to;
        public static Button apply;
        public static TextView from_,to_;
        public static RelativeLayout close;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            apply = findViewById(R.id.transferBtn);
            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);

        }
    }

    /**
     * Inflates the type-picker layout. Each construction replaces the static views that the
     * activity attaches its listeners to.
     */
    public static class AlertDialog2 extends Dialog {
        public static LinearLayout recharge,banking;
        public static Button apply;
        public static RelativeLayout close;
        public static ImageView rechargeimg,bankingimg;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_performer_type);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            apply = findViewById(R.id.transferBtn);
            recharge = findViewById(R.id.recharge);
            banking = (LinearLayout) findViewById(R.id.Banking);
            rechargeimg = findViewById(R.id.rechargeimg);
            bankingimg = findViewById(R.id.bankingimg);
        }
    }
}
