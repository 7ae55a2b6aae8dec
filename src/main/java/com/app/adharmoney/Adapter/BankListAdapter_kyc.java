/*
 * Shows bank names for the KYC bank picker, one row per bank. A tap copies the tapped bank's name
 * into kyc_bank's static bank_name field and its static bank TextView, then finishes the picker.
 * Only the name is passed back; no bank id is sent. The list is held in a static field that each
 * constructor overwrites, so all instances show the list passed to the most recent constructor.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Select_bank_kyc;
import com.app.adharmoney.Activity.kyc_bank;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.BankListRes;
import com.app.adharmoney.Dto.Response.bank_res;
import com.app.adharmoney.R;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter_kyc extends RecyclerView.Adapter<BankListAdapter_kyc.MyViewHolder> {

    /**
     * Static and shared by all instances. It is empty until a constructor runs, so the list shows
     * no rows before then.
     */
    public static List<bank_res.Bank> bank_list = new ArrayList<>();
    Context context;
    Select_bank_kyc selectBank;

    public BankListAdapter_kyc(Context context, List<bank_res.Bank> bank_list, Select_bank_kyc selectBank) {
        this.context = context;
        this.bank_list = bank_list;
        this.selectBank = selectBank;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_list_item, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MyViewHolder(view);
    }


    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {

        void onItemClick(int position, List<BankListRes.Record> filtered);
    }


    public void addItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.text1.setText(bank_list.get(position).getBankName());

        holder.text1.setOnClickListener(view -> {
                // The name is saved as a plain string as well as displayed, so kyc_bank can read
                // it without querying the view.
                kyc_bank.bank_name = bank_list.get(position).getBankName();
                // kyc_bank.bank must already be set up when a row is tapped, because the text is
                // written straight into that static view.
                kyc_bank.bank.setText(bank_list.get(position).getBankName());

                // Finishing the picker returns the user to kyc_bank with the chosen name filled
                // in.
                selectBank.finish();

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
            text1 = view.findViewById(android.R.id.text1);
        }
    }
}
