package com.cashfree.pg.network;

/**
 * How many times a request is sent in all before it gives up on a failed attempt.
 */
public final class RetryPolicy {

    public final int maxAttempts;

    public RetryPolicy(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }
}
