package com.cashfree.pg.core.api.state;

/**
 * Transaction status as the server names it (the recon response's transactionStatus).
 */
public enum TxnState {
    /**
     * Renaming a constant changes what name() and valueOf() match.
     */
    SUCCESS,
    PENDING,
    NOT_ATTEMPTED,
    FAILED,
    USER_DROPPED,
    CANCELLED,
    VOID
}
