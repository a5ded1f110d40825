package com.payu.gpay;

/**
 * How a Google Pay payment is made: in the Google Pay app by UPI, or with a card saved in Google Pay.
 */
public enum PaymentType {
    /**
     * name() travels as the paymentType extra, so renaming a constant changes that string.
     */
    IN_APP,
    CARD
}
