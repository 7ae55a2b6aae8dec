/*
 * Shows a payout profit report for a chosen date range. On creation it reads credentials from
 * shared preferences, sets both dates to today and posts a request through Retrofit; the response
 * fills two profit totals and a record list. A floating filter button opens the nested date
 * dialog, whose pickers rewrite the static from_date and to_date through updateFromDate and
 * updateToDate, and Apply runs getlist again with those values. The dialog's views live in static
 * fields set by its constructor, so the dialog has to be built before any listener is attached to
 * them. The last response stays in model so the list can be rebuilt when the fragment becomes
 * visible.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Profit_report;
import com.app.adharmoney.Adapter.profit_payout_Adapter;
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

public class profit_payout extends Fragment {
    LinearLayoutManager linearLayoutManager;
    /**
     * Static, so it holds whichever list the latest onCreateView found; runAdapter always sets the
     * adapter on this shared reference.
     */
    public static RecyclerView rv;
    View view;
    /**
     * Holds the latest response body, even a non-success one, so that setUserVisibleHint can
     * rebuild the list later.
     */
    get_profitreportres_dto model;
    SharedPreferences preferences;
    CustomLoader loader;
    /**
     * Static request dates in "dd-MM-yyyy" form, shared by every instance; they stay empty until
     * onCreateView fills them while a network is available.
     */
    public static String from_date = "", to_date = "";
    String auth_key, userId, token;
    RelativeLayout close, myprofit, downline;
    TextView mtv, dtv;
    TextView my_per, down_per;
    /**
     * Display text for the dialog, set only as a side effect of updateFromDate and updateToDate.
     */
    String from_date2, to_date2;
    FloatingActionButton filter;
    AlertDialog dialog;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.profitprepaid, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // The constructor fills the static views of AlertDialog, which the listeners below rely
        // on, so this must come before them.
        dialog = new AlertDialog(getContext(),R.style.ThemeDialogCustom);
        rv = view.findViewById(R.id.rv);

        close = view.findViewById(R.id.back);
        myprofit = view.findViewById(R.id.credit);
        downline = view.findViewById(R.id.debit);
        mtv = view.findViewById(R.id.ctv);
        dtv = view.findViewById(R.id.dtv);
        my_per = view.findViewById(R.id.percent_my);
        down_per = view.findViewById(R.id.percent_down);
        filter = view.findViewById(R.id.fab);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        loader = new CustomLoader(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Missing keys give null, which is passed unchanged into the header and the request body.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Without a network, no request is sent and the static dates keep whatever values they
        // already had.
        if (Utils.isNetworkConnectedAvail(getContext())) {
            // Both ends default to today, so the first request covers a single day.
            from_date = updateFromDate(Calendar.getInstance());
            to_date = updateToDate(Calendar.getInstance());
            loader.show();
            getlist(getContext());

        } else {

            SnackBar.ShowSnackbar(Profit_report.rl, "No Internet Connection", getActivity());

        }
        // myCalendar1 keeps the from selection and myCalendar the to selection; each picker still
        // opens at the date read here, not at the last pick.
        final Calendar myCalendar1 = Calendar.getInstance();
        final Calendar myCalendar = Calendar.getInstance();
        int mYear = myCalendar.get(Calendar.YEAR); // current year
        int mMonth = myCalendar.get(Calendar.MONTH); // current month
        int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        int mYear1 = myCalendar.get(Calendar.YEAR); // current year
        int mMonth2 = myCalendar.get(Calendar.MONTH); // current month
        int mDay3 = myCalendar.get(Calendar.DAY_OF_MONTH);
        // Picking a from date stores the server form in from_date and shows the display form in
        // the dialog.
        AlertDialog.from.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, monthOfYear);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        from_date = updateFromDate(myCalendar1);
                        AlertDialog.from_.setText(from_date2);
                    }
                };
                // The picker starts at the day read when the view was created.
                new DatePickerDialog(getContext(), R.style.DialogTheme, dateSetListener, mYear, mMonth, mDay).show();
            }
        });
        // Same flow as the from picker, but it writes to_date and the to label.
        AlertDialog.to.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        to_date = updateToDate(myCalendar);
                        AlertDialog.to_.setText(to_date2);
                    }
                };

                new DatePickerDialog(getContext(), R.style.DialogTheme, dateSetListener, mYear1, mMonth2, mDay3).show();

            }
        });


        // The dialog keeps its last chosen dates between openings because the fields are not
        // reset.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

        AlertDialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty dates are rejected, and the from date must not be after the to date.
                if (Utils.isDateRange(from_date, to_date)){

                    // On a valid range the dialog closes, and the loader stays up until onResponse
                    // or onFailure cancels it.
                    dialog.dismiss();
                    loader.show();
                    getlist(getContext());

                }
                else {
                    Toast.makeText(getContext(), "Select valid date range.", Toast.LENGTH_SHORT).show();
                }

            }
        });


        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // These two toggles only swap the highlighted background; neither one requests data or
        // changes the list.
        myprofit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    /**
     * In a pager, when the page becomes visible, the list is rebuilt from the cached model,
     * because getlist fills the list only while isVisible() is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {


            if (model != null) {
                if (model.getMOBILEAPPLICATION().getRecord() != null) {

                    runAdapter(model.getMOBILEAPPLICATION().getRecord());

                }
            }
        }
    }

    /**
     * A new adapter is built on every call and replaces the previous one; the record list is
     * handed over as is.
     */
    public void runAdapter(List<get_profitreportres_dto.Record> record) {
        profit_payout_Adapter adapter = new profit_payout_Adapter(getContext(), record);
        rv.setAdapter(adapter);
    }



    /**
     * Builds the dialog text, whose pattern depends on the platform version, and returns the
     * server form; it also assigns from_date itself, so the caller's assignment stores the same
     * value.
     */
    private String updateFromDate(Calendar myCalendar) {
        String myFormat;
        SimpleDateFormat sdf;

        // From API 24 the display shows the month as an abbreviation ("MMM"); below that it shows
        // the month as two digits.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
            sdf = new SimpleDateFormat(myFormat, Locale.US);

        } else {
            myFormat = "dd-MM-yyyy";
            sdf = new SimpleDateFormat(myFormat, Locale.US);
        }

        // display text for the dialog
        from_date2 = sdf.format(myCalendar.getTime());

        // Kept formatter for a day and abbreviated month; its output is not used.
        String myFormat1 = "dd-MMM";
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);

        // format sent to the server
        String myFormat2 = "dd-MM-yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        // The server string always has the numeric "dd-MM-yyyy" form, whatever the display pattern
        // is.
        return from_date = sdf2.format(myCalendar.getTime());
    }

    /**
     * Mirrors updateFromDate for the end of the range: it sets to_date2 and assigns and returns
     * to_date.
     */
    private String updateToDate(Calendar myCalendar) {

        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            myFormat = "dd-MMM-yyyy";
            sdf = new SimpleDateFormat(myFormat, Locale.US);

        } else {
            myFormat = "dd-MM-yyyy";
            sdf = new SimpleDateFormat(myFormat, Locale.US);
        }

        // display text for the dialog
        to_date2 = sdf.format(myCalendar.getTime());

        String myFormat1 = "dd-MMM";
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);

        // format sent to the server
        String myFormat2 = "dd-MM-yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);

        return to_date = sdf2.format(myCalendar.getTime());
    }

    /**
     * Applies the font replacement across the fragment's view tree once that tree exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }

    /**
     * Sends the current userId, from_date, to_date and token with the fixed report type "Payout",
     * and the auth key goes in an "Authentication" header. The call is asynchronous, so its
     * callbacks update the views later.
     */
    public void getlist(final Context context) {

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_profitreport_dto.MOBILEAPPLICATION request = new get_profitreport_dto.MOBILEAPPLICATION(userId,  from_date,
                to_date, "Payout", token);
        get_profitreport_dto dto = new get_profitreport_dto(request);
        Call<get_profitreportres_dto> call = service.getresprofit(headerParams, dto);
        call.enqueue(new Callback<get_profitreportres_dto>() {
            @Override
            public void onResponse(Call<get_profitreportres_dto> call, Response<get_profitreportres_dto> response) {
               // A null body, such as from an unsuccessful HTTP status, only hides the loader and
               // shows no message.
               model = response.body();
                if (model == null) {
                    loader.cancel();
                    return;
                }

                // On "Success" the balance is saved with commit, which writes synchronously, and
                // both totals are shown with a rupee prefix.
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", model.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    my_per.setText("₹ " + model.getMOBILEAPPLICATION().getProfit());
                    down_per.setText("₹ "+ model.getMOBILEAPPLICATION().getDownlineProfit());
                    // If the fragment is hidden, the list is left for setUserVisibleHint to build
                    // from model.
                    if (isVisible()){
                        runAdapter(model.getMOBILEAPPLICATION().getRecord());
                    }
                    loader.cancel();
                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    // On "Fail" the server's message is shown in a snackbar anchored to the
                    // hosting activity's static layout.
                    String fail = model.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Profit_report.rl, fail, getActivity());
                }
            }

            @Override
            public void onFailure(Call<get_profitreportres_dto> call, Throwable t) {

                // On a network failure the loader is hidden and a message is shown.
                loader.cancel();
                // The snackbar uses the same static layout of Profit_report, so that activity's
                // layout must already exist.
                SnackBar.ShowSnackbar(Profit_report.rl, "Something went wrong, please try again", getActivity());
            }
        });


    }


    /**
     * Date-range dialog whose constructor inflates dialog_date and publishes its views as static
     * fields. Each new instance overwrites them, so they always point at the most recently built
     * dialog.
     */
    public static class AlertDialog extends Dialog {

        public static LinearLayout from, to;
        public static TextView from_;
        public static TextView to_;

        public static RelativeLayout close;
        public static Button apply;

        public AlertDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.dialog_date);

            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            from = findViewById(R.id.from);
            to = findViewById(R.id.todate);
            // The Apply button is the view with id transferBtn in dialog_date.
            apply=findViewById(R.id.transferBtn);

            from_ = findViewById(R.id.fromdd);
            to_ = findViewById(R.id.todd);
        }
    }
}
