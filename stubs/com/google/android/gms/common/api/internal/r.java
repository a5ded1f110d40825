// Stand-in for an api-internal connection runnable holder (R8 name com.google.android.gms.common.api.internal.r): e() runs its step.
package com.google.android.gms.common.api.internal;

public class r {
    public int runs;

    public void e() {
        runs++;
    }
}
