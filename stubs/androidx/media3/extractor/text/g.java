// Stand-in for a media3 encoded cue sample (R8 name ...extractor.text.g): the bytes and the duration.
package androidx.media3.extractor.text;

public class g {
    public final byte[] data;
    public final long durationUs;

    public g(byte[] data, long durationUs) {
        this.data = data;
        this.durationUs = durationUs;
    }
}
