// Stand-in for androidx.compose.animation.core.Animations (R8 name v): the spec for each animated dimension.
package androidx.compose.animation.core;

public interface v {
    F get(int index);
}
