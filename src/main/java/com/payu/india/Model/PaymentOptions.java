package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The attributes of a SkuDetail. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class PaymentOptions implements Parcelable {
    public static final Parcelable.Creator<PaymentOptions> CREATOR = new Parcelable.Creator<PaymentOptions>() {
        @Override
        public PaymentOptions createFromParcel(Parcel in) {
            // SkuDetail writes this with writeParcelable, so only its class name is in the parcel.
            // Reading consumes nothing more.
            return new PaymentOptions();
        }

        @Override
        public PaymentOptions[] newArray(int size) {
            return new PaymentOptions[size];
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
