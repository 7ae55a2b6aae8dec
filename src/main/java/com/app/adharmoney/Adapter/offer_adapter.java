/*
 * Lists recharge offers as rows of description plus an amount button, and lets a tap send that
 * amount back to the screen that asked for offers. The req_from string picks the target: "prepaid"
 * writes into prepaid_.amt, "dth" into dth_.amt, and either case then finishes the offers
 * activity. The offer list sits in a static field set by the constructor. getDate formats a
 * seconds-based epoch string as a day-month-year date.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.offers;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.offer_res;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.dth_;
import com.app.adharmoney.fragment.prepaid_;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class offer_adapter extends RecyclerView.Adapter<offer_adapter.MyViewHolder> {

    Context context;
    public static List<offer_res.Record> plans;
    offers offers;
    String req_from;

    public offer_adapter(Context mainActivity, List<offer_res.Record> data, String req_from, com.app.adharmoney.Activity.offers offers) {
        context = mainActivity;
        // plans is static, so this write through this replaces the list for every instance.
        this.plans = data;
        this.req_from=req_from;
        this.offers=offers;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_offer_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        MyViewHolder vh = new MyViewHolder(itemView);
        // Applies the font replacement to the inflated row's view tree, after the holder has
        // looked up its views.
        ReplaceFont.replaceFonts((ViewGroup) itemView);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.details.setText(plans.get(position).getdesc());
        // Prefixes the offer's rupee amount with the rupee sign, e.g. "199" shows as "₹ 199".
        holder.amount.setText("\u20B9 "+plans.get(position).getrs());

        holder.amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact strings "prepaid" and "dth" do anything; any other req_from
                // leaves the tap without effect and the activity open.
                if (req_from.contentEquals("prepaid")) {
                    prepaid_.amt.setText(plans.get(position).getrs());
                    // Places the cursor after the last character, e.g. "199" puts it at index 3,
                    // so further typing appends.
                    prepaid_.amt.setSelection(plans.get(position).getrs().length());
                    offers.finish();
                }
                else if(req_from.contentEquals("dth")){
                    dth_.amt.setText(plans.get(position).getrs());
                    dth_.amt.setSelection(plans.get(position).getrs().length());
                    offers.finish();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return plans.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView details,validity,talktime;
        Button amount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            details = itemView.findViewById(R.id.details);
            amount = itemView.findViewById(R.id.amount);
        }
    }

    /**
     * Parses the string as whole seconds, multiplies by 1000 for milliseconds and formats with a
     * trailing space, e.g. "86400" becomes 86,400,000 ms, one day after the epoch. A non-numeric
     * string throws NumberFormatException, and a CharSequence that is not a String throws
     * ClassCastException on the cast.
     */
    public String getDate(CharSequence date) {
        String  date1 = "" ;
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) date)* 1000L);
        date1 = DateFormat.format("dd-MM-yyyy ", cal).toString();
        return date1;
    }
}
