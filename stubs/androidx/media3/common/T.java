// Stand-in for androidx.media3.common.TrackGroup (R8 name T).
package androidx.media3.common;

public class T {
}
