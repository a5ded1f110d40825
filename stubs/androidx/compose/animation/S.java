// Stand-in for EnterExitState (compose animation), R8 name androidx.compose.animation.S.
package androidx.compose.animation;

public enum S {
    PreEnter,
    Visible,
    PostExit
}
