package com.payu.base.models;

/** An EMI way to pay (card or cardless); the phone number is the one its eligibility is checked for. */
public class EMIOption extends CardOption implements Cloneable {
    private String phoneNumber;
    // A bank of an EMI kind (not a kind holding banks); whether it offers no-cost EMI or an offer.
    private boolean isBankOption;
    private boolean noCostEmi;
    private boolean offerAvailable;

    public boolean isBankOption() {
        return isBankOption;
    }

    public void setBankOption(boolean bankOption) {
        this.isBankOption = bankOption;
    }

    public boolean getNoCostEmi() {
        return noCostEmi;
    }

    public void setNoCostEmi(boolean noCostEmi) {
        this.noCostEmi = noCostEmi;
    }

    public boolean getOfferAvailable() {
        return offerAvailable;
    }

    public void setOfferAvailable(boolean offerAvailable) {
        this.offerAvailable = offerAvailable;
    }
    /** The principal after the EMI offer's discount. */
    private Double revisedPrincipal;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Null until set; a null principal differs from a revised principal of zero.
     */
    public Double getRevisedPrincipal() {
        return revisedPrincipal;
    }

    public void setRevisedPrincipal(Double revisedPrincipal) {
        this.revisedPrincipal = revisedPrincipal;
    }

    /** A copy of the option, so a list shown on screen can be changed without touching the source. */
    @Override
    public EMIOption clone() {
        try {
            // Object.clone copies shallowly, so the copy shares the source's CardBinInfo object.
            return (EMIOption) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
