/*
 * A WebView with JavaScript and DOM storage turned on, whose client turns page start and finish
 * events into WebViewCallback calls. authenticatePayment loads whatever URL CFPersistence holds,
 * so that URL has to be stored before it is called.
 */
package com.cashfree.pg.core.api.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cashfree.pg.core.api.persistence.CFPersistence;

/**
 * The web view that shows Cashfree's authentication page for the payment in progress (the URL the
 * server returned for it) and reports page loads to its callback.
 */
public class CFWebView extends WebView {

    private WebViewCallback webViewCallback;

    public CFWebView(Context context) {
        super(context);
        init();
    }

    public CFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The callback is optional, so page loads that happen before setWebViewCallback
                // produce no events; the same holds for onPageFinished.
                if (webViewCallback != null) {
                    webViewCallback.onLoad();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewCallback != null) {
                    webViewCallback.onLoadFinished();
                }
            }
        });
    }

    public void setWebViewCallback(WebViewCallback webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    public void authenticatePayment() {
        // The shared URL is read at call time rather than at construction, so the most recently
        // stored URL is the one loaded.
        loadUrl(CFPersistence.getInstance().getURL());
    }
}
