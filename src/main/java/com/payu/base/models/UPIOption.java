package com.payu.base.models;

/** A UPI option: a collect request to a VPA, or an intent to the UPI app of the package name. */
public class UPIOption extends PaymentOption {
    /**
     * Checked by validateVPA. A flow state that still asks for a step waits here unless a VPA or
     * phone is set.
     */
    private String vpa;
    /**
     * With a package set, the layer pays the option by intent (UPI_INTENT) rather than by a
     * collect request.
     */
    private String packageName;

    public String getVpa() {
        return vpa;
    }

    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
