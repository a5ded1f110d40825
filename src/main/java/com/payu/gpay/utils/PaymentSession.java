/*
 * Holds process-wide payment state in the single constant of an enum, so every caller going
 * through PaymentSession.SINGLETON reads and writes the same URLs, callback, merchant payment mix,
 * current payment type and dialog view. Each field has only a plain getter and setter, with no
 * checks or synchronization. A value is seen by readers only once some caller has set it, and a
 * later set replaces it for everyone. webServiceUrl starts as an empty string and the other fields
 * start as null.
 */
package com.payu.gpay.utils;

import android.view.View;

import com.payu.gpay.PaymentType;
import com.payu.gpay.callbacks.PayUGPayCallback;

public enum PaymentSession {

    /**
     * The enum gives exactly one instance per class loader, created when the class is first used.
     */
    SINGLETON; // single shared instance

    private String webServiceUrl = "";
    private String postUrl;

    private PayUGPayCallback payUGPayCallback;

    private MerchantPaymentType paymentTypeForMerchant;
    private PaymentType currentPaymentType;

    /**
     * The stored view stays reachable through this instance until it is replaced or set to null.
     */
    private View payUCustomDialogView;

    public PaymentType getCurrentPaymentType() {
        return currentPaymentType;
    }

    public View getPayUCustomDialogView() {
        return payUCustomDialogView;
    }

    public String getWebServiceUrl() {
        return webServiceUrl;
    }

    public PayUGPayCallback getPayUGPayCallback() {
        return payUGPayCallback;
    }

    public MerchantPaymentType getPaymentTypeForMerchant() {
        return paymentTypeForMerchant;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setCurrentPaymentType(PaymentType currentPaymentType) {
        this.currentPaymentType = currentPaymentType;
    }

    public void setPayUCustomDialogView(View payUCustomDialogView) {
        this.payUCustomDialogView = payUCustomDialogView;
    }

    public void setWebServiceUrl(String webServiceUrl) {
        this.webServiceUrl = webServiceUrl;
    }

    public void setPayUGPayCallback(PayUGPayCallback payUGPayCallback) {
        this.payUGPayCallback = payUGPayCallback;
    }

    public void setPaymentTypeForMerchant(MerchantPaymentType paymentTypeForMerchant) {
        this.paymentTypeForMerchant = paymentTypeForMerchant;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
