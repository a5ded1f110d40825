// Stand-in for datatransport TimeWindow (R8 name ...transport.g): start and end millis.
package com.google.android.datatransport.runtime.firebase.transport;

public final class g {
    public final long a;
    public final long b;

    public g(long startMs, long endMs) {
        this.a = startMs;
        this.b = endMs;
    }
}
