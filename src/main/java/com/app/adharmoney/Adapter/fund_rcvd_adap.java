/*
 * Binds a list of fund-received history records to RecyclerView rows inflated from
 * fundrcvd_custom. For each position, onBindViewHolder fills the transaction id, a "date | time"
 * line built by getDate_ and getTime_, the outlet name, mobile number, amount and balance. It then
 * shows or hides the auto-credit badge and the remark row. The list is held in a static field, so
 * every instance of the adapter shares it, and getItemCount reports its size.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getfundrcvhistoryres_dto;
import com.app.adharmoney.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class fund_rcvd_adap extends RecyclerView.Adapter<fund_rcvd_adap.MyViewHolder> {
    Context context;
    /**
     * Static, so each new adapter replaces the list that all instances read; the constructor
     * stores the reference it is given, not a copy.
     */
    public static List<getfundrcvhistoryres_dto.Record> history;

    public static String opname;
    public static String mnumber;
    public static String amount;
    public static String datetime;
    public static String status;
    public static String opid;
    public static String get_complain;


    public fund_rcvd_adap(Context context,List<getfundrcvhistoryres_dto.Record> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fundrcvd_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tid.setText("Trans ID : "+history.get(position).getTransactionNumber());
        // Both parts come from the same seconds string, e.g. "86400" is one day after the epoch
        // and shows day 02 of the first month of 1970 in UTC, shifted to the device's default time
        // zone.
        holder.date.setText(getDate_(history.get(position).getTransactionTime())+" | "+getTime_(history.get(position).getTransactionTime()));
        holder.oname.setText(history.get(position).getOutletName());
        holder.mob.setText(history.get(position).getMobileNumber());
        holder.amt.setText("₹ "+history.get(position).getTransactionAmount());
        holder.bal.setText("₹ "+history.get(position).getUserBalance());
        // A null value hides the badge; any other value shows it, tinted yellow for exactly
        // "Pending Credit" and dgreen for every other text.
        if(history.get(position).getAutoCredit() != null)
        {
            holder.autocredit.setVisibility(View.VISIBLE);
            if(history.get(position).getAutoCredit().toString().contentEquals("Pending Credit"))
            {
                holder.autocredit.setText(history.get(position).getAutoCredit().toString());
                // Both branches set the tint, so a recycled row never keeps the previous row's
                // badge colour.
                holder.autocredit.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            }
            else
            {
                holder.autocredit.setText(history.get(position).getAutoCredit().toString());
                holder.autocredit.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }
        }
        else
        {
            holder.autocredit.setVisibility(View.GONE);
        }

        // The remark row shows only for a non-null, non-empty remark; the else branch also clears
        // the text so a recycled row shows no stale remark.
        if(history.get(position).getRemark() != null && !"".equals(history.get(position).getRemark()))
        {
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
        // A null list passed to the constructor makes this throw NullPointerException.
        return history.size();
    }

    /**
     * Finds each row view once when the holder is built, so binding only sets text and visibility;
     * llremark is the view with id ll5.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl,llremark;
        TextView tid,date,amt,bal,oname,mob,autocredit,remark;

        public MyViewHolder(View view) {
            super(view);
            rl = (LinearLayout) view.findViewById(R.id.rl);
            tid = (TextView) view.findViewById(R.id.tid);
            date = (TextView) view.findViewById(R.id.date);
            amt = (TextView) view.findViewById(R.id.amt);
            bal = (TextView) view.findViewById(R.id.bal);
            oname = (TextView) view.findViewById(R.id.oname);
            mob = (TextView) view.findViewById(R.id.mob);
            autocredit = (TextView) view.findViewById(R.id.autocredit);
            llremark= (LinearLayout) view.findViewById(R.id.ll5);
            remark= (TextView) view.findViewById(R.id.remark);
        }
    }

    // timestamp is in seconds
    public String getDate_(CharSequence timestamp){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The cast needs the CharSequence to be a String, and parseLong throws
        // NumberFormatException on non-numeric text; seconds are multiplied by 1000 because
        // setTimeInMillis takes milliseconds, e.g. 1000 becomes 1000000.
        cal.setTimeInMillis(Long.parseLong((String) timestamp)*1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    public String getTime_(CharSequence timestamp){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) timestamp)*1000);
        // hh is the 12-hour field and a is the AM/PM marker, so 13:05 shows as 01:05 plus the
        // afternoon marker and a trailing space.
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }
}
