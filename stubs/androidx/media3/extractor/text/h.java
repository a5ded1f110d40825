// Stand-in for media3 SubtitleTranscodingTrackOutput's sample list (R8 name ...extractor.text.h): c every sample,
// j the time limit, a passes a sample on.
package androidx.media3.extractor.text;

public class h {
    public final java.util.List<g> c = new java.util.ArrayList<>();
    public final java.util.List<g> passed = new java.util.ArrayList<>();
    public long j = -9223372036854775807L;

    public void a(g sample) {
        passed.add(sample);
    }
}
