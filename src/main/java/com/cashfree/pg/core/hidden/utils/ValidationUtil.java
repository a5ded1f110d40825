package com.cashfree.pg.core.hidden.utils;

import com.cashfree.pg.core.api.state.TxnState;

/**
 * Checks on values coming back from the server.
 */
public final class ValidationUtil {

    private ValidationUtil() {
    }

    /**
     * A subscription payment in one of these states will not change any more, so polling stops.
     */
    public static boolean isSubscriptionTransactionTerminal(TxnState state) {
        // Any other state, including null, returns false.
        return state == TxnState.FAILED || state == TxnState.USER_DROPPED
                || state == TxnState.CANCELLED || state == TxnState.VOID;
    }

    /**
     * A UPI id (VPA) is a handle and a provider joined by "@", e.g. "name.1@okbank".
     */
    public static boolean isUpiVpaValid(String vpa) {
        // matches() needs the whole string. The handle takes 2-256 letters, digits, '.', '-' or
        // '_', and the provider 2-64 letters only, so "a@ok1" fails.
        return vpa != null && vpa.matches("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
    }
}
