/*
 * Displays operator commissions from a profit report in a RecyclerView, one row per record.
 * onBindViewHolder puts the operator name and the commission, with a "₹ " prefix, into the
 * profitprepaid_customlist_ row that onCreateViewHolder inflates after font replacement. The
 * records are held in a static list set by the constructor, which getItemCount also reads.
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

public class profit_dth_Adapter extends RecyclerView.Adapter<profit_dth_Adapter.MyViewHolder> {
  Context context;
  public static String get_complain;
  public static String opname,amount,status,datetime,mnumber,opid;
  /**
   * Static, so a new instance replaces the records that every existing instance of this adapter
   * binds.
   */
  public static List<get_profitreportres_dto.Record> history;


  public profit_dth_Adapter(Context context, List<get_profitreportres_dto.Record> history) {
    this.context = context;
    this.history = history;
  }


  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profitprepaid_customlist_, parent, false);
    ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {

    holder.name.setText(history.get(position).getOperatorName());
    // The commission appears exactly as the record returns it, so 3.25 becomes "₹ 3.25".
    holder.comm.setText("₹ "+history.get(position).getOperatorCommission());
  }

  @Override
  public int getItemCount() {
    return history.size();
  }
  public class MyViewHolder extends RecyclerView.ViewHolder {


    TextView name,comm ;
    LinearLayout rl;

    public MyViewHolder(View view) {
      super(view);

      rl = view.findViewById(R.id.rl);
      name = view.findViewById(R.id.amountRangeTv);
      comm = view.findViewById(R.id.comm);
    }
  }
}
