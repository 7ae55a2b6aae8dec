/*
 * Shows one editable row per commission slab and lets the user type a margin for that slab and
 * send it to the server. onCreateViewHolder also loads the auth key, user id and token from the
 * "Mypreference" preferences into fields, so they are filled once any row has been created and
 * before a save can start. onBindViewHolder fills the amount range, the typed amount and the
 * received-commission summary, sets the commission/surcharge and percent/fixed backgrounds, and
 * wires the save button. A save copies the row's operator id and text into the shared oid and
 * amount fields, then upladate_slab builds the request from them and shows a spinner in place of
 * the save icon until the call returns.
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

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupdateslabmargindmt_dto;
import com.app.adharmoney.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabmarginresdmt_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class dmtslab_settingAdapter extends RecyclerView.Adapter<dmtslab_settingAdapter.MyViewHolder> {
    SharedPreferences preferences;
    CustomLoader loader;
    /**
     * oid and amount are shared by all rows: each save click overwrites them just before
     * upladate_slab reads them into the request. from_ selects the AEPS endpoint and operator name
     * display when it equals "aeps".
     */
    String auth_key, userId, token, oid, commissionType = "", amountType = "", amount = "",from_;
    Context context;
    /**
     * Static, so every instance of this adapter reads the list passed to the most recent
     * constructor call.
     */
    public static List<get_dmtslabmarginlistres_dto.CommissionList> history;

    public dmtslab_settingAdapter(Context context, List<get_dmtslabmarginlistres_dto.CommissionList> history,String from_) {
        this.context = context;
        this.history = history;
        this.from_=from_;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(),
                "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader=new CustomLoader(context,android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each key is read with a null default, so a missing key leaves its field null and it is
        // passed that way into the update request.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.amountRangeTv.setText("₹ " + history.get(position).getAmountRange());
        // Only the "aeps" mode makes the operator name visible; in other modes nameTv keeps the
        // visibility set in the layout.
        if(from_.equals("aeps"))
        {
            holder.nameTv.setVisibility(View.VISIBLE);
            holder.nameTv.setText(history.get(position).getOperatorName());
        }
        // A null amount clears the field so a recycled row does not keep the previous slab's text.
        if (history.get(position).getCommissionAmount() == null) {
            holder.et.setText("");
        } else {
            holder.et.setText(history.get(position).getCommissionAmount());
        }
        // Both types are null-checked before they are dereferenced.
        // Commission type "1" is Commission and "2" is Surcharge; amount type "1" is Percent and
        // "2" is Fixed. Any other combination, or a null type, leaves rcv_com empty.
        holder.rcv_com.setText("");
        if (history.get(position).getReceivedAmountType()!=null && history.get(position).getReceivedCommissionType()!=null)
        {
            if (history.get(position).getReceivedCommissionType().contentEquals("1") && history.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount() + " | Commission | Percent");
            } else if (history.get(position).getReceivedCommissionType().contentEquals("2") && history.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount() + " | Surcharge | Percent");
            } else if (history.get(position).getReceivedCommissionType().contentEquals("1") && history.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount() + " | Commission | Fixed");
            } else if (history.get(position).getReceivedCommissionType().contentEquals("2") && history.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount() + " | Surcharge | Fixed");
            }

        }
        // "1" gives com the grey background with white text, "2" does the same for sur, and null
        // resets both to their default drawables. Any other non-null value changes nothing, so a
        // recycled row keeps its earlier colours.
        if(history.get(position).getReceivedCommissionType()!=null){
            if (history.get(position).getReceivedCommissionType().contentEquals("1")) {
                holder.com.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.ctv.setTextColor(context.getResources().getColor(R.color.white));
                holder.sur.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.stv.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (history.get(position).getReceivedCommissionType().contentEquals("2")) {
                holder.sur.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.stv.setTextColor(context.getResources().getColor(R.color.white));
                holder.com.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.com.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.sur.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.stv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // Same scheme for the amount type: "1" highlights per, "2" highlights fix, and null resets
        // both.
        if(history.get(position).getReceivedAmountType()!=null){
            if (history.get(position).getReceivedAmountType().contentEquals("1")) {
                holder.per.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.ptv.setTextColor(context.getResources().getColor(R.color.white));
                holder.fix.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.ftv.setTextColor(context.getResources().getColor(R.color.colorhint));
            } else if (history.get(position).getReceivedAmountType().contentEquals("2")) {
                holder.fix.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.ftv.setTextColor(context.getResources().getColor(R.color.white));
                holder.per.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.ptv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        } else {
            holder.fix.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.ftv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.per.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ptv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // A new listener replaces the old one on every bind and captures this holder and the
        // position it was bound at.
        holder.save_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must be set before upladate_slab runs, because that method reads oid and amount
                // from these fields, not from parameters.
                oid = history.get(position).getOperatorId();
                amount = holder.et.getText().toString();


                // Empty text is caught here, before Utils.isNumber sees it.
                if (amount.length() > 0) {
                    // The limit is inclusive: "200" is sent and "200.5" is rejected. Text that
                    // Float.parseFloat cannot read, such as ".", is rejected here.
                    if (!Utils.isNumber(amount)) {
                        holder.et.setError("Enter some amount");
                        return;
                    }
                    if (Float.parseFloat(amount) <= 200) {
                        if (Utils.isNetworkConnectedAvail(context)) {
                            // The save icon stays hidden until one of the callbacks in
                            // upladate_slab restores it; offline, it is never hidden and only the
                            // snackbar reports the problem.
                            holder.img.setVisibility(View.GONE);
                            holder.loadersmall.setVisibility(View.VISIBLE);
                            upladate_slab(holder);
                        } else {
                            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", context);
                        }

                    }else {
                        holder.et.setError("Amount should be less than 200.");
                    }
                } else {
                    holder.et.setError("Enter some amount");
                }

            }
        });

    }

    private void upladate_slab(final MyViewHolder holder) {

        // The auth key travels in a header named "Authentication"; the user id, token and slab
        // data go in the request body.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Authentication", auth_key);
        GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // Arguments are user id, slab_Adapter.sid, operator id, amount and token in that order;
        // sid is read from slab_Adapter's static field at the moment of the save.
        getupdateslabmargindmt_dto.MOBILEAPPLICATION child = new getupdateslabmargindmt_dto.MOBILEAPPLICATION(
                userId, slab_Adapter.sid, oid, amount,token
        );
        getupdateslabmargindmt_dto request = new getupdateslabmargindmt_dto(child);

        Call<getupdateslabmarginresdmt_dto> call;
       // Both endpoints take the same request and return the same response type; only the service
       // method differs.
       if(from_.equals("aeps")){
            call = dataService.getresupdateslabmarginaeps(map, request);
        } else {
            call = dataService.getresupdateslabmargindmt(map, request);
        }

        // Retrofit on Android delivers these callbacks on the main thread, so the row's views can
        // be changed directly here.
        call.enqueue(new Callback<getupdateslabmarginresdmt_dto>() {

            @Override
            public void onResponse(Call<getupdateslabmarginresdmt_dto> call, Response<getupdateslabmarginresdmt_dto> response) {
                // A missing body, "Success" and "Fail" restore the save icon. Any other response
                // text leaves the spinner showing.
                getupdateslabmarginresdmt_dto slabRes = response.body();
                if (slabRes == null) {
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    return;
                }
                if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The returned balance is stored under "currentBalance" with commit, which
                    // writes synchronously, before the server's message is shown.
                    preferences.edit().putString("currentBalance", slabRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String mes =slabRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,mes,context);
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                } else if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    String mes =slabRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,mes,context);
                }
            }

            @Override
            public void onFailure(Call<getupdateslabmarginresdmt_dto> call, Throwable t) {
                // Network or parse failures only restore the save icon; no message is shown.
                holder.loadersmall.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the static list, so it reflects whichever list the latest constructor stored.
        return history.size();
    }

    /**
     * Looks up the row's views once when the holder is made, so binding does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView stv,ptv,ctv,ftv,amountRangeTv,rcv_com,nameTv;
        RelativeLayout save_rl,sur,fix,per,com;
        LinearLayout rl;
        EditText et;
        ImageView img;
        ProgressBar loadersmall;
        public MyViewHolder(View view) {
            super(view);

            rl = (LinearLayout) view.findViewById(R.id.rl);
            et = (EditText) view.findViewById(R.id.et);
            ctv = (TextView) view.findViewById(R.id.ctv);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            amountRangeTv = (TextView) view.findViewById(R.id.amountRangeTv);
            stv = (TextView) view.findViewById(R.id.stv);
            ftv = (TextView) view.findViewById(R.id.ftv);
            img= view.findViewById(R.id.img);
            loadersmall= view.findViewById(R.id.loaderSmall);
            ptv = (TextView) view.findViewById(R.id.ptv);
            rcv_com = (TextView) view.findViewById(R.id.rcvcom);
            com = (RelativeLayout) view.findViewById(R.id.commission);
            sur = (RelativeLayout) view.findViewById(R.id.surcharge);
            per = (RelativeLayout) view.findViewById(R.id.percent);
            fix = (RelativeLayout) view.findViewById(R.id.fix);
            save_rl = (RelativeLayout) view.findViewById(R.id.save);

        }
    }
}
