/*
 * Lists denomination margin slabs per operator and lets the user edit and save a commission amount
 * for each row. onCreateViewHolder inflates the row, builds the loader and reads the auth key,
 * user id and token from the "Mypreference" preferences into fields. onBindViewHolder fills the
 * row text, highlights the received commission-type and amount-type toggles, and wires the save
 * button. On save, the click handler stores the operator id, denom id and amount in adapter
 * fields, and upladate_slab then reads those fields to build the request, so they must be set
 * before the call. The network reply restores the row's icon and reports the server message in a
 * snackbar on the dashboard.
 */
package com.app.adharmoney.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.app.adharmoney.Dto.Request.getupdate_denom_slabmargin_dto;
import com.app.adharmoney.Dto.Response.get_denomupdateslabmarginres_dto;
import com.app.adharmoney.Dto.Response.getdenommarginlistres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class denom_slab_settingAdapter  extends RecyclerView.Adapter<denom_slab_settingAdapter.MyViewHolder> {
    /**
     * Static, so every instance shares the list most recently passed to a constructor.
     */
    public static List<getdenommarginlistres_dto.dMarginLis> history;
    Context context;
    CustomLoader loader;
    SharedPreferences preferences;
    /**
     * Filled in onCreateViewHolder from preferences; a missing key leaves null, and that null is
     * what goes into the request header and body.
     */
    String auth_key, userId, token;

    public denom_slab_settingAdapter(Context context, List<getdenommarginlistres_dto.dMarginLis> history) {
        this.context = context;
        this.history = history;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ctv, stv, ftv, ptv, rcv_com,name;
        EditText et;
        RelativeLayout com, sur, per, fix,save;
        ImageView img;
        LinearLayout rl;
        ProgressBar loadersmall;

        public MyViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            et = view.findViewById(R.id.et);
            ctv = view.findViewById(R.id.ctv);
            name = view.findViewById(R.id.amountRangeTv);
            stv = view.findViewById(R.id.stv);
            ftv = view.findViewById(R.id.ftv);
            img = view.findViewById(R.id.img);
            loadersmall = view.findViewById(R.id.loaderSmall);
            ptv = view.findViewById(R.id.ptv);
            rcv_com = view.findViewById(R.id.rcvcom);
            com = view.findViewById(R.id.commission);
            sur = view.findViewById(R.id.surcharge);
            per = view.findViewById(R.id.percent);
            fix = view.findViewById(R.id.fix);
            save = view.findViewById(R.id.save);
        }
    }

    @Override
    public denom_slab_settingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabsetting_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Re-created and re-read each time a holder is created. Binding and saving only happen on
        // a created holder, so these fields are set before upladate_slab uses them.
        loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        return new denom_slab_settingAdapter.MyViewHolder(itemView);
    }

    /**
     * Written by the save click handler and read by upladate_slab; they are shared by all rows and
     * hold whichever row was saved last.
     */
    String oid,rid;

    @Override
    public void onBindViewHolder(final denom_slab_settingAdapter.MyViewHolder holder, final int position) {
        // Equal bounds show one amount, so "100" to "100" gives "Name [₹ 100 ]"; otherwise the row
        // shows "Name [₹ 100-500 ]". The comparison is on text, so "100" and "100.00" count as
        // different.
        if (history.get(position).getDenFromAmount().contentEquals(history.get(position).getDenToAmount())) {
            holder.name.setText(history.get(position).getOperatorName()+" [₹ "+ history.get(position).getDenFromAmount()+" ]");
        } else {
            holder.name.setText(history.get(position).getOperatorName()+" [₹ "+ history.get(position).getDenFromAmount()+"-"+ history.get(position).getDenToAmount()+" ]");
        }

        // A null commission clears the field so a recycled row does not keep the previous row's
        // value.
        if(history.get(position).getCommissionAmount() == null){
            holder.et.setText("");
        }else {
            holder.et.setText(history.get(position).getCommissionAmount());
        }

        // Cleared first because holders are reused. A row whose amount type is null, or whose type
        // pair matches none of the four cases, then shows nothing instead of stale text.
        holder.rcv_com.setText("");
        if(history.get(position).getReceivedAmountType()!=null){
            if(history.get(position).getReceivedCommissionType().contentEquals("1") && history.get(position).getReceivedAmountType().contentEquals("1")){
                holder.rcv_com.setText("Received: " + history.get(position).getReceivedCommissionAmount()+" | Commission | Percent"); // if 1 for Comission type = Commission and if 1 for Amount Type = Percent
            }else if(history.get(position).getReceivedCommissionType().contentEquals("2") && history.get(position).getReceivedAmountType().contentEquals("1")){
                holder.rcv_com.setText("Received: " + history.get(position).getReceivedCommissionAmount()+" | Surcharge | Percent"); // if 2 for Comission type = Surcharge and if 1 for Amount Type = Percent
            }else if(history.get(position).getReceivedCommissionType().contentEquals("1") && history.get(position).getReceivedAmountType().contentEquals("2")){
                holder.rcv_com.setText("Received: " + history.get(position).getReceivedCommissionAmount()+" | Commission | Fixed"); // if 1 for Comission type = Commission and if 2 for Amount Type = Fixed
            }else if(history.get(position).getReceivedCommissionType().contentEquals("2") && history.get(position).getReceivedAmountType().contentEquals("2")){
                holder.rcv_com.setText("Received: " + history.get(position).getReceivedCommissionAmount()+" | Surcharge | Fixed"); // if 2 for Comission type = Surcharge and if 2 for Amount Type = Fixed
            }
        }

        /*com-->commission*/
        /*sur-->surcharge*/
        if(history.get(position).getReceivedCommissionType()!=null){
            if(history.get(position).getReceivedCommissionType().contentEquals("1")){
                holder.com.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.ctv.setTextColor(context.getResources().getColor(R.color.white));
                holder.sur.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.stv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }else if(history.get(position).getReceivedCommissionType().contentEquals("2")){
                holder.sur.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.stv.setTextColor(context.getResources().getColor(R.color.white));
                holder.com.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else{
            holder.com.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.sur.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.stv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        /*per-->percent*/
        /*fix-->fixed*/

        if(history.get(position).getReceivedAmountType()!=null){
            if(history.get(position).getReceivedAmountType().contentEquals("1")){
                holder.per.setBackground(context.getResources().getDrawable(R.drawable.grey_ll));
                holder.ptv.setTextColor(context.getResources().getColor(R.color.white));
                holder.fix.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
                holder.ftv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }else if(history.get(position).getReceivedAmountType().contentEquals("2")){
                holder.fix.setBackground(context.getResources().getDrawable(R.drawable.grey2_ll));
                holder.ftv.setTextColor(context.getResources().getColor(R.color.white));
                holder.per.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
                holder.ptv.setTextColor(context.getResources().getColor(R.color.colorhint));
            }
        }else{
            holder.fix.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.ftv.setTextColor(context.getResources().getColor(R.color.colorhint));
            holder.per.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ptv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }
        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The ids are copied into fields because
                // upladate_slab takes only the holder.
                oid=history.get(position).getOperatorId();
                rid=history.get(position).getDenomId();
                amount=holder.et.getText().toString();
                // Empty input and input that Utils.isNumber rejects get the same error. A number
                // up to and including 200 is accepted, so "200" passes and "200.5" is rejected.
                if (amount.length()>0){
                    if (!Utils.isNumber(amount)) {
                        holder.et.setError("Enter some amount");
                        return;
                    }
                    if (Float.parseFloat(amount)<=200){
                        if (Utils.isNetworkConnectedAvail(context)) {
                            // Swaps the icon for the small progress bar and hides the keyboard
                            // before sending; the null-body, Success, Fail and failure paths of
                            // the callback swap them back.
                            holder.img.setVisibility(View.GONE);
                            holder.loadersmall.setVisibility(View.VISIBLE);
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            upladate_slab(holder);
                        }else {
                            // Without a connection nothing is sent and the row's icon stays
                            // visible.
                            SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", context);
                        }
                    }else {
                        holder.et.setError("Amount should be less than 200.");
                    }
                }else {
                    holder.et.setError("Enter some amount");
                }

            }
        });

    }
    /**
     * These go into the request body along with oid, rid and the slab id; amount is assigned by
     * the save handler just before the request is built.
     */
    String commissionType="",amountType="",amount="";
    /**
     * Builds the update request from the cached user id and token, the slab id read from
     * slab_Adapter.sid at call time and the fields set by the click handler, and sends the auth
     * key in an "Authentication" header map. The call is enqueued, so the callbacks run later
     * against the holder passed in here.
     */
    private void upladate_slab(MyViewHolder holder) {
        HashMap<String, String> map = new HashMap<>();
        map.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdate_denom_slabmargin_dto.MOBILEAPPLICATION obj=new getupdate_denom_slabmargin_dto.MOBILEAPPLICATION(userId
                ,slab_Adapter.sid,oid,commissionType,amountType,amount,rid,token);
        Call<get_denomupdateslabmarginres_dto> call = service.get_denomresupdateslabmargin(map,
                new getupdate_denom_slabmargin_dto(obj));
        call.enqueue(new Callback<get_denomupdateslabmarginres_dto>() {
            @Override
            public void onResponse(Call<get_denomupdateslabmarginres_dto> call, Response<get_denomupdateslabmarginres_dto> response) {
                get_denomupdateslabmarginres_dto slabRes = response.body();
                // A missing body, as with a non-2xx reply, only restores the icon and shows no
                // message.
                if (slabRes == null) {
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    return;
                }
                if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // Stores the balance returned by the server under "currentBalance" in
                    // preferences; commit writes it synchronously before the message is shown.
                    preferences.edit().putString("currentBalance",slabRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = slabRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, message,context);
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                } else  if (slabRes.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    String message = slabRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent, message, context);
                }
            }

            @Override
            public void onFailure(Call<get_denomupdateslabmarginres_dto> call, Throwable t) {
                // A network or conversion failure restores the icon without showing any snackbar.
                holder.loadersmall.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count is the size of the shared static list.
        return history.size();
    }
}
