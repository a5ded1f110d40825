package com.cashfree.pg.ui.hidden.seamless;

/**
 * State of the seamless (drop) checkout: its payment config and the session that starts its
 * payments.
 */
public final class CFDropSeamlessViewModel {
    public final SeamlessPaymentConfig paymentConfig;
    /**
     * Each view model gets its own session; SeamlessPaymentSession keeps no state of its own.
     */
    public final SeamlessPaymentSession cFSession = new SeamlessPaymentSession();

    public CFDropSeamlessViewModel(SeamlessPaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
    }
}
