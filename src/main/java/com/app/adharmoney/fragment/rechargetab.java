/*
 * Builds a filter panel for recharge history with three filters: a date range, a mobile/DTH number
 * and a status. Each filter is chosen in its own Dialog subclass. Tapping a filter row opens its
 * dialog. A valid apply hides the row, shows a text row with the chosen value and raises count,
 * which fcount displays; that filter's close control reverses this and lowers count. The date
 * dialog's from and to rows open DatePickerDialogs, and their results pass through updateFromDate
 * and updateToDate. Those methods fill from_date/to_date for the applied filter text and
 * from_date2/to_date2 for the dialog's own labels.
 */
package com.app.adharmoney.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.R;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class rechargetab extends Fragment {
    View view;
    /**
     * Each dialog is built once per onCreateView, and the listeners set below are attached to the
     * views it holds.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;
    AlertDialog3 dialog3;
    RecyclerView rv;
    TextView fcount,date,mobile,status;
    /**
     * Number of filters currently applied. Each successful apply adds one and each close removes
     * one, and fcount is refreshed after every change.
     */
    int count=0;
    RelativeLayout close3,close2,close1;
    LinearLayout date_ll,mobile_ll,status_ll;
    RelativeLayout date_txt,mobile_txt,status_txt;
    LinearLayoutManager linearLayoutManager;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recgargetab, container, false);
        // Sets the default font for the fragment; each dialog constructor below makes the same
        // call for its own context.
        ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialogs must exist before the listeners from dialog.apply onward are attached,
        // because those listeners reach into the views their constructors look up.
        dialog = new AlertDialog(getContext(),R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(getContext(),R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(getContext(),R.style.ThemeDialogCustom);
        rv=view.findViewById(R.id.rv);
        close3=view.findViewById(R.id.close3);
        close2=view.findViewById(R.id.close2);
        close1=view.findViewById(R.id.close1);
        status_ll=view.findViewById(R.id.status_ll);
        mobile_ll=view.findViewById(R.id.mobile_ll);
        date_ll=view.findViewById(R.id.date_ll);
        date=view.findViewById(R.id.date);
        date_txt=view.findViewById(R.id.datetxt);
        mobile=view.findViewById(R.id.mobile);
        mobile_txt=view.findViewById(R.id.mobile_txt);
        status=view.findViewById(R.id.status);
        status_txt=view.findViewById(R.id.status_txt);
        fcount=view.findViewById(R.id.c_count);
        // Shows the starting value, 0, before any filter is applied.
        fcount.setText(String.valueOf(count));
        linearLayoutManager=new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);

        date_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels go back to the placeholder and from_date and to_date are cleared, so
                // both dates must be picked again before Apply succeeds.
                from_date = null;
                to_date = null;
                dialog.to_.setText("DD/MM/YYYY");
                dialog.from_.setText("DD/MM/YYYY");
                dialog.show();
            }
        });
        mobile_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous entry so the dialog always opens with an empty field.
                dialog2.mob_et.setText("");
                dialog2.show();
            }
        });
        status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status dialog holds no input to reset, so it is simply shown.
                dialog3.show();
            }
        });

        // Removes the date filter: the summary row is hidden, the selector row comes back and the
        // counter drops by one.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count--;
                date_txt.setVisibility(View.GONE);
                date_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
            }
        });

        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count--;
                mobile_txt.setVisibility(View.GONE);
                mobile_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
            }
        });
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count--;
                status_txt.setVisibility(View.GONE);
                status_ll.setVisibility(View.VISIBLE);
                fcount.setText(String.valueOf(count));
            }
        });
        dialog.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must have been picked since the dialog was last opened from date_ll,
                // because that click nulls them.
                if(from_date != null && to_date != null)
                {
                    count++;
                    dialog.dismiss();
                    date_ll.setVisibility(View.GONE);
                    date_txt.setVisibility(View.VISIBLE);
                    // With both picks formatted by the update methods, the label reads, for
                    // example, "Date : 05-Mar - 12-Mar".
                    date.setText("Date : "+from_date+" - "+to_date);
                    fcount.setText(String.valueOf(count));
                }
                else
                {
                    Toast.makeText(getContext(),"Select valid date range.",Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is used exactly as typed; only a length of 0 is refused.
                String mob=dialog2.mob_et.getText().toString();
                if(mob.length()==0)
                {
                    Toast.makeText(getContext(),"Enter Mobile/DTH No.",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // A valid number counts as one filter, hides the selector row and shows the
                    // number in the summary row.
                    count++;
                    dialog2.dismiss();
                    mobile_ll.setVisibility(View.GONE);
                    mobile_txt.setVisibility(View.VISIBLE);
                    mobile.setText(mob);
                    fcount.setText(String.valueOf(count));
                }
            }
        });
        dialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        // Success, fail and pending differ only in the word written to status; each one adds one
        // to count and closes the dialog.
        dialog3.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status.setText("Success");
                fcount.setText(String.valueOf(count));
            }
        });
        dialog3.fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status.setText("Failure");
                fcount.setText(String.valueOf(count));
            }
        });
        dialog3.pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                dialog3.dismiss();
                status_ll.setVisibility(View.GONE);
                status_txt.setVisibility(View.VISIBLE);
                status.setText("Pending");
                fcount.setText(String.valueOf(count));
            }
        });
        dialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog3.dismiss();
            }
        });

        // Both calendars are final so the picker callbacks can update them. Their year, month and
        // day are replaced on each pick, while their other fields stay as getInstance set them.
        final Calendar fromCalendar = Calendar.getInstance();
        final Calendar toCalendar = Calendar.getInstance();
        // These values are copied once, when the view is created, and both sets are read from
        // toCalendar. Both pickers therefore always open on that creation day, not on the last
        // picked date.
        int mYear = toCalendar.get(Calendar.YEAR);
        int mMonth = toCalendar.get(Calendar.MONTH);
        int mDay = toCalendar.get(Calendar.DAY_OF_MONTH);

        int mYearTo = toCalendar.get(Calendar.YEAR);
        int mMonthTo = toCalendar.get(Calendar.MONTH);
        int mDayTo = toCalendar.get(Calendar.DAY_OF_MONTH);
        // from and to_ are static fields, so they are reached through the class name and hold the
        // views of the most recently built date dialog.
        AlertDialog.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the picker opens so it does not stay over the
                // calendar.
                Utils.hideSoftKeyboard(getActivity());
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The picker reports monthOfYear counting from 0, the same as
                        // Calendar.MONTH, so it is stored unchanged.
                        fromCalendar.set(Calendar.YEAR, year);
                        fromCalendar.set(Calendar.MONTH, monthOfYear);
                        fromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // updateFromDate must run first: it sets from_date2 as a side effect, and
                        // the next line reads it. from_date receives the shorter day-month form.
                        from_date=updateFromDate(fromCalendar);
                        AlertDialog.from_.setText(from_date2);

                    }
                };

                // The picker's initial selection comes from the values captured at view creation.
                new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYear, mMonth, mDay).show();
            }
        });


        AlertDialog.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(getActivity());

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        toCalendar.set(Calendar.YEAR, year);
                        toCalendar.set(Calendar.MONTH, monthOfYear);
                        toCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // This mirrors the from side: to_date2 is set inside updateToDate before
                        // the dialog label uses it.
                        to_date=updateToDate(toCalendar);
                        AlertDialog.to_.setText(to_date2);
                    }
                };

                new DatePickerDialog(getContext(), R.style.DialogTheme, date, mYearTo, mMonthTo, mDayTo).show();
            }
        });


        return view;
    }

    /**
     * from_date and to_date hold the day-month text used by Apply, and null means not picked yet.
     * from_date2 and to_date2 hold the longer form shown inside the date dialog.
     */
    String from_date,to_date;
    String from_date2,to_date2;
    /**
     * Formats the calendar twice. The dialog-label form goes into from_date2, and the day-month
     * form used for the applied filter text is returned.
     */
    private String updateFromDate(Calendar fromCalendar) {
        SimpleDateFormat sdf;
        // On API level N and above the label uses a month abbreviation, and below it a two-digit
        // month. For day 5 of monthOfYear 2, that gives "05-Mar-" with the year versus "05-03-"
        // with the year.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("dd-MMM-yyyy",Locale.US);
        } else {
            sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        }
        from_date2 = sdf.format(fromCalendar.getTime());
        // The returned text always uses the month abbreviation, whatever the API level. Day 5 of
        // monthOfYear 2 becomes "05-Mar".
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM",Locale.US);
        return sdf2.format(fromCalendar.getTime());
    }

    /**
     * Same steps as updateFromDate, writing to_date2 and returning the day-month form for the end
     * of the range.
     */
    private String updateToDate(Calendar toCalendar) {
        SimpleDateFormat sdf;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            sdf = new SimpleDateFormat("dd-MMM-yyyy",Locale.US);}
        else
        {
            sdf = new SimpleDateFormat("dd-MM-yyyy",Locale.US);}
        to_date2 = sdf.format(toCalendar.getTime());
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM",Locale.US);
        return sdf2.format(toCalendar.getTime());
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After the activity exists, the fragment's root view is cast to ViewGroup and handed to
        // ReplaceFont.replaceFonts.
        super.onActivityCreated(savedInstanceState);
        ViewGroup viewgroup=((ViewGroup)getView());
        ReplaceFont.replaceFonts(viewgroup);
    }

     /**
      * Dialog for entering a mobile/DTH number; the fragment reads mob_et when apply is pressed.
      */
     public static class AlertDialog2 extends Dialog {
        /**
         * These fields are static, so every construction overwrites them with the newest
         * instance's views.
         */
        public static RelativeLayout close;
        public static Button apply;
        public static TextInputEditText mob_et;

        public AlertDialog2(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_mobile);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            apply=findViewById(R.id.transferBtn);
            mob_et=findViewById(R.id.amount_edt);
        }
    }
    /**
     * Dialog offering three status choices plus a close control. The fragment attaches all of
     * their click listeners.
     */
    public static class AlertDialog3 extends Dialog {
        public static RelativeLayout close;
        public static LinearLayout success,fail,pending;

        public AlertDialog3(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close=findViewById(R.id.back);
            success=findViewById(R.id.success);
            fail=findViewById(R.id.fail);
            pending=findViewById(R.id.pending);
        }
    }
    /**
     * Date range dialog. from and to open the pickers, from_ and to_ show the chosen dates, and
     * apply confirms the range.
     */
    public static class AlertDialog extends Dialog {


        public static RelativeLayout close;
        public static TextView from_,to_;
        public static LinearLayout from,to;
        public static Button apply;

        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // The layout must be set before the findViewById calls below, or they would find
            // nothing.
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
