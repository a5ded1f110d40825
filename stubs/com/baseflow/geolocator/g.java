// Stand-in for the geolocator plug-in's PositionChangedCallback/ErrorCallback (R8 name com.baseflow.geolocator.g).
package com.baseflow.geolocator;

public interface g {
    void a(android.location.Location location);

    void b(com.baseflow.geolocator.errors.c error);
}
