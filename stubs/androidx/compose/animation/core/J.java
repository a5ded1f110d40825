// Stand-in for InfiniteTransition.TransitionAnimationState (compose animation-core, served only as an AAR), R8 name J: an animation value read as a State.
package androidx.compose.animation.core;

import androidx.compose.runtime.State;

public interface J extends State {
}
