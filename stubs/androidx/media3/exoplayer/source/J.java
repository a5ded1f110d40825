// Stand-in for media3 MediaSourceEventListener (R8 name androidx.media3.exoplayer.source.J): d a load event.
package androidx.media3.exoplayer.source;

public interface J {
    void d(int windowIndex, C loadEventInfo, androidx.media3.exoplayer.rtsp.reader.g mediaLoadData);
}
