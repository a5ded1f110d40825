// Stand-in for Play Integrity's standard-integrity settings (R8 name com.google.android.play.core.integrity.m): a the client part, b the manager.
package com.google.android.play.core.integrity;

public class m {

    public final s a;
    public final w b;

    public m(s client, w manager) {
        this.a = client;
        this.b = manager;
    }
}
