// Stand-in for play-services ApiException (R8 name com.google.android.gms.common.api.d): a_3 its status.
package com.google.android.gms.common.api;

public class d extends Exception {
    public final Status a_3;

    public d(Status status) {
        super(status.a + ": " + status.b);
        this.a_3 = status;
    }
}
