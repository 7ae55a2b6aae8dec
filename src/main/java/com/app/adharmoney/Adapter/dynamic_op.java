/*
 * Shows bill-payment operators as cards and, when one is tapped, passes the chosen operator on to
 * the Mobile_Recharge screen. Each row loads its operator icon with Picasso and shows the operator
 * name. On click, the adapter checks the operator's status. It then copies the operator's id,
 * name, icon, parameter list and related values into static fields of Dynamic_operator and
 * Mobile_Recharge, starts Mobile_Recharge with the service type as an extra, and finishes the
 * Dynamic_operator activity. Which fields are filled depends on the static
 * Dynamic_operator.request string, so that value must be set before a row is tapped.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dynamic_operator;
import com.app.adharmoney.Activity.Mobile_Recharge;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Dto.Response.billPayment_res;
import com.app.adharmoney.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one card per billPayment_res.Record; both the row count and the row content come from the
 * static operator_list.
 */
public class dynamic_op extends RecyclerView.Adapter<dynamic_op.MyViewHolder> {

    /**
     * Static, so it is shared by every instance of this adapter; each constructor call replaces it
     * with the list passed in. It starts as an empty list, so getItemCount returns 0 until an
     * adapter is constructed.
     */
    public static List<billPayment_res.Record> operator_list = new ArrayList<>();
    /**
     * Used both to show snackbars and to start Mobile_Recharge.
     */
    Context context;

