// Stand-in for the geolocator plug-in's ErrorCodes (R8 name com.baseflow.geolocator.errors.c).
package com.baseflow.geolocator.errors;

public enum c {
    errorWhileAcquiringPosition
}
