// Stand-in for compose ui's CombinedModifier: two modifiers chained by Modifier.then (outer first).
package androidx.compose.ui;

public final class CombinedModifier implements n {
    public final n outer;
    public final n inner;

    public CombinedModifier(n outer, n inner) {
        this.outer = outer;
        this.inner = inner;
    }
}
