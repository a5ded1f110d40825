package com.cashfree.pg.core.api.utils;

/**
 * What the merchant receives when a subscription payment is to be verified: its subscription id.
 */
public final class CFSubscriptionResponse {

    private final String subscriptionId;

    public CFSubscriptionResponse(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }
}
