/*
 * Binds profit-report records into rows of the profitprepaid_customlist_ layout, one row per
 * record. Each row puts the operator name in one text view and the commission, after a rupee sign,
 * in the other. The RecyclerView creates holders once and reuses them, and each bind rereads the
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

public class profit_insurance_Adapter extends RecyclerView.Adapter<profit_insurance_Adapter.MyViewHolder>{
    Context context;
    /**
     * This list is shared by every instance of this class, so the last constructor call decides
     * which list all of them show.
     */
    public static List<get_profitreportres_dto.Record> history;
    public static String get_complain,mnumber,opid,opname,amount,status,datetime;

    public profit_insurance_Adapter(Context c , List<get_profitreportres_dto.Record> h) {
        context = c;
        history=h;
    }

    @Override
    public profit_insurance_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        // This call runs each time a holder is created, using the parent's context, before the
        // holder looks up its views.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        profit_insurance_Adapter.MyViewHolder vh = new profit_insurance_Adapter.MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final profit_insurance_Adapter.MyViewHolder holder, final int position) {
       holder.name.setText(history.get(position).getOperatorName());
        // Whatever getOperatorCommission returns is converted by concatenation; for example, 10
        // becomes "₹ 10".
        holder.comm.setText( "₹ " + history.get(position).getOperatorCommission() );

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. The count must match the list that the binds index into, or
        // get(position) throws.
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
