// Stand-in for the geolocator plug-in's ErrorCodes (R8 name com.baseflow.geolocator.errors.c).
package com.baseflow.geolocator.errors;

public enum c {
    errorWhileAcquiringPosition,
    locationServicesDisabled;

    /** The message sent to Dart with the code. */
    public String toDescription() {
        switch (this) {
            case locationServicesDisabled:
                return "Location services are disabled.";
            default:
                return "An unexpected error happened while trying to acquire the device's position.";
        }
    }
}
