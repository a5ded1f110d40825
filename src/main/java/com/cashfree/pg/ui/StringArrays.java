package com.cashfree.pg.ui;

/**
 * The string arrays of the checkout, gathered in one holder.
 */
public final class StringArrays {
    public static final int cf_upi_priority_apps = R.array.cf_upi_priority_apps;

    private StringArrays() {
    }
}
