// Stand-in for an api-internal client callback holder (R8 name com.google.android.gms.common.api.internal.z): m receives the connection failure.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.a;

public class z {
    public interface Failure {
        void c(a result);
    }

    public final Failure m;

    public z(Failure failure) {
        this.m = failure;
    }
}
