package com.cashfree.pg.core.api.state;

/**
 * The ways a payment can be made.
 */
public enum PaymentMode {
    /**
     * Order fixes ordinal(); add new modes at the end to keep the others'.
     */
    CARD,
    UPI_COLLECT,
    UPI_INTENT,
    QR_CODE,
    NET_BANKING,
    WALLET,
    PAY_LATER,
    EMI_CARD
}
