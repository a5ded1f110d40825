// Stand-in for media3 DefaultTrackSelector.Parameters (R8 name ...trackselection.k).
package androidx.media3.exoplayer.trackselection;

public class k {
}
