// Stand-in for media3's Consumer (R8 name androidx.media3.common.util.f): accept takes a value.
package androidx.media3.common.util;

public interface f {
    void accept(Object value);
}
