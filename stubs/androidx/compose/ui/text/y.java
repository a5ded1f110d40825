// Stand-in for compose-ui-text TextRange (R8 name androidx.compose.ui.text.y): start and end packed in a
// long; a compares two packed ranges.
package androidx.compose.ui.text;

public final class y {
    public final long a_3;

    public y(long packed) {
        this.a_3 = packed;
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y && ((y) other).a_3 == a_3;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a_3);
    }
}
