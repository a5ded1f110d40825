/*
 * Keeps a Context with b, e and f fixed to c.c_2, E.a and E.b at construction, while c_2, d and g
 * start unset.
 */
package androidx.media3.exoplayer.audio;

import android.content.Context;

public final class x {
    public com.cashfree.pg.image_caching.a c_2;
    public boolean d;
    public u g;
    public final Context a;
    public final c b;
    public final E e;
    public final E f;

    public x(Context context) {
        this.a = context;
        this.b = c.c_2;
        this.e = E.a;
        this.f = E.b;
    }
}
