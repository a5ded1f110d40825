// Stand-in for play-services-location's fused location provider client
// (com.google.android.gms.location.FusedLocationProviderClient): requestLocationUpdates takes the
// device's fixes from the LocationManager (its GPS and network providers that are on) and hands each,
// as a LocationResult, to the callback on the looper given through its ListenerHolder notifier
// (com.google.firebase.platforminfo.TaggedHolder, l); d (removeLocationUpdates) stops the callback's updates.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.firebase.platforminfo.TaggedHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient implements com.baseflow.geolocator.location.b.RemoveUpdates {
    private final LocationManager manager;
    private final Map<Object, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public synchronized void requestLocationUpdates(LocationRequest request, Object callback, Looper looper) {
        LocationListener listener = location -> new TaggedHolder(new LocationResult(Collections.singletonList(location)), 26).l(callback);
        listeners.put(callback, listener);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                // The request is ignored: zero time and distance ask for every fix.
                manager.requestLocationUpdates(provider, 0, 0f, listener, looper);
            }
        }
    }

    @Override
    public synchronized void d(Object callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
