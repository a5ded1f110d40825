// Stand-in for media3 FlacStreamMetadata (R8 name androidx.media3.extractor.t): e the sample rate, j the total samples.
package androidx.media3.extractor;

public class t {
    public int e;
    public long j;
}
