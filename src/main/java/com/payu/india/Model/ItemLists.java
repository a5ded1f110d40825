/*
 * Carries two lists of parcelable items across a Parcel. writeToParcel writes primaryItems and
 * then secondaryItems as typed lists, so its CREATOR must read them back in that same order.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemLists implements Parcelable {

    public static final Parcelable.Creator<ItemLists> CREATOR = new com.google.android.gms.wallet.z(23);
    public ArrayList primaryItems;
    public ArrayList secondaryItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.primaryItems);
        dest.writeTypedList(this.secondaryItems);
    }
}
