/*
 * Runnable posted to the UI thread that hands one checkout result to the checkout callback. Type 0
 * calls onPaymentVerify with the event's order id, and any other type calls onPaymentFailure with
 * its error response and order id.
 */
package com.cashfree.pg.ui.hidden.channel;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;

public final class PaymentResultTask implements Runnable {
    public final int type;
    public final CheckoutEvent event;
    public final CheckoutEventHandler handler;

    public PaymentResultTask(CheckoutEventHandler handler, CheckoutEvent event, int caseValue) {
        this.type = caseValue;
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void run() {
        int i = this.type;
        CheckoutEventHandler eventHandler = this.handler;
        // The callback may have been collected since the task was posted; then the result is dropped.
        CFCheckoutResponseCallback callback = (CFCheckoutResponseCallback) eventHandler.callbackRef.get();
        if (callback == null) {
            return;
        }
        // CheckoutEventHandler passes 0 for onVerify and 1 for onFailure; any nonzero value takes
        // the failure path.
        switch (i) {
            case 0:
                CheckoutEvent event = this.event;
                callback.onPaymentVerify(event.orderId);
                return;
            default:
                callback.onPaymentFailure(this.event.errorResponse, this.event.orderId);
                return;
        }
    }
}
