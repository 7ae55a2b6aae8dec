/*
 * Lists transaction records in a RecyclerView and turns a tapped row into a detail dialog from
 * which the user can refresh a DTH transaction, raise a dispute, request and verify a refund OTP,
 * or print and share a receipt. A row tap copies that record into static fields, and every later
 * action reads those fields, so each action works on the last tapped record. The three dialogs are
 * built in onCreateViewHolder and publish their views through static fields, which
 * onBindViewHolder then wires with listeners. Each network call sends an Authentication header
 * plus userId and token from SharedPreferences through Retrofit, and its callback updates the
 * dialog views and cancels the shared loader. A receipt is either a server PDF fetched with
 * DownloadManager and opened when the download completes, or an invoice layout drawn off-screen
 * into a bitmap and written into a one-page PDF.
 */
package com.app.adharmoney.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.CustomLoader;
import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.Classes.SnackBar;
import com.app.adharmoney.Classes.Utils;
import com.app.adharmoney.Dto.Request.RefundPayment_dto;
import com.app.adharmoney.Dto.Request.RefundPaymentotp_dto;
import com.app.adharmoney.Dto.Request.downloadreceipt_dto;
import com.app.adharmoney.Dto.Request.get_refreshdto;
import com.app.adharmoney.Dto.Request.getadddispute_dto;
import com.app.adharmoney.Dto.Request.order_detailreq_dto;
import com.app.adharmoney.Dto.Response.GetCertificateRes;
import com.app.adharmoney.Dto.Response.GetOrderdetailRes;
import com.app.adharmoney.Dto.Response.get_refresh_res;
import com.app.adharmoney.Dto.Response.getadddisputeres_dto;
import com.app.adharmoney.Dto.Response.refundotp_res_dto;
import com.app.adharmoney.Dto.Response.transaction_historyres_dto;
import com.app.adharmoney.Network.RetrofitClientInstance;
import com.app.adharmoney.R;
import com.app.adharmoney.Retrofit.GetDataService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * RecyclerView adapter over transaction records that also owns the detail, dispute and OTP dialogs
 * and every network action started from them.
 */
public class transaction_history_adapter extends RecyclerView.Adapter<transaction_history_adapter.MyViewHolder> {
    Context context;
    /**
     * Progress overlay shown before the dispute and refund calls; their callbacks cancel it, and
     * so does the download-complete path in openDownloadedAttachment.
     */
    CustomLoader loader;
    /**
     * Recreated on each onCreateViewHolder call, so these always hold the most recently built
     * dialogs, the same ones the static view fields point to.
     */
    AlertDialog dialog;
    AlertDialog2 dialog2;
    AlertDialogOtp dialog_otp;
    SharedPreferences preferences;
    /**
     * Filled from SharedPreferences in onCreateViewHolder and null until then; every request reads
     * auth_key for the Authentication header and sends userId and token in its body.
     */
    String auth_key,userId,token,outletName;
    /**
     * Target file of the generated PDF; takeScreenShot sets it and createPdf and openGeneratedPDF
     * read it, so takeScreenShot must run first.
     */
    private String path;
    /**
     * Invoice image from getBitmapFromView, set in takeScreenShot and read by createPdf to size
     * and draw the PDF page.
     */
    private Bitmap screenshotBitmap;
    /**
     * Keeps the download receiver from being registered twice; downloadFile sets it and the
     * receiver clears it after unregistering itself.
     */
    private boolean receiverRegistered;
    public static String get_complain;
    /**
     * Static, so the list passed to the latest constructor is the one every adapter instance reads
     * from; the reference is stored, not copied.
     */
    public static List<transaction_historyres_dto.Record> history;
    public static List<transaction_historyres_dto.MOBILEAPPLICATION> mobHistory;
/**
 * Snapshot of the tapped row written by the row click listener and read by the refund, dispute,
 * print, share and invoice-bitmap code, so they always act on the most recently tapped record.
 */
public static String opname,type,opid,status_,mnumber,amount,imgop,transactionId;
/**
 * ts is the raw transaction time, a string of seconds since the epoch; datetime is the same time
 * already formatted as date plus time for the invoice.
 */
public static String live_id,ts,datetime;


