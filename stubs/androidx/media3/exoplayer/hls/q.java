// Stand-in for androidx.media3.exoplayer.hls.HlsSampleStreamWrapper (R8 name q): c() asserts prepared, I its track groups.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.source.h0;

public class q implements androidx.media3.exoplayer.source.c0 {
    public h0 I;
    public boolean prepared;

    public void c() {
        if (!prepared) {
            throw new IllegalStateException();
        }
    }
}
