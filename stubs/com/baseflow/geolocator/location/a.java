// Stand-in for the geolocator plug-in's location-service check holder (R8 name ...location.a): a the Flutter result.
package com.baseflow.geolocator.location;

import io.flutter.plugin.common.MethodChannel;

public class a {
    public final MethodChannel.Result a;

    public a(MethodChannel.Result result) {
        this.a = result;
    }
}
