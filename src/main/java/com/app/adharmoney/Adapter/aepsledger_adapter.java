/*
 * Lists ledger records in a RecyclerView, one row per record with its date and time, signed and
 * coloured amount, transaction id, balance, message, surcharge, commission and coloured status.
 * The records live in the static history list set by the constructor. onBindViewHolder reads the
 * record at each position and turns its timestamp in seconds into text through getDate_ and
 * getTime_. Creating a holder also reads saved login values and builds a loader and two dialogs,
 * which keep their views in static fields. A private chain, takeScreenShot then createPdf then
 * openGeneratedPDF, renders the first dialog's pdf view into a bitmap, writes it as a one-page PDF
 * under external storage and opens it in a viewer app through a FileProvider URI.
 */
package com.app.adharmoney.Adapter;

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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Dto.Response.aeps_ledger_res;
import com.app.adharmoney.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class aepsledger_adapter extends RecyclerView.Adapter<aepsledger_adapter.MyViewHolder> {
    Context context;
    public static List<aeps_ledger_res.Record> history;

    public  static  String opname;
    public static  String status;
    public  static String amount;
    public  static String datetime;
    public  static String mnumber;
    public static   String get_complain;
    public  static String opid;
    public static  String imgop;
 /**
  * Both dialogs are built again on every onCreateViewHolder call, so these fields hold the ones
  * made for the latest holder.
  */
 AlertDialog dialog;
    AlertDialog2 dialog2;
    SharedPreferences preferences;
    CustomLoader loader;
    /**
     * These are copied from the Mypreference store when a holder is created, and each is null if
     * its key was never saved.
     */
    String auth_key;
    String userId;
    String token;
    /**
     * records must be non-null because getItemCount calls size() on it. history is static, so all
     * instances share the list passed last.
     */
    public aepsledger_adapter(Context context, List<aeps_ledger_res.Record> records) {
        this.context = context;
        this.history = records;
    }

    @Override
    public aepsledger_adapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aepsledger_custom, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


        loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // Preferences are read again for each new holder, so values saved later are picked up the
        // next time a row is created.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(parent.getContext(), R.style.ThemeDialogCustom);
        // Only the receipt dialog gets the DialogAnimation window animation. The dispute dialog
        // keeps its theme's default.
        dialog.getWindow().getAttributes().windowAnimations
                = R.style.DialogAnimation;

        return new aepsledger_adapter.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(aepsledger_adapter.MyViewHolder holder, final int position) {
        // The same AddDate value feeds both helpers. It must be a String of whole seconds in
        // digits, or the cast or the parse throws and binding fails.
        holder.date.setText(getDate_(history.get(position).getAddDate())+" | "+getTime_(history.get(position).getAddDate()));


        // Type matching is exact and case-sensitive: "Credit" gets a plus sign and green, and
        // "Debit" gets a minus sign and red. Any other type leaves the amount view as it was last
        // set.
        if (history.get(position).getTransactionType().contentEquals("Credit"))
        {
            holder.amt.setText("+ ₹ "+history.get(position).getTransactionAmount());
            holder.amt.setTextColor(context.getResources().getColor(R.color.dgreen));
        }
        else if (history.get(position).getTransactionType().contentEquals("Debit"))
        {
            holder.amt.setText("- ₹ "+history.get(position).getTransactionAmount());
            holder.amt.setTextColor(context.getResources().getColor(R.color.red));
        }


        holder.tid.setText("Transaction Id: " +history.get(position).getTransactionNumber());

        holder.bal.setText("₹ "+history.get(position).getUserBalance());
        holder.msg.setText(history.get(position).getResponseMessage());

        // Surcharge and commission are shown as received, with no rupee sign, unlike amount and
        // balance.
        holder.surcharge.setText(history.get(position).getSurchargeAmount());
        holder.commission.setText(history.get(position).getCommissionAmount());

        // Status text and colour are set only for four exact values: Success in green, Refund in
        // the app colour, Pending in yellow and Failed in red. Any other value leaves the status
        // view unchanged.
        if (history.get(position).getTransactionStatus().contentEquals("Success"))
        {

            holder.status.setText(history.get(position).getTransactionStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));

        }
        else if (history.get(position).getTransactionStatus().contentEquals("Refund"))
        {

            holder.status.setText(history.get(position).getTransactionStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.colorApp));

        }
        else if (history.get(position).getTransactionStatus().contentEquals("Pending"))
        {

            holder.status.setText(history.get(position).getTransactionStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));

        }
        else if (history.get(position).getTransactionStatus().contentEquals("Failed"))
        {

            holder.status.setText(history.get(position).getTransactionStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));

        }

    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView date,amt,tid,status,msg,surcharge,commission,bal;

        LinearLayout rl;
        public MyViewHolder(View view) {
            super(view);

            rl=view.findViewById(R.id.rl);
            date =  view.findViewById(R.id.date);
            amt = view.findViewById(R.id.amt);
            tid=view.findViewById(R.id.tid);
            status=view.findViewById(R.id.status);
            msg=view.findViewById(R.id.msg);
            bal=view.findViewById(R.id.bal);

            commission=view.findViewById(R.id.commission);
            surcharge=view.findViewById(R.id.surcharge);


        }
    }


    // time is a Unix timestamp in seconds
    public String getDate_(CharSequence time) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The cast requires time to be a String. The seconds are multiplied by 1000 because
        // Calendar takes milliseconds, so "90" becomes 90000 ms.
        calendar.setTimeInMillis(Long.parseLong((String) time) * 1000);
        // dd-MMMM-yyyy gives a two-digit day, the full month name and a four-digit year, in the
        // device's default time zone.
        String date = DateFormat.format("dd-MMMM-yyyy", calendar).toString();
        return date;
    }

    public String getTime_(CharSequence time) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(Long.parseLong((String) time) * 1000);
        // hh:mm a is 12-hour time with an AM/PM marker. The pattern ends in a space, which stays
        // in the returned text.
        String date = DateFormat.format("hh:mm a ", calendar).toString();
        return date;
    }
    /**
     * Receipt dialog built from dialog_aeps. Its view references are static, so each new instance
     * overwrites them, and code that reads AlertDialog.pdf or AlertDialog.close sees the views of
     * the most recently constructed dialog.
     */
    public static class AlertDialog extends Dialog {
        public static RelativeLayout close,dispute;
       public static  RelativeLayout rl;
        public static LinearLayout print,share,pdf;
        public static TextView operator,status,tid,bal,date,mob;
        public static ImageView opimg,stimg;
        public static RecyclerView rv;


        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_aeps);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            dispute = (RelativeLayout) findViewById(R.id.dispute);
            rl=(RelativeLayout) findViewById(R.id.rl);
            tid=findViewById(R.id.tid);
            status=findViewById(R.id.status);
            operator=findViewById(R.id.operator);
            mob=findViewById(R.id.mob);
            date=findViewById(R.id.date);
            bal=findViewById(R.id.bal);
            print=findViewById(R.id.print);
            share=findViewById(R.id.share);
            pdf=findViewById(R.id.llpdf);

            stimg=findViewById(R.id.stimg);
            opimg=findViewById(R.id.imageView);
        }
    }
    /**
     * Dispute dialog built from dialog_dispute. As with AlertDialog, its static view fields refer
     * to the most recently constructed instance.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close;
       public static  RelativeLayout rl;
        public static Button apply;
        public static TextInputEditText msg;


        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_dispute);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = (RelativeLayout) findViewById(R.id.back);
            rl=(RelativeLayout) findViewById(R.id.rl);
            apply=findViewById(R.id.send);
            msg=findViewById(R.id.msg);


        }
    }

    /**
     * takeScreenShot sets both fields and createPdf reads them, so createPdf must run only after
     * they are set.
     */
    private Bitmap b;
    private String path;

    private void takeScreenShot() {


        File folder = new File(Environment.getExternalStorageDirectory()
                + "/"+context.getResources().getString(R.string.app_name)+"/"+"AePSReport"+"/");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        path = folder.getAbsolutePath();
        // The file name is the app name followed by the current time in milliseconds, so reports
        // made at different moments get different names.
        path=path+"/"+context.getResources().getString(R.string.app_name)+System.currentTimeMillis()+".pdf";

        // The pdf view is captured at its current width and height, so it must already be laid
        // out. A zero size makes Bitmap.createBitmap throw.
        b = loadBitmapFromView(AlertDialog.pdf, AlertDialog.pdf.getWidth(), AlertDialog.pdf.getHeight());

        createPdf();

    }



    private void createPdf() {
        PdfDocument document = new PdfDocument();

        // The single page, numbered 1, is sized exactly to the captured bitmap.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.
                Builder(b.getWidth(), b.getHeight(), 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // The page is filled white first, so any transparent pixels in the capture sit on white.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);



        // adding bitmap to pdf
        Bitmap bitmap = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), true);
        paint.setColor(Color.BLUE);
        // The scaled copy is the same size as b, so it is drawn unscaled at the page origin.
        canvas.drawBitmap(bitmap, 0, 0, null);
        // PdfDocument needs the page finished before the document is written.
        document.finishPage(page);

        // writing pdf to path
        File filePath = new File(path);

        try (FileOutputStream pdfStream = new FileOutputStream(filePath)) {
            document.writeTo(pdfStream);
        } catch (IOException e) {
            // A write failure is only logged. The steps below still run, and openGeneratedPDF
            // opens whatever file exists at path.
            e.printStackTrace();
        }

        // close the document
        document.close();
        // The close control on the receipt dialog is made visible once the PDF step ends.
        AlertDialog.close.setVisibility(View.VISIBLE);
        openGeneratedPDF(path);
    }


    /**
     * Draws v into a new ARGB_8888 bitmap of the given size, starting from v's top-left corner. v
     * is not measured or laid out here, so its current layout is what gets captured.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);

        return b;
    }

    private void openGeneratedPDF(String path) {
        File file = new File(path);
        // Nothing happens when no file exists at path.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app. The file must also lie under one of that provider's configured
            // paths, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            // The read grant lets the viewer app open the content URI, and NEW_TASK allows
            // starting the activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // This is shown when no installed app handles application/pdf.
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }



    private void adddispute(){




    }

}
