package com.cashfree.pg.ui.hidden.channel;

/**
 * Kinds of checkout result.
 */
public enum CheckoutEventType {
    onVerify,
    onFailure
}
