/*
 * Binds a list of AePS, mATM and Payout transaction records to RecyclerView rows and drives the
 * dialogs that open from them. Tapping a row stores its position in pos, copies its fields into
 * the public static fields, fills the detail dialog and shows it. The detail dialog's print and
 * card actions then reread the record at pos and launch Banking_receipt, while share builds plain
 * text from the static fields. The dispute button opens a second dialog, whose send action checks
 * the message and the network before it shows the loader and calls adddispute. Both dialog classes
 * keep their views in static fields, so those fields always point at the views of the most
 * recently built instance.
 */
package com.app.adharmoney.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Activity.Banking_receipt;
import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Response.aeps_transaction_res;
import com.app.adharmoney.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class aepstransaction_history_adapter extends RecyclerView.Adapter<aepstransaction_history_adapter.MyViewHolder> {
    Context context;
    /**
     * Position of the last tapped row, starting at 0. The print and card listeners run later and
     * read history.get(pos), so they show the record from the most recent row tap.
     */
    int pos=0;
    AlertDialog dialog;
    AlertDialog2 dialog2;
    /**
     * Static, so each constructor call replaces the list for every adapter instance. getItemCount,
     * binding and all the listeners read whichever list was set last.
     */
    public static List<aeps_transaction_res.Record> history;
    SharedPreferences preferences;
    /**
     * auth_key, userId and token are loaded in onCreateViewHolder. message comes from the
     * constructor and is passed to the receipt screen as the "message" extra.
     */
    String auth_key,userId,token,message;
    /**
     * Written by the row, print and card listeners and read by the share listener. Because they
     * are static, every adapter instance shares them.
     */
    public static String opid,adrnumber,status,amount,datetime,mnumber,opname,imgop,get_complain;
    /**
     * b and path are set by takeScreenShot and read by createPdf, so takeScreenShot must run
     * first.
     */
    private Bitmap b;
    private String path;
    CustomLoader loader;
    public aepstransaction_history_adapter(Context context,List<aeps_transaction_res.Record> history,String message) {
        this.context=context;
        this.history=history;
        this.message=message;
    }

    /**
     * Draws v onto a new ARGB_8888 bitmap of the given size. The view must already be laid out,
     * because Bitmap.createBitmap throws IllegalArgumentException when width or height is zero.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        v.draw(c);

        return b;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.aepstransaction_historycustom,parent,false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Reread on every holder creation; each value is null when its key has never been stored.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // A new pair of dialogs is built for each created holder and replaces the fields, so
        // listeners bound afterwards target the newest pair. Only the detail dialog gets the
        // window animation.
        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(parent.getContext(), R.style.ThemeDialogCustom);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return new MyViewHolder(v);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder,final int position) {
        holder.tid.setText("Trans ID : "+history.get(position).getTransactionNumber());
        // Both helpers treat getAddDate as seconds and multiply by 1000, so "1700000000" becomes
        // 1700000000000 ms. getTime_ throws NumberFormatException on a non-numeric value, while
        // getDate_ falls back to the current time.
        holder.date.setText(getDate_(history.get(position).getAddDate()) +" | "+getTime_(history.get(position).getAddDate()));
        holder.operator.setText(history.get(position).getOperatorName());
        holder.mobile.setText(history.get(position).getAccountNumber());
        holder.amount.setText("₹ "+ history.get(position).getTransactionAmount());
        // Exact, case-sensitive matches. Any other status sets neither text nor background, so a
        // recycled holder keeps what it last showed. A null status throws NullPointerException.
        if(history.get(position).getTransactionStatus().contentEquals("Success")){
            holder.status.setText(history.get(position).getTransactionStatus());
            holder.status_rl.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttongreen));
        }else if(history.get(position).getTransactionStatus().contentEquals("Pending")){
            holder.status.setText(history.get(position).getTransactionStatus());
            holder.status_rl.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttonyellow));
        }else if(history.get(position).getTransactionStatus().contentEquals("Failed")){
            holder.status.setText(history.get(position).getTransactionStatus());
            holder.status_rl.setBackground(context.getResources().getDrawable(R.drawable.rounded_bttonred));
        }
        // Picks the row icon by operator type. As with status, an unmatched type leaves the
        // recycled icon in place and a null type throws.
        if(history.get(position).getOperatorType().contentEquals("mATM")){
            holder.img.setImageDrawable(context.getDrawable(R.drawable.ic_matm));
        } else if(history.get(position).getOperatorType().contentEquals("AePS")){
            holder.img.setImageDrawable(context.getDrawable(R.drawable.aeps_logo));
        } else if(history.get(position).getOperatorType().contentEquals("Payout")){
            holder.img.setImageDrawable(context.getDrawable(R.drawable.ic_bank));
        }
        holder.rl.setOnClickListener(v->{
            // position is captured when the row is bound, and is copied into pos only when the row
            // is tapped.
            pos = position;
            // toString throws NullPointerException if the record has no operator name.
            opname = history.get(position).getOperatorName().toString();
            opid = history.get(position).getTransactionNumber();
            status = history.get(position).getTransactionStatus();
            amount = history.get(position).getTransactionAmount();
            mnumber =history.get(position).getEndCustMobile();
            adrnumber = history.get(position).getAadhaarNumber();
            // Despite the name, this holds getDate_'s full date-and-time string, which is also
            // what the receipt and the share text receive.
            datetime =getDate_(history.get(position).getAddDate());
            String otype =history.get(position).getOperatorType();
            dialog.tid.setText("Trans ID : "+history.get(position).getTransactionNumber());
            dialog.date.setText(datetime);
            dialog.bal.setText("₹ "+ history.get(position).getTransactionAmount());
            dialog.mob.setText(history.get(position).getAccountNumber());
            dialog.adharNumber.setText(history.get(position).getAadhaarNumber());
            dialog.RRNTextView.setText(history.get(position).getRrn());
            dialog.operator.setText(history.get(position).getOperatorName());
            dialog.userbal.setText("₹ "+ history.get(position).getAccountBalance());
            if(history.get(position).getOperatorType().contentEquals("mATM")){
                dialog.opimg.setImageDrawable(context.getDrawable(R.drawable.ic_matm));
            } else if(history.get(position).getOperatorType().contentEquals("AePS")){
                dialog.opimg.setImageDrawable(context.getDrawable(R.drawable.aeps_logo));
            } else if(history.get(position).getOperatorType().contentEquals("Payout")){
                dialog.opimg.setImageDrawable(context.getDrawable(R.drawable.ic_bank));
            }
            // Label for the Aadhaar/card field: "Card Number" for mATM, "Aadhar Number" for AePS
            // and empty for Payout. Because the dialog is reused, any other type keeps the label
            // from the previous tap.
            if(otype.contentEquals("mATM")){
                dialog.tv_otype.setText("Card Number");
            } else if(otype.contentEquals("AePS")){
                dialog.tv_otype.setText("Aadhar Number");
            } else if(otype.contentEquals("Payout")){
                dialog.tv_otype.setText("");
            }
            // Hidden first because the same dialog serves every tap. Only a Success record shows
            // the dispute button again.
            dialog.dispute.setVisibility(View.GONE);
            if(history.get(position).getTransactionStatus().contentEquals("Success")){
                dialog.dispute.setVisibility(View.VISIBLE);
                dialog.status.setText(history.get(position).getTransactionStatus());
                dialog.status.setTextColor(context.getResources().getColor(R.color.dgreen));
                dialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
            }else if(history.get(position).getTransactionStatus().contentEquals("Pending")){
                dialog.status.setText(history.get(position).getTransactionStatus());
                dialog.status.setTextColor(context.getResources().getColor(R.color.yellow));
                dialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
            }else if(history.get(position).getTransactionStatus().contentEquals("Failed")) {
                dialog.status.setText(history.get(position).getTransactionStatus());
                dialog.status.setTextColor(context.getResources().getColor(R.color.red));
                dialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
            }
            dialog.show();
        });
        // These dialog listeners are registered again on every bind. Each call replaces the
        // previous listener on the same shared views, so only the latest registration is active.
        dialog.close.setOnClickListener(c->{
            dialog.dismiss();
        });
        dialog.dispute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears text left over from an earlier dispute before the dialog appears.
                dialog2.msg.setText("");
                dialog2.show();
            }
        });
        dialog2.close.setOnClickListener(c->{
            dialog2.dismiss();
        });
        dialog2.apply.setOnClickListener(a->{
            // An empty message only shows a snackbar and keeps dialog2 open. Otherwise, with no
            // network the snackbar is shown on the detail dialog's layout. With a network, dialog2
            // closes and the loader shows before adddispute runs.
            if(dialog2.msg.getText().toString().isEmpty()){
                Snackbar.make(dialog2.rl,"Enter a message",Snackbar.LENGTH_SHORT).show();
            }else {
                if (Utils.isNetworkConnectedAvail(context)){
                    dialog2.dismiss();
                    loader.show();
                    adddispute();
                }else {
                    Snackbar.make(dialog.rl,"No Internet Connection",Snackbar.LENGTH_SHORT).show();
                }
            }
        });
        dialog.print.setOnClickListener(c->{
            // Rereads the record at pos. The toString calls throw NullPointerException if the bank
            // name, RRN, transaction id, balance, account number or operator type is null.
            String bankname = history.get(pos).getBankName().toString();
            String rrn = history.get(pos).getRrn().toString();
            String id = history.get(pos).getTransactionId().toString();
            String balance = history.get(pos).getAccountBalance().toString();
            String accno = history.get(pos).getAccountNumber().toString();
            String otype = history.get(pos).getOperatorType().toString();
            opname = history.get(pos).getOperatorName().toString();
            opid = history.get(pos).getTransactionNumber();
            status = history.get(pos).getTransactionStatus();
            amount = history.get(pos).getTransactionAmount();
            mnumber =history.get(pos).getEndCustMobile();
            adrnumber = history.get(pos).getAadhaarNumber();
            datetime =getDate_(history.get(pos).getAddDate());

            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity. Note
            // the keys: "mobile" carries the account number, not getEndCustMobile, and "type"
            // carries the operator name.
            Intent i = new Intent(context, Banking_receipt.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("status",String.valueOf(status));
            i.putExtra("adhaar",adrnumber);
            i.putExtra("message",message);
            i.putExtra("bank",bankname);
            i.putExtra("txnnum",opid);
            i.putExtra("txnamt",amount);
            i.putExtra("mobile",accno);
            i.putExtra("time",datetime);
            i.putExtra("rrn",rrn);
            i.putExtra("type",opname);
            i.putExtra("otype",otype);
            i.putExtra("txnid",id);
            i.putExtra("userbal",balance);
            context.startActivity(i);
        });
        // Builds the same intent with the same extras as the print listener, so tapping the card
        // or print opens an identical receipt.
        dialog.cview.setOnClickListener(c->{
            String bankname = history.get(pos).getBankName().toString();
            String rrn = history.get(pos).getRrn().toString();
            String id = history.get(pos).getTransactionId().toString();
            String balance = history.get(pos).getAccountBalance().toString();
            String accno = history.get(pos).getAccountNumber().toString();

            opname = history.get(pos).getOperatorName().toString();
            opid = history.get(pos).getTransactionNumber();
            status = history.get(pos).getTransactionStatus();
            amount = history.get(pos).getTransactionAmount();
            mnumber =history.get(pos).getEndCustMobile();
            String otype = history.get(pos).getOperatorType().toString();
            adrnumber = history.get(pos).getAadhaarNumber();
            datetime =getDate_(history.get(pos).getAddDate());

            Intent i = new Intent(context, Banking_receipt.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("status",String.valueOf(status));
            i.putExtra("adhaar",adrnumber);
            i.putExtra("message",message);
            i.putExtra("bank",bankname);
            i.putExtra("txnnum",opid);
            i.putExtra("txnamt",amount);
            i.putExtra("mobile",accno);
            i.putExtra("time",datetime);
            i.putExtra("rrn",rrn);
            i.putExtra("type",opname);
            i.putExtra("otype",otype);
            i.putExtra("txnid",id);
            i.putExtra("userbal",balance);
            context.startActivity(i);
        });
        dialog.share.setOnClickListener(c->{
            // Uses the static fields set by the last row tap or receipt action. A null field is
            // written as the text "null".
            final String str =  context.getResources().getString(R.string.app_name)+"\nOperator Name - "+opname+"\nTransaction ID - "+opid+"\nAadhaar Number - "+adrnumber+"\nStatus - "+status+"\nRecharge Amount - ₹ "+amount+"\nDate - "+datetime;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here"); // sharing subject
            share.putExtra(Intent.EXTRA_TEXT, str); // sharing text data
            Intent chooser = Intent.createChooser(share, "Share via");
            // The chooser is started from context, which need not be an Activity, so it also needs
            // a new task.
            chooser.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
            context.startActivity(chooser);
        });
    }


    @Override
    public int getItemCount() {
        // Size of the static list; this throws if the constructor received null.
        return history.size();
    }

    /**
     * Caches one row's views. The background of status_rl shows the status colour, and amount is
     * bound to the bal view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tid,date,operator,mobile,amount,aadhaarrnumber,status;
        RelativeLayout status_rl;
        LinearLayout rl;
        ImageView img;
        public MyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            tid = itemView.findViewById(R.id.tid);
            amount = itemView.findViewById(R.id.bal);
            date = itemView.findViewById(R.id.date);
            mobile = itemView.findViewById(R.id.mob);
            operator = itemView.findViewById(R.id.operator);
            status = itemView.findViewById(R.id.status);
            status_rl = itemView.findViewById(R.id.status_rl);
            img = itemView.findViewById(R.id.imageView);
        }
    }
    /**
     * Detail dialog. Its views are static, so each new instance overwrites them and every
     * reference points at the latest content view. pdf is the region that takeScreenShot renders.
     */
    public static class AlertDialog extends Dialog {
        public static TextView mob,date,operator,adharNumber,bal,status,RRNTextView,tid,tv_otype,userbal;
        public static RelativeLayout close,dispute,rl;
        public static ImageView stimg,opimg;
        public static LinearLayout print,share,pdf;
        public static RecyclerView rv;
        public static CardView cview;
        public AlertDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // setContentView must run before the findViewById calls below; without it they return
            // null.
            setContentView(R.layout.dialog_aeps);
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            dispute = findViewById(R.id.dispute);
            rl = findViewById(R.id.rl);
            tid = findViewById(R.id.tid);
            tv_otype = findViewById(R.id.tv_otype);
            status = findViewById(R.id.status);
            operator = findViewById(R.id.operator);
            mob = findViewById(R.id.mob);
            date = findViewById(R.id.date);
            bal = findViewById(R.id.bal);
            RRNTextView = findViewById(R.id.RRNTextView);
            adharNumber = findViewById(R.id.adrTv);
            cview = findViewById(R.id.cview);
            print = findViewById(R.id.print);
            share = findViewById(R.id.share);
            pdf = findViewById(R.id.llpdf);
            stimg =findViewById(R.id.stimg);
            opimg =findViewById(R.id.imageView);
            userbal =findViewById(R.id.userbal);
        }
    }
    /**
     * Dispute entry dialog. Like AlertDialog, its static views belong to the instance built last.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close,rl;
        public static Button apply;
        public static TextInputEditText msg;
        public AlertDialog2(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            ReplaceFont.ReplaceDefaultFont(getContext(),"SERIF","fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            rl = findViewById(R.id.rl);
            apply = findViewById(R.id.send);
            msg = findViewById(R.id.msg);
        }
    }

    // timeStamp is in seconds; a non-numeric value falls back to the current time
    public String getDate_(String timeStamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        try {
            calendar.setTimeInMillis(Long.parseLong(timeStamp) * 1000L);
        }catch(NumberFormatException e){
        }
        // Month abbreviation, day and year, then 24-hour time after a comma, all in the device's
        // default time zone.
        String date = DateFormat.format("MMM dd yyyy,HH:mm:ss", calendar).toString();
        return date;
    }
    public String getTime_(CharSequence timeStamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The cast throws ClassCastException for a CharSequence that is not a String. A
        // non-numeric value throws NumberFormatException.
        calendar.setTimeInMillis(Long.parseLong((String) timeStamp) * 1000L);
        // 12-hour time with an AM/PM marker, followed by a trailing space.
        String time = DateFormat.format("hh:mm a ", calendar).toString();
        return time;
    }

    private void adddispute() {
    }
    private void takeScreenShot() {
        // Directory named after the app, with an AePSReport subfolder, under external storage.
        // mkdirs also creates any missing parent folders.
        File dir = new File(Environment.getExternalStorageDirectory() + "/"+
                context.getResources().getString(R.string.app_name)+"/AePSReport/");
        if(!dir.exists()){
            dir.mkdirs();
        }
        path = dir.getAbsolutePath();
        // The file name is the app name followed by the current milliseconds, for example a millis
        // value of 1700000000000 gives <app name>1700000000000.pdf, so each call writes a new
        // file.
        path = path + "/"+context.getResources().getString(R.string.app_name)+System.currentTimeMillis() + ".pdf";
        // Renders the pdf view at its current on-screen size, so the view must be laid out with a
        // non-zero size.
        b = loadBitmapFromView(dialog.pdf, dialog.pdf.getWidth(),
                dialog.pdf.getHeight());
        createPdf();
    }
    private void createPdf() {
        PdfDocument document = new PdfDocument();
        // One page, page number 1, sized exactly to the bitmap, so the PDF matches the captured
        // view pixel for pixel.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(b.getWidth(),
                b.getHeight(),1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // White fill first, so transparent parts of the captured view come out white rather than
        // blank.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);
        // Scaling to the same width and height produces a same-size copy of b.
        Bitmap bitmap = Bitmap.createScaledBitmap(b,b.getWidth(),b.getHeight(),true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap,0,0,null);
        document.finishPage(page);
        File file = new File(path);
        // try-with-resources closes the stream. An IOException is only printed, and the method
        // then continues to close the document and try to open the file.
        try (FileOutputStream pdfStream = new FileOutputStream(file)) {
            document.writeTo(pdfStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        document.close();
        // Makes the detail dialog's close button visible after the file is written.
        dialog.close.setVisibility(View.VISIBLE);
        openGeneratedPDF(path);
    }
    private void openGeneratedPDF(String path) {
        File file = new File(path);
        // Nothing happens if the file does not exist, for example after a failed write.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority, package name plus ".provider", must match a FileProvider declared in
            // the manifest. getUriForFile throws IllegalArgumentException for a path outside that
            // provider's configured paths.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file);

            intent.setDataAndType(uri, "application/pdf");
            // The viewer app can read the content URI only because of this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();

            }
        }
    }
}
