// Stand-in for a media3 DefaultTrackSelector TrackInfo with two language/role values (R8 name ...trackselection.m).
package androidx.media3.exoplayer.trackselection;

public class m extends h {
    public final String firstValue;
    public final String secondValue;

    public m(int rendererIndex, androidx.media3.common.T trackGroup, int trackIndex, k parameters, int formatSupport,
             String firstValue, String secondValue) {
        super(rendererIndex, trackGroup, trackIndex, parameters, formatSupport);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
