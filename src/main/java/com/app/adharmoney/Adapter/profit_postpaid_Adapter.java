/*
 * Displays profit-report records as rows showing the operator name and the commission after a
 * rupee sign. The RecyclerView asks getItemCount for the size of the static history list, inflates
 * rows through onCreateViewHolder and MyViewHolder, and then has onBindViewHolder copy the record
 * at each position into that row's two text views.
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

public class profit_postpaid_Adapter extends RecyclerView.Adapter<profit_postpaid_Adapter.MyViewHolder>{
    Context context;
    /**
     * This list is held statically, so the last constructor call sets it for every instance of
     * this class.
     */
    public static List<get_profitreportres_dto.Record> history;
    public static String get_complain,mnumber,opid,opname,amount,status,datetime;

    public profit_postpaid_Adapter(Context c , List<get_profitreportres_dto.Record> h) {
        context = c;
        history=h;
    }

    @Override
    public profit_postpaid_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches each row itself; the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        profit_postpaid_Adapter.MyViewHolder vh = new profit_postpaid_Adapter.MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final profit_postpaid_Adapter.MyViewHolder holder, final int position) {
       holder.name.setText(history.get(position).getOperatorName());
        // The commission is joined to the rupee sign by concatenation, so a value of 4 shows as "₹
        // 4".
        holder.comm.setText( "₹ " + history.get(position).getOperatorCommission() );
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows, and a null list throws. The size must match the list used
        // in onBindViewHolder.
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
