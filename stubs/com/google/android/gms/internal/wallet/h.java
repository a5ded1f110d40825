// Stand-in for the IOwService proxy of play-services-wallet (R8 name com.google.android.gms.internal.wallet.h): g the remote binder, h the interface token.
package com.google.android.gms.internal.wallet;

import android.os.IBinder;

public class h {
    public final IBinder g;
    public final String h;

    public h(IBinder remote, String descriptor) {
        this.g = remote;
        this.h = descriptor;
    }
}
