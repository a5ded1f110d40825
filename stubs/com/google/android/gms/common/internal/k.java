// Stand-in for com.google.android.gms.common.internal.TelemetryData (R8 name k): api code and method invocations (h).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.List;

public class k extends AbstractSafeParcelable {
    public final int a;
    public final List b;

    public k(int telemetryConfigVersion, List invocations) {
        this.a = telemetryConfigVersion;
        this.b = invocations;
    }
}
