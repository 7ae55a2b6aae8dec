/*
 * Feeds a RecyclerView with one row per margin-rate record, for either DMT or AEPS records
 * depending on which constructor built it. The two-argument constructor stores the DMT list and
 * leaves type empty. The three-argument one stores the AEPS list and a type string, and only the
 * exact value "aeps" makes onBindViewHolder and getItemCount read that list. Each row shows a
 * service label, the operator, a bracketed rupee range and a rate, with its unit and label chosen
 * from two coded fields.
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

public class margin_dmt_Adapter extends RecyclerView.Adapter<margin_dmt_Adapter.MyViewHolder> {

    Context context;

    /**
     * Both lists are static, so every instance of this adapter shares them, and a later
     * constructor call replaces the list that earlier instances read.
     */
    public static List<getmarginrateres_dto.dmtRecord> dmtRecords;
    public static List<getmarginrateres_dto.aepsRecord> aepsRecords;

    public static String status, get_complain, datetime, opname, mnumber, amount, opid;

    /**
     * Stays empty unless the AEPS constructor sets it; any other value, including "AEPS" because
     * equals is case-sensitive, selects the DMT list.
     */
    String type = "";

    public margin_dmt_Adapter(Context context, List<getmarginrateres_dto.dmtRecord> dmtRecords) {
        this.context = context;
        this.dmtRecords = dmtRecords;
    }

    public margin_dmt_Adapter(Context context, List<getmarginrateres_dto.aepsRecord> aepsRecords, String type) {
        this.context = context;
        this.aepsRecords = aepsRecords;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.margindmt_customlist_, parent, false);
        // Runs once per inflated row rather than once per bind, passing the "SERIF" family name
        // and an asset font path to ReplaceFont.ReplaceDefaultFont.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(margin_dmt_Adapter.MyViewHolder holder, int pos) {
        if (type.equals("aeps")) {
            holder.nameTv.setText("AEPS");
            holder.operator.setText(aepsRecords.get(pos).getOperatorName());

            // Wraps the raw range text, so a range value of 100-5000 is shown as [₹ 100-5000].
            holder.range.setText("[₹ " + aepsRecords.get(pos).getamountRange() + "]");


            // Commission type 1 gives the label Commission and 2 gives Surcharge; amount type 1
            // appends % and 2 appends ₹. With commission type 2, amount type 1 and amount 0.75,
            // the row shows 0.75 % and Surcharge. For any other code, no branch runs and both
            // views keep their current text.
            if (aepsRecords.get(pos).getCommissionType().contentEquals("1")
                    && aepsRecords.get(pos).getAmountType().contentEquals("1")) {
                holder.margin.setText(aepsRecords.get(pos).getCommissionAmount() + " %");
                holder.type.setText("Commission");
            } else if (aepsRecords.get(pos).getCommissionType().contentEquals("1")
                    && aepsRecords.get(pos).getAmountType().contentEquals("2")) {
                holder.margin.setText(aepsRecords.get(pos).getCommissionAmount() + " ₹");
                holder.type.setText("Commission");
            } else if (aepsRecords.get(pos).getCommissionType().contentEquals("2")
                    && aepsRecords.get(pos).getAmountType().contentEquals("1")) {
                holder.margin.setText(aepsRecords.get(pos).getCommissionAmount() + " %");
                holder.type.setText("Surcharge");
            } else if (aepsRecords.get(pos).getCommissionType().contentEquals("2")
                    && aepsRecords.get(pos).getAmountType().contentEquals("2")) {
                holder.margin.setText(aepsRecords.get(pos).getCommissionAmount() + " ₹");
                holder.type.setText("Surcharge");
            }
        } else {
            holder.nameTv.setText("DMT");
            holder.operator.setText(dmtRecords.get(pos).getOperatorName());

            holder.range.setText("[₹ " + dmtRecords.get(pos).getamountRange() + "]");


            // This is the same four-way mapping, read from the DMT record.
            if (dmtRecords.get(pos).getCommissionType().contentEquals("1")
                    && dmtRecords.get(pos).getAmountType().contentEquals("1")) {
                holder.margin.setText(dmtRecords.get(pos).getCommissionAmount() + " %");
                holder.type.setText("Commission");
            } else if (dmtRecords.get(pos).getCommissionType().contentEquals("1")
                    && dmtRecords.get(pos).getAmountType().contentEquals("2")) {
                holder.margin.setText(dmtRecords.get(pos).getCommissionAmount() + " ₹");
                holder.type.setText("Commission");
            } else if (dmtRecords.get(pos).getCommissionType().contentEquals("2")
                    && dmtRecords.get(pos).getAmountType().contentEquals("1")) {
                holder.margin.setText(dmtRecords.get(pos).getCommissionAmount() + " %");
                holder.type.setText("Surcharge");
            } else if (dmtRecords.get(pos).getCommissionType().contentEquals("2")
                    && dmtRecords.get(pos).getAmountType().contentEquals("2")) {
                holder.margin.setText(dmtRecords.get(pos).getCommissionAmount() + " ₹");
                holder.type.setText("Surcharge");
            }
        }
    }


    @Override
    public int getItemCount() {
        // Uses the same type test as onBindViewHolder, so every bound position indexes the list
        // whose size is returned here.
        return type.equals("aeps") ? aepsRecords.size() : dmtRecords.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl;
        TextView margin, operator, type, range, nameTv;

        public MyViewHolder(View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            margin = itemView.findViewById(R.id.margin);
            operator = itemView.findViewById(R.id.operator);
            type = itemView.findViewById(R.id.type);
            range = itemView.findViewById(R.id.range);
            // The view with id amountRangeTv receives the AEPS or DMT service label; the range
            // text goes to range instead.
            nameTv = itemView.findViewById(R.id.amountRangeTv);
        }
    }

}
