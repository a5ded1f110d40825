// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location AAR).
package com.google.android.gms.location;

import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class LocationRequest extends AbstractSafeParcelable {
    /**
     * Skips the data; returns default request.
     */
    public static final Parcelable.Creator<LocationRequest> CREATOR = skipping(LocationRequest::new, LocationRequest[]::new);
}