    /**
     * Holds the views of one operator_custom row, looked up once per holder so that binding only
     * sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView name;
        ImageView img;
        ProgressBar loaderSmall;
        RelativeLayout rl;

        public MyViewHolder(View view) {
            super(view);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            // The click listener set in onBindViewHolder goes on this card, not on the row's root
            // view.
            cv = (CardView) view.findViewById(R.id.recyclerview);
            // The operator name is written here, and the click handler later reads it back from
            // this view into Dynamic_operator.name.
            name = (TextView) view.findViewById(R.id.amountRangeTv);
            img = (ImageView) view.findViewById(R.id.image);
            // Stays visible until Picasso reports either success or failure for the icon.
            loaderSmall= (ProgressBar) view.findViewById(R.id.loaderSmall);
        }
    }


    public dynamic_op(Context context, List<billPayment_res.Record> horizontalList, Dynamic_operator operator) {
        this.context = context;
        // Assigns the static list through this, so the new list replaces the one used by any
        // earlier adapter instance.
        this.operator_list = horizontalList;
        this.operator = operator;
    }

    /**
     * The Dynamic_operator activity, kept so the click handler can finish it after launching
     * Mobile_Recharge.
     */
    Dynamic_operator operator;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.operator_custom, parent, false);
        // Calls ReplaceFont with the SERIF name and a bundled font asset path each time a holder
        // is created, not just once per adapter.
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new MyViewHolder(itemView);
    }

    /**
     * Fills the row at position and attaches a click listener that captures this position and
     * holder for later use.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Hide the small loader once the operator icon has loaded or failed to load
        Picasso.get().load(operator_list.get(position).getOperatorIcon()).fit().into(holder.img,new Callback() {
            // fit() makes Picasso wait until the image view is measured and then scale the icon to
            // that size, so these callbacks run only after layout.
            @Override
            public void onSuccess() {
                holder.loaderSmall.setVisibility(View.GONE);
            }
            @Override
            public void onError(Exception e) {
                holder.loaderSmall.setVisibility(View.GONE);
            }
        });

        holder.name.setText(operator_list.get(position).getOperatorName());
        holder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an operator whose status is exactly DOWN is blocked, with a snackbar and no
                // navigation. The check is case-sensitive, so "down" falls through to the branches
                // below, and getStatus() must not return null here.
                if (operator_list.get(position).getStatus().contentEquals("DOWN")) {
                    // The snackbar is anchored on the static Dynamic_operator.rl view, which that
                    // activity must already have set.
                    SnackBar.ShowSnackbar(Dynamic_operator.rl, "Currently this operator is down.", context);
                } else {
                    // Set for every service type before branching, using the raw id object, while
                    // Dynamic_operator.oid below holds its string form.
                    Mobile_Recharge.oid = operator_list.get(position).getOperatorId();

                    // Each branch matches Dynamic_operator.request exactly; if none matches,
                    // nothing is launched and the operator screen stays open.
                    if (Dynamic_operator.request.contentEquals("Electricity")) {

                        // These static fields are written before startActivity so Mobile_Recharge
                        // can read the chosen operator when it starts. list_size is the count of
                        // getOperatorParams(); an operator with 2 params gives 2.
                        // getOperatorParams() must be non-null here.
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.imgUrl = operator_list.get(position).getOperatorIcon();
                        Dynamic_operator.list_size = operator_list.get(position).getOperatorParams().size();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();
                        Dynamic_operator.pos = position;
                        Dynamic_operator.Param_list = operator_list.get(position).getOperatorParams();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "Electricity");
                        // Sends the operator's getIsManualAmount() value as the manual extra. The
                        // Electricity, Insurance, GAS, FASTag and Landline branches send it;
                        // Water, DTHService, DTHConnection and LoanRepayment do not.
                        intent.putExtra("manual", operator_list.get(position).getIsManualAmount());
                        // Starting an activity from a context that is not an activity requires
                        // this flag, otherwise startActivity throws; it is set on every branch's
                        // intent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(intent);
                        // Finishing the operator list after starting Mobile_Recharge removes it
                        // from the back stack, so pressing back from Mobile_Recharge does not
                        // return to it.
                        operator.finish();

                    } else if (Dynamic_operator.request.contentEquals("Insurance")) {
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.imgUrl = operator_list.get(position).getOperatorIcon();
                        Dynamic_operator.list_size = operator_list.get(position).getOperatorParams().size();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();
                        Dynamic_operator.pos = position;
                        Dynamic_operator.Param_list = operator_list.get(position).getOperatorParams();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "Insurance");
                        intent.putExtra("manual", operator_list.get(position).getIsManualAmount());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        operator.finish();
                    } else if (Dynamic_operator.request.contentEquals("GAS")) {
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.imgUrl = operator_list.get(position).getOperatorIcon();
                        Dynamic_operator.list_size = operator_list.get(position).getOperatorParams().size();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();
                        Dynamic_operator.pos = position;
                        Dynamic_operator.Param_list = operator_list.get(position).getOperatorParams();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "GAS");
                        intent.putExtra("manual", operator_list.get(position).getIsManualAmount());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        operator.finish();
                    } else if (Dynamic_operator.request.contentEquals("Water")) {
                        // Water fills the same fields as Electricity but sends no manual extra.
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.imgUrl = operator_list.get(position).getOperatorIcon();
                        Dynamic_operator.list_size = operator_list.get(position).getOperatorParams().size();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();
                        Dynamic_operator.pos = position;
                        Dynamic_operator.Param_list = operator_list.get(position).getOperatorParams();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "Water");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        operator.finish();
                    } else if (Dynamic_operator.request.contentEquals("DTHService")) {
                        // The DTH branches copy the service amount instead of the icon, parameter
                        // list, list size and position. Those Dynamic_operator fields keep
                        // whatever an earlier selection left in them.
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.service_amt = operator_list.get(position).getServiceAmount();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "DTHService");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        operator.finish();
                    } else if (Dynamic_operator.request.contentEquals("DTHConnection")) {
                        // Same fields as DTHService; only the serviceTypeName extra differs.
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.service_amt = operator_list.get(position).getServiceAmount();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "DTHConnection");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        operator.finish();
                    } else if (Dynamic_operator.request.contentEquals("FASTag")) {
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.imgUrl = operator_list.get(position).getOperatorIcon();
                        Dynamic_operator.list_size = operator_list.get(position).getOperatorParams().size();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();
                        Dynamic_operator.pos = position;
                        Dynamic_operator.Param_list = operator_list.get(position).getOperatorParams();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "FASTag");
                        intent.putExtra("manual", operator_list.get(position).getIsManualAmount());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        operator.finish();
                    } else if (Dynamic_operator.request.contentEquals("Landline")) {
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.imgUrl = operator_list.get(position).getOperatorIcon();
                        Dynamic_operator.list_size = operator_list.get(position).getOperatorParams().size();
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();
                        Dynamic_operator.pos = position;
                        Dynamic_operator.Param_list = operator_list.get(position).getOperatorParams();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "Landline");
                        intent.putExtra("manual", operator_list.get(position).getIsManualAmount());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        operator.finish();
                    } else if (Dynamic_operator.request.contentEquals("LoanRepayment")) {
                        // LoanRepayment writes pos before oid, which does not change the result.
                        // Like Water, it sends no manual extra.
                        Dynamic_operator.name = holder.name.getText().toString();
                        Dynamic_operator.imgUrl = operator_list.get(position).getOperatorIcon();
                        Dynamic_operator.list_size = operator_list.get(position).getOperatorParams().size();
                        Dynamic_operator.pos = position;
                        Dynamic_operator.oid = operator_list.get(position).getOperatorId().toString();
                        Dynamic_operator.Param_list = operator_list.get(position).getOperatorParams();

                        Intent intent = new Intent(context, Mobile_Recharge.class);
                        intent.putExtra("serviceTypeName", "LoanRepayment");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        operator.finish();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects the list passed to the most recently constructed
        // adapter.
        return operator_list.size();
    }

}
