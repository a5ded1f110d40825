// Stand-in for compose-ui-unit IntSize (R8 name androidx.compose.ui.unit.k): width and height packed in a.
package androidx.compose.ui.unit;

public final class k {
    public final long a;

    public k(long packed) {
        this.a = packed;
    }
}
