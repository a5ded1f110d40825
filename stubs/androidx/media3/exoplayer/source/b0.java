// Stand-in for androidx.media3.exoplayer.source.SequenceableLoader.Callback (R8 name b0).
package androidx.media3.exoplayer.source;

public interface b0 {
    void r(c0 source);
}
