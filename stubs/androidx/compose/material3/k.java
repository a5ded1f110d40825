// Stand-in for Typography (compose material3), R8 name androidx.compose.material3.k: the body text style.
package androidx.compose.material3;

public final class k {
    public final androidx.compose.ui.text.z bodyLarge;

    public k(androidx.compose.ui.text.z bodyLarge) {
        this.bodyLarge = bodyLarge;
    }
}
