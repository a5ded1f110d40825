// Stand-in for com.google.android.gms.location.LocationResult: a_3 the locations, oldest first.
package com.google.android.gms.location;

import java.util.List;

public final class LocationResult {
    public final List a_3;

    public LocationResult(List locations) {
        this.a_3 = locations;
    }
}
