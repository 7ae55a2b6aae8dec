/*
 * Lists recharge plans with talktime, description, validity and price, and lets a tap on the price
 * fill the amount field of the recharge screen. The static Mobile_Recharge.request chooses the
 * target, either the static amt field of prepaid_ or that of dth_, and browse_plan is finished
 * once the value is set.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.get_dthplan_res_dto;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.dth_;
import com.app.adharmoney.fragment.prepaid_;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class dthbrowse_plans_adapter extends RecyclerView.Adapter<dthbrowse_plans_adapter.MyViewHolder> {
    /**
     * Static, so the list from the latest constructor call is the one every instance binds and
     * counts.
     */
    public static List<get_dthplan_res_dto.Result> plans;
    Context context;

    Browse_plan browse_plan;
    public dthbrowse_plans_adapter(Context context, List<get_dthplan_res_dto.Result> plans, Browse_plan browse_plan) {
        this.context = context;
        this.plans = plans;
        this.browse_plan=browse_plan;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frag_browse_plans_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(),
                "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Applies the replacement font to the views of each newly inflated row.
        ReplaceFont.replaceFonts((ViewGroup) itemView);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

       holder.talktime.setText("Talktime: ₹ " +plans.get(position).getRechargeTalktime());
       holder.details.setText(plans.get(position).getRechargeDescription());
       holder.validity.setText("Validity: "+plans.get(position).getRechargeValidity());
       holder.amount.setText("₹ "+plans.get(position).getRecharge_value());

       holder.amount.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Only "Prepaid" and "DTH" are handled; any other request value leaves both fields
               // untouched and the plan browser open.
               if(Mobile_Recharge.request.contentEquals("Prepaid")){
                   prepaid_.amt.setText(plans.get(position).getRecharge_value());
                   // Moves the cursor to the end of the inserted value, e.g. "199" places it at
                   // index 3.
                   prepaid_.amt.setSelection(plans.get(position).getRecharge_value().length());
                   browse_plan.finish();

               } else if(Mobile_Recharge.request.contentEquals("DTH")){
                   dth_.amt.setText(plans.get(position).getRecharge_value());
                   dth_.amt.setSelection(plans.get(position).getRecharge_value().length());
                   browse_plan.finish();

               }
           }
       });
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView talktime,details,validity;
        Button amount;
        public MyViewHolder(View view) {
            super(view);
            talktime=(TextView) view.findViewById(R.id.talktime);
            details=(TextView) view.findViewById(R.id.details);
            validity=(TextView) view.findViewById(R.id.validity);
            amount=(Button) view.findViewById(R.id.amount);

        }
    }


    /**
     * Treats s as a String of Unix seconds: "86400" becomes 86,400,000 ms and is formatted as
     * day-month-year with a trailing space in the default time zone. A non-numeric string throws
     * NumberFormatException.
     */
    public String getDate(CharSequence s) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s)*1000);
        String date = DateFormat.format("dd-MM-yyyy ", cal).toString();
        return date;
    }

}
