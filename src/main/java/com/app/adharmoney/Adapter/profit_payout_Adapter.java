/*
 * Fills a RecyclerView with profit-report rows, one for each record in the static history list.
 * Each row shows the operator name and, after a rupee sign, the commission. Holders are made in
 * onCreateViewHolder and cache their views, and onBindViewHolder rewrites both texts on every
 * bind, so a reused row never keeps stale values.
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
import com.app.adharmoney.Dto.Response.get_profitreportres_dto;
import com.app.adharmoney.R;

import java.util.List;

public class profit_payout_Adapter extends RecyclerView.Adapter<profit_payout_Adapter.MyViewHolder>{
    Context context;
    /**
     * This field is static, so every instance of this adapter reads the list passed to the most
     * recent constructor call.
     */
    public static List<get_profitreportres_dto.Record> history;
    public static String get_complain,mnumber,opid,opname,amount,status,datetime;

    public profit_payout_Adapter(Context c , List<get_profitreportres_dto.Record> h) {
        context = c;
        history=h;
    }

    @Override
    public profit_payout_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent without attaching it, because the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        profit_payout_Adapter.MyViewHolder vh = new profit_payout_Adapter.MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final profit_payout_Adapter.MyViewHolder holder, final int position) {
       holder.name.setText(history.get(position).getOperatorName());
        // Both texts are read from the record at the bound position; the commission becomes text
        // through concatenation, so 1.5 shows as "₹ 1.5".
        holder.comm.setText( "₹ " + history.get(position).getOperatorCommission() );
    }

    @Override
    public int getItemCount() {
        // This size bounds the positions passed to onBindViewHolder, so it must match the list
        // being indexed.
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl;
        TextView name,comm;


        public MyViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            name = view.findViewById(R.id.amountRangeTv);
            comm = view.findViewById(R.id.comm);

        }
    }
}
