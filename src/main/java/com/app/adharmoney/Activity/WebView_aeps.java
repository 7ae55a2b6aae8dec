package com.app.adharmoney.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

/**
 * Loads the URL passed in the "url" extra (AePS onboarding, insurance) with JavaScript enabled.
 */
public class WebView_aeps extends AppCompatActivity {
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_aeps);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        ReplaceFont.ReplaceDefaultFont(WebView_aeps.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        web = findViewById(R.id.web);
        // Links open inside this WebView rather than in a browser.
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
