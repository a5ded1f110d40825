package com.cashfree.pg.core.hidden.payment.handler;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * One payment attempt: the network layer reports the request's start, its JSON response or its
 * JSON error, and the handler tells its InitiatePaymentListener how the payment continues.
 */
public abstract class BasePaymentHandler {

    /** The SDK flavour that started the payment, sent with the request. */
    protected final String platform;
    /**
     * The constructor does not set this. It must be assigned before either send method runs, or
     * they throw NullPointerException.
     */
    protected InitiatePaymentListener initiatePaymentListener;

    protected BasePaymentHandler(String source) {
        this.platform = source;
    }

    public abstract void initiatePayment(InitiatePaymentListener initiatePaymentListener);

    public abstract void onStart();

    public abstract void onError(@NonNull JSONObject errorJSON);

    public abstract void onResponse(@NonNull JSONObject responseJSON);

    protected void sendOnSubsUpiIntent(String upiId, String uri) {
        initiatePaymentListener.onSubsUpiIntent(upiId, uri);
    }

    protected void sendOnSubsWebVerification() {
        initiatePaymentListener.onSubsWebVerification();
    }
}
