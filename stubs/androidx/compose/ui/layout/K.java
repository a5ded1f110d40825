// Stand-in for Measurable (compose ui layout), R8 name K: x measures with packed Constraints (ui.unit.a) and gives
// the Placeable.
package androidx.compose.ui.layout;

public interface K {
    X x(long constraints);
}
