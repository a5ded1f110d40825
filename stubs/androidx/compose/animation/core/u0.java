// Stand-in for the animation spec type of compose-animation's enter/exit helpers (R8 name
// androidx.compose.animation.core.u0): a FiniteAnimationSpec.
package androidx.compose.animation.core;

public interface u0 extends E {
}
