package com.payu.india.Model.validateOffer;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;
import com.payu.paymentparamhelper.BankParams;
import com.payu.paymentparamhelper.GeoPoint;
import java.util.ArrayList;

/**
 * An offer with the SKUs (SkuDetail) it covers, whether it is valid, and its bank and location. CREATOR (ModelParcelCreator 14) reads the fields in writeToParcel's order.
 */
public final class OfferList implements Parcelable {

    public static final Parcelable.Creator<OfferList> CREATOR = new ModelParcelCreator(14);

    public ArrayList items;
    public boolean valid;
    public BankParams bankParams;
    public GeoPoint geoParams;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // items holds SkuDetail entries written without class names, so the reader must use
        // SkuDetail.CREATOR. A null list reads back as null.
        dest.writeTypedList(items);
        dest.writeByte((byte) (valid ? 1 : 0));
        // bankParams, then geoParams. Either may be null, because writeParcelable writes a null
        // marker.
        dest.writeParcelable(bankParams, flags);
        dest.writeParcelable(geoParams, flags);
    }
}
