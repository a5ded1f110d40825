package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The charges of a PayuResult. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class ChargeInfo implements Parcelable {
    public static final Parcelable.Creator<ChargeInfo> CREATOR = new Parcelable.Creator<ChargeInfo>() {
        @Override
        public ChargeInfo createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. A new field needs the same write and read
            // order in both.
            return new ChargeInfo();
        }

        @Override
        public ChargeInfo[] newArray(int size) {
            return new ChargeInfo[size];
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
