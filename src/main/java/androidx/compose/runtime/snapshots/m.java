package androidx.compose.runtime.snapshots;

import java.util.Arrays;

/**
 * A set of snapshot ids (Compose's SnapshotIdSet): ids c..c+63 are bits of b, ids c+64..c+127 bits
 * of a_3, and ids below c are kept sorted in d (null when there are none).
 */
public final class m {

    /**
     * The empty set.
     */
    public static final m e = new m(0L, 0L, 0, null);

    public final long a_3;
    public final long b;
    public final int c;
    public final int[] d;

    public m(long upperSet, long lowerSet, int lowerBound, int[] belowBound) {
        this.a_3 = upperSet;
        this.b = lowerSet;
        this.c = lowerBound;
        this.d = belowBound;
    }

    /** The set without id; the same set when id is not in it. */
    public m b(int id) {
        // With c = 100, id 105 is bit 5 of b and id 170 is bit 6 of a_3; ids of 228 and above are
        // never in the set.
        int offset = id - c;
        if (offset >= 0 && offset < 64) {
            long mask = 1L << offset;
            return (b & mask) == 0L ? this : new m(a_3, b & ~mask, c, d);
        }
        if (offset >= 64 && offset < 128) {
            long mask = 1L << (offset - 64);
            return (a_3 & mask) == 0L ? this : new m(a_3 & ~mask, b, c, d);
        }
        if (offset < 0 && d != null) {
            // Relies on d being sorted ascending.
            int index = Arrays.binarySearch(d, id);
            if (index < 0) {
                return this;
            }
            // Removing the last id below c sets d to null, never to an empty array.
            if (d.length == 1) {
                return new m(a_3, b, c, null);
            }
            int[] rest = new int[d.length - 1];
            System.arraycopy(d, 0, rest, 0, index);
            System.arraycopy(d, index + 1, rest, index, d.length - index - 1);
            return new m(a_3, b, c, rest);
        }
        // An unchanged set is returned as the same object, so callers can test for a change by
        // reference.
        return this;
    }
}
