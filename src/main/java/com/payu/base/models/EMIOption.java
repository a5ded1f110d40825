package com.payu.base.models;

/** An EMI way to pay (card or cardless); the phone number is the one its eligibility is checked for. */
public class EMIOption extends PaymentOption {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
