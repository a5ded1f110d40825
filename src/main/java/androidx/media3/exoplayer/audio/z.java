/*
 * Pairs an androidx.media3.common.H with two fixed longs; d is the only mutable field and starts
 * at 0.
 */
package androidx.media3.exoplayer.audio;

public final class z {
    public long d;
    public final androidx.media3.common.H a;
    public final long b;
    public final long c;

    public z(androidx.media3.common.H a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
