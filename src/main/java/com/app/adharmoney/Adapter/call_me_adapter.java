/*
 * Binds call-me request records to rows showing the message, the date and time each was added, the
 * admin remark and the status. The add date arrives as a string of epoch seconds, which getDate_
 * and getTime_ each parse and format separately.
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
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.getcallmeres_dto;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class call_me_adapter extends RecyclerView.Adapter<call_me_adapter.MyViewHolder> {

    Context context;
    List<getcallmeres_dto.Record> history;

    public call_me_adapter(Context context, List<getcallmeres_dto.Record> mr) {
        this.context = context;
        this.history = mr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.callme_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.msg.setText(history.get(position).getRequestMessage());
        // Date and time both come from the same addDate value, joined with " | " between the
        // day-month-year text and the 12-hour time.
        holder.date.setText(getDate_(history.get(position).getAddDate())+" | "+getTime_(history.get(position).getAddDate()));
        holder.rem.setText(history.get(position).getAdminRemark());
        holder.status.setText(history.get(position).getStatus());
    }

    @Override
    public int getItemCount() {

        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rl;
        TextView msg,date,rem,status;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl = (LinearLayout) itemView.findViewById(R.id.rl);
            msg = (TextView) itemView.findViewById(R.id.msg);
            date = (TextView) itemView.findViewById(R.id.date);
            rem = (TextView) itemView.findViewById(R.id.rem);
            status = (TextView) itemView.findViewById(R.id.status);

        }
    }

    /**
     * Treats s as whole seconds since the epoch. The cast requires a String, and Long.parseLong
     * throws NumberFormatException on non-digits. Multiplying by 1000 gives milliseconds, so "90"
     * becomes 90000 ms. The pattern yields a two-digit day, the full month name and a four-digit
     * year.
     */
    public String getDate_(CharSequence s) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s)*1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Parses s the same way as getDate_, then formats a 12-hour clock time with an AM/PM marker;
     * the pattern ends in a space, which stays in the returned text.
     */
    public String getTime_(CharSequence s) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s)*1000);
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }
}
