package com.cashfree.pg.base.logger;

import android.util.Log;

/**
 * The SDK's logger: one process-wide instance writing to logcat under the caller's tag.
 */
public final class Logger {

    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // Log.
        Log.d(tag, String.valueOf(message));
    }

    public void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Gives the same output as logError.
     */
    public void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
