package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * Where the payment is made from. CREATOR (ModelParcelCreator 23) reads the fields in writeToParcel's order.
 */
public class GeoPoint implements Parcelable {

    public static final Parcelable.Creator<GeoPoint> CREATOR = new ModelParcelCreator(23);

    public double latitude;
    public double longitude;
    public double accuracy;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three doubles in this order; swapping two reads latitude as longitude with no error.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(accuracy);
    }
}
