package androidx.media3.common.audio;

/**
 * R8-merged helpers of app code, kept under the name the callers use.
 */
public final class c {

    private c() {
    }

    /**
     * True for a null or empty string.
     */
    public static boolean q(String value) {
        return value == null || value.isEmpty();
    }
}
