package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet of a WalletInfo. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class WalletDetail implements Parcelable {
    public static final Parcelable.Creator<WalletDetail> CREATOR = new Parcelable.Creator<WalletDetail>() {
        @Override
        public WalletDetail createFromParcel(Parcel in) {
            // Always a fresh empty wallet. Nothing is read because writeToParcel writes nothing,
            // so surrounding values keep their places.
            return new WalletDetail();
        }

        @Override
        public WalletDetail[] newArray(int size) {
            return new WalletDetail[size];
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
