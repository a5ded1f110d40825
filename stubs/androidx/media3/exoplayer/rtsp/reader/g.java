// Stand-in for R8 class androidx.media3.exoplayer.rtsp.reader.g: a_3 the value it carries.
package androidx.media3.exoplayer.rtsp.reader;

public class g {
    public Object a_3;
}
