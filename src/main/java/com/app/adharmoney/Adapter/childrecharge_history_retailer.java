/*
 * Shows recharge transaction records as list rows. Each row has the operator icon, transaction
 * number, a date and time built from a seconds timestamp, account number, amount and a status
 * colored by its value. Tapping a row copies that record into static fields and fills a shared
 * detail dialog. From that dialog the user can print its receipt section to a PDF and open it, or
 * share an off-screen invoice image. For a successful record the user can also send a dispute
 * message from a second dialog, which posts it to the server. Print, share and dispute read the
 * static fields, so they use whichever row was tapped last.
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
import com.app.adharmoney.Dto.Response.getchildrecrepres_dto;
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

public class childrecharge_history_retailer extends RecyclerView.Adapter<childrecharge_history_retailer.MyViewHolder> {

    Context context;
    /**
     * Static list that getItemCount and every bind read; each constructor call replaces it, so all
     * instances see the list passed last.
     */
    public static List<getchildrecrepres_dto.Record> history;
    /**
     * Detail dialog, rebuilt in each onCreateViewHolder; the adapter always uses the one built
     * last.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;
    String auth_key, userId, token;
    SharedPreferences preferences;
    /**
     * Snapshot of the last tapped record. getBitmapFromView reads all of these, and adddispute
     * sends opid as the transaction id. opid holds getTransactionId, while the dialog shows
     * getTransactionNumber.
     */
    public static String live_id, opid, opname, status_, amount, mnumber, datetime;
    public static String get_complain;
    CustomLoader loader;
    /**
     * Set by takeScreenShot just before createPdf reads them.
     */
    private Bitmap pdfBitmap;
    private String path;
    String outletName;

    public childrecharge_history_retailer(Context context, List<getchildrecrepres_dto.Record> history) {
        this.context = context;
        this.history = history;

    }

    /**
     * Besides inflating the row, each call builds a fresh loader and fresh detail and dispute
     * dialogs, replacing the ones held before. Only the detail dialog gets the window animation.
     */
    @Override
    public childrecharge_history_retailer.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        loader = new CustomLoader(parent.getContext(),
                android.R.style.Theme_Translucent_NoTitleBar);
        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(parent.getContext(), R.style.ThemeDialogCustom);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final childrecharge_history_retailer.MyViewHolder holder, final int position) {
        // fit() scales the icon to the ImageView's measured size; both callbacks ignore the
        // result.
        Picasso.get().load(history.get(position).getOperatorIcon()).fit().into(holder.img, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
        holder.tid.setText("Trans ID : " + history.get(position).getTransactionNumber());
        // The timestamp is read as seconds and multiplied by 1000 for Calendar; for example, "90"
        // becomes 90000 ms.
        holder.date.setText(getDate_(history.get(position).getTransactionTime()) + " | " + getTime_(history.get(position).getTransactionTime()));
        holder.operator.setText(history.get(position).getOperatorName());
        holder.mobile.setText(history.get(position).getAccountNumber());
        holder.amount.setText("₹ " + history.get(position).getTransactionAmount());
        // Status text must match exactly; any other value sets neither text nor color on this row.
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
        // Replaced on every bind. The dispute flow shows whichever loader is current when it
        // starts and cancels that same loader.
        loader = new CustomLoader(context,
                android.R.style.Theme_Translucent_NoTitleBar);
        // Credentials are re-read on every bind and are null when missing; adddispute later puts
        // them in the header and request body.
        preferences = context.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        auth_key = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        token = preferences.getString("tokenNumber", null);
        // The listener captures this bind's position, so it reads the record at that index when
        // tapped.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opname = history.get(position).getOperatorName();
                opid = history.get(position).getTransactionId();
                status_ = history.get(position).getStatus();
                amount = history.get(position).getTransactionAmount();
                mnumber = history.get(position).getAccountNumber();
                live_id = history.get(position).getLiveId();
                // Date and time are joined with " | ", as in the row text.
                datetime = getDate_(history.get(position).getTransactionTime()) + " | " + getTime_(history.get(position).getTransactionTime());
                dialog.tid.setText("Trans ID : " + history.get(position).getTransactionNumber());
                dialog.operator.setText(history.get(position).getOperatorName());
                dialog.bal.setText("₹ " + history.get(position).getTransactionAmount());
                dialog.mob.setText(history.get(position).getAccountNumber());
                dialog.lid.setText(history.get(position).getLiveId());
                // Hidden first so that only a Success record offers a dispute; a dialog reused
                // from an earlier tap would otherwise keep the button visible.
                dialog.dispute.setVisibility(View.GONE);
                if (history.get(position).getStatus().contentEquals("Success")) {
                    dialog.dispute.setVisibility(View.VISIBLE);
                    dialog.status.setText(history.get(position).getStatus());
                    dialog.status.setTextColor(context.getResources().getColor(R.color.dgreen));
                    dialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
                } else if (history.get(position).getStatus().contentEquals("Pending")) {
                    dialog.status.setText(history.get(position).getStatus());
                    dialog.status.setTextColor(context.getResources().getColor(R.color.yellow));
                    dialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
                } else if (history.get(position).getStatus().contentEquals("Failed")) {
                    dialog.status.setText(history.get(position).getStatus());
                    dialog.status.setTextColor(context.getResources().getColor(R.color.red));
                    dialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
                }

                dialog.show();
            }
        });

        // These dialog listeners are set again on every bind, and the last assignment wins. None
        // of them depends on position; they rely on the static snapshot instead.
        dialog.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.dispute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.msg.setText("");
                dialog2.show();
            }
        });

        dialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        dialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message stops here, but a message of only spaces passes.
                if (dialog2.msg.getText().toString().isEmpty()) {
                    SnackBar.ShowSnackbar(dialog2.rl, "Enter a message", context);
                } else if (Utils.isNetworkConnectedAvail(context)) {
                    // Dismissing the dialog keeps its text, which adddispute still reads from
                    // dialog2.msg.
                    dialog2.dismiss();
                    loader.show();
                    adddispute();
                } else {
                    SnackBar.ShowSnackbar(dialog.rl, "No Internet Connection", context);
                }
            }
        });

        dialog.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the close button so it is not drawn into the PDF capture; createPdf shows
                // it again.
                dialog.close.setVisibility(View.GONE);
                takeScreenShot();

            }
        });

        dialog.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the snapshot of the last tapped row, not necessarily this row's record.
                Bitmap bitmap = getBitmapFromView();
                try {
                    File file = Utils.getCompressed(context, bitmap);
                    Utils.shareImage(context, file, "I have completed a transaction!");
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Unable to share the transaction", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Renders the invoice layout off-screen into a bitmap for sharing.
    private Bitmap getBitmapFromView() {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final RelativeLayout viewToConvert = new RelativeLayout(context);
        inflater.inflate(R.layout.dialog_invoiceshare, viewToConvert, true);
        TextView mob = viewToConvert.findViewById(R.id.mob);
        TextView op = viewToConvert.findViewById(R.id.op);
        TextView amt = viewToConvert.findViewById(R.id.amt);
        TextView tid = viewToConvert.findViewById(R.id.tid);
        TextView lid = viewToConvert.findViewById(R.id.lid);
        TextView date = viewToConvert.findViewById(R.id.date);
        TextView status = viewToConvert.findViewById(R.id.status);
        TextView oname = viewToConvert.findViewById(R.id.oname);

        mob.setText(mnumber);
        op.setText(opname);
        amt.setText("₹ " + amount);
        tid.setText(opid);
        lid.setText(live_id);
        date.setText(datetime);
        oname.setText(outletName);
        if (status_.contentEquals("Success")) {
            status.setText(status_);
            status.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (status_.contentEquals("Pending")) {
            status.setText(status_);
            status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status_.contentEquals("Failed")) {
            status.setText(status_);
            status.setTextColor(context.getResources().getColor(R.color.red));
        }

        // UNSPECIFIED specs let the layout take its natural size; layout() must run before draw,
        // or the children have no bounds to paint into.
        viewToConvert.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewToConvert.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        viewToConvert.layout(0, 0, viewToConvert.getMeasuredWidth(), viewToConvert.getMeasuredHeight());

        // The bitmap uses the measured size, so it matches the invoice's wrapped content exactly.
        final Bitmap bitmap = Bitmap.createBitmap(viewToConvert.getMeasuredWidth(),
                viewToConvert.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        viewToConvert.draw(canvas);

        return bitmap;
    }

    /**
     * Sends a dispute for the last tapped transaction (opid) with the typed message, userId and
     * token; auth_key goes in the Authentication header. Replies arrive on Retrofit's callback
     * thread, where the loader is cancelled and a snackbar is shown on the detail dialog.
     */
    private void adddispute() {
        HashMap<String, String> header_map = new HashMap<>();
        header_map.put("Authentication", auth_key);
        GetDataService dataService = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        final getadddispute_dto.MOBILEAPPLICATION mobileapplication = new getadddispute_dto.MOBILEAPPLICATION(userId,
                opid, dialog2.msg.getText().toString(), token);
        final CustomLoader shownLoader = loader;
        dataService.getresadddispute(header_map, new getadddispute_dto(mobileapplication)).enqueue(new retrofit2.Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                getadddisputeres_dto disputeRes = response.body();
                // A missing body, for example from a non-2xx reply, only cancels the loader and
                // shows no message.
                if (disputeRes == null) {
                    shownLoader.cancel();
                    return;
                }
                if (disputeRes.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // On success the returned balance is stored at once with commit(), so later
                    // reads of currentBalance see it.
                    preferences.edit().putString("currentBalance", disputeRes.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    shownLoader.cancel();
                    String msg = disputeRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(dialog.rl, msg, context);
                } else if (disputeRes.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    shownLoader.cancel();
                    String msg = disputeRes.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(dialog.rl, msg, context);
                }
            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                shownLoader.cancel();
                SnackBar.ShowSnackbar(dialog.rl, "Dispute not submitted, please try again", context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tid, amount, mobile, date, operator, status;
        LinearLayout rl;
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            tid = view.findViewById(R.id.tid);
            amount = view.findViewById(R.id.bal);
            date = view.findViewById(R.id.date);
            mobile = view.findViewById(R.id.mob);
            operator = view.findViewById(R.id.operator);
            status = view.findViewById(R.id.status);
            img = view.findViewById(R.id.imageView);
        }
    }

    /**
     * Parses the timestamp as whole seconds; the cast needs a String at runtime. The pattern gives
     * a two-digit day, the full month name and a four-digit year, in the device's default time
     * zone.
     */
    public String getDate_(CharSequence timeStamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) timeStamp) * 1000L);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    public String getTime_(CharSequence timeStamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) timeStamp) * 1000L);
        // Twelve-hour time with an AM/PM marker and a trailing space; for example, 14:05 gives
        // "02:05 PM ".
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }

    /**
     * Builds a unique path in a folder named after the app at the external storage root. mkdir
     * creates only that last folder level, and the app name plus the current millisecond count
     * names the file. It then captures dialog.pdf at its current on-screen size, so the dialog
     * must already be laid out.
     */
    private void takeScreenShot() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + context.getResources().getString(R.string.app_name) + "/");
        if (!file.exists()) {
            file.mkdir();
        }
        path = file.getAbsolutePath();
        path = path + "/" + context.getResources().getString(R.string.app_name) + System.currentTimeMillis()
                + ".pdf";
        pdfBitmap = loadBitmapFromView(dialog.pdf, dialog.pdf.getWidth(), dialog.pdf.getHeight());

        createPdf();
    }

    /**
     * Writes one page whose size equals the bitmap's pixel size. It fills the page white and draws
     * the capture at the origin, so transparent areas print white.
     */
    private void createPdf() {
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pdfBitmap.getWidth(), pdfBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);
        // Scaling to the bitmap's own width and height keeps its size unchanged.
        Bitmap bitmap = Bitmap.createScaledBitmap(pdfBitmap, pdfBitmap.getWidth(), pdfBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        File myFile = new File(path);

        try (FileOutputStream out = new FileOutputStream(myFile)) {
            // A failed write deletes any partial file and tells the user. openGeneratedPDF then
            // finds no file and opens nothing.
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            myFile.delete();
            Toast.makeText(context, "Unable to save the PDF", Toast.LENGTH_LONG).show();
        }

        // The document is closed after writing whether or not the write succeeded. Showing close
        // again undoes the hiding done before the capture.
        document.close();
        dialog.close.setVisibility(View.VISIBLE);
        openGeneratedPDF(path);

    }

    /**
     * Draws v into a new ARGB_8888 bitmap of the given size; Bitmap.createBitmap throws if width
     * or height is zero or less.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }


    private void openGeneratedPDF(String targetPdfURL) {
        File file = new File(targetPdfURL);
        // Nothing is opened when the write failed and the file was deleted.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest.
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            // Lets the viewer app read the content URI without storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Detail dialog for one transaction. Its view references are static, so each construction
     * overwrites them with its own views; they then match the instance the adapter's dialog field
     * holds after onCreateViewHolder.
     */
    public static class AlertDialog extends Dialog {
        public static TextView tid, status, operator, mob, lid, bal;
        public static RelativeLayout close, dispute, rl;
        public static RecyclerView rv;
        public static LinearLayout print, share, pdf;
        public static ImageView stimg;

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
        }
    }

    /**
     * Dispute dialog with a message field and a send button; like the detail dialog, its views are
     * static and each construction replaces them.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close, rl;
        public static TextInputEditText msg;
        public static Button apply;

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
}
