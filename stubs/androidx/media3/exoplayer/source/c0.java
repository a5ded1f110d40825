// Stand-in for androidx.media3.exoplayer.source.SequenceableLoader (R8 name c0).
package androidx.media3.exoplayer.source;

public interface c0 {
}
