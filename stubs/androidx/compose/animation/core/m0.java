// Stand-in for Transition.Segment (compose animation-core), R8 name m0: b tells whether the segment runs from the
// first state to the second.
package androidx.compose.animation.core;

public interface m0 {
    boolean b(Object initialState, Object targetState);
}
