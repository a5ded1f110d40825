package com.payu.custombrowser.bean;

import com.payu.custombrowser.util.PaymentOption;

/**
 * What the merchant is told about a UPI option: which one, whether it can be used, and why not.
 */
public class CustomBrowserResultData {
    private PaymentOption paymentOption;
    /**
     * Defaults to false, so an unset result reads as unavailable.
     */
    private boolean paymentOptionAvailable;
    /**
     * Read when the option is unavailable; u passes it as PayU's response.
     */
    private String errorMessage;

    public PaymentOption getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public boolean isPaymentOptionAvailable() {
        return paymentOptionAvailable;
    }

    public void setPaymentOptionAvailable(boolean paymentOptionAvailable) {
        this.paymentOptionAvailable = paymentOptionAvailable;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
