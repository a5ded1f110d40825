// Stand-in for media3 DefaultTrackSelector.TrackInfo.Factory (R8 name ...trackselection.n): a builds one entry per track.
package androidx.media3.exoplayer.trackselection;

public interface n {
    com.google.common.collect.ImmutableList a(int rendererIndex, androidx.media3.common.T trackGroup, int[] formatSupport);
}
