// Stand-in for FontWeight (compose ui-text), R8 name androidx.compose.ui.text.font.u: m is Normal (400).
package androidx.compose.ui.text.font;

public final class u {
    public static final u m = new u(400);
    public final int a;

    public u(int weight) {
        this.a = weight;
    }
}
