package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offer item of a payment request (PaymentRequestData.offerItems). No field of it is read by the code, so it carries nothing through a Parcel.
 */
public final class OfferItem implements Parcelable {
    public static final Parcelable.Creator<OfferItem> CREATOR = new Parcelable.Creator<OfferItem>() {
        @Override
        public OfferItem createFromParcel(Parcel in) {
            // Reads nothing and always returns a fresh empty item. This matches writeToParcel,
            // which writes nothing, so the parcel stays in step.
            return new OfferItem();
        }

        @Override
        public OfferItem[] newArray(int size) {
            return new OfferItem[size];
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
