/*
 * Process-wide holder, as a single-constant enum, of one drop checkout payment; it is null until
 * set, and each set replaces the last.
 */
package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

/**
 * The checkout the native checkout screen is showing.
 */
public enum CheckoutPersistence {
    INSTANCE;

    private CFDropCheckoutPayment checkoutPayment;

    public CFDropCheckoutPayment getCheckoutPayment() {
        return checkoutPayment;
    }

    public void setCheckoutPayment(CFDropCheckoutPayment checkoutPayment) {
        this.checkoutPayment = checkoutPayment;
    }
}
