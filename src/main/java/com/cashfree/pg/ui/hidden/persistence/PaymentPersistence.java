package com.cashfree.pg.ui.hidden.persistence;

import com.cashfree.pg.core.api.base.CFPayment;

/**
 * The payment the checkout UI is working on.
 */
public enum PaymentPersistence {
    INSTANCE;

    /**
     * Null until setPayment; the one instance is shared across the process.
     */
    private CFPayment payment;

    public CFPayment getPayment() {
        return payment;
    }

    public void setPayment(CFPayment payment) {
        this.payment = payment;
    }
}
