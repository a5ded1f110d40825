// Stand-in for play-services-location's LocationRequestInternal (R8 name com.google.android.gms.internal.location.k).
package com.google.android.gms.internal.location;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.location.LocationRequest;
import java.util.List;

/**
 * Parcels empty; the library writes the wrapped request and its other fields.
 */
public class k extends AbstractSafeParcelable {
    public static final Parcelable.Creator<k> CREATOR = new androidx.navigation.o(24);
    public final LocationRequest a;
    public final List b;
    public final boolean c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final long g;

    public k(LocationRequest request, List clients, boolean hideFromAppOps, boolean forceCoarseLocation, boolean exemptFromBackgroundThrottle, boolean bypass, long maxUpdateAgeMillis) {
        this.a = request;
        this.b = clients;
        this.c = hideFromAppOps;
        this.d = forceCoarseLocation;
        this.e = exemptFromBackgroundThrottle;
        this.f = bypass;
        this.g = maxUpdateAgeMillis;
    }
}
