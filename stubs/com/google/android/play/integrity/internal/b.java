// Stand-in for Play Integrity's internal service client (R8 name com.google.android.play.integrity.internal.b):
// e the pending completion sources, guarded by the lock f.
package com.google.android.play.integrity.internal;

import java.util.HashSet;
import java.util.Set;

public class b {

    public final Set<com.google.android.gms.tasks.i<?>> e = new HashSet<>();
    public final Object f = new Object();
}
