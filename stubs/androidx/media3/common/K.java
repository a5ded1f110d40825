// Stand-in for media3 Player.Listener (R8 name androidx.media3.common.K).
package androidx.media3.common;

public interface K {
    default void onMediaMetadataChanged(B metadata) {
    }

    default void onAudioAttributesChanged(c attributes) {
    }

    default void onCues(androidx.media3.common.text.c cues) {
    }

    default void onMetadata(D metadata) {
    }
}
