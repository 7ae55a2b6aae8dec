/*
 * Shows a list of margin-rate denomination records, one row per record, each with the operator
 * name, the amount range it covers and the margin. The margin appears as a commission or a
 * surcharge in percent or rupees, chosen by two code fields of the record.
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

public class margin_denom_Adapter extends RecyclerView.Adapter<margin_denom_Adapter.MyViewHolder> {

    Context context;
    /**
     * Static, so the latest constructor call replaces the list for every instance.
     */
    public static List<getmarginrateres_dto.denomRecord> history;
    public static String status,amount,datetime,mnumber,opname,opid,get_complain;
    public margin_denom_Adapter(Context context, List<getmarginrateres_dto.denomRecord> history)
    {
        this.context=context;
        this.history=history;
    }

    @Override
    public margin_denom_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.margindenom_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        margin_denom_Adapter.MyViewHolder vh = new margin_denom_Adapter.MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(margin_denom_Adapter.MyViewHolder holder, int position) {
        holder.operator.setText(history.get(position).getOperatorName());
            // The values are compared as text; equal bounds such as "10" and "10" show "[₹ 10]",
            // while "10" and "100" show "[₹ 10-100]".
            if(history.get(position).getDenFromAmount().contentEquals(history.get(position).getDenToAmount()))
            {
                holder.range.setText("[₹ "+history.get(position).getDenFromAmount()+"]");
            }
            else
            {
                holder.range.setText("["+"₹ "+history.get(position).getDenFromAmount()+"-"+history.get(position).getDenToAmount()+"]");
            }
            // Commission type "1" means Commission and "2" means Surcharge, and amount type "1"
            // appends " %" while "2" appends " ₹"; for example type "2" with amount type "1" and
            // amount "1.5" shows "1.5 %" and "Surcharge". Any other pair leaves both views as they
            // were.
            if(history.get(position).getCommissionType().contentEquals("1") && history.get(position).getAmountType().contentEquals("1"))//in percent
            {
                holder.margin.setText(history.get(position).getCommissionAmount()+" %");
                holder.type.setText("Commission");
            }
        else if (history.get(position).getCommissionType().contentEquals("1") && history.get(position).getAmountType().contentEquals("2")) {
                holder.margin.setText(history.get(position).getCommissionAmount()+" ₹");
                holder.type.setText("Commission");
            }
            else if (history.get(position).getCommissionType().contentEquals("2") && history.get(position).getAmountType().contentEquals("1")) {
                holder.margin.setText(history.get(position).getCommissionAmount()+" %");
                holder.type.setText("Surcharge");
            }
            else if (history.get(position).getCommissionType().contentEquals("2") && history.get(position).getAmountType().contentEquals("2")) {
                holder.margin.setText(history.get(position).getCommissionAmount()+" ₹");
                holder.type.setText("Surcharge");
            }
        }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView margin,range,operator,type;
        LinearLayout rl;


        public MyViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            margin = view.findViewById(R.id.margin);
            operator=view.findViewById(R.id.operator);
            type=view.findViewById(R.id.type);
            range=view.findViewById(R.id.range);

        }
    }
}
