// Stand-in for com.google.android.gms.common.Feature (R8 name c): name, old version, version.
package com.google.android.gms.common;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library Feature writes name and versions.
 */
public class c extends AbstractSafeParcelable {
    public static final Parcelable.Creator<c> CREATOR = new androidx.navigation.o(21);
    public final String a;
    public final int b;
    public final long c;

    public c(String name, int oldVersion, long version) {
        this.a = name;
        this.b = oldVersion;
        this.c = version;
    }
}
