// Stand-in for Modifier (compose ui), R8 name n; served only as an AAR. h is then(other): the chain of both.
package androidx.compose.ui;

public interface n {
    default n h(n other) {
        return other == k.a ? this : new CombinedModifier(this, other);
    }
}
