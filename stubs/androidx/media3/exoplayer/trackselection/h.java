// Stand-in for a media3 DefaultTrackSelector TrackInfo (R8 name ...trackselection.h): one track of a group.
package androidx.media3.exoplayer.trackselection;

public class h {
    public final int rendererIndex;
    public final androidx.media3.common.T trackGroup;
    public final int trackIndex;
    public final k parameters;
    public final int formatSupport;

    public h(int rendererIndex, androidx.media3.common.T trackGroup, int trackIndex, k parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
