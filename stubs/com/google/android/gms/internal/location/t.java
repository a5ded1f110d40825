// Stand-in for play-services-location's status result (R8 name com.google.android.gms.internal.location.t).
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class t extends AbstractSafeParcelable {
    public final Status a;

    public t(Status status) {
        this.a = status;
    }
}
