// Stand-in for a compose-animation measure policy (R8 name androidx.compose.animation.M): the policy whose measure
// lambda places its single child; kept with the placement block.
package androidx.compose.animation;

public interface M {
}
