// Stand-in for androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig (R8 name l).
package androidx.media3.exoplayer.audio;

public class l {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;
    public final boolean e;
    public final int f;

    public l(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
        this.a = encoding;
        this.b = sampleRate;
        this.c = channelConfig;
        this.d = tunneling;
        this.e = offload;
        this.f = bufferSize;
    }
}
