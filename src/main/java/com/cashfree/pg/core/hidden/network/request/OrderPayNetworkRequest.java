/*
 * Names itself OrderPayNetworkRequest and picks the order-sessions URL for the session's
 * environment.
 */
package com.cashfree.pg.core.hidden.network.request;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest;
import com.cashfree.pg.network.RetryPolicy;

import java.util.concurrent.ExecutorService;

/**
 * Pays an order session with one payment method (Cashfree's order-pay endpoint); sent once.
 */
public final class OrderPayNetworkRequest extends NetworkRequest {

    public OrderPayNetworkRequest(ExecutorService executorService) {
        super("OrderPayNetworkRequest", ContentType.APPLICATION_JSON, new RetryPolicy(1), executorService);
    }

    @Override
    public String getDescription() {
        return "OrderPayNetworkRequest";
    }

    public String getURL(CFSession.Environment environment) {
        // Only PRODUCTION reaches the live host; any other value, null included, gets the sandbox
        // URL.
        if (CFSession.Environment.PRODUCTION == environment) {
            return "https://api.cashfree.com/pg/orders/sessions";
        }
        return "https://sandbox.cashfree.com/pg/orders/sessions";
    }
}
