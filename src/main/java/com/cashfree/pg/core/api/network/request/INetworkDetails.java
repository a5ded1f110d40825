package com.cashfree.pg.core.api.network.request;

import java.util.Map;

/**
 * What a request needs from its caller: the headers to send and a connectivity check.
 */
public interface INetworkDetails {

    /**
     * The subscription service builds these from the payment's session.
     */
    Map<String, String> getDefaultHeaders();

    boolean isNetworkConnected();
}
