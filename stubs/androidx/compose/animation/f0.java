// Stand-in for EnterTransition (compose animation), R8 name androidx.compose.animation.f0.
package androidx.compose.animation;

public abstract class f0 {
}
