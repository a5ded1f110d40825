/*
 * Extends PaymentOption with the fields of a card entered by hand; each getter and setter reads or
 * writes one field directly, without checks.
 */
package com.payu.base.models;

/** A card entered by the payer: number, expiry, CVV, name and what its BIN says. */
public class CardOption extends PaymentOption {
    private String cardNumber;
    /**
     * Month and year are stored as strings, exactly as given; nothing here parses them or checks
     * that the card has not expired.
     */
    private String expiryMonth;
    private String expiryYear;
    private String cvv;
    private String nameOnCard;
    /**
     * Set separately from the number; nothing here keeps it in step when cardNumber changes.
     */
    private CardBinInfo cardBinInfo;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public CardBinInfo getCardBinInfo() {
        return cardBinInfo;
    }

    public void setCardBinInfo(CardBinInfo cardBinInfo) {
        this.cardBinInfo = cardBinInfo;
    }
}
