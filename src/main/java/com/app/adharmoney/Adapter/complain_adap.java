/*
 * Binds a list of dispute records into rows of the complain_custom layout in a RecyclerView. Each
 * row shows the transaction number, amount, outlet, mobile, message, admin remark, live id,
 * operator and a status coloured by its text. The add date is a count of seconds held as text, and
 * getDate_ and getTime_ split it into a date and a time. The list is a static field, so
 * constructing a new adapter replaces the data seen by every instance, and getItemCount reads its
 * size directly.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getdisputelistres_dto;
import com.app.adharmoney.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class complain_adap extends RecyclerView.Adapter<complain_adap.MyViewHolder>{
    /**
     * Static, so all instances share one list and the last constructor call decides what every
     * adapter shows.
     */
    public static List<getdisputelistres_dto.Record> history;
    Context context;
    public complain_adap(Context context, List<getdisputelistres_dto.Record> history){
        this.context=context;
        this.history=history;
    }
    /**
     * Caches the views found in one inflated row so binding does not search the layout again each
     * time the row is reused.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tid,date,oname,mob,amt,msg,res,status,livid,op;
        LinearLayout rl;
        /**
         * Captured once when the holder is built, before any bind changes the colour, so the
         * fallback branch can restore the layout's original status colours on a recycled row.
         */
        ColorStateList statusColors;

        public MyViewHolder(View view) {
            super(view);
            rl=view.findViewById(R.id.rl);
            tid=view.findViewById(R.id.tid);
            date=view.findViewById(R.id.date);
            amt=view.findViewById(R.id.amt);
            oname=view.findViewById(R.id.oname);
            mob=view.findViewById(R.id.mob);
            msg=view.findViewById(R.id.msg);
            res=view.findViewById(R.id.res);
            status=view.findViewById(R.id.status);
            statusColors=status.getTextColors();
            livid=view.findViewById(R.id.liveid);
            op=view.findViewById(R.id.op);
        }
    }
    @Override
    public complain_adap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complain_custom, parent, false);
        // Runs on every holder creation, not once per adapter, using the parent's context and a
        // font asset path.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(),"SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new complain_adap.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final complain_adap.MyViewHolder holder, final int position) {
        holder.tid.setText("Trans ID : "+history.get(position).getTransactionNumber());
        // Both helpers parse the same add date; if it is not a numeric string, each returns an
        // empty string and the row reads " | ".
        holder.date.setText(getDate_(history.get(position).getAddDate())+" | "+getTime_(history.get(position).getAddDate()));
        holder.oname.setText(history.get(position).getOutletName());
        holder.mob.setText(history.get(position).getMobileNumber());
        // The amount is prefixed with the rupee sign, so 150 shows as "₹ 150".
        holder.amt.setText("₹ "+history.get(position).getTransactionAmount());
        holder.msg.setText(history.get(position).getMessage());
        holder.res.setText(history.get(position).getAdminRemark());
        // Status is matched by exact text, so case matters. Only these five values set the text
        // and colour, and "Refunded" is shown as "Refunded Success". Any other value is shown as
        // is, in the layout's default colour.
        if(history.get(position).getRequestStatus().contentEquals("Solved")){
            holder.status.setText(history.get(position).getRequestStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else if(history.get(position).getRequestStatus().contentEquals("Pending")){
            holder.status.setText(history.get(position).getRequestStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        }else if(history.get(position).getRequestStatus().contentEquals("Canceled")){
            holder.status.setText(history.get(position).getRequestStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }else if(history.get(position).getRequestStatus().contentEquals("Decline")){
            holder.status.setText(history.get(position).getRequestStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }else if(history.get(position).getRequestStatus().contentEquals("Refunded")){
            holder.status.setText(history.get(position).getRequestStatus() + " Success");
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        }else{
            holder.status.setText(history.get(position).getRequestStatus());
            // Needed because rows are recycled: without the reset, a row that last showed "Solved"
            // in green would keep that colour for an unlisted status.
            holder.status.setTextColor(holder.statusColors);
        }
        holder.livid.setText(history.get(position).getLiveId());
        holder.op.setText(history.get(position).getOperatorName());
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the static list, so it follows whichever list the
        // latest constructor stored.
        return history.size();
    }
    /**
     * Input is in seconds; multiplying by 1000 gives milliseconds, e.g. "1700000000" becomes
     * 1700000000000. A null or non-numeric string throws NumberFormatException, which is
     * caught, so an empty string is returned. A CharSequence that is not a String fails the cast
     * instead.
     */
    public String getDate_( CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try{
            cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        }catch (NumberFormatException e){return "";}
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }
    /**
     * Parses and fails the same way as getDate_, but formats a 12-hour time with an AM/PM marker
     * and a trailing space, so 13:05 becomes "01:05 PM ".
     */
    public String getTime_( CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        try{
            cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        }catch (NumberFormatException e){return "";}
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }
}
