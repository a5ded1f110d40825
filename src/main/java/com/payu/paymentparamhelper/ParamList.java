package com.payu.paymentparamhelper;

import android.os.Parcel;
import android.os.Parcelable;
import com.payu.india.Model.ModelParcelCreator;

/**
 * A named list of payment parameters joined by a separator. CREATOR (ModelParcelCreator 21) reads the fields in writeToParcel's order.
 */
public class ParamList implements Parcelable {

    public static final Parcelable.Creator<ParamList> CREATOR = new ModelParcelCreator(21);

    public String name;
    public java.util.ArrayList<PaymentParamItem> items;
    public String separator;
    public String suffix;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Sits between name and separator; each item parcels itself, and a null list is written as
        // null.
        dest.writeTypedList(items);
        dest.writeString(separator);
        dest.writeString(suffix);
    }
}
