// Stand-in for androidx.media3.exoplayer.audio.AudioOffloadSupportProvider (R8 name u).
package androidx.media3.exoplayer.audio;

public interface u {
}
