// Stand-in for the geolocator plug-in's position callback (Location consumer).
package com.baseflow.geolocator.location;

import android.location.Location;

public interface LocationUpdates {
    void a(Location location);
}
