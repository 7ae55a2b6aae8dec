/*
 * Lists payment apps in a RecyclerView from three parallel lists (names, icons, component names)
 * that share one index. Tapping a row, when a network is available, shows the loader and closes
 * Addmoney's dialog. It then posts a token request built from preference values, the amount typed
 * in Addmoney.amount_et and the app's name. On a "Success" reply the nested AlertDialog is filled
 * with the amounts and shown, and its pay button hands the row index and reply to
 * Addmoney.goToUpi. On a "Fail" reply the server's message goes to a snackbar on Addmoney.rl.
 */
package com.app.adharmoney.Adapter;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Addmoney;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getupitoken_dto;
import com.app.adharmoney.Dto.Response.upitokenres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class upi_adapter extends RecyclerView.Adapter<upi_adapter.MyViewHolder> {

    /**
     * Display names. Position i here matches icons and package_Name, the row count comes from this
     * list, and the entry is sent as the app name in the request.
     */
    List<String> history;
    List<Drawable> icons;
    Context context;
    /**
     * The dialog, loader, preferences and credential fields are overwritten in every
     * onCreateViewHolder, so every row uses the values from the most recently created holder.
     */
    AlertDialog dialog;
    CustomLoader loader;
    List<ComponentName> package_Name;
    SharedPreferences preferences;
    String auth_key,userId,token;

    public upi_adapter(Context context, List<String> appNames, List<Drawable> icons, List<ComponentName> package_Name) {
        this.context = context;
        this.history = appNames;
        this.package_Name = package_Name;
        this.icons = icons;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;
        RelativeLayout rl;
        LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.amountRangeTv);
            icon = (ImageView) view.findViewById(R.id.icon);
            ll=(LinearLayout)view.findViewById(R.id.upi);
            rl=(RelativeLayout)view.findViewById(R.id.rl);

        }
    }

    @Override
    public upi_adapter.MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.upi_custom, viewGroup, false);
        ReplaceFont.ReplaceDefaultFont(viewGroup.getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Building a new AlertDialog also re-points its static view fields to this dialog's views,
        // so the static fields and this instance stay in step.
        dialog  = new upi_adapter.AlertDialog(viewGroup.getContext(), R.style.ThemeDialogCustom);

        loader = new CustomLoader(viewGroup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        preferences =context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Each key that is missing from the preferences yields null, and that null is sent as is
        // in token_request.
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        return new MyViewHolder(view);
    }

    /**
     * Confirmation dialog that shows the requested amount, the charge and the total before paying.
     * The views are static so the adapter's callback can reach them through the class name.
     */
    public static class AlertDialog extends Dialog
    {
        public static RelativeLayout back;
        public static TextView rqamt,charge,totamt;
        public static Button yes;
        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            this.setContentView(R.layout.dialog_upi);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            yes = (Button) findViewById(R.id.yes);
            back=(RelativeLayout)findViewById(R.id.back);
            rqamt=(TextView)findViewById(R.id.rqamt) ;
            charge=(TextView)findViewById(R.id.charge) ;
            totamt=(TextView)findViewById(R.id.tot) ;



        }
    }

    @Override
    public void onBindViewHolder(final upi_adapter.MyViewHolder viewHolder, final int i) {
        // Position i must be valid in icons as well as in history.
        viewHolder.name.setText(history.get(i));
        viewHolder.icon.setImageDrawable(icons.get(i));
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, only a snackbar appears and no request is made.
                if(Utils.isNetworkConnectedAvail(context)) {
                    loader.show();
                    Addmoney.dialog.dismiss();
                    token_request(i);
                }else{
                    SnackBar.ShowSnackbar(Addmoney.rl, "No Internet Connection",context);
                }
            }
        });

    }

    /**
     * The index i is captured so that the pay button can pass the tapped row to goToUpi.
     */
    private void token_request(final int i) {
        final HashMap<String, String> map = new HashMap<String, String>();
        // The auth key travels in a map under "Authentication", given to getrestoken next to the
        // request body.
        map.put("Authentication", auth_key);

        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        // The amount is the raw text of Addmoney.amount_et, sent without any parsing or checks
        // here.
        getupitoken_dto.MOBILEAPPLICATION dto = new getupitoken_dto.MOBILEAPPLICATION(userId, Addmoney.amount_et.getText().toString(),   history.get(i), "Yes", token);
        Call<upitokenres_dto> call = service.getrestoken(map, new getupitoken_dto(dto));
        // The request runs asynchronously, and the loader shown in onClick stays up until one of
        // these callbacks cancels it.
        call.enqueue(new Callback<upitokenres_dto>() {
            @Override
            public void onResponse(Call<upitokenres_dto> call, Response<upitokenres_dto> response) {
                final upitokenres_dto model= response.body();
                // A reply with no body, such as an error status, only hides the loader and shows
                // no message.
                if (model == null) {
                    loader.cancel();
                    return;
                }
                if (model.getMOBILEAPPLICATION().getResponse().equals("Success"))
                {
                    loader.cancel();

                    // Each value gets a "₹ " prefix; a total of 105.00 gives "₹ 105.00" here and
                    // "Pay ₹ 105.00" on the button.
                    AlertDialog.rqamt.setText("₹ "+model.getMOBILEAPPLICATION().getTransactionAmount());
                    AlertDialog.charge.setText("₹ "+model.getMOBILEAPPLICATION().getTransactionCharge());
                    AlertDialog.totamt.setText("₹ "+model.getMOBILEAPPLICATION().getTotalAmount());
                    AlertDialog.yes.setText("Pay ₹ "+model.getMOBILEAPPLICATION().getTotalAmount());

                    Addmoney.dialog.dismiss();
                    dialog.show();

                    // The listeners are set again on every success, so back and pay always act on
                    // the latest reply and index.
                    AlertDialog.back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });
                    AlertDialog.yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // context must be an Addmoney activity, otherwise the cast throws
                            // ClassCastException.
                            dialog.dismiss();
                            ((Addmoney) context).goToUpi(i,model);
                        }
                    });

                } else if (model.getMOBILEAPPLICATION().getResponse().equals("Fail"))
                    {
                    loader.cancel();
                    String message= model.getMOBILEAPPLICATION().getMessage();
                    try {
                        // Any exception from showing the snackbar is swallowed, so the user sees
                        // nothing.
                        SnackBar.ShowSnackbar(Addmoney.rl, message, context);
                    }catch(Exception ex)
                    {

                    }
                }
            }

            @Override
            public void onFailure(Call<upitokenres_dto> call, Throwable t) {
                // On a network failure the loader is hidden and no message is shown.
                loader.cancel();

            }


        });

    }


    @Override
    public int getItemCount() {
        return history.size();
    }

}
