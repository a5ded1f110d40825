// Stand-in for R8 class com.bumptech.glide.load.resource.bitmap.z, a merged (tag, first, second) holder: datatransport's
// factory provider (a, b), and material ChipGroup's checked-state listener wrapper (b_2 the listener, c the group).
package com.bumptech.glide.load.resource.bitmap;

public class z implements javax.inject.Provider<Object> {
    public final int tag;
    public final Object a;
    public final Object b;
    public final Object b_2;
    public final Object c;

    public z(int tag, Object a, Object b) {
        this.tag = tag;
        this.a = a;
        this.b = b;
        this.b_2 = a;
        this.c = b;
    }

    @Override
    public Object get() {
        return new Object[] {a, b};
    }
}
