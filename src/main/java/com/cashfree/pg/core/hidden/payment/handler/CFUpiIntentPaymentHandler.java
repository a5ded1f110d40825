package com.cashfree.pg.core.hidden.payment.handler;

import androidx.annotation.NonNull;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.core.hidden.payment.model.response.UPIIntentData;

/**
 * A UPI intent order payment: the server's response carries the intent URI that opens the chosen
 * UPI app, which the listener is given together with the app's id.
 */
public final class CFUpiIntentPaymentHandler {
    private final String upiAppId;
    private final InitiatePaymentListener initiatePaymentListener;

    public CFUpiIntentPaymentHandler(String upiAppId, @NonNull InitiatePaymentListener initiatePaymentListener) {
        this.upiAppId = upiAppId;
        this.initiatePaymentListener = initiatePaymentListener;
    }

    /** Delivers a parsed intent response on the thread that posts it (AnalyticsTask 7). */
    public static void handleResponse(
            @NonNull CFUpiIntentPaymentHandler handler,
            @NonNull PaymentResponse<UPIIntentData> paymentResponse
    ) {
        // getUri is null when the data had no "url", and that null is passed on unchanged.
        // upiAppId becomes the listener's upiId.
        handler.initiatePaymentListener.onSubsUpiIntent(handler.upiAppId, paymentResponse.getData().getUri());
    }
}
