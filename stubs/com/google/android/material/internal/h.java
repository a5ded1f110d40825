// Stand-in for material's MaterialCheckable.OnCheckedChangeListener (R8 name h) as the chip group sets it on its
// chips: b is the group's checked-state tracker (internal.a) that the chip reports its check to.
package com.google.android.material.internal;

public class h {
    public final Object b;

    public h(Object tracker) {
        this.b = tracker;
    }
}
