// Stand-in for play-services-location's client identity (R8 name com.google.android.gms.internal.location.i).
package com.google.android.gms.internal.location;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

/**
 * Parcels empty; the library writes each identity field.
 */
public class i extends AbstractSafeParcelable {
    public static final Parcelable.Creator<i> CREATOR = new androidx.navigation.o(26);
    public final int a;
    public final String b;
    public final String c;
    public final String d;
    public final List e;
    public final i f;

    public i(int uid, String packageName, String attributionTag, String listenerId, List features, i impersonator) {
        this.a = uid;
        this.b = packageName;
        this.c = attributionTag;
        this.d = listenerId;
        this.e = features;
        this.f = impersonator;
    }
}
