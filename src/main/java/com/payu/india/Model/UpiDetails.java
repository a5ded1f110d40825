package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payer's UPI handle and its state. CREATOR (ModelParcelCreator 3) reads the fields in writeToParcel's order.
 */
public final class UpiDetails implements Parcelable {

    /**
     * Twelve strings, vpa to note. The reader for 3 must take them in this order, and any new
     * field needs a matching read there.
     */
    public static final Parcelable.Creator<UpiDetails> CREATOR = new ModelParcelCreator(3);

    public String vpa;
    public String name;
    public String mobile;
    public String email;
    public String expiry;
    public String bank;
    public String bankCode;
    public String token;
    public String status;
    public String remark;
    public String reference;
    public String note;

    /**
     * The constructor ModelParcelCreator uses; fields stay at their defaults until it reads them.
     */
    public UpiDetails(int i) {
    }

    /**
     * All fields start null. writeString sends null, and the reader gets null back.
     */
    public UpiDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vpa);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(expiry);
        dest.writeString(bank);
        dest.writeString(bankCode);
        dest.writeString(token);
        dest.writeString(status);
        dest.writeString(remark);
        dest.writeString(reference);
        dest.writeString(note);
    }
}
