// Stand-in for media3 CeaUtil (R8 name androidx.media3.extractor.b): f and g hand an SEI message to every output.
package androidx.media3.extractor;

public final class b {
    private b() {
    }

    public static void f(long timeUs, androidx.media3.common.util.r buffer, G[] outputs) {
        for (G output : outputs) {
            output.samples.add(new long[]{timeUs, buffer.a.length});
        }
    }

    public static void g(long timeUs, androidx.media3.common.util.r buffer, G[] outputs) {
        f(timeUs, buffer, outputs);
    }
}
