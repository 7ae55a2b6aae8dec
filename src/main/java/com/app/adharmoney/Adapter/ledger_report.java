/*
 * Renders ledger records as rows with outlet name and mobile, transaction date and time, a signed
 * amount, transaction number, balance, status and an optional remark. The outlet field arrives as
 * one string of the form "name:mobile" and is split on the colon. Timestamps arrive as strings of
 * seconds and are turned into a date part and a time part by getDate_ and getTime_. Credit and
 * debit set the amount's sign and colour, and the status text picks its own colour.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getledgerrepres_dto;
import com.app.adharmoney.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ledger_report extends RecyclerView.Adapter<ledger_report.MyViewHolder> {

    Context context;
    /**
     * Static, so every instance shares the list set by the latest constructor call.
     */
    public static List<getledgerrepres_dto.Record> history;
    public static String status,amount,datetime,mnumber,opname,opid,get_complain;
    public ledger_report(Context context, List<getledgerrepres_dto.Record>history)
    {
        this.context=context;
        this.history=history;
    }

    @Override
    public ledger_report.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ledger_report.MyViewHolder vh = new ledger_report.MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(ledger_report.MyViewHolder holder, int position) {
        String str=history.get(position).getOutletName();
        // The literal text "null" means no outlet; for "Shop:12345", part1 "Shop" becomes the
        // outlet name and part2 "12345" becomes the mobile.
        if(!str.contentEquals("null")) {
            String[] parts = str.split(":");
            String part1 = parts[0];
            String part2 = parts[1];

            holder.mob.setText(part2);
            holder.oname.setText(part1);
        }
        else
        {
            holder.mob.setText("");
            holder.oname.setText("");
        }
        // Both helpers parse the same seconds value, giving text such as "<dd-MMMM-yyyy> | <hh:mm
        // a >".
        holder.date.setText(getDate_(history.get(position).getTransactionTime())+" | "+getTime_(history.get(position).getTransactionTime()));
        // Default text for types other than Credit or Debit, so type "Hold" with amount "50" shows
        // "Hold- ₹ 50"; the two branches below replace it.
        holder.amt.setText(history.get(position).getTransactionType()+"- ₹ "+history.get(position).getTransactionAmount());

        if (history.get(position).getTransactionType().contentEquals("Credit"))
        {
            holder.amt.setText("+ ₹ "+history.get(position).getTransactionAmount());
            holder.amt.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if (history.get(position).getTransactionType().contentEquals("Debit"))
        {
            holder.amt.setText("- ₹ "+history.get(position).getTransactionAmount());
            holder.amt.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.lid.setText(history.get(position).getTransactionNumber());
        holder.bal.setText("₹ "+history.get(position).getUserBalance());
        // Success, Refund, Pending and Failed each get their own colour; any other status leaves
        // the text and colour untouched.
        if (history.get(position).getStatus().contentEquals("Success"))
        {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));

        }else if (history.get(position).getStatus().contentEquals("Refund"))
        {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.colorApp));

        }else if (history.get(position).getStatus().contentEquals("Pending"))
        {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));

        }
        else if (history.get(position).getStatus().contentEquals("Failed"))
        {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));

        }
        // Both null and empty remarks hide the remark row.
        if (history.get(position).getRemark()!=null && history.get(position).getRemark().length()!=0)
        {
            // Explicit show and hide here so a reused view never keeps another record's remark
            // row.
            holder.llremark.setVisibility(View.VISIBLE);
            holder.remark.setText(history.get(position).getRemark());
        }
        else
        {
            holder.llremark.setVisibility(View.GONE);
            holder.remark.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return history.size();
    }
    /**
     * Multiplies seconds by 1000 for milliseconds; the CharSequence must be a String or the cast
     * throws. For "86400" this gives the date one day after the epoch in the device time zone,
     * with the month spelled out.
     */
    public String getDate_(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        return DateFormat.format("dd-MMMM-yyyy", cal).toString();
    }
    /**
     * Same seconds conversion, formatted as 12-hour time with AM/PM; the pattern keeps a trailing
     * space.
     */
    public String getTime_(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        return DateFormat.format("hh:mm a ", cal).toString();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView amt,date,lid,bal,status,oname,mob,remark;
        LinearLayout rl,llremark;


        public MyViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            date = view.findViewById(R.id.date);
            amt=view.findViewById(R.id.amt);
            oname=view.findViewById(R.id.oname);
            mob=view.findViewById(R.id.mob);
            status=view.findViewById(R.id.status);
            lid=view.findViewById(R.id.lid);
            bal=view.findViewById(R.id.bal);
            llremark=view.findViewById(R.id.ll5);
            remark=view.findViewById(R.id.remark);

        }
    }
}
