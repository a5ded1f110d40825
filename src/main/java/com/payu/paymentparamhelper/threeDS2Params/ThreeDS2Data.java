package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 3DS2 data sent with a card payment: five strings, then the SDK info and the SDK. CREATOR reads
 * them in writeToParcel's order.
 */
public final class ThreeDS2Data implements Parcelable {

    public static final Parcelable.Creator<ThreeDS2Data> CREATOR = new TypedParcelableCreator(0);

    public String id;
    public String name;
    public String type;
    public String version;
    public String value;
    public ThreeDS2Info info;
    public ThreeDS2Sdk sdk;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(version);
        dest.writeString(value);
        // writeParcelable writes the class name before the contents and a marker for null, so info
        // and sdk may be null.
        dest.writeParcelable(info, flags);
        dest.writeParcelable(sdk, flags);
    }
}
