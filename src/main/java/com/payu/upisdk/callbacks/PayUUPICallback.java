/*
 * Callback the merchant implements to receive UPI payment outcomes as PayU and merchant response
 * strings, along with option availability, error codes, back-press choices and termination.
 */
package com.payu.upisdk.callbacks;

import com.payu.upisdk.PaymentOption;

/**
 * The merchant's listener for UPI SDK results.
 */
public interface PayUUPICallback {
    void onPaymentSuccess(String payuResponse, String merchantResponse);

    void onPaymentFailure(String payuResponse, String merchantResponse);

    void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption);

    void onUpiErrorReceived(int code, String errormsg);

    void onBackApprove();

    void onBackDismiss();

    void onPaymentTerminate();
}
