package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.List;

/**
 * The options the config offers per payment mode (UPI apps, EMI plans).
 */
public final class PaymentModes {

    /**
     * The lists are kept as passed, not copied, so the caller's later changes show through.
     */
    private final List upi;
    private final List emi;
    private final List netBanking;
    private final List wallet;
    private final List payLater;

    /**
     * This form fills net banking, wallet and pay-later with fresh empty lists, so those getters
     * do not return null here.
     */
    public PaymentModes(List upi, List emi) {
        this(upi, emi, new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList());
    }

    /** With the banks, wallets and pay-later providers (config PaymentOptions) offered too. */
    public PaymentModes(List upi, List emi, List netBanking, List wallet, List payLater) {
        this.upi = upi;
        this.emi = emi;
        this.netBanking = netBanking;
        this.wallet = wallet;
        this.payLater = payLater;
    }

    public List getNetBanking() {
        return netBanking;
    }

    public List getWallet() {
        return wallet;
    }

    public List getPayLater() {
        return payLater;
    }

    public List getUpi() {
        return upi;
    }

    public List getEMI() {
        return emi;
    }
}
