package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a TransactionDetails (its options list). No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class ItemDetail implements Parcelable {
    public static final Parcelable.Creator<ItemDetail> CREATOR = new Parcelable.Creator<ItemDetail>() {
        @Override
        public ItemDetail createFromParcel(Parcel in) {
            // Reads nothing, matching writeToParcel. Any field added must be written and read in
            // the same order in both.
            return new ItemDetail();
        }

        @Override
        public ItemDetail[] newArray(int size) {
            return new ItemDetail[size];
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
