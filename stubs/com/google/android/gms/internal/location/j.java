// Stand-in for play-services-location's LocationReceiver (R8 name com.google.android.gms.internal.location.j).
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library writes each receiver field.
 */
public class j extends AbstractSafeParcelable {
    public final int a;
    public final IBinder b;
    public final IBinder c;
    public final PendingIntent d;
    public final String e;

    public j(int type, IBinder listener, IBinder callback, PendingIntent pendingIntent, String tag) {
        this.a = type;
        this.b = listener;
        this.c = callback;
        this.d = pendingIntent;
        this.e = tag;
    }
}
