// Stand-in for media3 Metadata (R8 name androidx.media3.common.D).
package androidx.media3.common;

public class D {
}
