package com.cashfree.pg.core.hidden.payment.handler;

/**
 * Ties a list back to the object that owns it (the code also names it PaymentHandlerCallback and
 * handler.a): target is the quick-checkout sheet whose pay button a row selection arms (kind 2),
 * the UPI-apps sheet, or, as a ChipGroup checked-state listener, the PayU chip adapter it reports
 * to.
 */
public final class HandlerCallback implements com.google.android.material.chip.h {

    public final Object target;
    /**
     * kind tells readers of target which use applies. Both fields are fixed at construction and
     * never change.
     */
    public final int kind;

    public HandlerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
