/*
 * Lists mobile and DTH operators on the Operator screen, loading each icon with Picasso and
 * forwarding the chosen operator to the recharge flow. A tap on an operator whose status is "DOWN"
 * only shows a snackbar. Otherwise the operator id goes into Mobile_Recharge.oid and
 * Mobile_Recharge.request picks the path: "Prepaid" and "Postpaid" write the name and icon into
 * their fragment's static fields and open Browse_plan, while "DTH", "FASTag", "DTHService" and
 * "DTHConnection" set Mobile_Recharge.name and open Mobile_Recharge with a matching
 * serviceTypeName extra. Each path then finishes the Operator activity; any other request value
 * stores the id and does nothing more.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Browse_plan;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Activity.Operator;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.dth_;
import com.app.adharmoney.fragment.postpaid_;
import com.app.adharmoney.fragment.prepaid_;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class operator_adapter_dialog extends RecyclerView.Adapter<operator_adapter_dialog.MyViewHolder>{

    Context context;
    /**
     * Static and reassigned by every constructor call, so the latest list wins for all instances.
     */
    public static List<getmoboperatorres_dto.Record> operator_list=new ArrayList<>();
    Operator operator;

    public operator_adapter_dialog(Context mainActivity, List<getmoboperatorres_dto.Record> operator_list, com.app.adharmoney.Activity.Operator operator) {
        this.context=mainActivity;
        this.operator_list=operator_list;
        this.operator=operator;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.operator_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        operator_adapter_dialog.MyViewHolder vh = new operator_adapter_dialog.MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // fit() sizes the image to the ImageView. The spinner is hidden once the load succeeds or
        // fails.
        Picasso.get().load(operator_list.get(position).getOperatorIcon()).fit().into(holder.img, new Callback() {
            @Override
            public void onSuccess() {
                holder.loaderSmall.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.loaderSmall.setVisibility(View.GONE);
            }
        });
        // Set after the icon load starts; the click handler below reads this text back as the
        // operator name.
        holder.name.setText(operator_list.get(position).getOperatorName());


        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact, case-sensitive match: only "DOWN" blocks the selection, and other status
                // values proceed.
                if(operator_list.get(position).getStatus().contentEquals("DOWN")){
                    SnackBar.ShowSnackbar(Operator.rl, "Currently this operator is down.", context);
                }
                else {
                    // Stored before branching, so the id is kept even when request matches none of
                    // the cases.
                    Mobile_Recharge.oid = operator_list.get(position).getOperatorId();

                    if (Mobile_Recharge.request.contentEquals("Prepaid")) {
                        // Takes the name from the bound text view, which holds getOperatorName for
                        // this position.
                        String operatorName = holder.name.getText().toString();
                        prepaid_.operatortv.setText(operatorName);
                        prepaid_.operator_icon = operator_list.get(position).getOperatorIcon();
                        // Switches the operator label to opaque black once a real operator is
                        // chosen.
                        prepaid_.operatortv.setTextColor(Color.parseColor("#000000"));

                        Intent i = new Intent(context, Browse_plan.class);
                        // setFlags replaces any existing flags with NEW_TASK, which lets
                        // startActivity succeed when context is not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        // Finishing after the start closes the operator list, so Back from
                        // Browse_plan does not return to it.
                        operator.finish();
                    } else if (Mobile_Recharge.request.contentEquals("Postpaid")) {
                        String operatorName = holder.name.getText().toString();
                        postpaid_.operatortv.setText(operatorName);
                        postpaid_.operator_icon1 = operator_list.get(position).getOperatorIcon();
                        postpaid_.operatortv.setTextColor(Color.parseColor("#000000"));

                        Intent i = new Intent(context, Browse_plan.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        operator.finish();
                    } else if (Mobile_Recharge.request.contentEquals("DTH")) {
                        Mobile_Recharge.name = holder.name.getText().toString();
                        // Only the DTH path hands over an icon; FASTag, DTHService and
                        // DTHConnection pass the name alone.
                        dth_.operator_icon2 = operator_list.get(position).getOperatorIcon();

                        Intent i = new Intent(context, Mobile_Recharge.class);
                        // The serviceTypeName extra tells the reopened Mobile_Recharge which
                        // service the chosen operator belongs to.
                        i.putExtra("serviceTypeName", "DTH");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        operator.finish();

                    } else if (Mobile_Recharge.request.contentEquals("FASTag")) {
                        Mobile_Recharge.name = holder.name.getText().toString();

                        Intent i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("serviceTypeName", "FASTag");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        operator.finish();
                    } else if (Mobile_Recharge.request.contentEquals("DTHService")) {
                        Mobile_Recharge.name = holder.name.getText().toString();

                        Intent i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("serviceTypeName", "DTHService");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        operator.finish();
                    } else if (Mobile_Recharge.request.contentEquals("DTHConnection")) {
                        Mobile_Recharge.name = holder.name.getText().toString();

                        Intent i = new Intent(context, Mobile_Recharge.class);
                        i.putExtra("serviceTypeName", "DTHConnection");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        operator.finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return operator_list.size();
    }



    /**
     * Caches the row views; the click listener is attached to ll, and loaderSmall is the spinner
     * that Picasso's callbacks hide.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img;
        LinearLayout ll;
        RelativeLayout rl;
        ProgressBar loaderSmall;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            ll = itemView.findViewById(R.id.ll);
            name = itemView.findViewById(R.id.amountRangeTv);
            img = itemView.findViewById(R.id.image);
            loaderSmall=itemView.findViewById(R.id.loaderSmall);

        }
    }
}
