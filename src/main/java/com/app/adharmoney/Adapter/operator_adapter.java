/*
 * Shows bill-payment operators with their name and an icon loaded by Glide, and turns a tap into
 * the start of a Dynamicoperator screen for that biller. A tap clears the number field on
 * Operator_new, hides the keyboard and records the operator id in Operator_new's static fields.
 * When the record has biller parameters, their input params are serialized to JSON with Gson, the
 * param and payment-channel lists are stored on Operator_new, and Dynamicoperator starts with the
 * name, icon, fetch requirement, JSON and position as extras; otherwise a snackbar reports that no
 * parameters were found.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dynamicoperator;
import com.app.adharmoney.Activity.Operator_new;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Dto.Response.BillPaymentOperatorRes;
import com.app.adharmoney.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

public class operator_adapter extends RecyclerView.Adapter<operator_adapter.MyViewHolder> {


    Context context;
    /**
     * Static list replaced by each constructor call, so all instances read the list passed last.
     */
    public static ArrayList<BillPaymentOperatorRes.Record> list = new ArrayList<>();


    public operator_adapter(Context mainActivity, ArrayList<BillPaymentOperatorRes.Record> operators) {
        this.context = mainActivity;
        this.list=operators;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {



        // Guards only the display step; a row whose position falls outside the list keeps the
        // name, icon and spinner state it had before.
        if(position >=0 && position <list.size()) {
            holder.name.setText(list.get(position).getOperatorName());
            // Glide shows the fallback drawable when the icon fails to load; the spinner is hidden
            // as soon as the load starts, not when it finishes.
            Glide.with(context).load(list.get(position).getOperatorIcon())
                    .error(R.drawable.image)
                    .into(holder.icon);
            holder.loaderSmall.setVisibility(View.GONE);
        }



        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any number typed earlier so the next biller screen starts empty.
                Operator_new.number.getText().clear();
                InputMethodManager imm1 = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);

                Operator_new.operatorId=list.get(position).getOperatorId().toString();
                if(list.get(position).getBillerParams() !=null){
                    Gson gson = new Gson();
                    // The biller's input-parameter definitions become a JSON string for the Intent
                    // extra, since the list itself is handed over through the static fields below.
                    String json = gson.toJson(list.get(position).getBillerParams().getBillerInputParams().getParamInfo());

                    // Raw ArrayList casts; the getters' returned lists must be ArrayList instances
                    // or these lines throw ClassCastException.
                    Operator_new.operatorListData= (ArrayList) list.get(position).getBillerParams().getBillerInputParams().getParamInfo();
                    Operator_new.paymentChannelListData= (ArrayList) list.get(position).getBillerParams().getBillerPaymentChannels().getPaymentChannelInfo();
                    Intent i = new Intent(context, Dynamicoperator.class);
                    i.putExtra("operator",list.get(position).getOperatorName());
                    i.putExtra("icon",list.get(position).getOperatorIcon());
                    i.putExtra("billerFetch",list.get(position).getBillerParams().getBillerFetchRequiremet());
                    i.putExtra("biller_input_params",json);
                    i.putExtra("position",position);
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an
                    // Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }else {
                    SnackBar.ShowSnackbar(Operator_new.cl,"No Parameters Found",context);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;
        RelativeLayout rl;
        ProgressBar loaderSmall;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            name = itemView.findViewById(R.id.amountRangeTv);
            icon= itemView.findViewById(R.id.image);
            loaderSmall= itemView.findViewById(R.id.loaderSmall);
        }
    }

}
