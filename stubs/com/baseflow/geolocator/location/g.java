// Stand-in for R8 class com.baseflow.geolocator.location.g, here datatransport's clock (tag 21).
package com.baseflow.geolocator.location;

public class g {
    public final int tag;

    public g(int tag) {
        this.tag = tag;
    }

    public long a() {
        return System.currentTimeMillis();
    }
}
