// Stand-in for play-services-wallet's parcel helper (R8 name com.google.android.gms.internal.wallet.a): c writes a typed parcelable.
package com.google.android.gms.internal.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class a {
    private a() {
    }

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
