package com.payu.gpay.callbacks;

/**
 * The merchant's listener for GPay module results.
 */
public interface PayUGPayCallback {
    void onPaymentSuccess(String payuResponse, String merchantResponse);

    void onPaymentFailure(String payuResponse, String merchantResponse);

    /**
     * errorCode 2 is sent when Gpay is not ready to pay.
     */
    void onGpayErrorReceived(int errorCode, String description);
}
