// Stand-in for the geolocator plug-in's FusedLocationClient callback (R8 name com.baseflow.geolocator.location.b):
// a the options (d = use MSL altitude), c the client.
package com.baseflow.geolocator.location;

public class b {
    public static class Options {
        public boolean d;
    }

    public static class Client {
        public LocationUpdates h;
        public LocationUpdates d;
        public com.baseflow.geolocator.errors.a g;
        public Object b_2;
        public RemoveUpdates c_2;
    }

    public interface RemoveUpdates {
        void d(Object callback);
    }

    public Options a;
    public final Client c = new Client();
}
