// Stand-in for androidx.compose.animation.core.FiniteAnimationSpec (R8 name E).
package androidx.compose.animation.core;

public interface E {
}
