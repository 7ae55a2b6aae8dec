package com.app.adharmoney.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class WebViewActivity extends AppCompatActivity {
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(WebViewActivity.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        web = findViewById(R.id.web);
        Intent intent = getIntent();
        // getStringExtra returns null when the caller sets no "url" extra.
        String url = intent.getStringExtra("url");
        CustomWebViewClient webViewClient = new CustomWebViewClient();
        web.setWebViewClient(webViewClient);
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(url);
    }

    static {
        System.loadLibrary("indiamulti");
    }
    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both overloads send their URL to handleUri. The String version serves older platform levels
     * and the request version serves newer ones.
     */
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(Uri.parse(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(request.getUrl());
        }

        private boolean handleUri(final Uri uri) {
            // URLs under the base URL go back to the dashboard; UPI links open a payment app chooser
            Log.i("ContentValues", "Uri =" + uri);
            String host = uri.getHost();
            String scheme = uri.getScheme();
            if(uri.toString().startsWith(getBaseurl())) {
                Intent i = new Intent(WebViewActivity.this, Dashboard.class);
                // The two flags clear the existing task, so going back from the dashboard does not
                // return to this page.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                return true;
            }
            else if (uri.toString().startsWith("upi://pay")) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(uri);
                Intent chooser = Intent.createChooser(i, "Pay with...");
                // The chooser is started with request code 1.
                startActivityForResult(chooser, 1, null);
                return true;
            }
            else {

                // Ordinary web addresses are loaded by the WebView itself.
                // Other URLs are only logged.
                Log.i("check_url", uri.toString());
                // Returning false lets the WebView load http and https pages itself. Any other
                // scheme returns true and is not loaded, so an HTTPS URL gives false.
                return !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
            }
        }
    }
    /**
     * This method is implemented in the native library loaded by the static block.
     */
    public native String getBaseurl();
}
