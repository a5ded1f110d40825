/*
 * Parcels twelve string fields that describe one parameter: its name, id, type, value, code,
 * label, hint, format, source, group, tag and note.
 */
package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * One parameter and how it is shown and grouped. CREATOR (ModelParcelCreator 20) reads the fields in writeToParcel's order.
 */
public class ParamSet implements Parcelable {

    public static final Parcelable.Creator<ParamSet> CREATOR = new ModelParcelCreator(20);

    public String name;
    public String id;
    public String type;
    public String value;
    public String code;
    public String label;
    public String hint;
    public String format;
    public String source;
    public String group;
    public String tag;
    public String note;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these twelve writes is the format. All of them are strings, so a reader
        // that swaps two gets no error, only the wrong values; change both sides together.
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(hint);
        dest.writeString(format);
        dest.writeString(source);
        dest.writeString(group);
        dest.writeString(tag);
        dest.writeString(note);
    }
}
