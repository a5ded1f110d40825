// Stand-in for compose-ui-unit Constraints (R8 name androidx.compose.ui.unit.b): the packed value.
package androidx.compose.ui.unit;

public final class b {
    public final long a;

    public b(long packed) {
        this.a = packed;
    }
}
