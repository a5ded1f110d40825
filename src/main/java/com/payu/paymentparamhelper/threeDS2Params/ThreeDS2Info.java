package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;

/**
 * The 3DS2 SDK's description of itself: version, name, platform and device. CREATOR reads the
 * fields in writeToParcel's order.
 */
public final class ThreeDS2Info implements Parcelable {

    public static final Parcelable.Creator<ThreeDS2Info> CREATOR = new ModelParcelCreator(29);

    public String version;
    public String name;
    public String platform;
    public String device;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings read back by position; swapping two here swaps them on reading, with no
        // error.
        dest.writeString(version);
        dest.writeString(name);
        dest.writeString(platform);
        dest.writeString(device);
    }
}
