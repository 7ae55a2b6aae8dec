/*
 * Shows one row per operator with that operator's name, an editable slab amount, a line describing
 * the received commission, and two highlighted toggle pairs (commission/surcharge and
 * percent/fixed) that reflect the received types. Login values are read from SharedPreferences in
 * onCreateViewHolder. A Save tap validates the typed amount and stores the operator id and amount
 * in adapter fields. upladate_slab then reads those fields to send the update through Retrofit.
 * The callbacks swap the row's progress bar back to its icon, show the server message in a
 * snackbar and, on success, save the returned balance.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdateslabmargin_dto;
import com.app.adharmoney.Dto.Response.getslabmarginlistres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabmarginres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class recharge_slab_settingAdapter extends RecyclerView.Adapter <recharge_slab_settingAdapter.MyViewHolder> {
    /**
     * Static, so building another adapter replaces the list that every instance reads;
     * getItemCount and every bind index into it.
     */
    public static List<getslabmarginlistres_dto.UserList> history;
    Context context;
    /**
     * userId, auth_key and token come from preferences when a holder is created, and oid is set by
     * each Save tap; all are shared by every row.
     */
    String userId,auth_key,token,oid;
    SharedPreferences preferences;
    CustomLoader loader;
    /**
     * upladate_slab passes commissionType and amountType into the request as they are held here;
     * amount is overwritten by each Save tap.
     */
    String commissionType = "",amountType ="",amount = "";
    public recharge_slab_settingAdapter( Context context,List<getslabmarginlistres_dto.UserList> history) {
        this.context = context;
        this.history = history;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials are reread for every new holder, so a Save tap always follows at least one
        // read.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.name.setText(history.get(position).getOperatorName());
        // A recycled row is cleared here so it does not keep the previous row's amount when this
        // one has none.
        if(history.get(position).getCommissionAmount() == null){
            holder.et.setText("");
        }else {
            holder.et.setText(history.get(position).getCommissionAmount());
        }
        // Cleared first so a row whose type pair matches none of the branches below shows nothing
        // rather than a recycled row's text.
        holder.rcv_com.setText("");
        if(history.get(position).getReceivedAmountType() != null){
            // Commission type "1"/"2" maps to Commission/Surcharge and amount type "1"/"2" to
            // Percent/Fixed; for example, types "2" and "1" with amount 1.5 give "Received: 1.5 |
            // Surcharge | Percent".
            if(history.get(position).getReceivedCommissionType().contentEquals("1") && history.get(position).getReceivedAmountType().contentEquals("1"))
            {
                holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Commission | Percent");
            }
            else if(history.get(position).getReceivedCommissionType().contentEquals("2") && history.get(position).getReceivedAmountType().contentEquals("1"))
            {holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Surcharge | Percent");}
            else if(history.get(position).getReceivedCommissionType().contentEquals("1") && history.get(position).getReceivedAmountType().contentEquals("2"))
            {holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Commission | Fixed");}
            else if(history.get(position).getReceivedCommissionType().contentEquals("2") && history.get(position).getReceivedAmountType().contentEquals("2"))
            {holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Surcharge | Fixed");}
        }
        // Type "1" highlights the commission box and dims surcharge, "2" does the reverse, and
        // null dims both; any other value leaves the styling from the row's previous binding.
        if(history.get(position).getReceivedCommissionType() != null){
            if(history.get(position).getReceivedCommissionType().contentEquals("1"))
            {
                holder.com.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.ctv.setTextColor(context.getResources().getColor(R.color.white));
                holder.sur.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.stv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }else if(history.get(position).getReceivedCommissionType().contentEquals("2"))
            {
                holder.sur.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.stv.setTextColor(context.getResources().getColor(R.color.white));
                holder.com.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else {
            holder.com.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.sur.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.stv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Same scheme for the amount type: "1" highlights percent, "2" highlights fixed, and null
        // dims both.
        if(history.get(position).getReceivedAmountType() != null){
            if(history.get(position).getReceivedAmountType().contentEquals("1"))
            {
                holder.per.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.ptv.setTextColor(context.getResources().getColor(R.color.white));
                holder.fix.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.ftv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }else if(history.get(position).getReceivedAmountType().contentEquals("2"))
            {
                holder.fix.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.ftv.setTextColor(context.getResources().getColor(R.color.white));
                holder.per.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.ptv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else {
            holder.fix.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.ftv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.per.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ptv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // The listener is replaced on every bind, so it captures this bind's holder and position.
        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These two fields must be set before upladate_slab runs, because the request
                // reads them from the adapter rather than from parameters.
                oid = history.get(position).getOperatorId();
                amount = holder.et.getText().toString();

                // Blank or non-numeric input and values above 200 are rejected with an inline
                // error; exactly 200 is accepted.
                if (amount.length() > 0 && Utils.isNumber(amount)) {
                    // Example: "200" passes and "200.5" gets the inline error.
                    if (Float.parseFloat(amount) <= 200) {
                        if (Utils.isNetworkConnectedAvail(context)) {
                            // The icon stays hidden until one of the callbacks in upladate_slab
                            // restores it.
                            holder.img.setVisibility(View.GONE);
                            holder.loadersmall.setVisibility(View.VISIBLE);
                            upladate_slab(holder);
                        } else {
                            // No request is made when offline, so the icon is never hidden in this
                            // branch.
                            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", context);
                        }
                    } else {
                        holder.et.setError("Amount should be less than 200.");
                    }
                } else {
                    holder.et.setError("Enter some amount");
                }

            }
        });
    }

    /**
     * The header carries the auth key, and the body is built from userId, slab_Adapter.sid, oid,
     * the two type fields, amount and token. The call is enqueued asynchronously, and Retrofit on
     * Android delivers callbacks on the main thread, so the views can be touched directly.
     */
    private void upladate_slab(MyViewHolder holder) {
        HashMap<String,String > header = new HashMap<>();
        header.put("Authentication",auth_key);
        GetDataService getDataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdateslabmargin_dto.MOBILEAPPLICATION data = new getupdateslabmargin_dto.MOBILEAPPLICATION
                (userId,slab_Adapter.sid,oid,commissionType,amountType,amount,token);
        Call<getupdateslabmarginres_dto> call = getDataService.getresupdateslabmargin(header,new getupdateslabmargin_dto(data));
        call.enqueue(new Callback<getupdateslabmarginres_dto>() {
            @Override
            public void onResponse(Call<getupdateslabmarginres_dto> call, Response<getupdateslabmarginres_dto> response) {
                getupdateslabmarginres_dto getupdateslabmarginres = response.body();
                if (getupdateslabmarginres == null) {
                    // error responses carry no body
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    return;
                }
                String res = getupdateslabmarginres.getMOBILEAPPLICATION().getResponse();
                // Only a success response is read for a balance; commit() writes it to preferences
                // synchronously before the message is shown.
                if(res.equals("Success")){
                    String currentBal = getupdateslabmarginres.getMOBILEAPPLICATION().getCurrentBalance().toString();
                    preferences.edit().putString("currentBalance",currentBal).commit();
                    String msg = getupdateslabmarginres.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, context);
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                }else if(res.equals("Fail")){
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    String msg = getupdateslabmarginres.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, msg, context);
                }
            }

            @Override
            public void onFailure(Call<getupdateslabmarginres_dto> call, Throwable t) {
                // This runs on a network error or an unreadable response; the icon comes back
                // without any message.
                holder.loadersmall.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * com/sur/per/fix are the toggle boxes, and ctv/stv/ptv/ftv are their labels. img and
     * loadersmall swap visibility while a save is in flight.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView ctv,stv,ftv,ptv,rcv_com;
        EditText et;
        RelativeLayout com,sur,per,fix,save;
        TextView name;
        LinearLayout rl;
        ImageView img;
        ProgressBar loadersmall;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            et = itemView.findViewById(R.id.et);
            ctv = itemView.findViewById(R.id.ctv);
            name = itemView.findViewById(R.id.amountRangeTv);
            stv = itemView.findViewById(R.id.stv);
            ftv = itemView.findViewById(R.id.ftv);
            img = itemView.findViewById(R.id.img);
            loadersmall = itemView.findViewById(R.id.loaderSmall);
            ptv = itemView.findViewById(R.id.ptv);
            rcv_com = itemView.findViewById(R.id.rcvcom);
            com = itemView.findViewById(R.id.commission);
            sur = itemView.findViewById(R.id.surcharge);
            per = itemView.findViewById(R.id.percent);
            fix = itemView.findViewById(R.id.fix);
            save = itemView.findViewById(R.id.save);
        }
    }
}
