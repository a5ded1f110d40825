// Stand-in for media3 LoadEventInfo (R8 name androidx.media3.exoplayer.source.C).
package androidx.media3.exoplayer.source;

public class C {
}
