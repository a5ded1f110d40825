// Stand-in for datatransport GlobalMetrics (R8 name ...transport.b): the storage metrics.
package com.google.android.datatransport.runtime.firebase.transport;

public final class b {
    public final f a;

    public b(f storageMetrics) {
        this.a = storageMetrics;
    }
}
