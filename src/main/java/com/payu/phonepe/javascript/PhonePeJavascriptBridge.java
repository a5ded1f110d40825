/*
 * Receives payment callbacks from JavaScript running in a WebView and turns them into state on
 * this object plus actions on the hosting activity. The plain onSuccess and onFailure paths store
 * a result and go straight to finishActivity. The onPayu paths instead set success and payload,
 * send a transaction status through SocketTask.log and start a CallbackTimer that is kept in
 * timer. Every path reads the activity field, so it must be set first.
 */
package com.payu.phonepe.javascript;

import android.app.Activity;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.intent.CallbackTimer;
import com.payu.otpassist.javascriptinterface.DeferredAction;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.PayUPhonePeActivity;
import com.payu.phonepe.PhonePeLogger;
import com.payu.socketverification.socket.SocketTask;

import org.bouncycastle.pqc.crypto.cmce.e;

/**
 Javascript functions
 */
public final class PhonePeJavascriptBridge {

    public PayUPhonePeActivity activity;
    /**
     * Null until onPayuSuccess sets it to true, or onPayuFailure sets it to false while an
     * activity is present.
     */
    public Boolean success;
    public String payload;
    public String result;

    public PayUAnalytics analytics;
    public CountDownTimer timer;

    public final void finishActivity() {
        Activity activity = this.activity;

        // Cancelling first keeps a pending CallbackTimer from firing after the finish has been
        // posted.
        if (timer != null)
            timer.cancel();

        // JavascriptInterface calls arrive off the UI thread, so the work is posted to it, and a
        // finishing or destroyed activity gets nothing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            activity.runOnUiThread(new DeferredAction(this, 24));
    }

    public final void sendTransactionStatus(String trxn_status) {

        try {
            // A blank status sends nothing, while a null status or a null activity throws and is
            // swallowed by the catch below.
            if (!trxn_status.trim().equalsIgnoreCase("")) {

                String payload = e.c(activity.getApplicationContext(),
                        "trxn_status_phonepe_sdk",
                        trxn_status.toLowerCase(),
                        null,
                        null);
                SocketTask.log(payload);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onCancel() {
        PhonePeLogger.log("Javascript onCancel ");
        onCancel("");
    }

    @JavascriptInterface
    public void onCancel(String result) {
        PhonePeLogger.log("Javascript onCancel " + result);
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            activity.runOnUiThread(new SocketTask(28, this, result));
    }

    @JavascriptInterface
    public void onFailure(String result) {
        PhonePeLogger.log("Javascript onFailure Result " + result);
        this.result = result;
        finishActivity();
    }

    @JavascriptInterface
    public void onPayuFailure(String result) {
        PhonePeLogger.log("Javascript onPayuFailure Result " + result);

        // Without an activity, the status, success and payload are left alone, yet the timer below
        // still starts.
        if (this.activity != null) {
            sendTransactionStatus("failure_transaction");
            success = false;
            payload = result;
        }

        timer = new CallbackTimer(this, 2).start();
    }

    @JavascriptInterface
    public void onPayuSuccess(String payload) {
        PhonePeLogger.log("Javascript onPayuSuccess " + payload);
        success = true;
        sendTransactionStatus("success_transaction");
        this.payload = payload;
        PhonePeLogger.log("onPayUSucess " + this.payload);

        timer = new CallbackTimer(this, 2).start();
    }

    @JavascriptInterface
    public void onSuccess() {
        PhonePeLogger.log("Javascript onSuccess ");
        onSuccess("");
    }

    @JavascriptInterface
    public void onSuccess(String result) {
        PhonePeLogger.log("Javascript onSuccess " + result);
        this.result = result;
        finishActivity();
    }
}
