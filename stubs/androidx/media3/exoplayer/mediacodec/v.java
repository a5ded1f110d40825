// Stand-in for media3 MediaCodecUtil (R8 name ...mediacodec.v): b the alternative MIME type of a format (none here).
package androidx.media3.exoplayer.mediacodec;

public final class v {
    private v() {
    }

    public static String b(androidx.media3.common.n format) {
        return null;
    }
}
