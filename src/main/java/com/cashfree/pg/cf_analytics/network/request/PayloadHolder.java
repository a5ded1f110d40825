package com.cashfree.pg.cf_analytics.network.request;

/**
 * Carries one payload (for the quick-checkout sheet, its list of saved payment options) to the
 * code that reads it.
 */
public final class PayloadHolder {

    /**
     * Any object, or null, is accepted; readers cast it to what they expect.
     */
    public final Object payload;

    public PayloadHolder(Object payload) {
        this.payload = payload;
    }
}
