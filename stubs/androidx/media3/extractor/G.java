// Stand-in for media3 TrackOutput (R8 name androidx.media3.extractor.G): the samples written to it.
package androidx.media3.extractor;

public class G {
    public final java.util.List<long[]> samples = new java.util.ArrayList<>();
}
