package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a PayuResult's card, UPI, wallet, net-banking and EMI lists. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class ResultItem implements Parcelable {
    public static final Parcelable.Creator<ResultItem> CREATOR = new Parcelable.Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel in) {
            // Always a fresh empty item. Nothing is read because writeToParcel writes nothing, so
            // the lists holding it stay aligned.
            return new ResultItem();
        }

        @Override
        public ResultItem[] newArray(int size) {
            return new ResultItem[size];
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
