// Stand-in for compose-animation's TransitionData (R8 name androidx.compose.animation.v0): a fade, b slide,
// c change-size, d scale, e the extra effects; the last argument is the Kotlin default mask (unset ones stay null).
package androidx.compose.animation;

public final class v0 {
    public final i0 a;
    public final t0 b;
    public final L c;
    public final Scale d;
    public final Object e;

    public v0(i0 fade, t0 slide, L changeSize, Scale scale, Object effects, int defaultMask) {
        this.a = fade;
        this.b = slide;
        this.c = changeSize;
        this.d = scale;
        this.e = effects;
    }
}
