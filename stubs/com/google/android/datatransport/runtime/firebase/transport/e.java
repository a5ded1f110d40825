// Stand-in for datatransport LogSourceMetrics (R8 name ...transport.e): a log source and its drops; c a default count.
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.List;

public final class e {
    public static final int c = 0;

    public final String a;
    public final List b;

    public e(String logSource, List logEventDropped) {
        this.a = logSource;
        this.b = logEventDropped;
    }
}
