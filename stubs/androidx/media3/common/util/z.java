// Stand-in for media3 Util (R8 name androidx.media3.common.util.z): j clamps a value into [min, max].
package androidx.media3.common.util;

public final class z {
    private z() {
    }

    /** Util.DEVICE: the device name. */
    public static final String a_3 = android.os.Build.DEVICE;

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
