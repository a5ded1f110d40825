/*
 * Pairs a list of strings with a list of Parcelable items. stringItems goes out through
 * writeStringList, then typedItems through writeTypedList.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableLists implements Parcelable {
    public static final Creator<ParcelableLists> CREATOR = new ModelCreator(8);
    public ArrayList stringItems;
    public ArrayList typedItems;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.stringItems);
        dest.writeTypedList(this.typedItems);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
