// Stand-in for media3 ExoPlayerImpl (R8 name androidx.media3.exoplayer.E): a its playback info holder, N the metadata.
package androidx.media3.exoplayer;

public class E {
    public final Holder a = new Holder();

    public static class Holder {
        public androidx.media3.common.B N;
    }
}
