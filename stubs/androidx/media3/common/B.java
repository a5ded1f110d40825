// Stand-in for media3 MediaMetadata (R8 name androidx.media3.common.B).
package androidx.media3.common;

public class B {
}
