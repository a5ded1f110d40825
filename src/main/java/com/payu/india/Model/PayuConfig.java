/*
 * Parcelable settings record: a boolean per payment feature, lists of banks, EMI plans and card
 * bins, a post URL, an extras map and an amount. The setters store values as given and keep list
 * references rather than copies. writeToParcel writes the fields in a fixed, interleaved order,
 * which the reader behind CREATOR has to repeat exactly.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public final class PayuConfig implements Parcelable {
    public static final Creator<PayuConfig> CREATOR = new ModelCreator(11);
    public boolean cardsEnabled;
    public boolean netBankingEnabled;
    public boolean walletEnabled;
    public boolean emiEnabled;
    public boolean debitEnabled;
    public ArrayList banks;
    public boolean expressEnabled;
    public boolean sodexoEnabled;
    public boolean cashbackEnabled;
    public boolean sdkEnabled;
    public boolean upiEnabled;
    public ArrayList emiPlans;
    public ArrayList cardBins;
    public boolean intentEnabled;
    public boolean savedCardsEnabled;
    public ArrayList netBankingBanks;
    public boolean offersEnabled;
    public String postUrl;
    public boolean hasBins;
    public int count;
    public HashMap extras;
    public double amount;

    public PayuConfig() {}

    public final void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public final void setUpiEnabled(boolean upiEnabled) {
        this.upiEnabled = upiEnabled;
    }

    public final void setOffersEnabled(boolean offersEnabled) {
        this.offersEnabled = offersEnabled;
    }

    public final void setDebitEnabled(boolean debitEnabled) {
        this.debitEnabled = debitEnabled;
    }

    public final void setWalletEnabled(boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    public final void setSavedCardsEnabled(boolean savedCardsEnabled) {
        this.savedCardsEnabled = savedCardsEnabled;
    }

    public final void setEmiEnabled(boolean emiEnabled) {
        this.emiEnabled = emiEnabled;
    }

    public final void setSdkEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
    }

    public final void setIntentEnabled(boolean intentEnabled) {
        this.intentEnabled = intentEnabled;
    }

    public final void setCashbackEnabled(boolean cashbackEnabled) {
        this.cashbackEnabled = cashbackEnabled;
    }

    /**
     * These list setters keep the caller's list itself, so later changes to that list show up
     * here.
     */
    public final void setBanks(ArrayList banks) {
        this.banks = banks;
    }

    public final void setEmiPlans(ArrayList emiPlans) {
        this.emiPlans = emiPlans;
    }

    public final void setCardBins(ArrayList cardBins) {
        this.cardBins = cardBins;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte, 1 or 0, at its own place in the sequence
        // rather than grouped with the others.
        dest.writeByte(this.cardsEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.netBankingEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.walletEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.emiEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.debitEnabled ? (byte) 1 : (byte) 0);
        // banks and cardBins are written with writeStringList, so they must contain only Strings;
        // netBankingBanks below follows the same rule.
        dest.writeStringList(this.banks);
        dest.writeByte(this.expressEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sodexoEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cashbackEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sdkEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.upiEnabled ? (byte) 1 : (byte) 0);
        // emiPlans uses writeTypedList, so its elements must be Parcelable, and a null list is
        // written as -1.
        dest.writeTypedList(this.emiPlans);
        dest.writeStringList(this.cardBins);
        dest.writeByte(this.intentEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.savedCardsEnabled ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.netBankingBanks);
        dest.writeByte(this.offersEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.postUrl);
        // extras travels by Java serialization, so its keys and values must be Serializable.
        dest.writeSerializable(this.extras);
        // amount is a double and takes 8 bytes in the parcel.
        dest.writeDouble(this.amount);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public PayuConfig(int i) {}
}
