package com.payu.phonepe.callbacks;

/**
 * The merchant's listener for PhonePe module results.
 */
public interface PayUPhonePeCallback {
    /**
     * PayU's response comes first; PhonePeWrapper forwards both in this order unchanged.
     */
    void onPaymentOptionSuccess(String payuResponse, String merchantResponse);

    void onPaymentOptionFailure(String payuResponse, String merchantResponse);
}
