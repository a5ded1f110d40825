// Stand-in for DefaultAudioSink's track-buffer / audio-track providers (R8 name androidx.media3.exoplayer.audio.E): a and b are the defaults.
package androidx.media3.exoplayer.audio;

public class E {
    public static final E a = new E(0);
    public static final E b = new E(1);
    public final int tag;

    public E(int tag) {
        this.tag = tag;
    }
}
