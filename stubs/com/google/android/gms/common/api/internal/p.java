// Stand-in for play-services-base's dialog lifecycle callback (R8 name com.google.android.gms.common.api.internal.p):
// c holds the pending connection failure, g is the API manager whose handler n_2 takes its messages.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public class p {
    public static class Manager {
        public final Handler n_2;

        public Manager(Handler handler) {
            this.n_2 = handler;
        }
    }

    public final AtomicReference<Object> c = new AtomicReference<>();
    public final Manager g;

    public p(Manager manager) {
        this.g = manager;
    }

    public p() {
        this(new Manager(new Handler(Looper.getMainLooper())));
    }
}
