/*
 * Shows a retailer's recharge history as a list and lets the user act on one transaction. Each row
 * shows the transaction's ID, date and time (converted from epoch seconds), operator, account,
 * amount and a colour-coded status. Tapping a row copies that record into static fields and fills
 * a detail dialog, whose views are also held in static fields. From that dialog the user can share
 * a text summary, render the receipt area into a one-page PDF and open it, or, for successful
 * transactions only, open a second dialog that posts a dispute through Retrofit. Both dialogs and
 * the stored credentials are created in onCreateViewHolder, which RecyclerView calls before any
 * bind that uses them.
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
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.getadddispute_dto;
import com.app.adharmoney.Dto.Response.getadddisputeres_dto;
import com.app.adharmoney.Dto.Response.getrechargereportres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Binds getrechargereportres_dto.Record items into rows. It also owns the detail dialog, the
 * dispute dialog, PDF export and the dispute request.
 */
public class recharge_history_retailer extends RecyclerView.Adapter<recharge_history_retailer.MyViewHolder> {
    Context context;
    /**
     * Static, so the constructor's assignment replaces the list for every instance. getItemCount,
     * the row bindings and the click handlers all read whichever list was passed last.
     */
    public static List<getrechargereportres_dto.Record> history;

    public recharge_history_retailer(Context context, List<getrechargereportres_dto.Record> myListData) {
        this.context = context;
        this.history = myListData;
    }

    /**
     * Rebuilt on every onCreateViewHolder call; adddispute shows and cancels whichever loader was
     * created last.
     */
    CustomLoader loader;
    /**
     * Bitmap of the receipt area, set by takeScreenShot and read by createPdf, so the two calls
     * must run in that order.
     */
    private Bitmap b;

    /**
     * Full path of the PDF being written. It is built in takeScreenShot, then used by createPdf to
     * write the file and by openGeneratedPDF to open it.
     */
    private String path;

    /**
     * Recreated in each onCreateViewHolder, and each new AlertDialog repoints the static views to
     * its own layout. This field and those views therefore always refer to the same newest dialog.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;

    /**
     * Read from SharedPreferences in onCreateViewHolder; each is null when its key is absent. They
     * are sent as the header and body of the dispute request.
     */
    String auth_key, userId, token;
    SharedPreferences preferences;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(parent.getContext(), android.R.style.Theme_Translucent_NoTitleBar);

        // Uses the adapter's context, not the parent's, so the same preference file is read no
        // matter where the list is attached.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);

        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(parent.getContext(), R.style.ThemeDialogCustom);

        // Only the detail dialog gets the window animation; the dispute dialog keeps its theme's
        // default.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tid.setText("Trans ID : " + history.get(position).getTransactionNumber());
        // getTransactionTime is a string of epoch seconds; both helpers parse it again, so date
        // and time always come from the same instant.
        holder.date.setText(getDate_(history.get(position).getTransactionTime()) + " | " + getTime_(history.get(position).getTransactionTime()));
        holder.operator.setText(history.get(position).getOperatorName());
        holder.mobile.setText(history.get(position).getAccountNumber());
        holder.amount.setText("\u20b9 " + history.get(position).getTransactionAmount());

        // Only the three known status strings set the text and colour; any other value leaves the
        // view showing what it last displayed in this recycled holder.
        if (history.get(position).getStatus().contentEquals("Success")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (history.get(position).getStatus().contentEquals("Pending")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (history.get(position).getStatus().contentEquals("Failed")) {
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }

        // Both methods are empty, so a failed icon load leaves the image view as it is without any
        // message.
        Callback callback = new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        };
        // fit() scales the icon to the image view's measured size, so Picasso waits until the view
        // has been laid out.
        Picasso.get().load(history.get(position).getOperatorIcon()).fit().into(holder.img, callback);


        // The listener captures the bind-time position, so it reads the record that was at that
        // index when the row was bound.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opname = history.get(position).getOperatorName();
                // The ID sent with a dispute is getTransactionId, while the row and dialog display
                // getTransactionNumber.
                opid = history.get(position).getTransactionId();
                status = history.get(position).getStatus();
                amount = history.get(position).getTransactionAmount();
                mnumber = history.get(position).getAccountNumber();
                imgop = history.get(position).getOperatorIcon();
                // Date and time are joined with the " | " used in the row.
                datetime = getDate_(history.get(position).getTransactionTime()) + " | " + getTime_(history.get(position).getTransactionTime());


                // Writes into the static views of the newest AlertDialog, the same instance that
                // dialog.show() opens below.
                AlertDialog.tid.setText("Trans ID : " + history.get(position).getTransactionNumber());
                AlertDialog.operator.setText(history.get(position).getOperatorName());
                AlertDialog.bal.setText("\u20b9 " + history.get(position).getTransactionAmount());
                AlertDialog.mob.setText(history.get(position).getAccountNumber());
                AlertDialog.lid.setText(history.get(position).getLiveId());

                Callback callback = new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                };
                // Loads the icon from imgop, which was copied from this record just above.
                Picasso.get().load(imgop).fit().into(AlertDialog.opimg, callback);

