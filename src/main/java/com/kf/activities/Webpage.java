/*
 * Opens the URL passed as the "link" extra in a full-screen WebView with JavaScript on.
 */
package com.kf.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of its "link" extra, a recipe's video address.
 */
public class Webpage extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links the page follows stay in this view.
        webView.setWebViewClient(new WebViewClient());
        // The WebView is the only content view, so it is the first child of android.R.id.content.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
