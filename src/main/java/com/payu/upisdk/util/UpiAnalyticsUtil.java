/*
 * Builds a new AnalyticsFactory on each call and returns its PAYU_ANALYTICS analytics object, to
 * which callers log JSON event strings.
 */
package com.payu.upisdk.util;

import android.content.Context;

import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;

/**
 * The UPI SDK's analytics stream.
 */
public final class UpiAnalyticsUtil {

    public static BaseAnalytics getAnalytics(Context context) {
        return new AnalyticsFactory(context).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
    }
}
