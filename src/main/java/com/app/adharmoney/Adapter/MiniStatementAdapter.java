/*
 * Shows mini-statement entries from a list of AepsResponse.DataList records, one row per entry
 * with amount, date and narration. The amount text is red for type "Dr" and green for "Cr", and is
 * followed by the type code. The list is stored in an instance field, so each adapter shows only
 * its own data.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Dto.Response.AepsResponse;
import com.app.adharmoney.R;

import java.util.List;

public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.ViewHolder> {
    Context context;
    List<AepsResponse.DataList> response;

    public MiniStatementAdapter(Context context, List<AepsResponse.DataList> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_icic_ministatement_list, parent, false);
        return new MiniStatementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
// The row is read at the holder's adapter position rather than at the position argument.
int pos = holder.getAdapterPosition();
AepsResponse.DataList model = response.get(pos);

// Any other type leaves the colour unchanged, so a recycled row can keep the colour from its
// previous entry. A null type throws here, because equals is called on it.
if (model.getTxnType().equals("Dr"))
    holder.txt_amount.setTextColor(context.getResources().getColor(R.color.red2));
else if (model.getTxnType().equals("Cr"))
    holder.txt_amount.setTextColor(context.getResources().getColor(R.color.dgreen3));

// The amount and type are joined with a space, so an amount of 500 with type Cr reads "500 Cr".
holder.txt_amount.setText(model.getAmount()+" "+model.getTxnType());
holder.txt_date.setText(model.getDate());
holder.txt_narration.setText(model.getNarration());
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_narration, txt_date, txt_amount;
        public ViewHolder(View itemView) {
            super(itemView);
            txt_narration = (TextView)itemView.findViewById(R.id.txt_narration);
            txt_date = (TextView)itemView.findViewById(R.id.txt_date);
            txt_amount = (TextView)itemView.findViewById(R.id.txt_amount);
        }
    }
}
