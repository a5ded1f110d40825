// Stand-in for media3 BinarySearchSeeker.SeekTimestampConverter (R8 name androidx.media3.extractor.h).
package androidx.media3.extractor;

public interface h {
    long e(long timeUs);
}
