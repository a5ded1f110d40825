// Stand-in for ColorScheme (compose material3), R8 name androidx.compose.material3.a: the theme's primary colour.
package androidx.compose.material3;

public final class a {
    public final long primary;

    public a(long primary) {
        this.primary = primary;
    }
}
