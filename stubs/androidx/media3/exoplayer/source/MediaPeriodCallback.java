// Stand-in for androidx.media3.exoplayer.source.MediaPeriod.Callback: n is onPrepared.
package androidx.media3.exoplayer.source;

public interface MediaPeriodCallback extends b0 {
    void n(Object mediaPeriod);
}
