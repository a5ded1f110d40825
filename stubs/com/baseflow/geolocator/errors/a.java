// Stand-in for the geolocator plug-in's ErrorCallback (R8 name com.baseflow.geolocator.errors.a).
package com.baseflow.geolocator.errors;

public interface a {
    void b(c errorCode);
}
