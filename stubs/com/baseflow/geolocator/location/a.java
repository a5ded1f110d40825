// Stand-in for the geolocator plug-in's location-service check holder (R8 name ...location.a): a the Flutter result.
package com.baseflow.geolocator.location;

public class a {
    public final Result a;

    public a(Result result) {
        this.a = result;
    }

    /** The Flutter MethodChannel result. */
    public interface Result {
        void success(Object value);

        void error(String code, String message, Object details);
    }
}
