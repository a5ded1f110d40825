// Stand-in for androidx.compose.ui.unit.IntOffset (R8 name i): a packed (x, y); c is Zero.
package androidx.compose.ui.unit;

public final class i {
    public static final long c = 0L;
    public final long a;

    public i(long packed) {
        this.a = packed;
    }
}
