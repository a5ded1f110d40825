// Stand-in for media3 MediaMetricsListener state (R8 name ...analytics.j): o the pending error, y and z_2 the
// dropped and skipped frame totals, w the playback reader.
package androidx.media3.exoplayer.analytics;

public class j {
    public androidx.media3.common.G o;
    public int y;
    public int z_2;
    public Object w;
}
