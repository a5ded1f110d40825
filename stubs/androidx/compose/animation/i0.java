// Stand-in for compose-animation's Fade (R8 name androidx.compose.animation.i0): a, its animation spec.
package androidx.compose.animation;

public final class i0 {
    public final androidx.compose.animation.core.E a;

    public i0(androidx.compose.animation.core.E animationSpec) {
        this.a = animationSpec;
    }
}
