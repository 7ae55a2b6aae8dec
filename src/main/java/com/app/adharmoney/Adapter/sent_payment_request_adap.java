/*
 * Lists sent payment requests, one row each, showing request and reference IDs, creation and
 * approval date and time, recipient, amount with a rupee sign, and a status coloured by its value.
 * getDate_ and getTime_ turn a timestamp string in seconds into date or time text, and fall back
 * to the current moment when it cannot be parsed.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getpaymentreqres_dto;
import com.app.adharmoney.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class sent_payment_request_adap extends RecyclerView.Adapter <sent_payment_request_adap.MyViewHolder> {
    List<getpaymentreqres_dto.Record> history;
    Context context;
    public static String opname,mnumber,amount,status,opid,get_complain,datetime;

    public sent_payment_request_adap( Context context,List<getpaymentreqres_dto.Record> history) {
        this.context = context;
        this.history = history;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_payment_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.tid.setText("Trans ID : "+history.get(position).getRequestId());
        holder.date.setText(getDate_(history.get(position).getAddDate())+" | "+ getTime_(history.get(position).getAddDate()));
        holder.restime.setText(getDate_(history.get(position).getApproveDate())+" | "+ getTime_(history.get(position).getApproveDate()));
        holder.reqto.setText(history.get(position).getRequestTo());
        holder.rid.setText("Ref ID : "+history.get(position).getReferenceId());
        holder.amount.setText("\u20B9 "+history.get(position).getAmount());

        // These three statuses set the text and colour; any other value shows its text in the
        // layout's default colour.
        if(history.get(position).getStatus().contentEquals("Approved")){
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if(history.get(position).getStatus().contentEquals("Pending")){
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        else if(history.get(position).getStatus().contentEquals("Rejected")){
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }
        else {
            holder.status.setText(history.get(position).getStatus());
            // Restores the colour captured when the holder was created, so a recycled row does not
            // keep the green, yellow or red from an earlier binding.
            holder.status.setTextColor(holder.defaultStatusColors);
        }
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * The string is read as seconds since the epoch. Long.parseLong throws NumberFormatException
     * on null or non-numeric text, so either case falls back to the calendar's current time.
     */
    public String getDate_(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            long timestamp = Long.parseLong((String) s);
            // The multiplication is done in long so seconds become milliseconds without int
            // overflow; for example "90" becomes 90000 ms.
            calendar.setTimeInMillis(timestamp * 1000L);
        } catch (NumberFormatException e) {
            // not a number: keep the current time
        }
        // MMMM gives the full month name, so the result looks like day-Month-year.
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }
    /**
     * Parses the value the same way as getDate_ but formats only the time of day.
     */
    public String getTime_(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            long timestamp = Long.parseLong((String) s);
            calendar.setTimeInMillis(timestamp * 1000L);
        } catch (NumberFormatException e) {
            // not a number: keep the current time
        }
        // hh and a give a 12-hour clock with an AM/PM marker, and the pattern's trailing space is
        // kept in the returned text.
        String time = DateFormat.format("hh:mm a ", calendar).toString();
        return time;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tid,date,status,reqto,rid,amount,restime;
        ColorStateList defaultStatusColors;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tid = itemView.findViewById(R.id.tid);
            date = itemView.findViewById(R.id.date);
            reqto = itemView.findViewById(R.id.ref_to);
            restime = itemView.findViewById(R.id.res_time);
            status = itemView.findViewById(R.id.status);
            // Read before any bind changes the colour, so it holds the layout's own colours for
            // the fallback status branch.
            defaultStatusColors = status.getTextColors();
            rid = itemView.findViewById(R.id.rid);
            amount = itemView.findViewById(R.id.amt);
        }
    }
}
