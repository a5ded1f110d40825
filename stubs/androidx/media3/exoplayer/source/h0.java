// Stand-in for androidx.media3.exoplayer.source.TrackGroupArray (R8 name h0): a_3 the length, a(i) the group.
package androidx.media3.exoplayer.source;

import androidx.media3.common.T;

public class h0 {
    public final int a_3;
    private final T[] groups;

    public h0(T... groups) {
        this.groups = groups;
        this.a_3 = groups.length;
    }

    public T a(int index) {
        return groups[index];
    }
}
