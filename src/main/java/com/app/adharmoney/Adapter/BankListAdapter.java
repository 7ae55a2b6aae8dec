/*
 * Shows a list of bank records as one row of bank-name text each, and passes row taps to a
 * listener that the caller registers. The constructor stores the list it is given into a static
 * field, so every instance binds and counts rows from the list passed to the most recent
 * constructor. When a row is tapped, the listener receives the row position and that shared list.
 * If no listener has been registered, a tap does nothing.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.SelectBank;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.BankListRes;
import com.app.adharmoney.R;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyViewHolder> {

    /**
     * Static, so all instances share one list. It starts empty, so getItemCount returns 0 until a
     * constructor assigns a list.
     */
    public static List<BankListRes.Record> bank_list = new ArrayList<>();
    Context context;
    SelectBank selectBank;

    public BankListAdapter(Context context, List<BankListRes.Record> bank_list, SelectBank selectBank) {
        this.context = context;
        this.bank_list = bank_list;
        this.selectBank = selectBank;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_list_item, parent, false);
        // This runs each time a row view is created, not once per adapter.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MyViewHolder(view);
    }


    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {

        /**
         * The adapter passes its whole bank_list here, the same list it binds rows from.
         */
        void onItemClick(int position, List<BankListRes.Record> filtered);
    }


    public void addItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.text1.setText(bank_list.get(position).getBankName());

        // The lambda captures the position given at bind time, and the listener receives that
        // index.
        holder.text1.setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(position, bank_list);
            }

        });

    }

    @Override
    public int getItemCount() {
        return bank_list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text1;

        public MyViewHolder(View view) {
            super(view);
            // The simple_list_item layout must contain a view with the platform id text1, or text1
            // is null when binding.
            text1 = view.findViewById(android.R.id.text1);
        }
    }
}
