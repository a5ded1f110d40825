// Stand-in for the material shape helper R8 named e (tag given).
package com.google.android.material.shape;

public class e {
    public final int tag;

    public e(int tag) {
        this.tag = tag;
    }
}
