// Stand-in for compose foundation's ScrollableElement: the modifier Modifier.scrollable adds.
package androidx.compose.foundation.gestures;

/**
 * Only holds its arguments; unlike Compose's element, it builds no node, so nothing scrolls.
 */
public final class ScrollableElement implements androidx.compose.ui.n {
    public final androidx.compose.foundation.F0 state;
    public final g0 orientation;
    public final androidx.compose.foundation.OverscrollEffect overscrollEffect;
    public final boolean enabled;
    public final boolean reverseDirection;
    public final Object flingBehavior;
    public final Object interactionSource;

    public ScrollableElement(androidx.compose.foundation.F0 state, g0 orientation, androidx.compose.foundation.OverscrollEffect overscrollEffect,
            boolean enabled, boolean reverseDirection, Object flingBehavior, Object interactionSource) {
        this.state = state;
        this.orientation = orientation;
        this.overscrollEffect = overscrollEffect;
        this.enabled = enabled;
        this.reverseDirection = reverseDirection;
        this.flingBehavior = flingBehavior;
        this.interactionSource = interactionSource;
    }
}
