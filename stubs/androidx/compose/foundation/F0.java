// Stand-in for ScrollState (compose foundation), R8 name androidx.compose.foundation.F0: the scroll offset and its
// bound; c_2 the interaction source of its drags.
package androidx.compose.foundation;

public class F0 {
    public int value;
    public int maxValue = Integer.MAX_VALUE;
    public final Object c_2 = new Object();

    /** Scrolls by delta within [0, maxValue] and gives the distance actually consumed. */
    public float dispatchRawDelta(float delta) {
        // Drops fractional deltas, unlike Compose, which carries the remainder over.
        int target = (int) Math.max(0, Math.min((long) maxValue, (long) (value + delta)));
        float consumed = target - value;
        value = target;
        return consumed;
    }
}
