// Stand-in for androidx.media3.common.TrackGroup (R8 name T).
package androidx.media3.common;

public class T {
    // a_3 the number of tracks in the group.
    public int a_3;
}
