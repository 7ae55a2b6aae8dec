/*
 * Binds ledger records to rows showing the outlet name and mobile number, the transaction time, a
 * signed and coloured amount, the live id, the balance after the entry and a coloured status. The
 * outlet field packs name and number into one string. The time is a string of epoch seconds that
 * getDate_ and getTime_ format. Each holder keeps the amount view's layout colour, so rows for
 * other transaction types can restore it.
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
import com.app.adharmoney.Dto.Response.getchildledgerrepres_dto;
import com.app.adharmoney.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class child_ledger_report extends RecyclerView.Adapter<child_ledger_report.MyViewHolder> {

    Context context;
    /**
     * Static, so every instance reads the list passed to the most recently built adapter.
     */
    public static List<getchildledgerrepres_dto.Record> history;

    public child_ledger_report(Context context, List<getchildledgerrepres_dto.Record> mr) {
        this.context = context;
        this.history = mr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        String outletName = history.get(position).getOutletName();

        // The literal text "null" is treated as no outlet; both fields are then blanked so a
        // recycled row keeps no earlier values.
        if (!outletName.contentEquals("null")) {

            // Expects name and number separated by a colon: "Shop:123" gives name "Shop" and
            // number "123". Without a colon, split[1] throws ArrayIndexOutOfBoundsException; text
            // after a second colon is dropped.
            String[] split = outletName.split(":");
            String out_name = split[0];
            String mobno = split[1];

            holder.mob.setText(mobno);
            holder.oname.setText(out_name);

        }
        else {

            holder.mob.setText("");
            holder.oname.setText("");
        }

        holder.date.setText(getDate_(history.get(position).getTransactionTime())+" | "+getTime_(history.get(position).getTransactionTime()));
        // This is the fallback text for transaction types other than Credit and Debit. Those types
        // use the layout's default amount colour.
        holder.amt.setText(history.get(position).getTransactionType()+"- ₹ "+history.get(position).getTransactionAmount());

        // Credit and Debit overwrite the fallback with a signed amount: an amount of "50" shows as
        // "+ ₹ 50" in dgreen or "- ₹ 50" in red.
        if (history.get(position).getTransactionType().contentEquals("Credit")) {

            holder.amt.setText("+ ₹ "+history.get(position).getTransactionAmount());
            holder.amt.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (history.get(position).getTransactionType().contentEquals("Debit")) {

            holder.amt.setText("- ₹ "+history.get(position).getTransactionAmount());
            holder.amt.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            // Restores the colour captured when the holder was built, because a recycled holder
            // may still carry dgreen or red from an earlier Credit or Debit row.
            holder.amt.setTextColor(holder.amtDefaultColor);
        }

        holder.lid.setText(history.get(position).getLiveId());
        holder.bal.setText("₹ "+history.get(position).getUserBalance());

        // Each known status sets its text and colour: Success in dgreen, Refund in colorApp,
        // Pending in yellow and Failed in red. Any other status sets neither, so the view keeps
        // what it already showed.
        if (history.get(position).getStatus().contentEquals("Success")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));

        } else if (history.get(position).getStatus().contentEquals("Refund")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.colorApp));

        } else if (history.get(position).getStatus().contentEquals("Pending")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));

        }else if (history.get(position).getStatus().contentEquals("Failed")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));

        }

    }

    @Override
    public int getItemCount() {

        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rl;
        TextView date, amt, oname, mob, bal, lid, status;
        private final ColorStateList amtDefaultColor;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl = (LinearLayout) itemView.findViewById(R.id.rl);
            date = (TextView) itemView.findViewById(R.id.date);
            amt = (TextView) itemView.findViewById(R.id.amt);
            oname = (TextView) itemView.findViewById(R.id.oname);
            mob = (TextView) itemView.findViewById(R.id.mob);
            status = (TextView) itemView.findViewById(R.id.status);
            lid = (TextView) itemView.findViewById(R.id.lid);
            bal = (TextView) itemView.findViewById(R.id.bal);
            // Read before any bind changes the colour, so it holds the text colours from the
            // layout itself.
            amtDefaultColor = amt.getTextColors();


        }

    }

    /**
     * Parses s as epoch seconds and multiplies by 1000 to get milliseconds, then formats it as a
     * two-digit day, full month name and four-digit year. s must be a String of digits, or the
     * cast or the parse throws.
     */
    public String getDate_(CharSequence s) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }
    /**
     * Uses the same parsing as getDate_, formatted as 12-hour time with an AM/PM marker and a
     * trailing space.
     */
    public String getTime_(CharSequence s) {

        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s)*1000);
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }
}
