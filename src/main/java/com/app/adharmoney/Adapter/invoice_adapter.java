/*
 * Shows invoice rows, each with a download control. A tap starts a DownloadFile task that saves a
 * PDF from a fixed address into an Invoice folder under external storage. The file is named with
 * the app name and the current time in milliseconds. FileDownloader streams the HTTP body into
 * that file and deletes the file if the copy does not finish. The task's onPostExecute then passes
 * the file to openGeneratedPDF, which opens it in a PDF viewer through a FileProvider URI or shows
 * a toast.
 */
package com.app.adharmoney.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.app.adharmoney.fragment.getcallmeres_dto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class invoice_adapter  extends RecyclerView.Adapter<invoice_adapter.MyViewHolder>
{
    Context context;
    List<getcallmeres_dto.Record> history;
    String fileName,fileUrl;
    File pdfFile;

    public static String opname;
    public static String mnumber;
    public static String amount;
    public static String datetime;
    public static String status;
    public static String opid;
    public static String get_complain;


    /**
     * Only the context is taken; it supplies resources, the FileProvider authority, the viewer
     * launch and the toasts.
     */
    public invoice_adapter(Context context)
    {
        this.context = context;
    }


    @Override
    public invoice_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_custom, parent,false);
        ReplaceFont.ReplaceDefaultFont(parent.getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        return new invoice_adapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(invoice_adapter.MyViewHolder holder, final int position){

        // Each tap starts a new task, and the name contains the milliseconds, so repeated taps
        // save separate files, e.g. at 12345 ms the name is the app name followed by 12345.pdf.
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadFile().execute("http://maven.apache.org/maven-1.x/maven.pdf",
                        context.getResources().getString(R.string.app_name)+ System.currentTimeMillis()+".pdf");
            }
        });

    }

    /**
     * AsyncTask runs doInBackground off the main thread and onPostExecute on it, so the network
     * and file work go in the first and the viewer launch in the second.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {
        private File pdfFile;

        @Override
        protected Void doInBackground(String... strings) {
            //Create a new file, specifying the path, and the filename
            //which we want to save the file as.
            String fileUrl = strings[0];
            String fileName = strings[1];
            // The path is the external storage root, then the app_name string, then Invoice;
            // mkdirs creates any missing parent folders.
            File folder = new File(Environment.getExternalStorageDirectory() +"/"+context.getResources().getString(R.string.app_name)+"/Invoice/");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // The file is kept in the task's field so that onPostExecute can open it after the
            // download finishes.
            pdfFile = new File(folder, fileName);

            try{
                // Makes an empty file if none exists; an IOException here is only logged, and the
                // download still runs.
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            // Blocks until the body is written or an error occurs; on error the file is deleted,
            // and openGeneratedPDF detects that through exists().
            FileDownloader.downloadFile(fileUrl, pdfFile);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            openGeneratedPDF(pdfFile);
        }
    }


    /**
     * Streams the body of a URL into the given target file.
     */
    public static class FileDownloader {
        /**
         * Read buffer size, 1024 * 1024 = 1048576 bytes.
         */
        private static final int  MEGABYTE = 1024 * 1024;

        public static void downloadFile(String fileUrl, File targetFile){
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            boolean complete = false;
            try {

                URL url = new URL(fileUrl);
                urlConnection = (HttpURLConnection)url.openConnection();
                //connect
                urlConnection.connect();

                // HttpURLConnection throws here for HTTP error statuses, e.g. a 404 raises
                // FileNotFoundException, which is caught below with complete still false.
                inputStream = urlConnection.getInputStream();

                fileOutputStream = new FileOutputStream(targetFile);
                urlConnection.getContentLength();

                byte[] buffer = new byte[MEGABYTE];
                int bufferLength = 0;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes actually read.
                while((bufferLength = inputStream.read(buffer))>0 ){
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                // Closing before complete is set means a failed close counts as an incomplete
                // download.
                fileOutputStream.close();
                inputStream.close();
                complete = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                // Any caught exception leaves complete false, so a partial or empty file is
                // removed and the caller finds no file.
                if (!complete) {
                    targetFile.delete();
                }
            }

        }
    }
    /**
     * Runs on the main thread from onPostExecute, with the task's file.
     */
    private void openGeneratedPDF(File pdfFile) {
        // Tells the user the download failed if the file does not exist.
        if(pdfFile.exists()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider", which has to match a
            // FileProvider declared for the app; getUriForFile throws IllegalArgumentException for
            // a file outside its configured paths.
            Uri uri = FileProvider.getUriForFile(context,context.getApplicationContext().getPackageName() + ".provider",pdfFile);
            intent.setDataAndType(uri,"application/pdf");
            // Grants the viewer read access to this content URI, which it needs to open the app's
            // file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            }catch (ActivityNotFoundException e){
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
        else {
            Toast.makeText(context, "Unable to download invoice", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * Finds the row views once per holder; download is the view whose tap starts the download.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl,download;
        TextView msg,date,rem,status;
        public MyViewHolder(View view)
        {
            super(view);
            rl=(LinearLayout) view.findViewById(R.id.rl);
            msg=(TextView) view.findViewById(R.id.msg);
            date=(TextView) view.findViewById(R.id.date);
            rem=(TextView) view.findViewById(R.id.rem);
            status=(TextView) view.findViewById(R.id.status);
            download=(LinearLayout) view.findViewById(R.id.download);

        }
    }

    // timestamp is in seconds
    public String getDate_(CharSequence timestamp)
    {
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
        // hh is the 12-hour field and a is the AM/PM marker, followed by a trailing space.
        String time = DateFormat.format("hh:mm a ", cal).toString();
        return time;
    }
}
