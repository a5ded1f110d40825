package com.cashfree.pg.ui.hidden.channel;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

/**
 * One checkout result: its kind, the order it is for and, for a failure, the error.
 */
public final class CheckoutEvent {

    public final CheckoutEventType type;
    public final String orderId;
    public final CFErrorResponse errorResponse;

    public CheckoutEvent(CheckoutEventType type, String orderId, CFErrorResponse errorResponse) {
        this.type = type;
        this.orderId = orderId;
        this.errorResponse = errorResponse;
    }
}
