// Stand-in for androidx.media3.common.audio.AudioProcessingPipeline (R8 name d).
package androidx.media3.common.audio;

public class d {
}
