/*
 * Shows saved payout bank accounts as cards, each with IMPS, NEFT and delete buttons, and deletes
 * an account on the server after the user confirms. IMPS and NEFT taps go to listeners that the
 * caller registers, with the row position and the shared account list. A delete tap records the
 * row in pos and shows a confirmation dialog; its yes button shows Payout.loader and calls
 * delete_bankAccount. On a "Success" reply, delete_bankAccount removes the row and shows the
 * server's message in a snackbar. The credentials, the loader and the snackbar's parent layout all
 * come from static fields of Payout, which must be set before a delete.
 */
package com.app.adharmoney.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Payout;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Dto.Request.getdeletebank_dto;
import com.app.adharmoney.Dto.Response.account_payout_res;
import com.app.adharmoney.Dto.Response.getupdatebankres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BanklistAdapter2 extends RecyclerView.Adapter<BanklistAdapter2.MyViewHolder> {

    /**
     * Static, so every instance binds from the list passed to the most recent constructor, and a
     * successful delete removes the row from that list.
     */
    public static List<account_payout_res.UserAccount> account_list = new ArrayList<>();
    Context context;
    Payout payout;
    /**
     * One confirmation dialog is shared by all rows. It is replaced each time onCreateViewHolder
     * runs, so it is the most recently created one.
     */
    AlertDialog dialog;
    /**
     * Carries the row index from the delete tap to the yes tap, because the dialog and its
     * handlers are shared by every row.
     */
    int pos;

    public BanklistAdapter2(Context context, List<account_payout_res.UserAccount> account_list, Payout payout) {
        this.context = context;
        this.account_list = account_list;
        this.payout = payout;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bank_list_card, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // Each new dialog also overwrites AlertDialog's static yes, no and close fields with its
        // own buttons, so those fields always point at the latest dialog.
        dialog = new AlertDialog(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        return new MyViewHolder(view);
    }


    private BanklistAdapter2.ImpsClickListener mImpsClickListener;

    public interface ImpsClickListener {

        /**
         * The adapter passes its whole account list, so the listener can look up the account at
         * the given position.
         */
        void onImpsClick(int position, List<account_payout_res.UserAccount> account_list);
    }


    public void addImpsClickListener(ImpsClickListener itemClickListener) {
        this.mImpsClickListener = itemClickListener;
    }


    private NtesClickListener ntesClickListener;

    public interface NtesClickListener {

        /**
         * The method is named onNeftClick; it is wired to ntesBtn below.
         */
        void onNeftClick(int position, List<account_payout_res.UserAccount> account_list);
    }


    public void addNtesClickListener(NtesClickListener itemClickListener) {
        this.ntesClickListener = itemClickListener;
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.name.setText(account_list.get(position).getAccountName());
        holder.acc.setText(account_list.get(position).getAccountNumber());
        holder.ifsc.setText(account_list.get(position).getIfscCode());
        holder.bname.setText(account_list.get(position).getBankName());


        holder.impsBtn.setOnClickListener(view -> {
            if (mImpsClickListener != null) {
                mImpsClickListener.onImpsClick(position, account_list);
            }

        });
        holder.ntesBtn.setOnClickListener(view ->{
            if(ntesClickListener != null){
                ntesClickListener.onNeftClick(position, account_list );
            }
        });

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's position is recorded before the dialog opens, so the yes handler knows
                // which account to delete.
                pos = position;
                dialog.show();
            }
        });
        // The dialog handlers are set again on every bind. Each one reads pos and account_list
        // when clicked rather than the bound position, so whichever bind set them last, they
        // behave the same.
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Payout.loader.show();
                // pos holds the row whose delete button was tapped most recently. For example,
                // after tapping delete on row 2 and then yes, account 2's number and index 2 are
                // passed to delete_bankAccount.
                delete_bankAccount(account_list.get(pos).getAccountNumber(),pos);
            }
        });
        dialog.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return account_list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bname, acc, name, ifsc;
        Button impsBtn, ntesBtn, delBtn;


        public MyViewHolder(View view) {
            super(view);
            bname = view.findViewById(R.id.bname);
            acc = view.findViewById(R.id.acc);
            ifsc = view.findViewById(R.id.ifsc);
            // The account holder's name is shown in the view whose id is amountRangeTv.
            name = view.findViewById(R.id.amountRangeTv);
            delBtn = view.findViewById(R.id.delBtn);
            impsBtn = view.findViewById(R.id.impsBtn);
            ntesBtn = view.findViewById(R.id.ntesBtn);

        }
    }

    /**
     * Sends a delete request for one account, with Payout.auth_key in an "Authentication" header
     * and a body of Payout.userId, the account number and Payout.token. Retrofit runs the call
     * asynchronously. The callback closes Payout.loader on every path and removes the row at pos
     * only when the reply is "Success".
     */
    private void delete_bankAccount(String accountNumber, int pos) {
        HashMap<String,String> header = new HashMap<>();
        header.put("Authentication", Payout.auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getdeletebank_dto.MOBILEAPPLICATION request = new getdeletebank_dto.MOBILEAPPLICATION(Payout.userId,accountNumber,Payout.token);
        getdeletebank_dto model=new getdeletebank_dto(request);
       Call<getupdatebankres_dto> call = service.delbankacc(header,model);

        // The request URL can be read before enqueue because the Call already holds the built
        // request.
        Log.i("delBankurl--","-----"+call.request().url());
        call.enqueue(new Callback<getupdatebankres_dto>() {
            @Override
            public void onResponse(Call<getupdatebankres_dto> call, Response<getupdatebankres_dto> response) {

                getupdatebankres_dto res = response.body();
                Log.i("delBank",new Gson().toJson(res));
                // Retrofit gives a null body for a non-success HTTP status, among other cases.
                // Here the loader is closed and no message is shown.
                if(res == null){
                    Payout.loader.cancel();
                    return;
                }
                // The reply string must match exactly, including case. Any reply other than
                // "Success" or "Fail" closes the loader without a message.
                if(res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    // notifyDataSetChanged rebinds every row, so the positions captured by the
                    // click handlers are refreshed. For example, deleting index 1 of 3 accounts
                    // leaves 2, and the former index 2 is then bound as position 1.
                    account_list.remove(pos);
                    notifyDataSetChanged();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    Payout.loader.cancel();
                    // An exception thrown while showing the snackbar is caught and printed, so the
                    // list change above still stands.
                    try {
                        SnackBar.ShowSnackbar(Payout.rl,msg,context);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    Payout.loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackBar.ShowSnackbar(Payout.rl,msg,context);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    Payout.loader.cancel();
                }


            }

            @Override
            public void onFailure(Call<getupdatebankres_dto> call, Throwable t) {
                // On a network or conversion failure, the loader is closed and the throwable's
                // message is shown in a snackbar.
                Payout.loader.cancel();
                SnackBar.ShowSnackbar(Payout.rl,t.getMessage(),context);

            }
        });
    }

    /**
     * Full-screen confirmation dialog built from dialog_deletebank. Its buttons are static, so the
     * adapter reaches them through the instance but they belong to whichever dialog was built
     * last.
     */
    public static class AlertDialog extends Dialog {
        public static Button yes,no;

        public static RelativeLayout close;

        public AlertDialog(Context context , int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_deletebank);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            yes = findViewById(R.id.yes);
            no = findViewById(R.id.no);


        }
    }
}
