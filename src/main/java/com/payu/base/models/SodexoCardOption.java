package com.payu.base.models;

/**
 * A prepaid (Sodexo or closed-loop wallet) card: its balance, the amount to load onto it, the phone
 * it is registered to and its wallet URN. Amounts are decimal strings.
 */
public class SodexoCardOption extends CardOption {
    private boolean isNewCard;
    /**
     * Empty until a balance is fetched; fetchedStatus, not an empty string, tells whether it was.
     */
    private String balance = "";
    private String loadAmount;
    /**
     * Hides the base class's field: these accessors override the base ones, so PaymentOption's own
     * field stays unset, and that base field is the one writeToParcel writes.
     */
    private String phoneNumber;
    private String walletUrn;
    // Whether the balance was fetched: 0 not (yet), 1 fetched.
    private int fetchedStatus;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLoadAmount() {
        return loadAmount;
    }

    public void setLoadAmount(String loadAmount) {
        this.loadAmount = loadAmount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getWalletUrn() {
        return walletUrn;
    }

    public void setWalletUrn(String walletUrn) {
        this.walletUrn = walletUrn;
    }

    public boolean isNewCard() {
        return isNewCard;
    }

    public void setNewCard(boolean newCard) {
        isNewCard = newCard;
    }

    public int getFetchedStatus() {
        return fetchedStatus;
    }

    public void setFetchedStatus(int fetchedStatus) {
        this.fetchedStatus = fetchedStatus;
    }
}
