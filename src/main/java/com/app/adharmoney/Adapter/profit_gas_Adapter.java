/*
 * Turns profit-report records into list rows, each showing an operator name and that operator's
 * commission after a rupee sign. The RecyclerView calls onCreateViewHolder to inflate a row and
 * cache its text views in MyViewHolder. It then calls onBindViewHolder to fill that row from the
 * static history list at the given position.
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

public class profit_gas_Adapter extends RecyclerView.Adapter<profit_gas_Adapter.MyViewHolder>{
    Context context;
    /**
     * This field is static, so creating any instance of this adapter replaces the list that every
     * instance reads. A null list makes getItemCount throw.
     */
    public static List<get_profitreportres_dto.Record> history;
    public static String get_complain,mnumber,opid,opname,amount,status,datetime;

    public profit_gas_Adapter(Context c , List<get_profitreportres_dto.Record> h) {
        context = c;
        history=h;
    }

    @Override
    public profit_gas_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        profit_gas_Adapter.MyViewHolder vh = new profit_gas_Adapter.MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final profit_gas_Adapter.MyViewHolder holder, final int position) {
       holder.name.setText(history.get(position).getOperatorName());
        // String concatenation turns the commission into text, so a commission of 2.5 shows as "₹
        // 2.5".
        holder.comm.setText( "₹ " + history.get(position).getOperatorCommission() );
    }

    @Override
    public int getItemCount() {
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
