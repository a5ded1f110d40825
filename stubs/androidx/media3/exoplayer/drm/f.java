// Stand-in for media3 DrmSessionEventListener.EventDispatcher (R8 name ...drm.f): a the window index.
package androidx.media3.exoplayer.drm;

public class f {
    public int a;
}
