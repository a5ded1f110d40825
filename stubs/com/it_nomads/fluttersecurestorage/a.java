// Stand-in for a flutter_secure_storage plug-in holder (R8 name com.it_nomads.fluttersecurestorage.a): b the received value, i() handles it.
package com.it_nomads.fluttersecurestorage;

public class a {
    public Object b;
    public int handled;

    public void i() {
        handled++;
    }
}
