package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The error of a PayuResult. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class ErrorInfo implements Parcelable {
    public static final Parcelable.Creator<ErrorInfo> CREATOR = new Parcelable.Creator<ErrorInfo>() {
        @Override
        public ErrorInfo createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. A new field needs the same write and read
            // order in both.
            return new ErrorInfo();
        }

        @Override
        public ErrorInfo[] newArray(int size) {
            return new ErrorInfo[size];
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
