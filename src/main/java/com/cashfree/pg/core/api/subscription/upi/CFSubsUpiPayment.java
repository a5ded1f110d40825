package com.cashfree.pg.core.api.subscription.upi;

import com.cashfree.pg.core.api.CFSession;

/**
 * A subscription UPI payment: the session, the UPI details and the SDK flavour that started it.
 */
public final class CFSubsUpiPayment {

    private final CFSession cfSession;
    private final CFSubsUpi cfSubsUpi;
    private final String source;

    /**
     * Nothing is checked here. The service calls getCfSession and getCfSubsUpi on it, so a null
     * session or UPI throws there.
     */
    public CFSubsUpiPayment(CFSession cfSession, CFSubsUpi cfSubsUpi, String source) {
        this.cfSession = cfSession;
        this.cfSubsUpi = cfSubsUpi;
        this.source = source;
    }

    public CFSession getCfSession() {
        return cfSession;
    }

    public CFSubsUpi getCfSubsUpi() {
        return cfSubsUpi;
    }

    public String getSource() {
        return source;
    }
}
