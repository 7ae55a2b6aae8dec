/*
 * Lists the charge details from a bank list response, showing each payment mode with its charge as
 * either a fixed rupee amount or a percentage.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.Getbanklistres;
import com.app.adharmoney.R;

import java.util.List;

public class charges_list_Adap extends RecyclerView.Adapter<charges_list_Adap.MyViewHolder> {

    Context context;
    /**
     * Static, so every instance shows the list given to the most recently built adapter.
     */
    public static List<Getbanklistres.chargeDetails> history;

    public charges_list_Adap(Context context, List<Getbanklistres.chargeDetails> mr) {
        this.context = context;
        this.history = mr;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charges_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.mode.setText(history.get(position).getMode());
        // An isFixed value of "on" marks a flat charge, so a charge of "10" shows as "₹10". A
        // value of "off" marks a rate, so the same charge shows as "10%". Any other value sets no
        // charges text in this bind.
        if (history.get(position).getIsFixed().contentEquals("on")) {
            holder.charges.setText("\u20B9"+history.get(position).getCharge());
        } else if (history.get(position).getIsFixed().contentEquals("off")) {
            holder.charges.setText(history.get(position).getCharge()+"%");
        }

    }

    @Override
    public int getItemCount() {

        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView charges, mode;

        public MyViewHolder(View itemView) {
            super(itemView);
            charges = (TextView) itemView.findViewById(R.id.charges);
            mode = (TextView) itemView.findViewById(R.id.mode);

        }
    }


}
