/*
 * Receives payment results from a WebView's JavaScript and hands them to GPayResponseActivity. The
 * onPayuSuccess and onPayuFailure callbacks record the outcome in successFlag and responseData,
 * log it to analytics and start a 100-second CallbackTimer. onSuccess and onFailure store
 * statusMessage and call finishWithResult, which cancels that timer and posts the finishing
 * runnable at once. JavaScript interface methods run off the UI thread, so each method that
 * touches the activity posts its work with runOnUiThread after checking that the activity is still
 * alive.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.GPayResponseActivity;
import com.payu.gpay.utils.GPayLogger;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.socketverification.socket.SocketUiRunnable;
import com.payu.upisdk.upi.UpiUiRunnable;

public final class GPayJsInterface {

    public PayUAnalytics analytics;

    public GPayResponseActivity activity;

    /**
     * Holds the latest timer started by onPayuSuccess or onPayuFailure; finishWithResult cancels
     * it.
     */
    public CountDownTimer delayTimer;

    /**
     * Stays null until one of onPayuSuccess or onPayuFailure runs.
     */
    public Boolean successFlag;

    public String responseData;

    public String statusMessage;

    public final void finishWithResult() {
        Activity mActivity = this.activity;
        CountDownTimer countDownTimer = this.delayTimer;
        // Cancelling first stops the timer's deferred action from running after the result has
        // already been delivered.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mActivity.runOnUiThread(new UpiUiRunnable(this, 16));
        }
    }

    public final void logTransactionStatus(String status) {
        GPayResponseActivity gPayResponseActivity = this.activity;
        try {
            // A blank status is never logged. A null status throws in trim and is absorbed by the
            // catch, as is any analytics failure. Logged values are lower-cased, so
            // "Success_Transaction" is recorded as "success_transaction".
            if (!status.trim().equalsIgnoreCase("") && gPayResponseActivity != null && !gPayResponseActivity.isFinishing() && !gPayResponseActivity.isDestroyed()) {
                this.analytics.log(org.chromium.support_lib_boundary.util.a.e(gPayResponseActivity.getApplicationContext(), "trxn_status_gpay_sdk", status.toLowerCase(), null, null, "info"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onCancel() {
        GPayLogger.log("Javascript onCancel ");
        // Delegates with an empty response, so both cancel entry points share one path.
        onCancel("");
    }

    @JavascriptInterface
    public void onFailure(String payuResponse) {
        GPayLogger.log("Javascript onFailure Result " + payuResponse);
        this.statusMessage = payuResponse;
        finishWithResult();
    }

    @JavascriptInterface
    public void onPayuFailure(String data) {
        GPayLogger.log("Javascript onPayuFailure Result " + data);
        // The failure fields are written only while an activity is attached, but the timer below
        // starts either way.
        if (this.activity != null) {
            logTransactionStatus("failure_transaction");
            this.successFlag = Boolean.FALSE;
            this.responseData = data;
        }
        // Type 0 makes the timer post a deferred action to this interface's activity after 100
        // seconds unless finishWithResult cancels it first.
        this.delayTimer = new CallbackTimer(this, 0).start();
    }

    @JavascriptInterface
    public void onPayuSuccess(String data) {
        GPayLogger.log("Javascript onPayuSuccess " + data);
        this.successFlag = Boolean.TRUE;
        logTransactionStatus("success_transaction");
        this.responseData = data;
        GPayLogger.log("onPayUSucess " + data);
        this.delayTimer = new CallbackTimer(this, 0).start();
    }

    @JavascriptInterface
    public void onSuccess() {
        GPayLogger.log("Javascript onSuccess ");
        // Delegates with an empty string, which leaves statusMessage empty rather than null.
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel(String payuResponse) {
        GPayLogger.log("Javascript onCancel " + payuResponse);
        Activity gPayResponseActivity = this.activity;
        if (gPayResponseActivity != null && !gPayResponseActivity.isFinishing() && !gPayResponseActivity.isDestroyed()) {
            // Cancel goes straight to the UI thread without cancelling delayTimer or storing a
            // status.
            gPayResponseActivity.runOnUiThread(new SocketUiRunnable(27, this, payuResponse));
        }
    }

    @JavascriptInterface
    public void onSuccess(String payuResponse) {
        GPayLogger.log("Javascript onSuccess " + payuResponse);
        this.statusMessage = payuResponse;
        finishWithResult();
    }

}
