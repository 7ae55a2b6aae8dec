/*
 * Shows profit-report records in a RecyclerView, one row per record with the operator name and its
 * commission after a rupee sign. The constructor stores the records in the static history list.
 * onBindViewHolder and getItemCount both read that list, so the row count and the bound data
 * always come from the same list.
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

public class ProfitAePSAdapter extends RecyclerView.Adapter<ProfitAePSAdapter.MyViewHolder> {
    Context context;
    public static List<get_profitreportres_dto.Record> history;

    public  static  String opname;
    public static  String status;
    public  static String amount;
    public  static String datetime;
    public  static String mnumber;
    public static   String get_complain;
    public  static String opid;

    /**
     * records must be non-null because getItemCount calls size() on it. history is static, so every
     * instance binds the list from the most recently constructed adapter.
     */
    public ProfitAePSAdapter(Context context, List<get_profitreportres_dto.Record> records) {
        this.context = context;
        this.history = records;
    }

    @Override
    public ProfitAePSAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profitprepaid_customlist_, parent, false);
        // The default SERIF font is replaced with the bundled font each time a holder is created,
        // not once per adapter.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");



        return new ProfitAePSAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfitAePSAdapter.MyViewHolder holder, final int position) {
        // position comes from RecyclerView and stays below history.size() as long as the list is
        // not changed without notifying the adapter.
        holder.name.setText(history.get(position).getOperatorName());

        // String concatenation turns a null commission into "₹ null" rather than failing.
        holder.comm.setText("₹ "+history.get(position).getOperatorCommission());

    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name,comm;

        LinearLayout rl;
        public MyViewHolder(View view) {
            super(view);

            rl=view.findViewById(R.id.rl);
            // The operator name goes into the view with id amountRangeTv in the shared row layout.
            name = view.findViewById(R.id.amountRangeTv);
            comm=view.findViewById(R.id.comm);

        }
    }


}
