/*
 * Saved view state that adds one boolean to the superclass state, written after it as int 1 or 0
 * and read back in the same order by the parcel constructor.
 */
package com.google.android.material.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.c1;

public final class b extends androidx.customview.view.b {
    public static final Parcelable.Creator<b> CREATOR = new c1(9);
    public boolean c;

    public b(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.c = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.c ? 1 : 0);
    }

    public b(Parcelable parcelable) {
        super(parcelable);
    }
}
