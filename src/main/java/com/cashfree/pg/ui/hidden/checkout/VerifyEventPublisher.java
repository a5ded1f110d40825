/*
 * Publishes an onVerify event for one order id through the static CheckoutEventHandler.instance,
 * which must already be set; the error slot is null.
 */
package com.cashfree.pg.ui.hidden.checkout;

import com.cashfree.pg.ui.hidden.channel.CheckoutEvent;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventHandler;
import com.cashfree.pg.ui.hidden.channel.CheckoutEventType;

public final class VerifyEventPublisher implements Runnable {
    public final int type;
    public final String payload;

    public VerifyEventPublisher(String payload, int caseValue) {
        this.type = caseValue;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.type;
        String orderId = this.payload;
        // Both branches publish the same event, so caseValue does not change the result.
        switch (i) {
            case 0:
                CheckoutEventHandler.instance.publishEvent(new CheckoutEvent(CheckoutEventType.onVerify, orderId, null));
                return;
            default:
                CheckoutEventHandler.instance.publishEvent(new CheckoutEvent(CheckoutEventType.onVerify, orderId, null));
        }
    }
}
