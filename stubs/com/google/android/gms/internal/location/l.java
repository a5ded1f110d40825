// Stand-in for play-services-location's LocationRequestUpdateData (R8 name com.google.android.gms.internal.location.l).
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library writes the operation, the request and the other fields.
 */
public class l extends AbstractSafeParcelable {
    public final int a;
    public final k b;
    public final IBinder c;
    public final IBinder d;
    public final PendingIntent e;
    public final IBinder f;
    public final String g;

    public l(int operation, k request, IBinder locationListener, IBinder locationCallback, PendingIntent pendingIntent, IBinder fusedLocationProviderCallback, String listenerId) {
        this.a = operation;
        this.b = request;
        this.c = locationListener;
        this.d = locationCallback;
        this.e = pendingIntent;
        this.f = fusedLocationProviderCallback;
        this.g = listenerId;
    }
}
