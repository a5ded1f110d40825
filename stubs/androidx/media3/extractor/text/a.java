// Stand-in for media3 CuesWithTiming (R8 name ...extractor.text.a): a the cues, b the duration, c the start, d the end.
package androidx.media3.extractor.text;

public class a {
    public com.google.common.collect.ImmutableList a;
    public long b;
    public long c;
    public long d;

    public a() {
    }

    /** The cues from the start time for the duration; an unset time (C.TIME_UNSET) leaves the end unset too. */
    public a(long startTimeUs, long durationUs, java.util.List<?> cues) {
        this.a = com.google.common.collect.ImmutableList.copyOf(cues);
        this.c = startTimeUs;
        this.b = durationUs;
        this.d = startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L
                ? -9223372036854775807L : startTimeUs + durationUs;
    }
}
