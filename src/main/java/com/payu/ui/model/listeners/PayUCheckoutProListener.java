package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

/**
 * The merchant's listener of one checkout: its outcome, errors, and the hashes it asks for.
 */
public interface PayUCheckoutProListener {
    /**
     * The map is a raw HashMap; the merchant answers through the given listener, possibly later.
     */
    void generateHash(HashMap map, PayUHashGenerationListener payUHashGenerationListener);

    void onError(ErrorResponse errorResponse);

    void onPaymentCancel(boolean isTxnInitiated);

    void onPaymentFailure(Object response);

    void onPaymentSuccess(Object response);

    void setWebViewProperties(WebView webView, Object value);
}
