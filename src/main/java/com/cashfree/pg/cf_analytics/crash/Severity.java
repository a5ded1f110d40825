package com.cashfree.pg.cf_analytics.crash;

/**
 * Level of a crash report.
 */
public enum Severity {
    /**
     * name() of each constant is its lowercase text, for example "fatal".
     */
    fatal,
    error,
    warning,
    info
}
