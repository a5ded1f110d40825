package com.cashfree.pg.cf_analytics;

/**
 * Holds the one analytics session of the process.
 */
public final class AnalyticsSessionHolder {

    public static final AnalyticsSession session = new AnalyticsSession();

    /**
     * No instances; the session is reached through the static field.
     */
    private AnalyticsSessionHolder() {
    }
}
