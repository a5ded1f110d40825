// Stand-in for the geolocator plug-in's FusedLocationClient (R8 name ...location.d): h starts updates with f.
package com.baseflow.geolocator.location;

public class d {
    public Object f;
    public Object started;

    public void h(Object request) {
        started = request;
    }
}
