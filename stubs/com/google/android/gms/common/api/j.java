// Stand-in for play-services ResolvableApiException (R8 name com.google.android.gms.common.api.j).
package com.google.android.gms.common.api;

public class j extends d {
    public j(Status status) {
        super(status);
    }
}