    /**
     * Runs once per registration: when a download finishes it opens the file by the id carried in
     * the broadcast, then unregisters itself and clears receiverRegistered so the next
     * downloadFile call registers again.
     */
    BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)){
                // The default of 0 is used when the broadcast has no id; the query in
                // openDownloadedAttachment then matches nothing and only the loader is cancelled.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, 0);

                openDownloadedAttachment(context, downloadId);
                // The receiver was registered on the adapter's context, so it is unregistered
                // there and not on the context passed to onReceive.
                transaction_history_adapter.this.context.unregisterReceiver(this);
                receiverRegistered = false;
            }
        }
    };

    /**
     * Puts the caller's list into the static history field, replacing the list for every instance
     * of this adapter.
     */
    public transaction_history_adapter(Context context, List<transaction_historyres_dto.Record> history) {
        this.context=context;
        this.history=history;
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the given size, at 4 bytes per pixel, so 1080 x
     * 1920 takes about 8.3 MB. The view must already be measured and laid out or it draws nothing
     * useful, and a width or height of zero makes createBitmap throw.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }
    @NonNull
    @Override
    public transaction_history_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_history_customlist_, parent, false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // A new loader is created for each view holder, and the field keeps only the latest, which
        // is the one the callbacks cancel.
        loader=new CustomLoader(parent.getContext(),android.R.style.Theme_Translucent_NoTitleBar);

        // Credentials are read again each time a holder is created, so a value saved in
        // preferences after the adapter was built is picked up by the next holder.
        preferences= context.getSharedPreferences("Mypreference",Context.MODE_PRIVATE);
        auth_key= preferences.getString("authoKey",null);
        userId= preferences.getString("userId",null);
        token= preferences.getString("tokenNumber",null);
        outletName= preferences.getString("outletName",null);
        // Constructing the dialogs reassigns their static view fields, so from here on every
        // AlertDialog, AlertDialog2 and AlertDialogOtp static view belongs to these newest
        // instances, the same ones held in dialog, dialog2 and dialog_otp.
        dialog = new AlertDialog(parent.getContext(), R.style.ThemeDialogCustom);
        dialog2 = new AlertDialog2(parent.getContext(), R.style.ThemeDialogCustom);
        dialog_otp = new AlertDialogOtp(parent.getContext(), R.style.ThemeDialogCustom);

        // Only the detail dialog gets the open and close animation; the dispute and OTP dialogs
        // use the theme's default.
        dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
        return new MyViewHolder(view);
    }

    /**
     * Fills one row, then sets the row tap listener and the listeners on the shared dialog views.
     * Because setOnClickListener replaces any earlier listener, every bind re-wires the same
     * dialog buttons, and the binding that ran last owns them.
     */
    @Override
    public void onBindViewHolder(@NonNull transaction_history_adapter.MyViewHolder holder, final int position) {
        holder.tid.setText("Trans ID : "+history.get(position).getTransactionNumber());
        // The time string is parsed as seconds; if it is null or not a number, parsing throws, the
        // date line is not updated, and a recycled row keeps the date it showed before.
        try {
            holder.date.setText(getDate_(history.get(position).getTransactionTime())+" | "+getTime_(history.get(position).getTransactionTime()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        holder.operator.setText(history.get(position).getOperatorName());
        holder.mobile.setText(history.get(position).getAccountNumber());
        holder.tramt.setText("₹ "+history.get(position).getTransactionAmount());

        // Only the exact, case-sensitive values Success, Pending and Failed change the status text
        // and colour; any other value leaves the recycled row's previous status on screen.
        if (history.get(position).getStatus().contentEquals("Success")){
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (history.get(position).getStatus().contentEquals("Pending")){
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (history.get(position).getStatus().contentEquals("Failed")){
            holder.status.setText(history.get(position).getStatus());
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
        }

        // fit() sizes the image to the ImageView after layout; both callbacks are empty, so a
        // failed load just leaves the view as it was.
        Picasso.get().load(history.get(position).getOperatorIcon()).fit().into(holder.img, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        dialog.close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Hides refresh, dispute and refund first, so each shows only when a check below turns it
        // back on for this record. It then copies the record into the static snapshot fields that
        // the action buttons read.
        holder.rl.setOnClickListener(view -> {
            AlertDialog.refresh.setVisibility(View.GONE);
            Log.d("kok---","tid:  "+history.get(position).getTransactionId());
            AlertDialog.dispute.setVisibility(View.GONE);
            AlertDialog.refund.setVisibility(View.GONE);
            transactionId=history.get(position).getTransactionId();
            opname=history.get(position).getOperatorName();
            type=history.get(position).getOperatorType();
            // opid holds the same transaction id as transactionId; dthRefresh and adddispute read
            // opid, while refund and receipt code read transactionId.
            opid=history.get(position).getTransactionId();
            status_=history.get(position).getStatus();
            amount=history.get(position).getTransactionAmount();
            mnumber=history.get(position).getAccountNumber();
            imgop=history.get(position).getOperatorIcon();
            live_id=history.get(position).getLiveId();
            ts=history.get(position).getTransactionTime();
            // The formatted date and time are kept for the invoice bitmap, which shows them in the
            // same "date | time" form as the row.
            datetime=getDate_(history.get(position).getTransactionTime())+" | "+getTime_(history.get(position).getTransactionTime());

            //check for shopping
            if (history.get(position).getOperatorType().contentEquals("Shopping")){
                // A Shopping record with a nonzero service id is a store order; that id is sent as
                // the order id. For example, "0" hides the order card, and "1234" shows it with a
                // shimmer and fetches order 1234. Any other operator type also hides the card.
                if (Integer.parseInt(history.get(position).getServiceId())!=0){
                    //fetch Order API
                    AlertDialog.cv.setVisibility(View.VISIBLE);
                    AlertDialog.canceled.setVisibility(View.GONE);
                    AlertDialog.rll_status.setVisibility(View.GONE);
                    AlertDialog.mShimmerViewContainer.startShimmerAnimation();
                    getOrderDetails(history.get(position).getServiceId());
                } else {
                    //rv gone
                    AlertDialog.cv.setVisibility(View.GONE);
                }
            } else {
                //rv gone
                AlertDialog.cv.setVisibility(View.GONE);
            }

            // For operator types other than DTH, refresh stays hidden from the reset above. Worked
            // case: a record from three calendar days ago gives 3 and shows the button; one from
            // six days ago gives 6 and hides it.
            if (type.contentEquals("DTH")){
                // The DTH refresh button shows only for transactions 0 to 5 calendar days old (see
                // getDaysFromToday). Older ones hide it.
                if (getDaysFromToday(ts)>5){
                    AlertDialog.refresh.setVisibility(View.GONE);
                }  else {
                    AlertDialog.refresh.setVisibility(View.VISIBLE);
                }
            }

            AlertDialog.tid.setText("Trans ID : "+history.get(position).getTransactionNumber());
            AlertDialog.operator.setText(history.get(position).getOperatorName());
            AlertDialog.bal.setText("₹ "+history.get(position).getTransactionAmount());
            AlertDialog.mob.setText(history.get(position).getAccountNumber());
            AlertDialog.lid.setText(history.get(position).getLiveId());
            // The operator icon URL saved in imgop loads into the dialog header; both callbacks
            // are empty.
            Picasso.get().load(imgop).fit().into(AlertDialog.opimg, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });
           // Dispute is offered only on successful transactions, and refund only when the operator
           // is also Money Transfer. The status picks the text colour and the icon: check for
           // Success, clock for Pending, cancel for Failed.
           if (history.get(position).getStatus().contentEquals("Success")){
                AlertDialog.dispute.setVisibility(View.VISIBLE);
                if (opname.contentEquals("Money Transfer")){
                    AlertDialog.refund.setVisibility(View.VISIBLE);
                }
                AlertDialog.status.setText(history.get(position).getStatus());
                AlertDialog.status.setTextColor(context.getResources().getColor(R.color.dgreen));
               AlertDialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check));
            } else if (history.get(position).getStatus().contentEquals("Pending")){
                AlertDialog.status.setText(history.get(position).getStatus());
                AlertDialog.status.setTextColor(context.getResources().getColor(R.color.yellow));
               AlertDialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_clock_));
            } else if (history.get(position).getStatus().contentEquals("Failed")){
                AlertDialog.status.setText(history.get(position).getStatus());
                AlertDialog.status.setTextColor(context.getResources().getColor(R.color.red));
               AlertDialog.stimg.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel_));
            }
            // Shown only after every field is filled, so the dialog never opens with data from the
            // previous record.
            dialog.show();
        });

        // Swaps the refresh icon for a small spinner until dthRefresh's callback swaps them back.
        AlertDialog.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.refimg.setVisibility(View.GONE);
                AlertDialog.smallLoader.setVisibility(View.VISIBLE);
                dthRefresh(opid);
            }
        });

        // Opens the OTP dialog only when a network is available; the OTP field is cleared whether
        // the dialog opened or not.
        AlertDialog.refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkConnectedAvail(context)){
                    dialog_otp.show();
                } else {
                    SnackBar.ShowSnackbar(AlertDialog.rl,"No Internet Connection",context);
                }
                AlertDialogOtp.msg.setText("");
            }
        });
        // Requests the refund OTP; the loader shown here is cancelled by refundOtp's callback on
        // every path it handles.
        AlertDialogOtp.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkConnectedAvail(context)){
                    loader.show();
                    refundOtp();
                } else {
                    Toast.makeText(context,"No Internet Connection",Toast.LENGTH_SHORT).show();
                }
                AlertDialogOtp.msg.setText("");
            }
        });

        AlertDialogOtp.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_otp.dismiss();
            }
        });

        // An empty OTP is rejected with a toast and no request is sent; otherwise the typed code
        // goes to refundVerifyOtp.
        AlertDialogOtp.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AlertDialogOtp.msg.getText().toString().isEmpty()){
                    Toast.makeText(context,"Enter OTP",Toast.LENGTH_SHORT).show();
                }else {
                    if (Utils.isNetworkConnectedAvail(context)) {
                        loader.show();
                        refundVerifyOtp(AlertDialogOtp.msg.getText().toString());
                    } else {
                        SnackBar.ShowSnackbar(AlertDialog.rl,"No Internet Connection",context);
                    }
                }

            }
        });

        // The message field is cleared before showing, so each dispute starts blank.
        AlertDialog.dispute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog2.msg.setText("");
                dialog2.show();
            }
        });

        AlertDialog2.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        // The dispute dialog is dismissed before the request, so the result snackbar is shown on
        // the detail dialog's root view. adddispute reads the message straight from
        // AlertDialog2.msg when it builds the request.
        AlertDialog2.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AlertDialog2.msg.getText().toString().isEmpty()){
                    SnackBar.ShowSnackbar(AlertDialog2.rl,"Enter a message",context);
                }else {
                    if (Utils.isNetworkConnectedAvail(context)){
                        dialog2.dismiss();
                        loader.show();
                        adddispute();
                    } else {
                        SnackBar.ShowSnackbar(AlertDialog.rl,"No Internet Connection",context);
                    }
                }

            }
        });

        // Money Transfer receipts are downloaded from the server; every other operator's receipt
        // is drawn locally from the invoice layout into a PDF. The close button is hidden before
        // the local path runs and createPdf makes it visible again.
        AlertDialog.print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (opname.contentEquals("Money Transfer")){
                    getReceipt(transactionId);
                } else {
                    //pdf take screenshot
                    AlertDialog.close.setVisibility(View.GONE);
                    takeScreenShot();
                }
            }
        });

        // Money Transfer also downloads the server PDF here, the same as print; other operators
        // share a compressed image of the invoice layout with a fixed caption.
        AlertDialog.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (opname.contentEquals("Money Transfer")){
                    getReceipt(transactionId);
                } else {
                    //image take screenshot share
                    Bitmap bitmap = getBitmapFromView();
                    try {
                        Utils.shareImage(context,Utils.getCompressed(context,bitmap),"I have completed a transaction!");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the receipt of the given transaction id. On Success it downloads the
     * returned URL as Receipt_ plus the current epoch milliseconds plus .pdf; the
     * download-complete receiver opens the file and cancels the loader. On Fail it cancels the
     * loader and shows the server message.
     */
    private void getReceipt(String transactionId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        downloadreceipt_dto.MOBILEAPPLICATION mobRq = new downloadreceipt_dto.MOBILEAPPLICATION(userId,transactionId,token);
        downloadreceipt_dto dto=new downloadreceipt_dto(mobRq);
        Call<GetCertificateRes> res=service.getReceipt(map,dto);
        // Logs the request body and URL; request() works on a call that has not been enqueued yet.
        Log.d("kok---","------   "+new Gson().toJson(dto));
        Log.d("kok---","---url   "+res.request().url());

        res.enqueue(new retrofit2.Callback<GetCertificateRes>() {
            @Override
            public void onResponse(Call<GetCertificateRes> call, Response<GetCertificateRes> response) {
                GetCertificateRes res = response.body();
                // Retrofit gives a null body for non-2xx responses or an empty body, so this ends
                // the attempt with only the loader cancelled.
                if (res == null) {
                    loader.cancel();
                    return;
                }
                Log.d("kok---","------   "+new Gson().toJson(res));
                if (res.getMobileApplication().getResponse().equals("Success")){
                    String url=res.getMobileApplication().getCertUrl();
                    Log.d("kok---","---rcpt url   "+url);
                    String filename="Receipt_"+System.currentTimeMillis()+".pdf";
                    downloadFile(url,filename);
                }else {
                    loader.cancel();
                    String msg = res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl,msg,context);
                }
            }

            @Override
            public void onFailure(Call<GetCertificateRes> call, Throwable t) {
                Log.d("kok---","---err---   "+t.getMessage());
            }
        });
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it registers the completion receiver once,
     * then enqueues a download into the public Downloads folder under fileName, with a
     * notification that stays after completion.
     */
    public void downloadFile(String url,String fileName){
        //check for invalid url
        try {
            if (url != null && !url.isEmpty()) {
                Uri uri = Uri.parse(url);
                if (!receiverRegistered) {
                    context.registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    receiverRegistered = true;
                }
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setMimeType("application/pdf");
                request.setTitle(fileName);
                request.setDescription("Downloading Receipt..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // When external storage is not available this throws IllegalStateException, which
                // the catch below turns into a toast.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // The returned download id is not stored; the receiver takes the id from the
                // completion broadcast.
                manager.enqueue(request);
            }
        }catch (IllegalStateException e)
        {
            Toast.makeText(context, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the finished download by id and opens it only when its status is successful and it
     * has a local URI. The cursor is closed and the loader cancelled in every case, including an
     * empty result.
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        cursor.close();
        loader.cancel();
    }

    /**
     * Opens a downloaded file in whatever app handles its MIME type; a null URI does nothing and a
     * missing viewer shows a toast.
     */
    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if(attachmentUri!=null) {
            // Get Content Uri.
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                // FileUri - Convert it to contentUri.
                File file = new File(attachmentUri.getPath());
                attachmentUri = FileProvider.getUriForFile(Objects.requireNonNull(context), "com.app.adharmoney.provider", file);

            }

            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // Gives the viewer temporary read access to the content URI; without it the viewer
            // cannot open a FileProvider URI.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, " unable_to_open_file", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches a store order and sets the four-step tracker in the detail dialog: circles ord_ll,
     * pack_ll, ship_ll, del_ll, connectors v1 to v3, and one icon per step. For example, Packed
     * fills the ordered circle, shows icon2, turns v1 green and leaves v2 and v3 grey. It then
     * lists the order items and stops the shimmer.
     */
    private void getOrderDetails(String orderId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        order_detailreq_dto.MOBILEAPPLICATION mobRq = new order_detailreq_dto.MOBILEAPPLICATION(userId,orderId,token);
        order_detailreq_dto dto=new order_detailreq_dto(mobRq);
        service.getresorderDetail(map,dto).enqueue(new retrofit2.Callback<GetOrderdetailRes>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<GetOrderdetailRes> call, Response<GetOrderdetailRes> response) {

                GetOrderdetailRes res = response.body();
                // A null body stops and hides the shimmer and leaves the order card without items.
                if (res == null) {
                    AlertDialog.mShimmerViewContainer.stopShimmerAnimation();
                    AlertDialog.mShimmerViewContainer.setVisibility(View.GONE);
                    return;
                }
                if (res.getMobileApplication().getResponse().equals("Success")){
                    //if orderStatus = canceled -> rll_status gone and cancel textview visible
                    if (res.getMobileApplication().getOrderStatus().contentEquals("Ordered")){
                        AlertDialog.icon1.setVisibility(View.VISIBLE);
                        AlertDialog.del_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        AlertDialog.pack_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        AlertDialog.ship_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        AlertDialog.v1.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        AlertDialog.v2.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        AlertDialog.v3.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        AlertDialog.icon2.setVisibility(View.GONE);
                        AlertDialog.icon3.setVisibility(View.GONE);
                        AlertDialog.icon4.setVisibility(View.GONE);
                        AlertDialog.canceled.setVisibility(View.GONE);
                        AlertDialog.rll_status.setVisibility(View.VISIBLE);
                    }else if (res.getMobileApplication().getOrderStatus().contentEquals("Packed")){
                        AlertDialog.ord_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.del_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        AlertDialog.ship_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        AlertDialog.icon2.setVisibility(View.VISIBLE);
                        AlertDialog.v1.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.v2.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        AlertDialog.v3.setBackgroundColor(context.getResources().getColor(R.color.txtgrey));
                        AlertDialog.icon1.setVisibility(View.GONE);
                        AlertDialog.icon3.setVisibility(View.GONE);
                        AlertDialog.icon4.setVisibility(View.GONE);
                        AlertDialog.canceled.setVisibility(View.GONE);
                        AlertDialog.rll_status.setVisibility(View.VISIBLE);
                    } else if (res.getMobileApplication().getOrderStatus().contentEquals("Shipped")){
                        AlertDialog.ord_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.pack_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.del_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_borderblue));
                        AlertDialog.icon3.setVisibility(View.VISIBLE);
                        AlertDialog.v1.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.v2.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.v3.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.icon1.setVisibility(View.GONE);
                        AlertDialog.icon2.setVisibility(View.GONE);
                        AlertDialog.icon4.setVisibility(View.GONE);
                        AlertDialog.canceled.setVisibility(View.GONE);
                        AlertDialog.rll_status.setVisibility(View.VISIBLE);
                    } else if (res.getMobileApplication().getOrderStatus().contentEquals("Delivered")){
                        AlertDialog.ord_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.pack_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.ship_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.icon4.setVisibility(View.VISIBLE);
                        AlertDialog.v1.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.v2.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.v3.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.icon1.setVisibility(View.GONE);
                        AlertDialog.icon3.setVisibility(View.GONE);
                        AlertDialog.icon2.setVisibility(View.GONE);
                        AlertDialog.canceled.setVisibility(View.GONE);
                        AlertDialog.rll_status.setVisibility(View.VISIBLE);
                    } else if (res.getMobileApplication().getOrderStatus().contentEquals("Delivered")){
                        AlertDialog.ord_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.pack_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.ship_ll.setBackground(context.getResources().getDrawable(R.drawable.circular_blue));
                        AlertDialog.icon4.setVisibility(View.VISIBLE);
                        AlertDialog.v1.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.v2.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.v3.setBackgroundColor(context.getResources().getColor(R.color.dgreen));
                        AlertDialog.icon1.setVisibility(View.GONE);
                        AlertDialog.icon3.setVisibility(View.GONE);
                        AlertDialog.icon2.setVisibility(View.GONE);
                        AlertDialog.canceled.setVisibility(View.GONE);
                        AlertDialog.rll_status.setVisibility(View.VISIBLE);
                    } else if (res.getMobileApplication().getOrderStatus().contentEquals("Canceled")){
                        AlertDialog.rll_status.setVisibility(View.GONE);
                        AlertDialog.canceled.setVisibility(View.VISIBLE);
                    }

                    // The item list is built from the whole response; the adapter is replaced on
                    // each fetch.
                    order_Adapter adapter = new order_Adapter(context,res);
                    AlertDialog.rv.setAdapter(adapter);
                    AlertDialog.mShimmerViewContainer.stopShimmerAnimation(); //stops
                    AlertDialog.mShimmerViewContainer.setVisibility(View.GONE);
                } else if (res.getMobileApplication().getResponse().equals("Fail")){

                    AlertDialog.mShimmerViewContainer.stopShimmerAnimation(); //stops
                    AlertDialog.mShimmerViewContainer.setVisibility(View.GONE);
                    String msg = res.getMobileApplication().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl,msg,context);

                }
            }

            @Override
            public void onFailure(Call<GetOrderdetailRes> call, Throwable t) {
                AlertDialog.mShimmerViewContainer.stopShimmerAnimation(); //stops
                AlertDialog.mShimmerViewContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the server to refresh the DTH transaction with this id. A null body, Success, Fail and
     * a network failure each bring back the refresh icon and hide the spinner; Success and Fail
     * also show the server message.
     */
    private void dthRefresh(String transactionId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        get_refreshdto.MOBILEAPPLICATION mobRq = new get_refreshdto.MOBILEAPPLICATION(userId,transactionId,token);
        get_refreshdto dto=new get_refreshdto(mobRq);
        service.dth_refresh(map,dto).enqueue(new retrofit2.Callback<get_refresh_res>() {
            @Override
            public void onResponse(Call<get_refresh_res> call, Response<get_refresh_res> response) {

             get_refresh_res res = response.body();
             if (res == null) {
                 AlertDialog.refimg.setVisibility(View.VISIBLE);
                 AlertDialog.smallLoader.setVisibility(View.GONE);
                 return;
             }
             if (res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                 String msg = res.getMOBILEAPPLICATION().getMessage();
                 SnackBar.ShowSnackbar(AlertDialog.rl,msg,context);
                 AlertDialog.refimg.setVisibility(View.VISIBLE);
                 AlertDialog.smallLoader.setVisibility(View.GONE);
             } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                 String msg = res.getMOBILEAPPLICATION().getMessage();
                 AlertDialog.refimg.setVisibility(View.VISIBLE);
                 AlertDialog.smallLoader.setVisibility(View.GONE);
                 SnackBar.ShowSnackbar(AlertDialog.rl,msg,context);
             }
            }

            @Override
            public void onFailure(Call<get_refresh_res> call, Throwable t) {
                AlertDialog.refimg.setVisibility(View.VISIBLE);
                AlertDialog.smallLoader.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inflates the invoice layout into a new detached RelativeLayout, fills it from the static
     * fields of the last tapped record and the outlet name, measures it at its natural size, lays
     * it out and draws it into a bitmap of exactly that size. If it measures 720 x 1100, the
     * bitmap takes about 3.2 MB.
     */
    private Bitmap getBitmapFromView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        RelativeLayout view = new RelativeLayout(context);
        inflater.inflate(R.layout.dialog_invoiceshare, view, true);

        TextView mob=view.findViewById(R.id.mob);
        TextView op=view.findViewById(R.id.op);
        TextView amt=view.findViewById(R.id.amt);
        TextView tid=view.findViewById(R.id.tid);
        TextView lid=view.findViewById(R.id.lid);
        TextView date=view.findViewById(R.id.date);
        TextView status=view.findViewById(R.id.status);
        TextView oname=view.findViewById(R.id.oname);
        TextView lidtv=view.findViewById(R.id.lidtv);

        mob.setText(mnumber);
        op.setText(opname);
        amt.setText("₹ "+amount);
        tid.setText(opid);
        lid.setText(live_id);
        date.setText(datetime);
        oname.setText(outletName);
        // As in the row, only Success, Pending and Failed set the status text and colour; other
        // values leave the layout's default text.
        if (status_.contentEquals("Success")){
            status.setText(status_);
            status.setTextColor(context.getResources().getColor(R.color.dgreen));
        } else if (status_.contentEquals("Pending")){
            status.setText(status_);
            status.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (status_.contentEquals("Failed")){
            status.setText(status_);
            status.setTextColor(context.getResources().getColor(R.color.red));
        }

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With UNSPECIFIED the size argument is ignored and the view reports the size its content
        // needs.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        //Cause the view to re-layout
        view.measure(measuredWidth, measuredHeight);
        // A detached view is never laid out by the system, so measure and layout must run here or
        // the draw below has zero-sized children.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        //Create a bitmap backed Canvas to draw the view into
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        view.draw(c);

        return b;
    }

    /**
     * Transaction detail dialog. Its views are static so adapter code can reach them without a
     * dialog reference, and each construction points them at the newest instance. canceled and
     * cancel both refer to the R.id.cancel view.
     */
    public static class AlertDialog extends Dialog {
        LinearLayoutManager linearLayoutManager;
        public static RelativeLayout close,rl,dispute,refund,refresh,canceled;
        public static ProgressBar smallLoader;
        public static RecyclerView rv;
        public static TextView tid,operator,mob,bal,status,lid,stat;
        public static LinearLayout print,share,pdf,ord_ll,pack_ll,ship_ll,del_ll;
        public static RelativeLayout rll_status,cancel;
        public static View v1,v2,v3;
        public static ImageView refimg,stimg,opimg,icon1,icon2,icon3,icon4;
        public static CardView cv;
        public static ShimmerFrameLayout mShimmerViewContainer;

        /**
         * Suppresses lint's view-cast warning for the findViewById assignments to the static
         * fields below.
         */
        @SuppressLint("WrongViewCast")
        public AlertDialog(@NonNull Context context,int style) {
            super(context,style);
            setContentView(R.layout.dialog_recharge);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            close = findViewById(R.id.back);
            dispute = findViewById(R.id.dispute);
            refund = findViewById(R.id.refund);
            canceled = findViewById(R.id.cancel);
            refresh = findViewById(R.id.refresh);
            rl = findViewById(R.id.rl);
            smallLoader = findViewById(R.id.loaderSmall);
            tid = findViewById(R.id.tid);
            rv = findViewById(R.id.cart_list);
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
            refimg = findViewById(R.id.refimg);
            cv = findViewById(R.id.cv2);
            mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
            ord_ll = findViewById(R.id.ord_ll);
            pack_ll = findViewById(R.id.pack_ll);
            ship_ll = findViewById(R.id.ship_ll);
            del_ll = findViewById(R.id.del_ll);
            rll_status = findViewById(R.id.rll_);
            cancel = findViewById(R.id.cancel);
            icon1 = findViewById(R.id.icon1);
            icon2 = findViewById(R.id.icon2);
            icon3 = findViewById(R.id.icon3);
            icon4 = findViewById(R.id.icon4);
            v1 = findViewById(R.id.vw1);
            v2 = findViewById(R.id.vw2);
            v3 = findViewById(R.id.vw3);

            // The order item list gets a vertical linear layout here once; getOrderDetails only
            // swaps its adapter.
            linearLayoutManager= new LinearLayoutManager(context);
            rv.setLayoutManager(linearLayoutManager);

        }
    }
    /**
     * Dispute dialog: msg holds the complaint text and apply, bound to R.id.send, submits it; its
     * views are static and are reassigned on each construction, like the detail dialog's.
     */
    public static class AlertDialog2 extends Dialog {
        public static RelativeLayout close,rl;
        public static TextInputEditText msg;
        public static Button apply;
        @SuppressLint("WrongViewCast")
        public AlertDialog2(@NonNull Context context, int style) {
            super(context,style);
            setContentView(R.layout.dialog_dispute);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            rl = findViewById(R.id.rl);
            apply = findViewById(R.id.send);
            msg = findViewById(R.id.msg);
        }
    }
    /**
     * Refund OTP dialog: send asks for an OTP, apply, bound to R.id.transferBtn, submits the code
     * typed into msg, which is bound to R.id.otp.
     */
    public static class AlertDialogOtp extends Dialog {
        public static RelativeLayout close,rl;
        public static TextInputEditText msg;
        public static Button apply;
        public static TextView send;
        @SuppressLint("WrongViewCast")
        public AlertDialogOtp(@NonNull Context context, int style) {
            super(context,style);
            setContentView(R.layout.dialog_otp_dmt);
            ReplaceFont.ReplaceDefaultFont(getContext(), "SERIF",  "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            close = findViewById(R.id.back);
            rl = findViewById(R.id.rl);
            send = findViewById(R.id.send);
            apply = findViewById(R.id.transferBtn);
            msg = findViewById(R.id.otp);
        }
    }
    /**
     * Files a dispute for the tapped transaction (opid) with the typed message. On Success the
     * server's current balance is saved to preferences with commit, which writes synchronously
     * before the snackbar shows; Success, Fail, a null body and a network failure all cancel the
     * loader.
     */
    private void adddispute() {
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        getadddispute_dto.MOBILEAPPLICATION mobRq = new getadddispute_dto.MOBILEAPPLICATION(userId,opid,AlertDialog2.msg.getText().toString(),token);
        getadddispute_dto dto=new getadddispute_dto(mobRq);
        service.getresadddispute(map,dto).enqueue(new retrofit2.Callback<getadddisputeres_dto>() {
            @Override
            public void onResponse(Call<getadddisputeres_dto> call, Response<getadddisputeres_dto> response) {
                getadddisputeres_dto res = response.body();
                if (res == null) {
                    loader.cancel();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl,msg,context);
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    SnackBar.ShowSnackbar(AlertDialog.rl,msg,context);
                }
            }

            @Override
            public void onFailure(Call<getadddisputeres_dto> call, Throwable t) {
                loader.cancel();
            }
        });
    }

    /**
     * Requests a refund OTP for the tapped transactionId. On Success the OTP dialog stays open so
     * the user can type the code; Fail, a null body or a network failure close it. Success also
     * saves the current balance returned by the server.
     */
    private void refundOtp() {
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        RefundPayment_dto.MOBILEAPPLICATION mobRq = new RefundPayment_dto.MOBILEAPPLICATION(userId,transactionId,token);
        RefundPayment_dto dto=new RefundPayment_dto(mobRq);
        Call<refundotp_res_dto> res = service.getrfundOtp(map,dto);
        Log.d("kok---","-otp--"+new Gson().toJson(dto));
        Log.d("kok---","-otp--"+res.request().url());
        res.enqueue(new retrofit2.Callback<refundotp_res_dto>() {
            @Override
            public void onResponse(Call<refundotp_res_dto> call, Response<refundotp_res_dto> response) {
                refundotp_res_dto res = response.body();
                Log.d("kok---","--otp-"+new Gson().toJson(res));
                if (res == null) {
                    loader.cancel();
                    dialog_otp.dismiss();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context,""+msg,Toast.LENGTH_SHORT).show();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context,""+msg,Toast.LENGTH_SHORT).show();
                    dialog_otp.dismiss();
                }
            }

            @Override
            public void onFailure(Call<refundotp_res_dto> call, Throwable t) {
                loader.cancel();
                Toast.makeText(context,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog_otp.dismiss();
            }
        });
    }
    /**
     * Sends the typed OTP for the tapped transactionId to complete the refund. Success saves the
     * new balance, and Success, Fail, a null body and a network failure all cancel the loader and
     * close the OTP dialog with a toast.
     */
    private void refundVerifyOtp(String s) {
        HashMap<String,String> map = new HashMap<>();
        map.put("Authentication",auth_key);
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        RefundPaymentotp_dto.MOBILEAPPLICATION mobRq = new RefundPaymentotp_dto.MOBILEAPPLICATION(userId,transactionId,s,token);
        RefundPaymentotp_dto dto=new RefundPaymentotp_dto(mobRq);
        Call<refundotp_res_dto> res = service.getrfundverifyOtp(map,dto);
        Log.d("kok---","-verify--"+new Gson().toJson(dto));
        Log.d("kok---","-verify--"+res.request().url());
        res.enqueue(new retrofit2.Callback<refundotp_res_dto>() {
            @Override
            public void onResponse(Call<refundotp_res_dto> call, Response<refundotp_res_dto> response) {
                refundotp_res_dto res = response.body();
                if (res == null) {
                    loader.cancel();
                    dialog_otp.dismiss();
                    return;
                }
                if (res.getMOBILEAPPLICATION().getResponse().equals("Success")){
                    preferences.edit().putString("currentBalance",res.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    loader.cancel();
                    dialog_otp.dismiss();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context,""+msg,Toast.LENGTH_SHORT).show();
                } else if (res.getMOBILEAPPLICATION().getResponse().equals("Fail")){
                    loader.cancel();
                    String msg = res.getMOBILEAPPLICATION().getMessage();
                    Toast.makeText(context,""+msg,Toast.LENGTH_SHORT).show();
                    dialog_otp.dismiss();
                }
            }

            @Override
            public void onFailure(Call<refundotp_res_dto> call, Throwable t) {
                loader.cancel();
                Toast.makeText(context,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                dialog_otp.dismiss();
            }
        });
    }
    /**
     * Counts the static list, so it reflects whichever list the latest constructor stored.
     */
    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * Holds one row's views; rl is the row's clickable root, and the item ids match those of the
     * detail dialog's fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tid, date,tramt ,  operator, status,mobile,amount,liveid;
        ImageView  img;
        LinearLayout rl;
        public MyViewHolder(View itemView) {
            super(itemView);

            rl = itemView.findViewById(R.id.rl);
            tid=itemView.findViewById(R.id.tid);
            tramt = itemView.findViewById(R.id.bal);
            date=itemView.findViewById(R.id.date);
            mobile=itemView.findViewById(R.id.mob);
            operator=itemView.findViewById(R.id.operator);
            status=itemView.findViewById(R.id.status);
            img=itemView.findViewById(R.id.imageView);
        }
    }
    /**
     * Treats the timestamp as a String of epoch seconds, multiplies by 1000 to get milliseconds,
     * and formats it in the device's time zone with the full month name, for example 05-March-2024
     * style. A non-String CharSequence throws ClassCastException and a non-number throws
     * NumberFormatException.
     */
    public String getDate_(CharSequence timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) timestamp) * 1000L);
        String date = DateFormat.format("dd-MMMM-yyyy", cal).toString();
        return date;
    }

    /**
     * Same seconds-to-milliseconds conversion, formatted as a 12-hour clock with AM or PM and a
     * trailing space.
     */
    public String getTime_(CharSequence timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong((String) timestamp) * 1000L);
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }
    /**
     * Counts whole calendar days between the timestamp and now. Both are formatted to MM/dd/yyyy
     * and parsed back, which drops the time of day, and the difference is made absolute and
     * truncated to days. Example: a transaction at 23:50 yesterday checked at 00:10 today gives 1,
     * although only 20 minutes passed. A parse failure returns 0.
     */
    public Long getDaysFromToday(CharSequence timestamp) {
        Long diff=0L;
        try {
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(Long.parseLong((String) timestamp) * 1000L);
            String date = DateFormat.format("MM/dd/yyyy", cal).toString();
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy",Locale.ENGLISH);
            String date2= DateFormat.format("MM/dd/yyyy", Calendar.getInstance(Locale.ENGLISH)).toString();
            Date mDate = sdf2.parse(date);
            long timeInMilliseconds = mDate.getTime();

            Date mDate2 = sdf2.parse(date2);
            long timeInMilliseconds2 = mDate2.getTime();
            long milltimestamp = Math.abs(timeInMilliseconds2 - timeInMilliseconds);
            diff = TimeUnit.DAYS.convert(milltimestamp, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Builds the target path Documents/Payments/<epoch millis>.pdf in public storage, creating the
     * Payments folder when it is missing, then draws the invoice bitmap and hands both to
     * createPdf.
     */
    private void takeScreenShot() {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()
                + File.separator + "Payments";
        File file = new File(root);
        if (!file.exists()) {
            // mkdir creates only the last folder, so it relies on the public Documents folder
            // already existing.
            file.mkdir();
        }

        path = file.getAbsolutePath();
        path = file + File.separator + System.currentTimeMillis() + ".pdf";

        screenshotBitmap = getBitmapFromView();

        createPdf();
    }

    /**
     * Writes a single-page PDF whose page size equals the invoice bitmap in pixels: it paints the
     * page white, draws the bitmap at the top-left corner and writes the document to path. It then
     * closes the document, makes the detail dialog's close button visible again and tries to open
     * the file.
     */
    private void createPdf() {
        PdfDocument pdfDocument = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(screenshotBitmap.getWidth(),
                screenshotBitmap.getHeight(), 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        Bitmap bitmap = Bitmap.createScaledBitmap(screenshotBitmap, screenshotBitmap.getWidth(),
                screenshotBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        pdfDocument.finishPage(page);

        File file = new File(path);
        OutputStream stream;
        try {
            stream = new FileOutputStream(path);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // try-with-resources closes the PDF stream even when writeTo throws; an IOException is
            // only printed, and the code continues to the open step.
            try (OutputStream pdfStream = new FileOutputStream(file)) {
                pdfDocument.writeTo(pdfStream);
            }

            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Releases the document's native resources; the document must not be used after this.
        pdfDocument.close();
        AlertDialog.close.setVisibility(View.VISIBLE);
        openGeneratedPDF(path);
    }

    /**
     * Opens the generated PDF only if the file exists, sharing it through a content URI from the
     * FileProvider whose authority is the package name plus ".provider", with read permission
     * granted. A missing PDF viewer shows a toast.
     */
    private void openGeneratedPDF(String path) {

        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
    }
}
