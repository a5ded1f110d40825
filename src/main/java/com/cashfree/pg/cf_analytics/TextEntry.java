/*
 * Holds one buffered text message, set through its public field.
 */
package com.cashfree.pg.cf_analytics;

public final class TextEntry {

    public String message;
}
