// Stand-in for the geolocator plug-in's FusedLocationClient (R8 name ...location.d): h starts updates with f.
package com.baseflow.geolocator.location;

public class d {
    // e_2 the request code the settings resolution comes back under.
    public int e_2;
    public Object f;
    public Object started;

    public void h(Object request) {
        started = request;
    }
}
