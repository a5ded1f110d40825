// Stand-in for com.google.android.gms.common.internal.ConnectionTelemetryConfiguration (R8 name d).
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library writes the root config, flags, key lists and cap.
 */
public class d extends AbstractSafeParcelable {
    public static final Parcelable.Creator<d> CREATOR = new androidx.navigation.o(18);
    public final j a;
    public final boolean b;
    public final boolean c;
    public final int[] d;
    public final int e;
    public final int[] f;

    public d(j rootConfiguration, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist, int maxMethodInvocationsLogged, int[] methodInvocationMethodKeyDisallowlist) {
        this.a = rootConfiguration;
        this.b = methodInvocationTelemetryEnabled;
        this.c = methodTimingTelemetryEnabled;
        this.d = methodInvocationMethodKeyAllowlist;
        this.e = maxMethodInvocationsLogged;
        this.f = methodInvocationMethodKeyDisallowlist;
    }
}
