package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

import org.json.JSONObject;

/**
 * A payment of one session: how it is paid is the "payment_method" JSON the order-pay request
 * sends.
 */
public abstract class CFPayment {

    private final CFSession cfSession;

    protected CFPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public abstract JSONObject getPaymentMethod();
}
