// Stand-in for com.google.android.gms.common.ConnectionResult (R8 name a).
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty, while the library writes version, code, resolution and message.
 */
public class a extends AbstractSafeParcelable {
    public static final Parcelable.Creator<a> CREATOR = new androidx.navigation.o(20);
    public final int a;
    public final int b;
    public final PendingIntent c;
    public final String d;

    public a(int statusCode) {
        this(1, statusCode, null, null);
    }

    public a(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.a = versionCode;
        this.b = statusCode;
        this.c = resolution;
        this.d = message;
    }
}