                // The dispute button is hidden first and shown again only in the Success branch.
                AlertDialog.dispute.setVisibility(View.GONE);
                if (history.get(position).getStatus().contentEquals("Success")) {
                    AlertDialog.dispute.setVisibility(View.VISIBLE);
                    AlertDialog.status.setText(history.get(position).getStatus());
                    AlertDialog.status.setTextColor(context.getResources().getColor(R.color.dgreen));
                    AlertDialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
                } else if (history.get(position).getStatus().contentEquals("Pending")) {
                    AlertDialog.status.setText(history.get(position).getStatus());
                    AlertDialog.status.setTextColor(context.getResources().getColor(R.color.yellow));
                    AlertDialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
                } else if (history.get(position).getStatus().contentEquals("Failed")) {
                    AlertDialog.status.setText(history.get(position).getStatus());
                    AlertDialog.status.setTextColor(context.getResources().getColor(R.color.red));
                    AlertDialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
                }

                // Shows the dialog only after all of its fields are filled, so it never opens with
                // the previous record's values.
                dialog.show();

            }
        });


        // These listeners are set again on every bind, each replacing the last. They refer only to
        // adapter fields, so any one of them behaves the same.
        AlertDialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        AlertDialog.dispute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text left from an earlier dispute before the dialog reopens.
                AlertDialog2.msg.setText("");
                dialog2.show();

            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });


        AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message keeps the dispute dialog open with a prompt. When offline, the
                // message appears on the detail dialog's layout and the dispute dialog also stays
                // open.
                if (AlertDialog2.msg.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(AlertDialog2.rl, "Enter a message", context);
                } else {
                    if (Utils.isNetworkConnectedAvail(context)) {
                        // The dispute dialog closes and the loader appears before the request;
                        // every handled outcome in adddispute cancels the loader.
                        dialog2.dismiss();
                        loader.show();
                        adddispute();
                    } else {
                        SnackBar.ShowSnackbar(AlertDialog.rl, "No Internet Connection", context);
                    }

                }


            }
        });


        AlertDialog.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close is hidden before the receipt is captured, and createPdf makes it visible
                // again once the file has been written.
                AlertDialog.close.setVisibility(View.GONE);
                takeScreenShot();
            }
        });

        AlertDialog.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the static fields set by the last row tap, so the text matches the record
                // open in the detail dialog.
                String shareBody = context.getResources().getString(R.string.app_name) + "\n" +
                        "Operator Name" + " - " + opname + "\n" +
                        "Transaction ID" + " - " + opid + "\n" +
                        "Status" + " - " + status + "\n" +
                        "Recharge Amount" + " - " + "\u20b9 " + amount + "\n" +
                        "Consumer ID" + " - " + mnumber + "\n" +
                        "Date" + " - " + datetime;
                String shareSub = "Subject Here";
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                Intent chooser = Intent.createChooser(myIntent, "Share via");
                // Needed because context may not be an Activity, and starting an activity from any
                // other context requires a new task.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(chooser);

            }
        });

    }


    /**
     * Detail dialog. Its constructor inflates dialog_recharge and stores every looked-up view in
     * static fields, so the most recently constructed instance owns them all.
     */
    public static class AlertDialog extends Dialog {

        public static RelativeLayout close, dispute;
        public static RelativeLayout rl;
        public static TextView tid, status, operator, mob, lid, bal;
        public static RecyclerView rv;
        public static LinearLayout print, share, pdf;
        public static ImageView stimg, opimg;

        public AlertDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_recharge);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            dispute = findViewById(R.id.dispute);

            rl = findViewById(R.id.rl);

            tid = findViewById(R.id.tid);
            status = findViewById(R.id.status);
            operator = findViewById(R.id.operator);
            mob = findViewById(R.id.mob);
            lid = findViewById(R.id.lid);
            bal = findViewById(R.id.bal);
            print = findViewById(R.id.print);
            share = findViewById(R.id.share);

            pdf = findViewById(R.id.llpdf);
            stimg = findViewById(R.id.stimg);
            opimg = findViewById(R.id.imageView);

        }
    }

    /**
     * Dispute dialog. Like AlertDialog, each construction overwrites the static view fields with
     * its own views from dialog_dispute.
     */
    public static class AlertDialog2 extends Dialog {
        public static Button apply;
        public static RelativeLayout close;
        public static TextInputEditText msg;
        public static RelativeLayout rl;

        public AlertDialog2(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_dispute);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            rl = findViewById(R.id.rl);
            apply = findViewById(R.id.send);

            msg = findViewById(R.id.msg);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the static list, so the count follows the most recent constructor call.
        return history.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding avoids repeated findViewById
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tid, status, operator, mobile, date, amount;
        LinearLayout rl;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            tid = itemView.findViewById(R.id.tid);

            amount = itemView.findViewById(R.id.bal);
            date = itemView.findViewById(R.id.date);
            mobile = itemView.findViewById(R.id.mob);
            operator = itemView.findViewById(R.id.operator);
            status = itemView.findViewById(R.id.status);
            img = itemView.findViewById(R.id.imageView);

        }
    }


    /**
     * Treats s as a String of epoch seconds and multiplies it by 1000 to get milliseconds. For
     * example, "86400" becomes 86400000 ms, which in a UTC zone formats as "02-January-1970". A
     * non-String CharSequence throws ClassCastException, and non-numeric text throws
     * NumberFormatException.
     */
    public String getDate_(CharSequence s) {
        String date = "";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Uses the same conversion as getDate_, but with a 12-hour pattern and a trailing space. For
     * example, "3600" in a UTC zone gives "01:00 AM ".
     */
    public String getTime_(CharSequence s) {
        String time = "";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) s) * 1000);
        time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }

    /**
     * Builds <external storage>/<app name>/RechargeReport/<app name><millis>.pdf, creating the
     * folders if needed. The current time in the file name keeps each export separate.
     */
    private void takeScreenShot() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.app_name) + "/RechargeReport/");
        if (!folder.exists())
            folder.mkdirs();
        path = folder.getAbsolutePath();
        path = path + "/" + context.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".pdf";
        // Uses the view's current width and height, so the dialog must already be laid out; a zero
        // size makes Bitmap.createBitmap throw.
        b = loadBitmapFromView(AlertDialog.pdf, AlertDialog.pdf.getWidth(), AlertDialog.pdf.getHeight());
        createPdf();
    }

    /**
     * Writes one page sized exactly to the captured bitmap. The page is filled white first, then
     * the bitmap is drawn from the top-left corner.
     */
    private void createPdf() {
        PdfDocument document = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(b.getWidth(), b.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        Bitmap bitmap = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        File myFilePath = new File(path);
        // try-with-resources closes the stream either way. On an IOException the partial file is
        // deleted, so openGeneratedPDF's exists check fails and nothing opens.
        try (FileOutputStream fos = new FileOutputStream(myFilePath)) {
            document.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            myFilePath.delete();
            Toast.makeText(context, "Unable to save PDF", Toast.LENGTH_LONG).show();
        }
        // The document is closed and Close restored whether or not the write succeeded.
        document.close();
        AlertDialog.close.setVisibility(View.VISIBLE);
        openGeneratedPDF(path);
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size; anything outside width by
     * height is clipped.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }


    /**
     * Opens the PDF only if the file exists. The content URI comes from FileProvider with the
     * authority "<package name>.provider", so the manifest's provider must declare that authority.
     */
    private void openGeneratedPDF(String pdfFile) {
        File file = new File(pdfFile);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            // Grants the viewer app temporary read access to the content URI, which it needs to
            // open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Hold the record from the last row tap. The share handler reads them, and adddispute sends
     * opid.
     */
    public static String get_complain, opname, opid, status, amount, mnumber, datetime, imgop;

    /**
     * Sends the auth key as the Authentication header. The body carries userId, the tapped
     * transaction's opid, the dispute message and the token. The call is asynchronous, so the
     * results below arrive on Retrofit's callback.
     */
    private void adddispute() {
        HashMap<String, String> headers;
        headers = new HashMap<>();
        headers.put("Authentication", auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);

        getadddispute_dto.MOBILEAPPLICATION mobileapplication = new getadddispute_dto.MOBILEAPPLICATION(userId, opid, AlertDialog2.msg.getText().toString(), token);

        getadddispute_dto getadddispute_dto = new getadddispute_dto(mobileapplication);

        Call<getadddisputeres_dto> call = service.getresadddispute(headers, getadddispute_dto);

        call.enqueue(new retrofit2.Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                String msg;
                getadddisputeres_dto res = response.body();
                // A missing body, for example on a non-2xx reply, gets a generic retry message.
                if (res == null) {
                    loader.cancel();
                    SnackBar.ShowSnackbar(AlertDialog.rl, "Something went wrong, please try again", context);
                    return;
                }
                // On Success the returned balance is saved as a string under currentBalance, and
                // commit writes it synchronously before the message appears.
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    preferences.edit().putString("currentBalance", res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loader.cancel();
                    msg = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loader.cancel();
                    msg = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl, msg, context);
                }
            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                // A network or conversion error cancels the loader and asks the user to retry.
                loader.cancel();
                SnackBar.ShowSnackbar(AlertDialog.rl, "Dispute not submitted, please try again", context);
            }
        });
    }

}
