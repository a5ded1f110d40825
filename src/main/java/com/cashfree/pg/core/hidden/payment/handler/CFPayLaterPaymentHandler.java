package com.cashfree.pg.core.hidden.payment.handler;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

/**
 * A pay-later order payment: once the server accepts it, the payment continues on the provider's
 * page, so the listener is sent to web verification.
 */
public final class CFPayLaterPaymentHandler {
    /**
     * The listener is fixed at construction. The response content is never read, only its arrival.
     */
    private final InitiatePaymentListener initiatePaymentListener;

    public CFPayLaterPaymentHandler(@NonNull InitiatePaymentListener initiatePaymentListener) {
        this.initiatePaymentListener = initiatePaymentListener;
    }

    /** Delivers a parsed pay-later response on the thread that posts it (AnalyticsTask 5). */
    public static void handleResponse(@NonNull CFPayLaterPaymentHandler handler, @NonNull PaymentResponse paymentResponse) {
        // Every response reaching here sends the listener to web verification, whatever it holds.
        handler.initiatePaymentListener.onSubsWebVerification();
    }
}
