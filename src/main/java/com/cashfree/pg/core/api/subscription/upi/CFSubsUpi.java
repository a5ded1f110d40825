package com.cashfree.pg.core.api.subscription.upi;

/**
 * The UPI side of a subscription payment: the id (package) of the UPI app to open for an intent,
 * or the payer's UPI id for a collect.
 */
public final class CFSubsUpi {

    private final String upiID;

    /**
     * Not checked: a null or empty id is stored as given.
     */
    public CFSubsUpi(String upiID) {
        this.upiID = upiID;
    }

    public String getUpiID() {
        return upiID;
    }
}
