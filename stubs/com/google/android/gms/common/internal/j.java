// Stand-in for com.google.android.gms.common.internal.RootTelemetryConfiguration (R8 name j).
package com.google.android.gms.common.internal;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcels empty; the library writes version, batch period, batch cap and both flags.
 */
public class j extends AbstractSafeParcelable {
    public static final Parcelable.Creator<j> CREATOR = new androidx.navigation.o(16);
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;
    public final boolean e;

    public j(int version, int batchPeriodMillis, int maxMethodInvocationsInBatch, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled) {
        this.a = version;
        this.b = batchPeriodMillis;
        this.c = maxMethodInvocationsInBatch;
        this.d = methodInvocationTelemetryEnabled;
        this.e = methodTimingTelemetryEnabled;
    }
}
