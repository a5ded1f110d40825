package androidx.compose.runtime;

import com.payu.crashlogger.request.CrashFlags;

import java.util.List;

/**
 * Crash logger's thread list record (R8 moved it here): b holds one entry per thread.
 */
public final class l0 {
    public final int mode;
    /**
     * b is null until assigned; each thread gets one entry.
     */
    public List<CrashFlags> b;

    public l0(int mode) {
        this.mode = mode;
    }
}
