// Stand-in for Modifier.Companion (compose ui), R8 name androidx.compose.ui.k: the empty modifier a, which then()
// replaces by the other modifier.
package androidx.compose.ui;

public final class k implements n {
    public static final k a = new k();

    private k() {
    }

    @Override
    public n h(n other) {
        return other;
    }
}
