package com.payu.india.Model.adsinformation;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;

/**
 * An advertisement shown on the checkout. CREATOR (ModelParcelCreator 9) reads the fields in writeToParcel's order.
 */
public final class AdsInfo implements Parcelable {

    public static final Parcelable.Creator<AdsInfo> CREATOR = new ModelParcelCreator(9);

    public String id;
    public String name;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly three strings: id, name, url. The reader for 9 must take three in this order, or
        // every later read slips.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
    }
}
