// Stand-in for datatransport StorageMetrics (R8 name ...transport.f): current and maximum size in bytes.
package com.google.android.datatransport.runtime.firebase.transport;

public final class f {
    public final long a;
    public final long b;

    public f(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.a = currentCacheSizeBytes;
        this.b = maxCacheSizeBytes;
    }
}
