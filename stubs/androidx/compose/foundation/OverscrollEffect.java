// Stand-in for compose foundation's OverscrollEffect: a() its effect modifier.
package androidx.compose.foundation;

public final class OverscrollEffect implements androidx.compose.ui.n {
    public androidx.compose.ui.n a() {
        return this;
    }
}
