package com.payu.base.models;

/** A buy-now-pay-later lender: its logo, the payer's phone and whether the payer is eligible. */
public class BnplOption extends PaymentOption {
    private String imageURL;
    private String phoneNumber;
    /**
     * Boxed, so null, which means not yet known, stays distinct from false.
     */
    private Boolean isEligible;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Returns the box itself; unboxing a null result throws NullPointerException.
     */
    public Boolean isEligible() {
        return isEligible;
    }

    public void setEligible(Boolean eligible) {
        isEligible = eligible;
    }
}
