/*
 * Shows payout margin rates in a RecyclerView, one row per payoutRecord, with operator name,
 * amount range in rupees, transaction mode and the margin with its kind. The constructor stores
 * the list in a static field shared by every instance, so building a new adapter replaces the list
 * an earlier one reads from. onCreateViewHolder inflates a row and MyViewHolder looks up its views
 * once. onBindViewHolder then fills those views from the record at the bound position, and
 * getItemCount reports the list size.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getmarginrateres_dto;
import com.app.adharmoney.R;

import java.util.List;

public class margin_payout_Adapter extends RecyclerView.Adapter<margin_payout_Adapter.MyViewHolder> {

    Context context;
    /**
     * Static, so it is shared by all instances and read by both onBindViewHolder and getItemCount;
     * passing null data makes getItemCount throw a NullPointerException.
     */
    public static List<getmarginrateres_dto.payoutRecord> history;
    public static String datetime,get_complain;
    public static String status,mnumber,opname,opid;
    public static String amount;

    public margin_payout_Adapter(Context mainActivity, List<getmarginrateres_dto.payoutRecord> data) {
        this.context=mainActivity;
        history=data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.marginpayout_customlist_, parent, false);
        // Runs once per inflated row rather than per bind, so it repeats only as often as
        // RecyclerView creates new holders.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull margin_payout_Adapter.MyViewHolder holder, int position) {

        holder.operator.setText(history.get(position).getOperatorName());
        // Builds the bracketed range text, e.g. from 100 and to 5000 gives "[₹ 100-5000]".
        holder.range.setText("[\u20B9 "+history.get(position).getFromAmount()+"-"+history.get(position).getToAmount()+"]");
        holder.mode.setText(history.get(position).getTransactionMode());

        // Commission type "1" labels the row Commission and "2" labels it Surcharge; amount type
        // "1" appends " %" and "2" appends " ₹". For example, type "2" with amount type "1" and
        // amount 1.5 shows "1.5 %" and "Surcharge". Any other pair matches no branch, so a
        // recycled row keeps the margin and type text of the record it showed before.
        if(history.get(position).getCommissionType().contentEquals("1") && history.get(position).getAmountType().contentEquals("1")){
            holder.margin.setText(history.get(position).getCommissionAmount()+" %");
            holder.type.setText("Commission");
        }
        else if(history.get(position).getCommissionType().contentEquals("1") && history.get(position).getAmountType().contentEquals("2")){
            holder.margin.setText(history.get(position).getCommissionAmount()+" \u20B9");
            holder.type.setText("Commission");
        }
        else if(history.get(position).getCommissionType().contentEquals("2") && history.get(position).getAmountType().contentEquals("1")){
            holder.margin.setText(history.get(position).getCommissionAmount()+" %");
            holder.type.setText("Surcharge");
        }
        else if(history.get(position).getCommissionType().contentEquals("2") && history.get(position).getAmountType().contentEquals("2")){
            holder.margin.setText(history.get(position).getCommissionAmount()+" \u20B9");
            holder.type.setText("Surcharge");
        }


    }


    @Override
    public int getItemCount() {
        return history.size();
    }


    /**
     * Holds the row's views so binding does not repeat findViewById; the ids must exist in the
     * payout row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView margin,operator,type,range,mode;
        LinearLayout rl;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl=itemView.findViewById(R.id.rl);
            margin=itemView.findViewById(R.id.margin);
            operator=itemView.findViewById(R.id.operator);
            type=itemView.findViewById(R.id.type);
            range=itemView.findViewById(R.id.range);
            mode=itemView.findViewById(R.id.mode);
        }
    }
}
