package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card details of a PaymentDetails. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class CardInfo implements Parcelable {
    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. A new field needs the same write and read
            // order in both.
            return new CardInfo();
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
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
