// Stand-in for androidx.compose.animation.core.FloatAnimationSpec (R8 name F).
package androidx.compose.animation.core;

public interface F {
}
