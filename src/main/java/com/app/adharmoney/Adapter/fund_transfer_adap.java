/*
 * Shows fund-transfer history records in RecyclerView rows and lets the user confirm a record
 * whose auto-credit text is "Pending Credit". Tapping such a row stores its position in pos and
 * shows the AlertDialog. The dialog's yes button dismisses it, shows the CustomLoader and calls
 * updateStatus for the record at pos. updateStatus posts the request through Retrofit. On a
 * "Success" reply it writes the returned auto-credit value into the list, redraws the rows and
 * shows the server message in a snackbar. A null body, a failure, a "Success" reply and a "Fail"
 * reply each cancel the loader.
 */
package com.app.adharmoney.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Dto.Request.updateStatus_req_dto;
import com.app.adharmoney.Dto.Response.getfundtransferhistoryres_dto;
import com.app.adharmoney.Dto.Response.updatestatus_res_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.app.adharmoney.fragment.frag_fund_transfer;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class fund_transfer_adap extends RecyclerView.Adapter<fund_transfer_adap.MyViewHolder> {
    Context context;
    /**
     * Static and shared by every instance; updateStatus changes records in this list in place.
     */
    public static List<getfundtransferhistoryres_dto.Record> history;

    public static String opname;
    public static String mnumber;
    public static String amount;
    public static String datetime;
    public static String status;
    public static String opid;
    public static String get_complain;
    /**
     * Replaced each time onCreateViewHolder runs, so it always refers to the loader made for the
     * newest holder.
     */
    CustomLoader loader;

    AlertDialog alertDialog;
    /**
     * Position of the row last tapped; the yes listener reads it at confirm time, so the record
     * confirmed is the one tapped, not the one from the latest bind.
     */
    int pos;


    public fund_transfer_adap(Context context,List<getfundtransferhistoryres_dto.Record> history) {
        this.context = context;
        this.history = history;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fundtransfer_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // A new dialog is built for each holder, but the field keeps only the latest one, and that
        // is the dialog every row shows and every bind wires.
        alertDialog = new AlertDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tid.setText("Trans ID : "+history.get(position).getTransactionNumber());
        // Both parts come from the same seconds string, formatted as day-month-year and 12-hour
        // time.
        holder.date.setText(getDate_(history.get(position).getTransactionTime())+" | "+getTime_(history.get(position).getTransactionTime()));
        holder.oname.setText(history.get(position).getOutletName());
        holder.mob.setText(history.get(position).getMobileNumber());
        holder.amt.setText("₹ "+history.get(position).getTransactionAmount());
        holder.bal.setText("₹ "+history.get(position).getUserBalance());
        // A null value hides the badge; exactly "Pending Credit" is tinted yellow and every other
        // text dgreen, which also decides whether a tap opens the dialog.
        if(history.get(position).getAutoCredit() != null)
        {
            holder.autocredit.setVisibility(View.VISIBLE);
            if(history.get(position).getAutoCredit().toString().contentEquals("Pending Credit"))
            {
                holder.autocredit.setText(history.get(position).getAutoCredit().toString());
                holder.autocredit.getBackground().setColorFilter(context.getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            }
            else
            {
                holder.autocredit.setText(history.get(position).getAutoCredit().toString());
                holder.autocredit.getBackground().setColorFilter(context.getResources().getColor(R.color.dgreen), PorterDuff.Mode.SRC_ATOP);
            }
        }
        else
        {
            holder.autocredit.setVisibility(View.GONE);
        }

        // When there is no remark, only the container is hidden; the remark text keeps whatever
        // the recycled row last set.
        if(history.get(position).getRemark() != null && !"".equals(history.get(position).getRemark()))
        {
            holder.llremark.setVisibility(View.VISIBLE);
            holder.remark.setText(history.get(position).getRemark());
        }
        else
        {
            holder.llremark.setVisibility(View.GONE);
        }

        // only pending credits can be confirmed through the dialog
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position bound to this row, so pos changes only when a
                // row is tapped.
                pos=position;
                // A null value or any text other than "Pending Credit" makes the tap do nothing.
                if(history.get(position).getAutoCredit() != null && history.get(position).getAutoCredit().toString().contentEquals("Pending Credit"))
                {
                    alertDialog.show();
                }
            }
        });

        // The dialog buttons are fields of the last-built AlertDialog, so every bind replaces the
        // listeners on the same buttons.
        alertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Dismissing before showing the loader leaves only the loader on screen while the request
        // runs.
        alertDialog.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                loader.show();
                updateStatus(history.get(pos).getTransactionId(),pos);
            }
        });

    }

    /**
     * Posts a status update with the fixed value "1" for the given transaction id. The auth
     * header, user id and token are the logged-in user's, from the preferences. The pos
     * parameter shadows the field.
     */
    private  void updateStatus(String id,int pos) {

        // The Authentication header carries the stored authoKey; if that key is missing, null is
        // put into the map.
        final HashMap<String, String> headers = new HashMap<String, String>();
        SharedPreferences preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        headers.put("Authentication", preferences.getString("authoKey", null));
        GetDataService service= RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        updateStatus_req_dto.MOBILEAPPLICATION mobileapplication=new updateStatus_req_dto.MOBILEAPPLICATION(preferences.getString("userId", null),id,"1",preferences.getString("tokenNumber", null));
        Call<updatestatus_res_dto> call=service.getresUpdatestatus(headers,new updateStatus_req_dto(mobileapplication));
        // The call is asynchronous; Retrofit on Android delivers these callbacks on the main
        // thread by default, which the loader, notifyDataSetChanged and snackbar calls rely on.
        call.enqueue(new Callback<updatestatus_res_dto>() {
            @Override
            public void onResponse(Call<updatestatus_res_dto> call, Response<updatestatus_res_dto> response) {
                final updatestatus_res_dto res=response.body();
                // response.body() is null for non-2xx responses, so such replies only hide the
                // loader and show no message.
                if(res == null)
                {
                    loader.cancel();
                    return;
                }
                // The response text is compared exactly; a value other than "Success" or "Fail"
                // matches neither branch, and the loader stays showing.
                if(res.getMobileApplication().getResponse().equals("Success"))
                {
                    loader.cancel();
                    String msg=res.getMobileApplication().getMessage();
                    // If the returned text is not "Pending Credit", the rebound row gets the
                    // dgreen badge and tapping it no longer opens the dialog.
                    history.get(pos).setAutoCredit(res.getMobileApplication().getAutoCredit().toString());
                    // Redraws every row, which also re-wires the dialog buttons through
                    // onBindViewHolder.
                    notifyDataSetChanged();
                    // The snackbar is anchored on the static rl field of frag_fund_transfer, not
                    // on a view of this adapter.
                    SnackBar.ShowSnackbar(frag_fund_transfer.rl,msg,context);
                }
                else if(res.getMobileApplication().getResponse().equals("Fail"))
                {
                    loader.cancel();
                    String msg=res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(frag_fund_transfer.rl,msg,context);
                }
            }

            @Override
            public void onFailure(Call<updatestatus_res_dto> call, Throwable t) {
                // A network or conversion failure hides the loader without any message.
                loader.cancel();
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * Finds each row view once per holder; rl is the tappable row and llremark is the view with id
     * ll5.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl,llremark;
        TextView tid,date,amt,bal,oname,mob,autocredit,remark;

        public MyViewHolder(View view) {
            super(view);
            rl = (LinearLayout) view.findViewById(R.id.rl);
            tid = (TextView) view.findViewById(R.id.tid);
            date = (TextView) view.findViewById(R.id.date);
            amt = (TextView) view.findViewById(R.id.amt);
            bal = (TextView) view.findViewById(R.id.bal);
            oname = (TextView) view.findViewById(R.id.oname);
            mob = (TextView) view.findViewById(R.id.mob);
            autocredit = (TextView) view.findViewById(R.id.autocredit);
            remark= (TextView) view.findViewById(R.id.remark);
            llremark= (LinearLayout) view.findViewById(R.id.ll5);
        }
    }

    // timestamp is in seconds
    public String getDate_(CharSequence timestamp){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // The cast needs a String of digits; seconds times 1000 gives the milliseconds that
        // setTimeInMillis expects.
        cal.setTimeInMillis(Long.parseLong((String) timestamp)*1000);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    public String getTime_(CharSequence timestamp){
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) timestamp)*1000);
        // hh is the 12-hour field and a is the AM/PM marker; the result ends with a space.
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }

    /**
     * Confirmation dialog for a pending credit. Its views are looked up in the constructor and
     * stored in its own fields.
     */
    public static class AlertDialog extends Dialog {
        public RelativeLayout close;
        public Button yes,no;

        /**
         * setContentView runs before the lookups, so the three views exist; close is the view with
         * id back.
         */
        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_status_autocredit);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = (RelativeLayout) findViewById(R.id.back);
            yes = (Button) findViewById(R.id.yes);
            no = (Button) findViewById(R.id.no);
        }
    }
}
