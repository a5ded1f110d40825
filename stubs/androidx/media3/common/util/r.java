// Stand-in for androidx.media3.common.util.ParsableByteArray (R8 name r): a byte array of the given size.
package androidx.media3.common.util;

public class r {
    public byte[] a;

    public r(int limit) {
        this.a = new byte[limit];
    }
}
