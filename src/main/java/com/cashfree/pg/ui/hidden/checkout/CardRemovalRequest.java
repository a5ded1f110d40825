/*
 * Holds the checkout activity and an instrument id; CheckoutTask's default branch takes its
 * activity when removing a saved card.
 */
package com.cashfree.pg.ui.hidden.checkout;

public final class CardRemovalRequest {
    public final CashfreeNativeCheckoutActivity activity;
    public final String instrumentId;

    public CardRemovalRequest(CashfreeNativeCheckoutActivity activity, String instrumentId) {
        this.activity = activity;
        this.instrumentId = instrumentId;
    }
}
