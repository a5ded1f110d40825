// Stand-in for androidx.media3.exoplayer.upstream.LoaderErrorThrower (R8 name p).
package androidx.media3.exoplayer.upstream;

public interface p {
    void b() throws java.io.IOException;
}
