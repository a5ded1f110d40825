// Stand-in for media3's SEI consumer (R8 name androidx.media3.container.w): c takes one SEI message.
package androidx.media3.container;

public interface w {
    void c(long timeUs, androidx.media3.common.util.r buffer);
}
