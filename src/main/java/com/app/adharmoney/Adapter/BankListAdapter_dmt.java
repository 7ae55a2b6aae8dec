/*
 * Shows bank names for the money-transfer bank picker, one row per bank. A tap writes the chosen
 * bank's name and id into static fields of one of two form screens and then finishes the picker.
 * Select_bankdmt.from picks the target: "express" sends the choice to Add_bank_express_Activity,
 * and any other value sends it to Add_beneficiary. The target screen's static bank TextView must
 * exist before a row is tapped. Like the other bank adapters, this one keeps its list in a static
 * field that each constructor overwrites.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Add_bank_express_Activity;
import com.app.adharmoney.Activity.Add_beneficiary;
import com.app.adharmoney.Activity.SelectBank;
import com.app.adharmoney.Activity.Select_bankdmt;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.BankListRes;
import com.app.adharmoney.Dto.Response.bank_res;
import com.app.adharmoney.R;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter_dmt extends RecyclerView.Adapter<BankListAdapter_dmt.MyViewHolder> {

    /**
     * Static and shared by all instances. The list assigned by the most recent constructor is the
     * one every instance binds from.
     */
    public static List<bank_res.Bank> bank_list = new ArrayList<>();
    Context context;
    SelectBank selectBank;
    Select_bankdmt selectBankdmt;

    public BankListAdapter_dmt(Context context, List<bank_res.Bank> bank_list, Select_bankdmt selectBankdmt) {
        this.context = context;
        this.bank_list = bank_list;
        this.selectBankdmt = selectBankdmt;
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
               // contentEquals is called on from, so from must be non-null whenever a row is
               // tapped. The match is exact and case-sensitive.
               if (Select_bankdmt.from.contentEquals("express")){
                   Log.d("kok---","-bid--"+bank_list.get(position).getBankId());
                   Add_bank_express_Activity.bank.setText(bank_list.get(position).getBankName());
                   // The bank id is stored as a string through toString, so the form receives text
                   // rather than the id object.
                   Add_bank_express_Activity.get_bankid = bank_list.get(position).getBankId().toString();
               }else {
                   // Any value of from other than "express" takes this branch, including an empty
                   // string.
                   Add_beneficiary.bank.setText(bank_list.get(position).getBankName());
                   Add_beneficiary.get_bankid = bank_list.get(position).getBankId().toString();
               }

                // Finishing the picker returns the user to the form, whose bank field already
                // shows the chosen name.
                selectBankdmt.finish();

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
