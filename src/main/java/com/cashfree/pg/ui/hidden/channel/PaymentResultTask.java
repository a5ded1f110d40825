package com.cashfree.pg.ui.hidden.channel;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;

/**
 * Runs one checkout result on the UI thread; type 0 reports verification and any other value
 * reports failure.
 */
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
        switch (i) {
            case 0:
                CheckoutEvent event = this.event;
                ((CFCheckoutResponseCallback) eventHandler.callbackRef.get()).onPaymentVerify(event.orderId);
                return;
            default:
                ((CFCheckoutResponseCallback) eventHandler.callbackRef.get()).onPaymentFailure(this.event.errorResponse, this.event.orderId);
                return;
        }
    }
}
