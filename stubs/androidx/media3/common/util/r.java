// Stand-in for androidx.media3.common.util.ParsableByteArray (R8 name r): a byte array of the given size.
package androidx.media3.common.util;

public class r {
    public byte[] a;
    /** The data read (a_3, the same array as a), the read position (b) and the limit (c). */
    public byte[] a_3;
    public int b;
    public int c;

    public r(int limit) {
        this.a = new byte[limit];
        this.a_3 = this.a;
        this.c = limit;
    }

    public r() {
        this(0);
    }

    /** reset: reads data up to the limit, from the start. */
    public void H(int limit, byte[] data) {
        this.a = data;
        this.a_3 = data;
        this.c = limit;
        this.b = 0;
    }

    /** setPosition. */
    public void J(int position) {
        this.b = position;
    }

    /** bytesLeft. */
    public int a() {
        return c - b;
    }

    /** readInt: four bytes, big-endian. */
    public int k() {
        int value = (a_3[b] & 0xFF) << 24 | (a_3[b + 1] & 0xFF) << 16 | (a_3[b + 2] & 0xFF) << 8 | (a_3[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    /** skipBytes. */
    public void K(int count) {
        b += count;
    }
}
