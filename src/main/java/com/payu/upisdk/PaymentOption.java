package com.payu.upisdk;

/**
 * The wallet apps the UPI SDK reaches through their own modules.
 */
public enum PaymentOption {
    /**
     * makePayment checks these names against paymentOptionsAvailable.
     */
    TEZ("TEZ"),
    PHONEPE("PHONEPE"),
    SAMSUNGPAY("SAMSUNGPAY");

    private final String paymentName;

    PaymentOption(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentName() {
        return paymentName;
    }
}
