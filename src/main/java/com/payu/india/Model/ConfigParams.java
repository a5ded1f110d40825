package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet configuration of a WalletDetails. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class ConfigParams implements Parcelable {
    public static final Parcelable.Creator<ConfigParams> CREATOR = new Parcelable.Creator<ConfigParams>() {
        @Override
        public ConfigParams createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. Any field added must be written and read in
            // the same order in both.
            return new ConfigParams();
        }

        @Override
        public ConfigParams[] newArray(int size) {
            return new ConfigParams[size];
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
