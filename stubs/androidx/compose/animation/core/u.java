// Stand-in for androidx.compose.animation.core.AnimationVector (R8 name u): the animated values, one per dimension.
package androidx.compose.animation.core;

public abstract class u {
    public abstract float a(int index);

    public abstract int b();
}
