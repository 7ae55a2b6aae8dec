/*
 * Lists profit-report records, each row giving the operator name and the commission with a rupee
 * sign in front. MyViewHolder looks up the row's views once when onCreateViewHolder inflates the
 * layout. onBindViewHolder then fills those views from the static history list at the bound
 * position, so reused rows are always overwritten.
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

public class profit_prepaid_Adapter extends RecyclerView.Adapter<profit_prepaid_Adapter.MyViewHolder>{
    Context context;
    /**
     * This field is static and shared by all instances; constructing another adapter of this class
     * replaces it for each of them.
     */
    public static List<get_profitreportres_dto.Record> history;
public static String get_complain,mnumber,opid,opname,amount,status,datetime;

    public profit_prepaid_Adapter(Context c , List<get_profitreportres_dto.Record> h) {
        context = c;
        history=h;
    }

    @Override
    public profit_prepaid_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with the parent for layout params but left unattached, since the
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final profit_prepaid_Adapter.MyViewHolder holder, final int position) {
        holder.name.setText(history.get(position).getOperatorName());
        // The commission is concatenated after the rupee sign, so 2 appears as "₹ 2".
        holder.comm.setText( "₹ " + history.get(position).getOperatorCommission() );
    }

    @Override
    public int getItemCount() {
        // Positions given to onBindViewHolder range from 0 to this size minus one, so a null list
        // throws here.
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
