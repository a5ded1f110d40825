package com.payu.base.models;

/** A wallet: the phone it is linked to and the wallet app version PayU needs. */
public class WalletOption extends PaymentOption {
    // Empty until the payer gives one (the payment reads it as a string).
    private String phoneNumber = "";
    private String pgAppVersion;

    /**
     * Overrides the base getter, so code reading the option's phone sees this field, while the
     * parcel carries the base class's field.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPgAppVersion() {
        return pgAppVersion;
    }

    public void setPgAppVersion(String pgAppVersion) {
        this.pgAppVersion = pgAppVersion;
    }
}
