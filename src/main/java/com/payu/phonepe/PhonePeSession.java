package com.payu.phonepe;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.phonepe.callbacks.PayUPhonePeCallback;

/**
 * Process-wide PhonePe session: the merchant callback, the analytics stream and the PayU
 * transaction URL that the back button reports to.
 */
public enum PhonePeSession {
    /**
     * A one-constant enum gives one instance per process, created thread-safely by the JVM.
     */
    SINGLETON;

    private PayUPhonePeCallback callback;
    public PayUAnalytics analytics;
    /**
     * Set from PayU's payment answer and read when PhonePe returns; null until the first payment
     * answer.
     */
    public String paytxnUrl;

    public PayUPhonePeCallback getCallback() {
        return callback;
    }

    public void setCallback(PayUPhonePeCallback callback) {
        this.callback = callback;
    }
}
