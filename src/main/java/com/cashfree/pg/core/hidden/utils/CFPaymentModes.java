package com.cashfree.pg.core.hidden.utils;

/**
 * The payment modes a checkout can be limited to.
 */
public enum CFPaymentModes {
    /**
     * Renaming or reordering a constant changes its name() and ordinal.
     */
    UPI,
    CARD,
    NB,
    WALLET,
    EMI,
    PAY_LATER
}
