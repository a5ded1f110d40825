// Stand-in for media3's MediaCodecAudioRenderer (R8 name F): F0 its event dispatcher.
package androidx.media3.exoplayer.audio;

public class F {
    public final k F0;

    public F(k eventDispatcher) {
        this.F0 = eventDispatcher;
    }
}
