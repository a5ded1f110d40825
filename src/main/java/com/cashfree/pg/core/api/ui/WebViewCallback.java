package com.cashfree.pg.core.api.ui;

/**
 * Page-load progress of a CFWebView.
 */
public interface WebViewCallback {

    /**
     * Called when a page starts loading, before its onLoadFinished.
     */
    void onLoad();

    void onLoadFinished();
}
