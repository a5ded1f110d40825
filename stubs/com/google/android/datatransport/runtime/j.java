// Stand-in for datatransport's DaggerTransportRuntimeComponent (R8 name com.google.android.datatransport.runtime.j): its providers.
package com.google.android.datatransport.runtime;

import javax.inject.Provider;

public class j {
    public Provider a;
    public androidx.media3.exoplayer.drm.c b;
    public Provider c;
    public com.google.android.gms.auth.api.signin.internal.i d;
    public Provider e;
    public Provider f;
}
