// Stand-in for androidx.media3.exoplayer.audio.AudioCapabilities (R8 name c): c_2 the default (stereo PCM) capabilities.
package androidx.media3.exoplayer.audio;

public class c {
    public static final c c_2 = new c(new int[] {2}, 8);
    public final int[] a;
    public final int b;

    public c(int[] supportedEncodings, int maxChannelCount) {
        this.a = supportedEncodings;
        this.b = maxChannelCount;
    }
}
