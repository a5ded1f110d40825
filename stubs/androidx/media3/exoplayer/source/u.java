// Stand-in for media3 LoadEventInfo-holder (R8 name androidx.media3.exoplayer.source.u).
package androidx.media3.exoplayer.source;

public class u {
}
