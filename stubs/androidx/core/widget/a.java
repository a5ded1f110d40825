// Stand-in for androidx.core.widget.AutoScrollHelper.ClampedScroller (R8 name a): start e_2/f, stop g, ramp-down i ms, h, direction d; a(t) is the ramp value.
package androidx.core.widget;

public class a {
    public long e_2 = Long.MIN_VALUE;
    public long f;
    public long g = -1;
    public float h;
    public int i;
    public int rampUp = 500;
    public float d;

    public float a(long now) {
        if (now < e_2) {
            return 0f;
        }
        if (g < 0 || now < g) {
            return Math.min(1f, Math.max(0f, (now - e_2) / (float) rampUp)) * 0.5f;
        }
        return (1f - h) + h * Math.min(1f, Math.max(0f, (now - g) / (float) i));
    }
}
