/*
 * Lists received payment requests, one row per request. Each row shows the request id, the add
 * time split into date and time, the outlet name, mobile number, amount, reference id, a thumbnail
 * and a colour-coded status. onCreateViewHolder inflates a row and also builds three dialogs held
 * in adapter fields. onBindViewHolder wires them to the row: the yes area opens the first dialog,
 * the no area the second, and a tap on the thumbnail opens the third with the full image. Each
 * dialog class keeps its views in static fields, so every construction replaces them and the
 * listeners act on the views of the most recently built dialog.
 */
package com.app.adharmoney.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.getrcvpaymentreqres_dto;
import com.app.adharmoney.R;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class received_payment_request_adap extends RecyclerView.Adapter<received_payment_request_adap.MyViewHolder>{
    Context context;
    /**
     * This field is static, so the last adapter constructed decides the list that every instance
     * binds and counts.
     */
    public static List<getrcvpaymentreqres_dto.Record> history;
    /**
     * These three fields are reassigned on every holder creation, so once several rows exist they
     * refer to the dialogs built for the newest holder.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;
    AlertDialog3 dialog3;
    public static String get_complain, mnumber, opid, opname, amount, status, datetime;

    public received_payment_request_adap(Context c, List<getrcvpaymentreqres_dto.Record> h) {
        context = c;
        history = h;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcvd_payment_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(parent.getContext(), R.style.ThemeDialogCustom);
        dialog3 = new AlertDialog3(parent.getContext(), R.style.ThemeDialogCustom);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tid.setText("Trans ID : " + history.get(position).getRequestId());
        // getAddDate is read as seconds since the epoch. The same value goes through both helpers,
        // and the parts are joined with " | ".
        holder.date.setText(getDate_(history.get(position).getAddDate()) + " | " + getTime_(history.get(position).getAddDate()));
        holder.oname.setText(history.get(position).getOutletName());
        holder.mob.setText(history.get(position).getMobileNumber());
        holder.amt.setText("₹ " + history.get(position).getAmount());
        holder.rid.setText("Ref ID : " + history.get(position).getReferenceId());

        // An empty or null URL is passed as null because Picasso rejects an empty path but shows
        // the placeholder for null. fit() waits until the ImageView is measured and scales the
        // image to its bounds. Both callbacks ignore the result.
        Picasso.get().load(TextUtils.isEmpty(history.get(position).getImgUrl()) ? null : history.get(position).getImgUrl()).placeholder(R.drawable.ic_picture).fit().into(holder.img, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        // Only the exact, case-sensitive values Approved, Pending and Failed are written. Any
        // other status leaves the text and colour that a recycled holder had from its previous
        // row.
        if (history.get(position).getStatus().contentEquals("Approved")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if (history.get(position).getStatus().contentEquals("Pending")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        }
        else if (history.get(position).getStatus().contentEquals("Failed")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }
        // Listeners are set again on every bind, replacing the earlier ones, so a click acts on
        // the dialog fields as they stand at click time.
        holder.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        // The confirmation dialog's close, yes and no buttons each only dismiss it; nothing about
        // the request changes here.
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
            }
        });
        dialog.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The no area opens the second dialog, whose close and send buttons likewise only dismiss
        // it.
        holder.no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.show();
            }
        });

        dialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
        dialog2.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        // The listener uses the position captured at bind time. An empty URL makes the tap do
        // nothing; otherwise the third dialog is shown and the full image loads into it.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (history.get(position).getImgUrl().length() > 0) {
                    dialog3.show();
                    Picasso.get().load(history.get(position).getImgUrl()).placeholder(R.drawable.ic_picture).fit().into(dialog3.img, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
                }
            }
        });

        dialog3.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog3.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout yes, no;
        TextView date, oname, mob, amt, tid, status,rid;
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            yes = view.findViewById(R.id.yes);
            no = view.findViewById(R.id.no);
            tid = view.findViewById(R.id.tid);
            date = view.findViewById(R.id.date);
            amt = view.findViewById(R.id.amt);
            oname = view.findViewById(R.id.oname);
            mob = view.findViewById(R.id.mob);
            status = view.findViewById(R.id.status);
            rid = view.findViewById(R.id.rid);
            img = view.findViewById(R.id.img);
        }
    }

    /**
     * close and send are static, so constructing another AlertDialog2 overwrites them, and a
     * reference through any instance reads the latest views.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close;
        public static Button send;

        public AlertDialog2(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_rcv_pymnt_no);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            send = findViewById(R.id.transferBtn);
        }
    }

    public static class AlertDialog extends Dialog {
        public static RelativeLayout close;
        public static Button yes;
        public static Button no;

        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_rcv_paymnt_yes);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            yes = findViewById(R.id.yes);
            no = findViewById(R.id.no);
        }
    }

    /**
     * Shows one image in the dialog_img layout. Its static img field is the Picasso target used by
     * the thumbnail click.
     */
    public static class AlertDialog3 extends Dialog {
        public static RelativeLayout close;
        public static ImageView img;

        public AlertDialog3(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_img);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            img = findViewById(R.id.img);
        }
    }

    /**
     * Parses s as whole seconds and multiplies by 1000 to get milliseconds, so "90" becomes 90000
     * ms. s must be a String of digits, or the cast or Long.parseLong throws. The pattern gives a
     * two-digit day, the full month name and a four-digit year.
     */
    public String getDate_(CharSequence s) {
        // Calendar uses the device's default time zone, so the same timestamp can show a different
        // date on devices set to other zones.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) s) * 1000);
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    /**
     * Uses the same seconds-to-milliseconds conversion as getDate_. The pattern gives a 12-hour
     * clock with an AM/PM marker and ends in a space, so the row's date text ends with one.
     */
    public String getTime_(CharSequence s) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) s) * 1000);
        String time = DateFormat.format("hh:mm a ", calendar).toString();
        return time;
    }
}
