// Stand-in for the geolocator plug-in (com.baseflow.geolocator): answers Dart on
// flutter.baseflow.com/geolocator_android. isLocationServiceEnabled checks the location settings
// (play-services' settings check: GPS and network location usable, from the LocationManager) and
// answers through androidx.compose.runtime.snapshots.g's onComplete. getLastKnownPosition asks the
// fused location client (the LocationManager's last known GPS or network location) and answers
// through g's onSuccess (the position) or h (the failure), with the position as a map.
// getCurrentPosition checks the settings the same way; on success g (tag 23) starts the geolocator's
// FusedLocationClient (location.d), which asks Play services' fused location client for updates: the
// first position reaches the client's callbacks (TaggedHolder.l), answers Dart and stops the updates.
package com.baseflow.geolocator;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.i;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class GeolocatorPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "flutter.baseflow.com/geolocator_android");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        switch (call.method) {
            case "isLocationServiceEnabled": {
                i<com.google.android.gms.location.d> settings = new i<>();
                settings.a.addOnCompleteListener(new androidx.compose.runtime.snapshots.g(new com.baseflow.geolocator.location.a(result), 24));
                settings.b(settings(manager));
                return;
            }
            case "getCurrentPosition": {
                final com.baseflow.geolocator.location.d client = new com.baseflow.geolocator.location.d(new FusedLocationProviderClient(context));
                final com.baseflow.geolocator.location.b.Client callbacks = client.b.c;
                // A default request, so the accuracy, interval and distance filter sent from Dart
                // are ignored; the geolocator plug-in builds its request from them.
                client.f = new LocationRequest();
                // The NMEA client: no NMEA messages here, so it adds nothing to the position.
                callbacks.d = location -> { };
                callbacks.h = location -> {
                    callbacks.c_2.d(callbacks.b_2);
                    result.success(toMap(location));
                };
                callbacks.g = error -> {
                    callbacks.c_2.d(callbacks.b_2);
                    result.error(error.toString(), error.toDescription(), null);
                };
                i<com.google.android.gms.location.d> settings = new i<>();
                settings.a.addOnSuccessListener(new androidx.compose.runtime.snapshots.g(client, 23));
                settings.b(settings(manager));
                return;
            }
            case "getLastKnownPosition": {
                g position = new g() {
                    @Override
                    public void a(Location location) {
                        result.success(location == null ? null : toMap(location));
                    }

                    @Override
                    public void b(com.baseflow.geolocator.errors.c error) {
                        result.error(error.toString(), error.toDescription(), null);
                    }
                };
                i<Location> lastLocation = new i<>();
                lastLocation.a.addOnSuccessListener(new androidx.compose.runtime.snapshots.g(position, 24));
                lastLocation.a.addOnFailureListener(new androidx.compose.runtime.snapshots.g(position, 24));
                try {
                    Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    lastLocation.b(gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                } catch (SecurityException ex) {
                    lastLocation.c(ex);
                }
                return;
            }
            default:
                result.notImplemented();
        }
    }

    /** Play services' settings check: GPS and network location usable, from the LocationManager. */
    private static com.google.android.gms.location.d settings(LocationManager manager) {
        com.google.android.gms.location.d response = new com.google.android.gms.location.d();
        response.a.b = new com.google.android.gms.location.f();
        response.a.b.a_3 = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        response.a.b.b = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return response;
    }

    private static Map<String, Object> toMap(Location location) {
        Map<String, Object> position = new HashMap<>();
        position.put("latitude", location.getLatitude());
        position.put("longitude", location.getLongitude());
        position.put("timestamp", location.getTime());
        position.put("accuracy", (double) location.getAccuracy());
        position.put("altitude", location.getAltitude());
        position.put("speed", (double) location.getSpeed());
        position.put("heading", (double) location.getBearing());
        position.put("is_mocked", location.isMock());
        return position;
    }
}
