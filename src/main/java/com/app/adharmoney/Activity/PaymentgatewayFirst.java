/*
 * Runs a payment in an embedded WebView: onCreate posts the encrypted request and access code from
 * the launching Intent to the payment gateway and shows a progress dialog until the first page
 * finishes loading. MyWebViewClient watches each finished page, and when the URL equals the
 * Intent's redirect or cancel URL it reads the page HTML through evaluateJavascript and hands it
 * to MyJavaScriptInterface. That class maps keywords in the HTML to a status text and opens
 * PaymentStatusActivity. UPI payment links are sent to an installed UPI app rather than loaded in
 * the WebView.
 */
package com.app.adharmoney.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.R;

public class PaymentgatewayFirst extends AppCompatActivity {
    private WebView webview;
    private RelativeLayout back;
    ProgressDialog progress;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentgateway_first);
        this.mContext = this;

        // Back can cancel the dialog, but a touch outside it cannot.
        progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(true);

        webview = (WebView) findViewById(R.id.webview);
        back = (RelativeLayout) findViewById(R.id.back);

        webview.getSettings().setJavaScriptEnabled(true);
        // JavaScript, multiple windows and script-opened windows are enabled because the gateway
        // pages run in this WebView.
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new MyWebViewClient());

        // Shown before the POST starts; onPageFinished hides it.
        show();

        // Form body built by string concatenation, so a missing extra is sent as the literal text
        // "null".
        String postData = "encRequest=" + getIntent().getStringExtra("enc_val") + "&access_code=" + getIntent().getStringExtra("access_code");
        webview.postUrl("https://secure.ccavenue.com/transaction.do?command=initiateTransaction", postData.getBytes());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the payment flow for Dashboard and finishes this screen so it is not left
                // on the back stack.
                Intent i = new Intent(PaymentgatewayFirst.this, Dashboard.class);
                startActivity(i);
                finish();
            }
        });

    }


    /**
     * Skips showing once the activity is finishing, since showing a dialog on a finishing window
     * can fail.
     */
    public void show() {
        if (!((Activity) mContext).isFinishing()) {
            if (progress != null && !progress.isShowing())
                progress.show();
        }
    }

    /**
     * Same finishing guard as show, applied to dismissal.
     */
    public void hide() {

        if (!((Activity) mContext).isFinishing()) {
            if (progress != null && progress.isShowing())
                progress.dismiss();
        }
    }

    class MyJavaScriptInterface {

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void processHTML(String html) {
            // Derive the transaction status from the result page's HTML

            String status = "Status Not Known!";
            // Failure is tested first, so a page containing both "Failure" and "Success" counts as
            // declined.
            if (html.indexOf("Failure") != -1) {
                status = "Transaction Declined!";
            } else if (html.indexOf("Success") != -1) {
                status = "Transaction Successful!";
            } else if (html.indexOf("Aborted") != -1) {
                status = "Transaction Cancelled!";
            } else {
                status = "Status Not Known!";
            }
            // The result screen gets only the status text; this activity finishes so Back does not
            // return to the gateway page.
            Intent intent = new Intent(getApplicationContext(), PaymentStatusActivity.class);
            intent.putExtra("transStatus", status);
            startActivity(intent);
            finish();


        }


    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {

            Log.d("kok---", "url1---" + url);
            super.onPageFinished(webview, url);
            if (progress.isShowing()) {
                hide();
            }

            // Both URLs come from the Intent and are compared case-insensitively; any other page
            // just finishes loading.
            if (url.equalsIgnoreCase(getIntent().getStringExtra("redirect_url")) || url.equalsIgnoreCase(getIntent().getStringExtra("cancel_url"))) {
                // The script returns the whole html element's inner markup wrapped in head tags;
                // WebView hands it back as a JSON-encoded string, which the keyword search reads
                // unchanged.
                webview.evaluateJavascript("'<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String html) {
                        // A null result becomes an empty string, which ends as "Status Not
                        // Known!".
                        new MyJavaScriptInterface().processHTML(html != null ? html : "");
                    }
                });

            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("kok---", "-url--" + url);


            try {


                // UPI payment links are handed to an installed UPI app
                if (url
                        .contains("upi://pay?pa")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    // Returning true stops the WebView from trying to load the upi scheme itself.
                    return true;
                }

                // Opens Dashboard and finishes, then still falls through to the default return
                // below.
                if (url.toString().contentEquals("shareto:#")) {
                    Intent i = new Intent(PaymentgatewayFirst.this, Dashboard.class);
                    startActivity(i);
                    finish();
                }

            } catch (ActivityNotFoundException e) {

                // Reached when no installed app accepts the UPI intent.
                view.stopLoading();
                Toast.makeText(getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();

                // Clicks the first element with class "intent-off" on the current page.
                view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
                return true;

            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }
}
