package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The issuing bank of a card bin (BinDetails.bankData). No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class BankData implements Parcelable {
    public static final Parcelable.Creator<BankData> CREATOR = new Parcelable.Creator<BankData>() {
        @Override
        public BankData createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. Any field added must be written and read in
            // the same order in both.
            return new BankData();
        }

        @Override
        public BankData[] newArray(int size) {
            return new BankData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nothing of its own travels; see the class comment
    }
}
