/*
 * Shows recharge plans as rows with talktime, description, validity and a price button. Tapping
 * the price copies that plan's amount into the amount field of the prepaid or DTH screen, chosen
 * by Mobile_Recharge.request, and then closes the Browse_plan activity. The plan list is held in a
 * static field, so every instance of the adapter shares it, as does any other code that reads it.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.get_plan_res_dto;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.dth_;
import com.app.adharmoney.fragment.prepaid_;

import java.util.List;

public class browse_plans_adapter extends RecyclerView.Adapter<browse_plans_adapter.MyViewHolder> {

    /**
     * Static, so each new adapter replaces the list seen by all instances; the constructor writes
     * it through this.
     */
    public static List<get_plan_res_dto.Result> plans;
    Context context;
    Browse_plan browse_plan;

    /**
     * browse_plan is the activity that hosts the list; it is finished once an amount has been
     * copied out.
     */
    public browse_plans_adapter(Context context, List<get_plan_res_dto.Result> plans, Browse_plan browse_plan) {
        this.context = context;
        this.plans = plans;
        this.browse_plan = browse_plan;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_browse_plans_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        ReplaceFont.replaceFonts((ViewGroup) view);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.talktime.setText("Talktime: ₹ " + plans.get(position).getRechargeTalktime());
        holder.details.setText(plans.get(position).getRechargeDescription());
        holder.validity.setText("Validity: " + plans.get(position).getRechargeValidity());
        holder.amount.setText("₹ " + plans.get(position).getRechargeAmount());

        // The listener captures this bind's position, so a tap reads the plan at that index in the
        // shared static list.
        holder.amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the request values Prepaid and DTH are handled; for any other value a tap
                // copies nothing and the activity stays open.
                if (Mobile_Recharge.request.contentEquals("Prepaid")) {

                    prepaid_.amt.setText(plans.get(position).getRechargeAmount());
                    // Moves the cursor to the end of the inserted amount, for example after the
                    // third character for "199".
                    prepaid_.amt.setSelection(plans.get(position).getRechargeAmount().length());
                    browse_plan.finish();

                } else if (Mobile_Recharge.request.contentEquals("DTH")) {

                    dth_.amt.setText(plans.get(position).getRechargeAmount());
                    dth_.amt.setSelection(plans.get(position).getRechargeAmount().length());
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

        TextView talktime, details, validity;
        Button amount;


        public MyViewHolder(View itemView) {
            super(itemView);
            talktime = (TextView) itemView.findViewById(R.id.talktime);
            details = (TextView) itemView.findViewById(R.id.details);
            validity = (TextView) itemView.findViewById(R.id.validity);
            amount = (Button) itemView.findViewById(R.id.amount);

        }
    }
}
