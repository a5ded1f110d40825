package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;

/**
 * A payment made through the native checkout screen: the session of the order it pays.
 */
public final class CFDropCheckoutPayment {

    private final CFSession cfSession;

    public CFDropCheckoutPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }
}
