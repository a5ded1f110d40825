// Stand-in for androidx.media3.exoplayer.dash.DashMediaSource's manifest error (R8 name a).
package androidx.media3.exoplayer.dash;

public class a extends java.io.IOException {
    public a(String message) {
        super(message);
    }
}
