// Stand-in for media3's Assertions and Log helpers (R8 name androidx.media3.common.util.a).
package androidx.media3.common.util;

public final class a {
    private a() {
    }

    /** checkArgument with a message. */
    public static void b(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Log.e with a throwable. */
    public static void n(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
