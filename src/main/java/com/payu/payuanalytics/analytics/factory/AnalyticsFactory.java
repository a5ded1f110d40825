/*
 * Keeps one PayUAnalytics and one PayUDeviceAnalytics in static fields shared by every factory.
 * Each is created on first request and replaced when its context is not this factory's application
 * context.
 */
package com.payu.payuanalytics.analytics.factory;

import android.content.Context;

import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics;

/**
 * Hands out one stream per type for the application.
 */
public final class AnalyticsFactory {

    private static PayUAnalytics payUAnalytics;
    private static PayUDeviceAnalytics deviceAnalytics;

    private final Context context;

    public AnalyticsFactory(Context context) {
        // Taking the application context lets factories built from different activities of one app
        // pass the identity check below with the same context.
        this.context = context.getApplicationContext();
    }

    public BaseAnalytics getAnalyticsClass(AnalyticsType type) {
        // Locks on the class because the two fields are static and shared by all factories.
        synchronized (AnalyticsFactory.class) {
            if (type == AnalyticsType.PAYU_DEVICE_ANALYTICS) {
                if (deviceAnalytics == null || deviceAnalytics.context != context) {
                    deviceAnalytics = new PayUDeviceAnalytics(context);
                }
                return deviceAnalytics;
            }
            // Any type other than PAYU_DEVICE_ANALYTICS, null included, gets the general stream.
            if (payUAnalytics == null || payUAnalytics.context != context) {
                payUAnalytics = new PayUAnalytics(context);
            }
            return payUAnalytics;
        }
    }
}
