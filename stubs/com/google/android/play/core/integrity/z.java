// Stand-in for R8 class com.google.android.play.core.integrity.z: a (target, tag) holder; b is the target
// (a PayU API layer or fragment the merged callback reaches).
package com.google.android.play.core.integrity;

public class z {

    public final Object b;
    public final int a;

    public z(Object target, int tag) {
        this.b = target;
        this.a = tag;
    }
}
