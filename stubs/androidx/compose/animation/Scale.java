// Stand-in for compose-animation's Scale: a the initial scale, b its animation spec.
package androidx.compose.animation;

public final class Scale {
    public final float a;
    public final androidx.compose.animation.core.E b;

    public Scale(float scale, androidx.compose.animation.core.E animationSpec) {
        this.a = scale;
        this.b = animationSpec;
    }
}
