// Stand-in for the geolocator plug-in's FusedLocationClient (R8 name ...location.d): b its LocationCallback,
// whose client c_2 is Play services' fused location client; h asks that client for updates with the
// location request (f).
package com.baseflow.geolocator.location;

import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

public class d {
    // e_2 the request code the settings resolution comes back under.
    public int e_2;
    public Object f;
    public final b b = new b();

    public d(FusedLocationProviderClient client) {
        b.c.c_2 = client;
        b.c.b_2 = b;
    }

    public void h(Object request) {
        ((FusedLocationProviderClient) b.c.c_2).requestLocationUpdates((LocationRequest) request, b, Looper.getMainLooper());
    }
}
