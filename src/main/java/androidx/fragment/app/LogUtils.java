package androidx.fragment.app;

import android.util.Log;

/**
 * The PayU UI's logging helper (R8 moved it into this package).
 */
public final class LogUtils {

    private LogUtils() {
    }

    /** Logs e under tag, its message appended to prefix. */
    public static void logException(Exception e, StringBuilder prefix, String tag) {
        // This changes the caller's builder. A null message appends the text "null".
        prefix.append(e.getMessage());
        Log.e(tag, prefix.toString(), e);
    }
}
