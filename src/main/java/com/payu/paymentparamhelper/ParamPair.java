package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * A key-value parameter with its label and hint. CREATOR (ModelParcelCreator 17) reads the fields in writeToParcel's order.
 */
public class ParamPair implements Parcelable {

    public static final Parcelable.Creator<ParamPair> CREATOR = new ModelParcelCreator(17);

    public String paramKey;
    public String paramValue;
    public String label;
    public String hint;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings; a reorder here or in the reader silently swaps key, value, label and hint.
        dest.writeString(paramKey);
        dest.writeString(paramValue);
        dest.writeString(label);
        dest.writeString(hint);
    }
}
