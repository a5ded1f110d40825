// Stand-in for Play Integrity's StandardIntegrityTokenProvider (R8 name com.google.android.play.core.integrity.v):
// the manager, client part and cloud project number a token request is made with.
package com.google.android.play.core.integrity;

public class v {

    public final w a;
    public final Object b;
    public final long c;

    public v(w manager, Object client, long cloudProjectNumber) {
        this.a = manager;
        this.b = client;
        this.c = cloudProjectNumber;
    }
}
