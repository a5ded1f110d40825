// Stand-in for the Play Integrity manager (R8 name com.google.android.play.core.integrity.w) built over its client part.
package com.google.android.play.core.integrity;

public class w {
    public final s a;

    public w(s client) {
        this.a = client;
    }
}
