// Stand-in for compose-ui ScrollObservationScope (R8 name androidx.compose.ui.platform.I0): a the node id,
// e and f the horizontal and vertical scroll ranges, c and d their last values.
package androidx.compose.ui.platform;

public class I0 {
    public int a;
    public Float c;
    public Float d;
    public Range e;
    public Range f;

    /** A scroll-axis range: a reads the current value. */
    public static class Range {
        public Object a;
    }
}
