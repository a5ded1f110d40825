/*
 * Gives callers the PayU analytics client for an Android context, with a new factory built on each
 * call.
 */
package com.payu.checkoutpro.parser;

import android.content.Context;

import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

/**
 * The payment-events analytics stream shared by the checkout modules.
 */
public final class AnalyticsProvider {

    public static PayUAnalytics getAnalytics(Context context) {
        // The cast throws ClassCastException if the factory hands back some other class for
        // PAYU_ANALYTICS.
        return (PayUAnalytics) new AnalyticsFactory(context).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
    }
}
