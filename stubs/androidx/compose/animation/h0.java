// Stand-in for ExitTransition(Impl) (compose animation), R8 name androidx.compose.animation.h0: a its data.
package androidx.compose.animation;

public final class h0 {
    public final v0 a;

    public h0(v0 data) {
        this.a = data;
    }
}
