// Stand-in for datatransport EventInternal (R8 name ...runtime.h): a the transport name, b the code, c the payload,
// d and e the event and uptime millis, f the metadata.
package com.google.android.datatransport.runtime;

import java.util.Map;

public final class h {
    public final String a;
    public final Integer b;
    public final l c;
    public final long d;
    public final long e;
    public final Map<String, String> f;

    public h(String transportName, Integer code, l payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
    }
}
