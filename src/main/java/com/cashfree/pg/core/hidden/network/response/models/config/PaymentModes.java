package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.List;

/**
 * The options the config offers per payment mode (UPI apps, EMI plans).
 */
public final class PaymentModes {

    private final List upi;
    private final List emi;

    public PaymentModes(List upi, List emi) {
        this.upi = upi;
        this.emi = emi;
    }

    public List getUpi() {
        return upi;
    }

    public List getEMI() {
        return emi;
    }
}
