/*
 * Parcels a group name with its list of ParamTag, and reads itself back in the Parcel constructor.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.ModelParcelCreator;

import java.util.ArrayList;

/**
 * A named group of tags; it reads and writes its own fields (ModelParcelCreator 19).
 */
public class ParamGroup implements Parcelable {

    public static final Parcelable.Creator<ParamGroup> CREATOR = new ModelParcelCreator(19);

    public String name;
    public ArrayList<ParamTag> tags;

    public ParamGroup() {
    }

    /**
     * Reads in the order writeToParcel writes. A tags list written as null comes back null, and
     * each element is rebuilt through ParamTag.CREATOR.
     */
    public ParamGroup(Parcel in) {
        name = in.readString();
        tags = in.createTypedArrayList(ParamTag.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writes the list's size and then each tag's own fields, which ParamTag.CREATOR reads
        // back.
        dest.writeTypedList(tags);
    }
}
