/*
 * Describes one convenience-fee slab, written into a Parcel as name, code, the two bounds and a
 * description. The creator reads them back by position.
 */
package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;

/**
 * A convenience-fee slab: the amounts it covers. CREATOR (ModelParcelCreator 11) reads the fields in writeToParcel's order.
 */
public final class FeeRange implements Parcelable {

    public static final Parcelable.Creator<FeeRange> CREATOR = new ModelParcelCreator(11);

    public String name;
    public String code;
    public double minimum;
    public double maximum;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        // Both bounds are doubles written minimum first. Swapping the two reads would invert the
        // slab, so 100 to 500 would become 500 to 100.
        dest.writeDouble(minimum);
        dest.writeDouble(maximum);
        dest.writeString(description);
    }
}
