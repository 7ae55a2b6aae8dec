/*
 * Shows one day's totals (opening, purchase, reverted, debit, commission, surcharge, transfer,
 * revert and closing amounts) fetched from the server through Retrofit. onCreateView reads the
 * saved session values and seeds dateSelected with today's date through updateFromDate, then calls
 * getlist when a network is available. Confirming a date in the DatePickerDialog reruns
 * updateFromDate and getlist for that day. getlist posts userId, dateSelected and token with an
 * Authentication header, then writes the returned amounts into the TextViews, or blanks them on a
 * Fail response. The nested AlertDialog publishes its views through static fields, which
 * onDestroyView clears.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.daybook_req;
import com.app.adharmoney.Dto.Response.daybook_res;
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

public class frag_daybook extends Fragment {
    RelativeLayout close1,back;
    LinearLayout date_ll;
    RelativeLayout date_txt;
    TextView date;
    TextView fcount;
    TextView opening,purchase,reverted,debit,commission,surcharge,transfer,revert,closing;
    CustomLoader loader;
    /**
     * Created in onCreateView, and its constructor fills AlertDialog's static view fields;
     * onDestroyView uses this instance to decide whether to clear them, then drops it.
     */
    AlertDialog dialog;
    View view;
    /**
     * from_date holds the dd-MMM text shown after a pick; from_date2 receives the SDK-dependent
     * full date that updateFromDate writes.
     */
    String from_date,from_date2;
    String auth_key;
    String userId;
    String token;
    /**
     * Number of active date filters shown in fcount: raised on each date pick and lowered when
     * close1 clears the filter.
     */
    int count = 0;
    List<daybook_res.Record> Data = new ArrayList<daybook_res.Record>();
    SharedPreferences preferences;
    /**
     * The dd-MM-yyyy date that getlist sends to the server; updateFromDate sets it and close1
     * resets it to empty.
     */
    String dateSelected = "";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.daybook, container, false);
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dialog = new AlertDialog(getContext(), R.style.ThemeDialogCustom);
        close1 = view.findViewById(R.id.close1);
        date_ll = view.findViewById(R.id.date_ll);
        date = view.findViewById(R.id.date);
        date_txt = view.findViewById(R.id.datetxt);
        fcount = view.findViewById(R.id.c_count);
        back = view.findViewById(R.id.back);
        opening = view.findViewById(R.id.opening);
        purchase = view.findViewById(R.id.purchase);
        reverted = view.findViewById(R.id.revertd);
        debit = view.findViewById(R.id.debit);
        commission = view.findViewById(R.id.commission);
        surcharge = view.findViewById(R.id.surcharge);
        transfer = view.findViewById(R.id.transfer);
        revert = view.findViewById(R.id.revert);
        closing = view.findViewById(R.id.closing);
        loader = new CustomLoader(getContext(),android.R.style.Theme_Translucent_NoTitleBar);
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        // Data is initialised when the fragment is constructed, so clearing it here empties
        // anything kept from an earlier view of the same instance.
        if(Data != null)
            Data.clear();

        if (Utils.isNetworkConnectedAvail(getContext())) {
            loader.show();
            final Calendar myCalendar1 = Calendar.getInstance();
            // The return value is ignored; the call runs to set dateSelected to today, so the
            // first request asks for the current day.
            updateFromDate(myCalendar1);
            getlist();
        }
        else {
            SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Shows the starting count, which is 0 on a new fragment instance.
        fcount.setText(String.valueOf(count));
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing dateSelected only affects the next request; no request is made here, so
                // the amounts on screen stay as last loaded.
                dateSelected = "" ;
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
            }
        });

        // Date
        final Calendar myCalendar1 = Calendar.getInstance();
        // The picker defaults are taken once from today's date, so the dialog opens on today even
        // after another day was chosen.
        int mYear = myCalendar1.get(Calendar.YEAR);
        int mMonth = myCalendar1.get(Calendar.MONTH);
        int mDay = myCalendar1.get(Calendar.DAY_OF_MONTH);
        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyboard(getActivity());
                // Runs when the user confirms a date. It updates myCalendar1 and recomputes the
                // date strings, swaps the date row for the row showing the choice, and reloads the
                // day's figures if online.
                DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int month, int day) {
                        myCalendar1.set(Calendar.YEAR, year);
                        myCalendar1.set(Calendar.MONTH, month);
                        myCalendar1.set(Calendar.DAY_OF_MONTH, day);
                        // This call also sets dateSelected, which getlist reads next; for example,
                        // choosing day 7 of March shows "Date : 07-Mar".
                        from_date = updateFromDate(myCalendar1);
                        count++;
                        date_ll.setVisibility(View.GONE);
                        date_txt.setVisibility(View.VISIBLE);
                        date.setText("Date : "+from_date);
                        fcount.setText(String.valueOf(count));
                        Boolean isInternetPresent = Utils.isNetworkConnectedAvail(getContext());
                        if (isInternetPresent) {
                          loader.show();
                          getlist();
                        }
                        else {
                            SnackBar.ShowSnackbar(Dashboard.rlparent,"No Internet Connection",getActivity());
                        }
                    }
                };

                // mMonth is zero-based as Calendar returns it, which is the form DatePickerDialog
                // expects.
                DatePickerDialog dialog1 = new DatePickerDialog(getContext(), R.style.DialogTheme, date1, mYear, mMonth, mDay);
                dialog1.show();
                dialog1.setCancelable(true);
            }
        });

        return view;
    }
    /**
     * Fetches the totals for dateSelected, so updateFromDate must have set that field first; after
     * close1 it is an empty string.
     */
    private void getlist (){
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        daybook_req.MOBILEAPPLICATION obj = new daybook_req.MOBILEAPPLICATION(userId,dateSelected,token);
        Call<daybook_res> call = service.getDaybook(header,new daybook_req(obj));
        call.enqueue(new Callback<daybook_res>() {
            @Override
            public void onResponse(Call<daybook_res> call, Response<daybook_res> response) {
                daybook_res details = response.body();
                // Retrofit gives a null body for non-2xx responses; such a response ends with only
                // the loader hidden.
                if (details == null) {
                    loader.cancel();
                    return;
                }
                // A Success response also stores the reported current balance in the shared
                // preferences.
                if(details.getMobileApplication().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",details.getMobileApplication().getCurrentBalance().toString()).commit();
                // Every record writes to the same nine TextViews, so with several records the last
                // one stays on screen; an empty list leaves the earlier values in place.
                for (int i = 0; i < details.getMobileApplication().getRecord().size(); i++) {
                    opening.setText("₹ "+details.getMobileApplication().getRecord().get(i).getOpening().toString());
                    purchase.setText("₹ "+details.getMobileApplication().getRecord().get(i).getPurchase().toString());
                    reverted.setText("₹ "+details.getMobileApplication().getRecord().get(i).getRevertd());
                    debit.setText("₹ "+details.getMobileApplication().getRecord().get(i).getDebit().toString());
                    commission.setText("₹ "+details.getMobileApplication().getRecord().get(i).getCommission().toString());
                    surcharge.setText("₹ "+details.getMobileApplication().getRecord().get(i).getSurcharge());
                    transfer.setText("₹ "+details.getMobileApplication().getRecord().get(i).getTransfer());
                    revert.setText("₹ "+details.getMobileApplication().getRecord().get(i).getRevert());
                    closing.setText("₹ "+details.getMobileApplication().getRecord().get(i).getClosing().toString());
                }
                    loader.cancel();
               }
                else if(details.getMobileApplication().getResponse().equals("Fail")){
                  // A Fail response blanks every amount to the bare currency sign, so figures from
                  // an earlier date are not left showing, then displays the server's message.
                  opening.setText("₹ ");
                    purchase.setText("₹ ");
                    reverted.setText("₹ ");
                    debit.setText("₹ ");
                    commission.setText("₹ ");
                    surcharge.setText("₹ ");
                    transfer.setText("₹ ");
                    revert.setText("₹ ");
                    closing.setText("₹ ");
                    loader.cancel();
                    String msg = details.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,msg,getActivity());
                }
            }
            @Override
            public void onFailure(Call<daybook_res> call, Throwable t) {
                // Network or parsing failures only hide the loader; the fields keep their previous
                // text.
                loader.cancel();
            }
        });
    }

    /**
     * Formats myCalendar three ways. from_date2 gets dd-MMM-yyyy on API 24 and above, or
     * dd-MM-yyyy below it, and dateSelected always gets dd-MM-yyyy for the request. The dd-MMM
     * form is returned for display, so day 7 of March in year Y returns 07-Mar and sets
     * dateSelected to 07-03-Y.
     */
    private String updateFromDate(Calendar myCalendar) {
        String date2 = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String myFormat = "dd-MMM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            from_date2 = sdf.format(myCalendar.getTime());
        } else {
            String myFormat = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            from_date2 = sdf.format(myCalendar.getTime());
        }
        String myFormat = "dd-MMM";
        // Locale.US keeps the month abbreviation in English whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String myFormat1 = "dd-MM-yyyy";
        SimpleDateFormat sdf1 = new SimpleDateFormat(myFormat1, Locale.US);
        dateSelected = sdf1.format(myCalendar.getTime());
        date2 = sdf.format(myCalendar.getTime());
        return date2;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so getView returns the inflated layout whose text views get
        // the replacement font.
        ReplaceFont.replaceFonts((ViewGroup) this.getView());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every AlertDialog shares these static fields, so they are cleared only while they still
        // point at this fragment's dialog, checked through its from view. Clearing them stops
        // static fields from holding views, and through them the context, after this view is gone.
        if (dialog != null && AlertDialog.from == dialog.findViewById(R.id.from)) {
            AlertDialog.from = null;
            AlertDialog.to = null;
            AlertDialog.from_ = null;
            AlertDialog.to_ = null;
            AlertDialog.apply = null;
            AlertDialog.close = null;
        }
        dialog = null;
    }
    /**
     * Dialog built from dialog_date. Its constructor exposes the from and to rows, their text
     * views, the apply button and the close control through static fields, so each new instance
     * replaces the references left by the one before.
     */
    public static class AlertDialog extends Dialog {
        public static LinearLayout from, to;
        public static TextView from_, to_;
        public static Button apply;
        public static RelativeLayout close;
        public AlertDialog(Context context, int themeResId) {
            super(context,themeResId);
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
}
