package com.cashfree.pg.core.api.subscription.upi;

/**
 * The UPI side of a subscription payment: for intent mode, the id of the UPI app to open.
 */
public final class CFSubsUpi {

    private final String upiID;

    public CFSubsUpi(String upiID) {
        this.upiID = upiID;
    }

    public String getUpiID() {
        return upiID;
    }
}
