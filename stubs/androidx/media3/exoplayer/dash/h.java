// Stand-in for androidx.media3.exoplayer.dash.DashMediaSource (R8 name h): A its loader, C its manifest error.
package androidx.media3.exoplayer.dash;

import androidx.media3.exoplayer.upstream.p;

public class h {
    public p A;
    public a C;
}
