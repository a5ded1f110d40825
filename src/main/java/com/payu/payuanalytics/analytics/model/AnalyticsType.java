package com.payu.payuanalytics.analytics.model;

/**
 * The analytics streams a PayU module can log to.
 */
public enum AnalyticsType {
    /**
     * Every type other than PAYU_DEVICE_ANALYTICS gets the PayUAnalytics stream.
     */
    PAYU_ANALYTICS,
    PAYU_DEVICE_ANALYTICS
}
