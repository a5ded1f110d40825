package com.payu.payuanalytics.analytics.model;

import android.content.Context;

/**
 * The payment-events stream (txn status, payment option, callbacks).
 */
public final class PayUAnalytics extends BaseAnalytics {

    public PayUAnalytics(Context context) {
        // The only difference from PayUDeviceAnalytics is this stream name.
        super(context, "com.payu.analytics.PAYU_ANALYTICS");
    }
}
