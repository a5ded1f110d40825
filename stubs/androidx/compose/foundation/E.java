// Stand-in for compose foundation's scroll modifiers holder (R8 name androidx.compose.foundation.E): a and c the
// fixed modifiers a scroll container chains in.
package androidx.compose.foundation;

public final class E implements androidx.compose.ui.n {
    public static final E a = new E("scrollable");
    public static final E c = new E("clipScrollableContainer");
    public final String name;

    private E(String name) {
        this.name = name;
    }
}
