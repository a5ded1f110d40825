/*
 * Holds one androidx.media3.common.n, seven ints, an androidx.media3.common.audio.d and three
 * booleans, all fixed at construction.
 */
package androidx.media3.exoplayer.audio;

public final class y {
    public final androidx.media3.common.n a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;
    public final androidx.media3.common.audio.d i;
    public final boolean j;
    public final boolean k;
    public final boolean l;

    public y(androidx.media3.common.n a, int b, int c, int d, int e, int f, int g, int h, androidx.media3.common.audio.d i, boolean j, boolean k, boolean l) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    public final l a() {
        // Builds l from g, e, f, the flag l, whether c equals 1, and h; a, b, d, i, j and k are
        // not used here.
        return new l(this.g, this.e, this.f, this.l, this.c == 1, this.h);
    }
}
