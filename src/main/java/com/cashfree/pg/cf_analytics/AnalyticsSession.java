package com.cashfree.pg.cf_analytics;

/**
 * The analytics session of the checkout in progress: whether events are recorded, and the session
 * data (the payment session id) they are tagged with.
 */
public final class AnalyticsSession {

    public boolean active;
    /**
     * Kept as Object; record() writes it through String.valueOf, so null becomes "null".
     */
    public Object data;
}
