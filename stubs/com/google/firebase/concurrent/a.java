// Stand-in for firebase's CustomThreadFactory (R8 name a): c the thread priority, d the StrictMode policy applied to its threads.
package com.google.firebase.concurrent;

import android.os.StrictMode;

public class a {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a(int priority, StrictMode.ThreadPolicy policy) {
        this.c = priority;
        this.d = policy;
    }
}
