/*
 * Shows one editable row per payout margin slab and saves a row's edited margin to the server.
 * onBindViewHolder fills each row from the shared slab list: the amount range, the stored
 * commission amount, and the received commission and amount types, shown both as a text line and
 * as highlighted toggle panels. Tapping save checks the entered value, then upladate_slab sends it
 * with that row's operator and switch ids and the credentials read from preferences in
 * onCreateViewHolder. The click handler writes oid, switchid and amount into adapter fields just
 * before calling upladate_slab, which reads them back, so the two must stay in that order.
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
import com.app.adharmoney.Dto.Request.getupdateslabmarginPayout_dto;
import com.app.adharmoney.Dto.Response.get_payout_marginlistres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabmarginres_payout_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class settlement_settingAdapter extends RecyclerView.Adapter<settlement_settingAdapter.MyViewHolder> {


   Context context;
   /**
    * Adapter-wide rather than per row: the save handler overwrites them for the tapped row
    * immediately before upladate_slab reads them into the request.
    */
   String oid,switchid;
   CustomLoader loader;
    /**
     * Loaded in onCreateViewHolder, which always runs before any row can be bound or its save
     * tapped; each key is null if it was never stored.
     */
    SharedPreferences preferences;
    String auth_key,userId,token,commissionType="",amountType="",amount="";
    /**
     * Static, so every instance shares one list and constructing a new adapter replaces the list
     * that existing instances bind and count.
     */
    public static List<get_payout_marginlistres_dto.slabList> history;
     public settlement_settingAdapter(Context context, List<get_payout_marginlistres_dto.slabList>history) {
        this.context=context;
        settlement_settingAdapter.history=history;
    }

    @Override
    public settlement_settingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slabsetting_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
         // The loader and the three preference values are re-read each time a holder is created,
         // so a change to the stored credentials is picked up by holders created after it.
         loader=new CustomLoader(context,android.R.style.Theme_Translucent_NoTitleBar);
         preferences=context.getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
         auth_key=preferences.getString("authoKey",null);
         userId=preferences.getString("userId",null);
         token=preferences.getString("tokenNumber",null);


        return new settlement_settingAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(settlement_settingAdapter.MyViewHolder holder, int position) {
        String range;
       // Equal bounds collapse to one figure: from "100" to "100" shows "₹ 100", while from "100"
       // to "500" shows "₹ 100-500"; contentEquals compares the text, not numeric values.
       if(history.get(position).getFromAmount().contentEquals(history.get(position).getToAmount())){
           range="\u20B9 "+history.get(position).getFromAmount();
           holder.name.setText(range);
       }else{
           range="\u20B9 "+history.get(position).getFromAmount()+"-"+history.get(position).getToAmount();
           holder.name.setText(range);
       }

       // Cleared explicitly on null so a recycled holder does not keep the previous row's typed or
       // stored value.
       if(history.get(position).getCommissionAmount() == null){
           holder.et.setText("");
       }else{
           holder.et.setText(history.get(position).getCommissionAmount());
       }

       // Cleared first for the same recycling reason; text is set only when both types are present
       // and each is "1" or "2". Commission type 1 means Commission and 2 Surcharge; amount type 1
       // means Percent and 2 Fixed. For example, types "2" and "1" with amount "1.5" give
       // "Received: 1.5 | Surcharge | Percent".
       holder.rcv_com.setText("");
       if(history.get(position).getReceivedAmountType() != null && history.get(position).getReceivedCommissionType() != null) {
           if (history.get(position).getReceivedCommissionType().contentEquals("1")&& history.get(position).getReceivedAmountType().contentEquals("1")) {
               holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Commission | Percent");
           } else if (history.get(position).getReceivedCommissionType().contentEquals("2")&& history.get(position).getReceivedAmountType().contentEquals("1")) {
               holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Surcharge | Percent");
           }else if (history.get(position).getReceivedCommissionType().contentEquals("1")&& history.get(position).getReceivedAmountType().contentEquals("2")) {
               holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Commission | Fixed");
           }else if (history.get(position).getReceivedCommissionType().contentEquals("2")&& history.get(position).getReceivedAmountType().contentEquals("2")) {
               holder.rcv_com.setText("Received: "+history.get(position).getReceivedCommissionAmount()+" | Surcharge | Fixed");
           }
       }

        // Highlights whichever of the commission and surcharge panels matches the received
        // commission type, setting a white label on the active one and the hint colour on the
        // other; with no type, both are reset to their default backgrounds.
        if(history.get(position).getReceivedCommissionType() != null) {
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
        }else{
            holder.com.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ctv.setTextColor(context.getResources().getColor(R.color.colorhint));

            holder.sur.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.stv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

        // The same highlighting for the percent and fixed panels, driven by the received amount
        // type.
        if(history.get(position).getReceivedAmountType() != null) {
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
        }else{
            holder.fix.setBackground(context.getResources().getDrawable(R.drawable.defaultd_ll));
            holder.ftv.setTextColor(context.getResources().getColor(R.color.colorhint));

            holder.per.setBackground(context.getResources().getDrawable(R.drawable.defaultc_ll));
            holder.ptv.setTextColor(context.getResources().getColor(R.color.colorhint));
        }

       holder.save.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The row's ids and typed amount are copied into the adapter fields here because
               // upladate_slab takes only the holder and reads everything else from those fields.
               oid=history.get(position).getOperatorId();
               switchid=history.get(position).getSettSwitchId();
               amount=holder.et.getText().toString();
               // Checks run in order: empty text, then a non-numeric value per Utils.isNumber,
               // then the upper bound. "150" and "200" pass, "250" is rejected, and an empty field
               // is rejected before any parsing.
               if(amount.length()>0){
                   if (!Utils.isNumber(amount)) {
                       holder.et.setError("Enter some amount");
                       return;
                   }
                   if(Float.parseFloat(amount) <= 200) {

                       // With a connection, the save icon is swapped for the small spinner and the
                       // keyboard is hidden before the request; each callback in upladate_slab
                       // swaps them back. Without one, only a snackbar is shown and nothing is
                       // sent.
                       if (Utils.isNetworkConnectedAvail(context)) {
                           holder.img.setVisibility(View.GONE);
                           holder.loadersmall.setVisibility(View.VISIBLE);
                           InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                           imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                           upladate_slab(holder);
                       } else {
                           SnackBar.ShowSnackbar(Dashboard.rlparent, "No Internet Connection", context);
                       }

                   }else{
                       holder.et.setError("Amount should be less than 200.");
                   }
               }else{
                   holder.et.setError("Enter some amount");
               }
           }
       });
    }

    /**
     * Builds the request from the "Authentication" header, the stored userId and token, the static
     * sid from slab_Adapter, and the fields set by the save handler, then enqueues it
     * asynchronously. The holder is passed in so the callbacks can restore the spinner and icon on
     * the row that started the save.
     */
    private void upladate_slab(MyViewHolder holder) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService serviceCall = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getupdateslabmarginPayout_dto.MOBILEAPPLICATION mobile_app=new getupdateslabmarginPayout_dto.MOBILEAPPLICATION(userId,slab_Adapter.sid,switchid,oid,commissionType,amountType,amount,token);
        Call<getupdateslabmarginres_payout_dto> call = serviceCall.getresupdateslabmarginpayout(headers,new getupdateslabmarginPayout_dto(mobile_app));
        call.enqueue(new Callback<getupdateslabmarginres_payout_dto>() {
            @Override
            public void onResponse(Call<getupdateslabmarginres_payout_dto> call, Response<getupdateslabmarginres_payout_dto> response) {
                 getupdateslabmarginres_payout_dto responseDto=response.body();
                // A missing body, such as from an error status, restores the icon without showing
                // any message.
                if(responseDto==null){
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    return;
                }
                // On "Success" the returned current balance is saved to preferences with commit,
                // which writes synchronously, and the server's message is shown; "Fail" shows the
                // message as well.
                if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance", responseDto.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message=responseDto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,message,context);
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                }else if(responseDto.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    holder.loadersmall.setVisibility(View.GONE);
                    holder.img.setVisibility(View.VISIBLE);
                    String message=responseDto.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(Dashboard.rlparent,message,context);
                }
            }
            @Override
            public void onFailure(Call<getupdateslabmarginres_payout_dto> call, Throwable t) {
                // On a network failure the spinner is cleared and a message is shown.
                holder.loadersmall.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                SnackBar.ShowSnackbar(Dashboard.rlparent, "Margin not saved. Please try again.", context);
            }
        });
    }


    @Override
    public int getItemCount() {

        // Counts the shared static list, so the count reflects the list given to the most recently
        // constructed adapter.
        return history.size();
    }

    /**
     * Caches the row's views once per holder; com, sur, per and fix are the toggle panels styled
     * in onBindViewHolder, and img and loadersmall are swapped while a save request runs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name,ctv,ptv,stv,ftv,rcv_com;
        EditText et;
        RelativeLayout com,sur,per,fix,save;
        LinearLayout rl;
        ImageView img;
        ProgressBar loadersmall;
        public MyViewHolder(View itemView) {
            super(itemView);
            rl= itemView.findViewById(R.id.rl);
            et= itemView.findViewById(R.id.et);
            ctv= itemView.findViewById(R.id.ctv);
            name= itemView.findViewById(R.id.amountRangeTv);
            stv= itemView.findViewById(R.id.stv);
            ftv= itemView.findViewById(R.id.ftv);
            img= itemView.findViewById(R.id.img);
            loadersmall= itemView.findViewById(R.id.loaderSmall);
            ptv= itemView.findViewById(R.id.ptv);
            rcv_com= itemView.findViewById(R.id.rcvcom);

            com= itemView.findViewById(R.id.commission);
            sur= itemView.findViewById(R.id.surcharge);
            per= itemView.findViewById(R.id.percent);
            fix= itemView.findViewById(R.id.fix);
            save= itemView.findViewById(R.id.save);
        }
    }
}
