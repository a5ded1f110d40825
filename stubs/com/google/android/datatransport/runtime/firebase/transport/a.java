// Stand-in for datatransport ClientMetrics (R8 name ...transport.a): window, per-source metrics, global metrics, app.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class a {
    public final g a;
    public final List b;
    public final b c;
    public final String d;

    public a(g window, List logSourceMetrics, b globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
