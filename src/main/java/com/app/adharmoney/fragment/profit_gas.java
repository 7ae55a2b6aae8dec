/*
 * Shows the gas profit report. It asks a Retrofit service for the records of one date range with
 * the fixed type GAS, then fills two profit totals and a RecyclerView from the answer. Creating
 * the view loads today's range at once if a network is available. The filter button opens a
 * dialog: its two pickers write the static from_date and to_date, and its apply button reloads
 * through getlist. The last response is kept in model so setUserVisibleHint can rebuild the list
 * when the page becomes visible, and a success also stores the current balance in shared
 * preferences.
 */
package com.app.adharmoney.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Profit_report;
import com.app.adharmoney.Adapter.profit_gas_Adapter;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.get_profitreport_dto;
import com.app.adharmoney.Dto.Response.get_profitreportres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class profit_gas extends Fragment {
    View view;
    /**
     * Static, so it points at the list of whichever instance last ran onCreateView, and runAdapter
     * fills that list.
     */
    public static RecyclerView rv;

    RelativeLayout close,downline,myprofit;
    LinearLayoutManager linearLayoutManager;
    TextView mtv,dtv,my_per,down_per;
    FloatingActionButton filter;
    AlertDialog dialog;
    /**
     * Request dates in dd-MM-yyyy form. They are static, so a range picked here stays for later
     * instances of this fragment until overwritten, and an empty value makes apply refuse to
     * reload.
     */
    public static String from_date="";
    public static String to_date="";
    String auth_key,userId,token;
    SharedPreferences preferences;
    CustomLoader loader;
    /**
     * Label form of the picked dates, shown in the dialog and kept apart from the request form in
     * from_date and to_date.
     */
    String from_date2;
    String to_date2;
    /**
     * Last parsed response. It is null before the first answer and after an empty body, and
     * setUserVisibleHint reads it again.
     */
    get_profitreportres_dto model;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profitprepaid, container,false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog must be built before the listeners below are attached. Its views sit in
        // fields of that dialog.
        dialog=new AlertDialog(getContext(),R.style.ThemeDialogCustom);
        rv = view.findViewById(R.id.rv);
        close=view.findViewById(R.id.back);
        myprofit=view.findViewById(R.id.credit);
        downline=view.findViewById(R.id.debit);
        mtv=view.findViewById(R.id.ctv);
        dtv=view.findViewById(R.id.dtv);
        my_per=view.findViewById(R.id.percent_my);
        down_per=view.findViewById(R.id.percent_down);
        filter=view.findViewById(R.id.fab);
        linearLayoutManager=new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        loader=new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials come from the private Mypreference store. A missing key leaves the value
        // null, and getlist sends it as it is.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key=preferences.getString("authoKey",null);
        userId=preferences.getString("userId",null);
        token=preferences.getString("tokenNumber",null);
        if (Utils.isNetworkConnectedAvail(getContext())) {
            // Both ends are set to today, so the first load covers a single day. Each update
            // method also writes its own field and the matching label string.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());
            // getlist cancels the loader on a null body, on Success, on Fail and on a network
            // failure.
            loader.show();
            getlist(getContext());
        }
        else {
            SnackBar.ShowSnackbar(Profit_report.rl,"No Internet Connection",getActivity());
        }

        // Two calendars keep the from and to picks apart. The listeners change them in place
        // through these final references.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar2 = Calendar.getInstance();

        // The picker start values are read once here as ints, so both pickers always open on the
        // date the view was created, not on the last choice. Both sets come from myCalendar2.
        int mYear=myCalendar2.get(Calendar.YEAR);
        int mMonth=myCalendar2.get(Calendar.MONTH);
        int mDay=myCalendar2.get(Calendar.DAY_OF_MONTH);

        int mYear1=myCalendar2.get(Calendar.YEAR);
        int mMonth2=myCalendar2.get(Calendar.MONTH);
        int mDay3=myCalendar2.get(Calendar.DAY_OF_MONTH);

        dialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker gives a zero-based month, the same base Calendar.MONTH uses,
                        // so it is set without adjustment. Month index 2 with day 5 gives 05-03
                        // for the request and 05-Mar for the label on API 24 and up.
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        from_date = updateFromDate(myCalendar1);
                        // updateFromDate has just filled from_date2, so the label shows the
                        // display form while the request uses from_date.
                        dialog.from_.setText(from_date2);
                    }
                };
                DatePickerDialog datePickerDialog=new DatePickerDialog(getContext(),R.style.DialogTheme,date,mYear,mMonth,mDay);
                datePickerDialog.show();
            }
        });

        dialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener datee = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        myCalendar2.set(Calendar.YEAR, year);
                        myCalendar2.set(Calendar.MONTH, monthOfYear);
                        myCalendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Same flow as the from picker, for the end of the range.
                        to_date = updateToDate(myCalendar2);
                        dialog.to_.setText(to_date2);
                    }
                };
                DatePickerDialog datePickerDialog=new DatePickerDialog(getContext(),R.style.DialogTheme,datee,mYear1,mMonth2,mDay3);
                datePickerDialog.show();
            }
        });

        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the dialog resets neither its labels nor the stored range, so the last
                // picks stay in place.
                dialog.show();
            }
        });

        dialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty date blocks a reload. The range is sent exactly as picked.
                if (from_date==null || to_date==null || from_date.isEmpty() || to_date.isEmpty()){
                    Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                }
                else{
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());
                }
            }
        });

        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        myprofit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two tabs only swap which one is highlighted. Neither changes the request
                // or the list shown.
                myprofit.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                downline.setBackgroundColor(getResources().getColor(R.color.white));

            }
        });
        downline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downline.setBackground(getResources().getDrawable(R.drawable.bg_profit_layout));
                myprofit.setBackgroundColor(getResources().getColor(R.color.white));

            }
        });
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        if (visible)
        {
            if(model != null){
                if (model.getMOBILEAPPLICATION().getRecord() != null) {
                    runAdapter(model.getMOBILEAPPLICATION().getRecord());
                }
            }
        }
    }

    /**
     * Builds a fresh adapter each time and swaps it into the static rv in place of the old one.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> rec) {
        profit_gas_Adapter adapter=new profit_gas_Adapter(getContext(), rec);
        rv.setAdapter(adapter);
    }

    /**
     * Returns the dd-MM-yyyy request form and also stores it in from_date. from_date2 gets the
     * label form: dd-MMM-yyyy with an English month abbreviation on API 24 and up, else the
     * numeric form. Locale.US keeps digits and month names fixed whatever the device language.
     */
    private String updateFromDate(Calendar date){
        from_date2 = new SimpleDateFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "dd-MMM-yyyy" : "dd-MM-yyyy",
                Locale.US)
                .format(date.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        from_date = new SimpleDateFormat("dd-MM-yyyy",
                Locale.US)
                .format(date.getTime());

        return from_date;
    }
    /**
     * Mirror of updateFromDate for the end of the range, writing to_date and to_date2.
     */
    private String updateToDate(Calendar date){
        to_date2 = new SimpleDateFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "dd-MMM-yyyy" : "dd-MM-yyyy",
                Locale.US)
                .format(date.getTime());

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM", Locale.US);
        to_date = new SimpleDateFormat("dd-MM-yyyy",
                Locale.US)
                .format(date.getTime());
        return to_date;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has returned the view, so getView() gives that view here
        // and its whole tree is passed to replaceFonts.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());

    }

    /**
     * Posts the current userId, from_date, to_date, the type GAS and token, with auth_key in an
     * Authentication header. The dates are read when getlist runs, so a reload uses whatever the
     * pickers last stored. enqueue runs the call asynchronously, and on Android Retrofit delivers
     * the callbacks on the main thread, so they can touch views directly.
     */
    public void getlist(Context context) {

        HashMap<String, String> header = new HashMap<>();
        header.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        get_profitreport_dto.MOBILEAPPLICATION mobileapplication = new get_profitreport_dto.MOBILEAPPLICATION(userId,from_date,to_date,"GAS",token);
        Call<get_profitreportres_dto> call = service.getresprofit(header, new get_profitreport_dto(mobileapplication));

        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {

                // The body is stored before the null check, so an empty body also clears the
                // cached model, and setUserVisibleHint then has nothing to show.
                model=response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }
                // On Success the balance is saved with commit, which writes synchronously, before
                // the totals are shown with a rupee sign in front.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance",model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ "+model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+model.getMOBILEAPPLICATION().getDownlineProfit());
                    // The list is filled now only while the fragment is visible; otherwise
                    // setUserVisibleHint fills it later from model.
                    if (isVisible()){
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                }
                else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String message = model.getMOBILEAPPLICATION().getMessage();
                    // The server's message is shown in the host activity's snackbar, anchored at
                    // Profit_report.rl.
                    SnackBar.ShowSnackbar(Profit_report.rl,message,getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {
                // A network failure hides the loader and shows a message.
                loader.cancel();
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });
    }

    /**
     * Date-range dialog. Its views are public fields so the fragment can reach them as dialog.from,
     * dialog.apply, and so on.
     */
    public static class AlertDialog extends Dialog {
        public LinearLayout from,to;
        public RelativeLayout close;
        public Button apply;
        public TextView from_,to_;
        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // setContentView must come before the findViewById calls. A dialog without content
            // finds no views, and the public fields would be null.
            setContentView(R.layout.dialog_date);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            from=findViewById(R.id.from);
            to=findViewById(R.id.todate);
            apply=findViewById(R.id.transferBtn);
            from_=findViewById(R.id.fromdd);
            to_=findViewById(R.id.todd);
        }
    }
}
