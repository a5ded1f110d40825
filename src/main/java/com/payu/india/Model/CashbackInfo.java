package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cashback details of a PaymentDetails. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class CashbackInfo implements Parcelable {
    public static final Parcelable.Creator<CashbackInfo> CREATOR = new Parcelable.Creator<CashbackInfo>() {
        @Override
        public CashbackInfo createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. Any field added must be written and read in
            // the same order in both.
            return new CashbackInfo();
        }

        @Override
        public CashbackInfo[] newArray(int size) {
            return new CashbackInfo[size];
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
