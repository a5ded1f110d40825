// Stand-in for media3 MediaCodecInfo (R8 name ...mediacodec.n): b_2 its MIME type, c and d its format checks.
package androidx.media3.exoplayer.mediacodec;

public class n {
    public String b_2;
    public java.util.Set<String> supportedMimeTypes = new java.util.HashSet<>();

    /** Whether the decoder can play the format. */
    public boolean c(androidx.media3.common.n format, boolean checkPerformance) {
        return format.n != null && supportedMimeTypes.contains(format.n);
    }

    /** Whether the decoder keeps the format's codec profile (none tracked: the MIME check decides). */
    public boolean d(androidx.media3.common.n format) {
        return c(format, false);
    }
}
