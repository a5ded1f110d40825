package com.payu.upisdk.upiintent;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.paymentparamhelper.threeDS2Params.TypedParcelableCreator;

/**
 * One UPI app offered for an intent payment: a package name, b app name, c app icon URL.
 * CREATOR reads the fields in writeToParcel's order.
 */
public class c implements Parcelable {

    /**
     * writeToParcel must keep the a, b, c order. Reordering its writes breaks reading unless the
     * creator changes with it.
     */
    public static final Parcelable.Creator<c> CREATOR = new TypedParcelableCreator(4);

    public String a;
    public String b;
    public String c;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are parcelled as null and read back as null.
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
    }
}
