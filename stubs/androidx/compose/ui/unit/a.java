// Stand-in for Constraints (compose ui unit), R8 name androidx.compose.ui.unit.a: min/max width and height packed
// 16 bits each into a (0xFFFF meaning unbounded); j/h min/max width, i/g min/max height, a(...) copy.
package androidx.compose.ui.unit;

public final class a {
    private static final int INFINITY_BITS = 0xFFFF;
    public final long a;

    public a(long packed) {
        this.a = packed;
    }

    private static int field(long constraints, int index) {
        int bits = (int) ((constraints >>> (48 - 16 * index)) & 0xFFFF);
        return bits == INFINITY_BITS ? Integer.MAX_VALUE : bits;
    }

    private static long bits(int value) {
        // Values over 65535 wrap silently (70000 gives 4464); Compose throws for sizes it can't
        // pack.
        return value == Integer.MAX_VALUE ? INFINITY_BITS : (value & 0xFFFF);
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (bits(minWidth) << 48) | (bits(maxWidth) << 32) | (bits(minHeight) << 16) | bits(maxHeight);
    }

    public static int j(long constraints) {
        return field(constraints, 0);
    }

    public static int h(long constraints) {
        return field(constraints, 1);
    }

    public static int i(long constraints) {
        return field(constraints, 2);
    }

    public static int g(long constraints) {
        return field(constraints, 3);
    }

    /** copy(): each value whose bit is set in mask (1 minW, 2 maxW, 4 minH, 8 maxH) is kept from constraints. */
    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask, long constraints) {
        return pack((mask & 1) != 0 ? j(constraints) : minWidth, (mask & 2) != 0 ? h(constraints) : maxWidth,
                (mask & 4) != 0 ? i(constraints) : minHeight, (mask & 8) != 0 ? g(constraints) : maxHeight);
    }
}
