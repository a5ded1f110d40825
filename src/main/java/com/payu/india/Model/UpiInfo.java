package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The UPI details of a PaymentDetails. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class UpiInfo implements Parcelable {
    public static final Parcelable.Creator<UpiInfo> CREATOR = new Parcelable.Creator<UpiInfo>() {
        @Override
        public UpiInfo createFromParcel(Parcel in) {
            // Reads nothing, so a restored object is always empty. writeToParcel writes nothing,
            // keeping the parcel aligned.
            return new UpiInfo();
        }

        @Override
        public UpiInfo[] newArray(int size) {
            return new UpiInfo[size];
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
