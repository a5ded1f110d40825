/*
 * Holds a label and a list of token strings, and writes them to a Parcel as one string followed by
 * one string list. Reading them back is done by the ModelParcelCreator built with 28.
 */
package com.payu.paymentparamhelper.threeDS2Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;

import java.util.ArrayList;

public final class ThreeDS2Sdk implements Parcelable {

    public static final Parcelable.Creator<ThreeDS2Sdk> CREATOR = new ModelParcelCreator(28);

    public String label;
    public ArrayList<String> tokens;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeStringList(this.tokens);
    }
}
