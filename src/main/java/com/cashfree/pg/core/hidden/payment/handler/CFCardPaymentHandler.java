package com.cashfree.pg.core.hidden.payment.handler;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

/**
 * A card order payment: once the server accepts the card, the payment continues on the bank's
 * authentication page, so the listener is sent to web verification.
 */
public final class CFCardPaymentHandler {
    /**
     * The listener is fixed at construction. The response content is never read, only its arrival.
     */
    private final InitiatePaymentListener initiatePaymentListener;

    public CFCardPaymentHandler(@NonNull InitiatePaymentListener initiatePaymentListener) {
        this.initiatePaymentListener = initiatePaymentListener;
    }

    /** Delivers a parsed card payment response on the thread that posts it (AnalyticsTask 4). */
    public static void handleResponse(@NonNull CFCardPaymentHandler handler, @NonNull PaymentResponse paymentResponse) {
        // Every response reaching here sends the listener to web verification, whatever it holds.
        handler.initiatePaymentListener.onSubsWebVerification();
    }
}
