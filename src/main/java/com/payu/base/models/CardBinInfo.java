/*
 * Mutable holder of a card's BIN details; each getter and setter reads or writes one field
 * directly, with no validation or defaults, so any field may be null until set.
 */
package com.payu.base.models;

/**
 * What PayU knows of a card from its first digits: network, type and category, and the extra charge
 * and tax PayU adds for it.
 */
public class CardBinInfo {
    private CardScheme cardScheme;
    private CardType cardType;
    /**
     * Kept as free text, unlike the scheme and type enums, so any category string is accepted.
     */
    private String cardCategory;
    /**
     * Boxed Doubles: null means the value was never set, which differs from a charge of zero;
     * callers must check before unboxing.
     */
    private Double additionalCharge;
    private Double gstFlatValue;
    private Double gstPercentageValue;

    public CardScheme getCardScheme() {
        return cardScheme;
    }

    public void setCardScheme(CardScheme cardScheme) {
        this.cardScheme = cardScheme;
    }

    public CardType getCardType() {
        return cardType;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public Double getAdditionalCharge() {
        return additionalCharge;
    }

    public void setAdditionalCharge(Double additionalCharge) {
        this.additionalCharge = additionalCharge;
    }

    public Double getGstFlatValue() {
        return gstFlatValue;
    }

    public void setGstFlatValue(Double gstFlatValue) {
        this.gstFlatValue = gstFlatValue;
    }

    public Double getGstPercentageValue() {
        return gstPercentageValue;
    }

    public void setGstPercentageValue(Double gstPercentageValue) {
        this.gstPercentageValue = gstPercentageValue;
    }
}
