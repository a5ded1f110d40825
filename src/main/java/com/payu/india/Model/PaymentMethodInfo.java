package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payment method of a PayuResult. No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class PaymentMethodInfo implements Parcelable {
    public static final Parcelable.Creator<PaymentMethodInfo> CREATOR = new Parcelable.Creator<PaymentMethodInfo>() {
        @Override
        public PaymentMethodInfo createFromParcel(Parcel in) {
            // Always a fresh empty object. Nothing is read here because writeToParcel writes
            // nothing, so later values in the parcel stay aligned.
            return new PaymentMethodInfo();
        }

        @Override
        public PaymentMethodInfo[] newArray(int size) {
            return new PaymentMethodInfo[size];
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
