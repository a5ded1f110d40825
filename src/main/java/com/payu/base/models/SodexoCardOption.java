package com.payu.base.models;

/**
 * A prepaid (Sodexo or closed-loop wallet) card: its balance, the amount to load onto it, the phone
 * it is registered to and its wallet URN. Amounts are decimal strings.
 */
public class SodexoCardOption extends PaymentOption {
    private String balance = "";
    private String loadAmount;
    private String phoneNumber;
    private String walletUrn;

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
}
