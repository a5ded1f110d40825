/*
 * Keeps one process-wide merchant callback, which each set replaces, and a set of payment options
 * that the setters fill and drain while ignoring null.
 */
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.util.PaymentOption;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Process-wide Custom Browser state: the merchant's callback and the UPI options found usable.
 */
public enum CustomBrowserState {
    SINGLETON;

    private PayUCustomBrowserCallback payuCustomBrowserCallback;
    /**
     * Each option is held at most once, so adding it again, or removing one that is absent,
     * changes nothing.
     */
    private final Set<PaymentOption> paymentOptions = Collections.synchronizedSet(EnumSet.noneOf(PaymentOption.class));

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }

    public void setPayuCustomBrowserCallback(PayUCustomBrowserCallback callback) {
        this.payuCustomBrowserCallback = callback;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        if (paymentOption != null) {
            paymentOptions.add(paymentOption);
        }
    }

    public void removePaymentOption(PaymentOption paymentOption) {
        if (paymentOption != null) {
            paymentOptions.remove(paymentOption);
        }
    }

    public Set<PaymentOption> getPaymentOptions() {
        // The live set is returned, not a copy, so code that iterates it must do so in a block
        // synchronized on it.
        return paymentOptions;
    }
}
