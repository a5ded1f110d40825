package com.payu.india.Model.fetchConvenienceFee;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;
import java.util.ArrayList;

/**
 * The convenience-fee answer for one mode with its slabs (FeeRange). CREATOR (ModelParcelCreator 12) reads the fields in writeToParcel's order.
 */
public final class FeeResponse implements Parcelable {

    public static final Parcelable.Creator<FeeResponse> CREATOR = new ModelParcelCreator(12);

    public String status;
    public String code;
    public String message;
    public ArrayList ranges;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(code);
        dest.writeString(message);
        // writeTypedList writes a count, then each FeeRange without its class name, so the reader
        // needs FeeRange.CREATOR. A null list is written as -1.
        dest.writeTypedList(ranges);
    }
}
