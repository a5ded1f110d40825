/*
 * Bundles merchant bank parameters, offer items and a location so they can cross a Parcel.
 * writeToParcel writes merchantParams, offerItems and geoLocation in the order that
 * ModelParcelCreator kind 0 reads them back.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.BankParams;
import com.payu.paymentparamhelper.GeoPoint;

import java.util.ArrayList;

public final class PaymentRequestData implements Parcelable {
    public static final Parcelable.Creator<PaymentRequestData> CREATOR = new ModelParcelCreator(0);
    public BankParams merchantParams;
    public GeoPoint geoLocation;
    public ArrayList offerItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.merchantParams, flags);
        // Written as a typed list without element class names, so every element must be something
        // OfferItem.CREATOR can read.
        dest.writeTypedList(this.offerItems);
        dest.writeParcelable(this.geoLocation, flags);
    }
}
