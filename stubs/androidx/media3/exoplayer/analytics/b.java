// Stand-in for R8 class androidx.media3.exoplayer.analytics.b, a merged (tag, first, second) callback; tag 4 is the
// Cashfree analytics upload result for one stored event (first the analytics, second the event).
package androidx.media3.exoplayer.analytics;

public class b {
    public final int tag;
    public final Object first;
    public final Object second;

    public b(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
