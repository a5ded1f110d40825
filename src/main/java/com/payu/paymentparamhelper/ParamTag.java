package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;

/**
 * A named tag on a payment parameter; it reads and writes its own fields (ModelParcelCreator 18).
 */
public class ParamTag implements Parcelable {

    public static final Parcelable.Creator<ParamTag> CREATOR = new ModelParcelCreator(18);

    public String name;
    public String value;

    public ParamTag() {
    }

    /**
     * Must read name and then value, the order writeToParcel writes them.
     */
    public ParamTag(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
