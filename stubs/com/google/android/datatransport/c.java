// Stand-in for datatransport Encoding (R8 name com.google.android.datatransport.c): a its name.
package com.google.android.datatransport;

public final class c {
    public final String a;

    public c(String name) {
        this.a = name;
    }
}
