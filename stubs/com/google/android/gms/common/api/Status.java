// Stand-in for com.google.android.gms.common.api.Status (play-services-basement AAR): code, message, resolution,
// connection result; g is the internal-error status (code 8).
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty, while the library Status writes its code, message, intent and connection result.
 */
public final class Status extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Status> CREATOR = new androidx.navigation.o(10);
    public static final Status g = new Status(8, null);
    public final int a;
    public final String b;
    public final PendingIntent c;
    public final com.google.android.gms.common.a d;

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, com.google.android.gms.common.a connectionResult) {
        this.a = statusCode;
        this.b = statusMessage;
        this.c = pendingIntent;
        this.d = connectionResult;
    }
}
