// Stand-in for EnterTransitionImpl (compose animation), R8 name androidx.compose.animation.g0: b its data.
package androidx.compose.animation;

public final class g0 extends f0 {
    public final v0 b;

    public g0(v0 data) {
        this.b = data;
    }
}
