package com.payu.otpassist.javascriptinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * JavaScript bridge of the OTP-assist secure page: the page reports the PayU and merchant
 * responses; delivery to the merchant runs on the UI thread.
 */
public final class PayUOtpAssistWebInterface {
    public Activity activity;
    public WebView webView;
    public String merchantResponse;
    public String payuResponse;
    public boolean success;
    public Runnable pendingAction;

    public PayUOtpAssistWebInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public boolean isSuccessTransaction() {
        return success;
    }

    public String getPayuReponse() {
        return payuResponse;
    }

    public void refreshView() {
        webView.invalidate();
    }

    /**
     * Runs the action the page queued, once.
     */
    public static void processPendingAction(PayUOtpAssistWebInterface webInterface) {
        Runnable action = webInterface.pendingAction;
        webInterface.pendingAction = null;
        if (action != null) {
            action.run();
        }
    }

    @JavascriptInterface
    public void onPayuSuccess(String payuResponse, String merchantResponse) {
        this.success = true;
        this.payuResponse = payuResponse;
        this.merchantResponse = merchantResponse;
        activity.runOnUiThread(new DeferredAction(this, 0));
    }

    @JavascriptInterface
    public void onPayuFailure(String payuResponse, String merchantResponse) {
        this.success = false;
        this.payuResponse = payuResponse;
        this.merchantResponse = merchantResponse;
        activity.runOnUiThread(new DeferredAction(this, 0));
    }
}
