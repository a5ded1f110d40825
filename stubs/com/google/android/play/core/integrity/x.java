// Stand-in for a Play Integrity token-provider request (R8 name com.google.android.play.core.integrity.x): a its client part.
package com.google.android.play.core.integrity;

public class x {

    public final Object a;

    public x(Object client) {
        this.a = client;
    }
}
