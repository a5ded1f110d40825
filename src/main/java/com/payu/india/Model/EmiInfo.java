package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The EMI details of a PaymentDetails. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class EmiInfo implements Parcelable {
    public static final Parcelable.Creator<EmiInfo> CREATOR = new Parcelable.Creator<EmiInfo>() {
        @Override
        public EmiInfo createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. A new field needs the same write and read
            // order in both.
            return new EmiInfo();
        }

        @Override
        public EmiInfo[] newArray(int size) {
            return new EmiInfo[size];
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
