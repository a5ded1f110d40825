// Stand-in for R8 class com.google.android.gms.auth.api.signin.internal.i, here datatransport's creation-context factory.
package com.google.android.gms.auth.api.signin.internal;

public class i {
    public final Object a;

    public i(Object contextProvider) {
        this.a = contextProvider;
    }
}
