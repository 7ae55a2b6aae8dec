/*
 * Displays margin-rate records in rows inflated from marginpan_customlist_, reading them from a
 * static list set by the constructor. For each position, binding writes the operator name and
 * converts the commission type and amount type codes into a Commission or Surcharge label and a %
 * or ₹ suffix on the amount. getItemCount returns that list's size.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getmarginrateres_dto;
import com.app.adharmoney.R;

import java.util.List;

public class margin_pan_Adapter extends RecyclerView.Adapter<margin_pan_Adapter.MyViewHolder> {

    Context context;

    /**
     * The field is static, so all instances share it, and constructing another adapter changes
     * what existing ones show.
     */
    public static List<getmarginrateres_dto.Record> history;
    public static String status, get_complain, datetime, opname, mnumber, amount, opid;

    public margin_pan_Adapter(Context context, List<getmarginrateres_dto.Record> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marginpan_customlist_, parent, false);
        // Runs per created holder, passing "SERIF" and an asset font path to
        // ReplaceFont.ReplaceDefaultFont.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(margin_pan_Adapter.MyViewHolder holder, int pos) {
        holder.operator.setText(history.get(pos).getOperatorName());

        // Commission type 1 means Commission and 2 means Surcharge; amount type 1 appends % and 2
        // appends ₹. Codes 1 and 2 with amount 3 show 3 ₹ and Commission. Codes outside 1 and 2
        // leave both views as they were.
        if (history.get(pos).getCommissionType().contentEquals("1")
                && history.get(pos).getAmountType().contentEquals("1")) {
            holder.margin.setText(history.get(pos).getCommissionAmount() + " %");
            holder.type.setText("Commission");
        } else if (history.get(pos).getCommissionType().contentEquals("1")
                && history.get(pos).getAmountType().contentEquals("2")) {
            holder.margin.setText(history.get(pos).getCommissionAmount() + " ₹");
            holder.type.setText("Commission");
        } else if (history.get(pos).getCommissionType().contentEquals("2")
                && history.get(pos).getAmountType().contentEquals("1")) {
            holder.margin.setText(history.get(pos).getCommissionAmount() + " %");
            holder.type.setText("Surcharge");
        } else if (history.get(pos).getCommissionType().contentEquals("2")
                && history.get(pos).getAmountType().contentEquals("2")) {
            holder.margin.setText(history.get(pos).getCommissionAmount() + " ₹");
            holder.type.setText("Surcharge");
        }
    }


    @Override
    public int getItemCount() {
        // This needs a non-null list from the constructor.
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl;
        TextView margin, operator, type;

        public MyViewHolder(View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            margin = itemView.findViewById(R.id.margin);
            operator = itemView.findViewById(R.id.operator);
            type = itemView.findViewById(R.id.type);
        }
    }
}
