/*
 * Makes a WebView the whole content, built in code, and loads the address from the starting
 * intent.
 */
package com.lorvera.weatherforecasting.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the news page whose address comes in the "url" extra.
 */
public class Activity_NewsPage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a client, a link tapped in the page would be handed to another app; this client
        // keeps navigation inside the view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
