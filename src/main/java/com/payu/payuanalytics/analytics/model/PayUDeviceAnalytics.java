/*
 * Device-info analytics stream; the constructor only hands BaseAnalytics the context and this
 * stream's own key.
 */
package com.payu.payuanalytics.analytics.model;

import android.content.Context;

/**
 * The device-info stream.
 */
public final class PayUDeviceAnalytics extends BaseAnalytics {

    public PayUDeviceAnalytics(Context context) {
        super(context, "com.payu.analytics.PAYU_DEVICE_ANALYTICS");
    }
}
