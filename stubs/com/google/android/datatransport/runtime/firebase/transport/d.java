// Stand-in for datatransport LogEventDropped (R8 name ...transport.d): a count and its reason.
package com.google.android.datatransport.runtime.firebase.transport;

public final class d {
    public final long a;
    public final c b;

    public d(long eventsDroppedCount, c reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}
