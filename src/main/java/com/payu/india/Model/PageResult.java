/*
 * Bundles a pages list and an errors list and parcels each with writeTypedList, pages first. A
 * null list is written as a -1 length marker.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PageResult implements Parcelable {
    public static final Creator<PageResult> CREATOR = new ModelCreator(25);
    public ArrayList pages;
    public ArrayList errors;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.pages);
        dest.writeTypedList(this.errors);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
