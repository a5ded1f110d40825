// Stand-in for datatransport EncodedPayload (R8 name ...runtime.l): a the encoding, b the bytes.
package com.google.android.datatransport.runtime;

public final class l {
    public final com.google.android.datatransport.c a;
    public final byte[] b;

    public l(com.google.android.datatransport.c encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
