// Stand-in for media3 MediaCodecUtil.ScoreProvider (R8 name ...mediacodec.u): d scores a decoder.
package androidx.media3.exoplayer.mediacodec;

public interface u {
    int d(Object decoder);
}
