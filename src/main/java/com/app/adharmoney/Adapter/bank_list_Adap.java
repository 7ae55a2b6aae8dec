/*
 * Binds bank account records to RecyclerView rows showing bank, branch, IFSC, account number and
 * holder name, each with an optional button that displays the account's QR image. Tapping the
 * button shows QRDialog and has Picasso load getQrCode into the dialog's image, with a placeholder
 * until the load completes. QRDialog keeps its views in static fields, so the image and close
 * button always belong to the most recently built dialog.
 */
package com.app.adharmoney.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.Getbanklistres;
import com.app.adharmoney.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class bank_list_Adap extends RecyclerView.Adapter<bank_list_Adap.MyViewHolder> {
     Context context;
    /**
     * Static, so every adapter instance reads the list passed to the most recent constructor.
     */
    public static List<Getbanklistres.accountDetais> history;
    QRDialog qrDialog;
    public bank_list_Adap(Context context, List<Getbanklistres.accountDetais> history) {
        this.context = context;
        this.history = history;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_customlist_,parent,false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // A new dialog is built for each created holder and replaces the field, so taps always
        // show the newest one.
        qrDialog = new QRDialog(parent.getContext(),R.style.ThemeDialogCustom);

        return new MyViewHolder(v);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, final int position) {
        holder.bname.setText(history.get(position).getBankName());
        holder.branch.setText(history.get(position).getBranchName());
        holder.ifsc.setText(history.get(position).getIfscCode());
        holder.accno.setText(history.get(position).getAccountNumber());
        // The holder name goes into the view with id amountRangeTv.
        holder.name.setText(history.get(position).getAccountHolderName());
        // The check is an exact, case-sensitive match. For other values the button is hidden
        // and its listener cleared. A null status throws.
        if(history.get(position).getQrStatus().contentEquals("on")){
            holder.qrcode.setVisibility(View.VISIBLE);
            // position is captured at bind time, so the tap loads that row's QR code.
            holder.qrcode.setOnClickListener(v->{
                qrDialog.show();
                // fit() resizes the image to the ImageView's bounds and waits until the view is
                // measured. Both callbacks are empty, so a failed load leaves the placeholder
                // without any message.
                Picasso.get().load(history.get(position).getQrCode()).placeholder(R.drawable.ic_picture)
                        .fit().into(QRDialog.img, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            });
            // Set again on every bind of a row whose QR is on. Each time it replaces the listener
            // on the shared static close view.
            QRDialog.close.setOnClickListener(v->qrDialog.dismiss());
        } else {
            holder.qrcode.setVisibility(View.GONE);
            holder.qrcode.setOnClickListener(null);
        }

    }
    @Override
    public int getItemCount() {
        return history.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, bname,branch,ifsc,accno;
        LinearLayout rl,qrcode;
        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            name = itemView.findViewById(R.id.amountRangeTv);
            bname = itemView.findViewById(R.id.bname);
            branch = itemView.findViewById(R.id.branch);
            ifsc = itemView.findViewById(R.id.ifsc);
            accno = itemView.findViewById(R.id.accno);
            qrcode = itemView.findViewById(R.id.openQR);
        }
    }
    /**
     * Dialog showing a single image with a close button. setContentView runs before findViewById
     * so both views resolve.
     */
    public static class QRDialog extends Dialog {
        public static RelativeLayout close;
        public static ImageView img;
        public QRDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_img);
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            img = findViewById(R.id.img);
        }
    }
}
