// Stand-in for media3 DecoderCounters (R8 name androidx.media3.exoplayer.f): g dropped, e skipped buffers.
package androidx.media3.exoplayer;

public class f {
    public int g;
    public int e;
}
