// Stand-in for media3 CuesWithTiming (R8 name ...extractor.text.a): a the cues, b the duration, c the start, d the end.
package androidx.media3.extractor.text;

public class a {
    public com.google.common.collect.ImmutableList a;
    public long b;
    public long c;
    public long d;
}
