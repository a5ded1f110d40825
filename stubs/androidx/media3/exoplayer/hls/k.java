// Stand-in for androidx.media3.exoplayer.hls.HlsMediaPeriod (R8 name k): r pending preparations, t wrappers, s groups, q_2 callback.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.source.MediaPeriodCallback;
import androidx.media3.exoplayer.source.h0;

public class k implements androidx.media3.exoplayer.source.c0 {
    public int r;
    public q[] t = new q[0];
    public h0 s;
    public MediaPeriodCallback q_2;
}
