// Stand-in for R8 class androidx.media3.exoplayer.drm.c, here dagger's InstanceFactory: a provider of one instance.
package androidx.media3.exoplayer.drm;

public class c implements javax.inject.Provider<Object> {
    public final Object a;

    public c(Object instance) {
        this.a = instance;
    }

    @Override
    public Object get() {
        return a;
    }
}
