// Stand-in for datatransport TransportContext (R8 name ...runtime.i): a the backend, b the extras, c the priority.
package com.google.android.datatransport.runtime;

public final class i {
    public final String a;
    public final byte[] b;
    public final com.google.android.datatransport.d c;

    public i(String backendName, byte[] extras, com.google.android.datatransport.d priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }
}
