// Stand-in for media3 PlaybackException (R8 name androidx.media3.common.G).
package androidx.media3.common;

public class G extends Exception {
}
