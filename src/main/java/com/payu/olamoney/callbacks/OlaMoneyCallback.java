package com.payu.olamoney.callbacks;

/**
 * The merchant's listener for the Ola Money eligibility check.
 */
public interface OlaMoneyCallback {
    void onPaymentInitialisationSuccess(String response);

    void onPaymentInitialisationFailure(int errorCode, String errorMessage);
}
