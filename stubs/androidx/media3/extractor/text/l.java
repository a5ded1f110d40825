// Stand-in for media3's SubtitleParser (R8 name l): parses a sample's bytes and hands the cues to the output.
package androidx.media3.extractor.text;

public interface l {
    /** getCueReplacementBehavior: 1 merge, 2 replace, 3 replace all. */
    int E();

    void g(byte[] bytes, int offset, int length, k options, androidx.media3.common.util.f output);
}
