package androidx.compose.ui.graphics.vector;

import com.payu.crashlogger.request.CrashDetails;

import java.util.List;

/**
 * Crash logger's stack-trace record (R8 moved it here): a_3 holds the frames, null when the trace
 * was empty.
 */
public final class h {
    /**
     * Readers must expect null here, not only an empty list.
     */
    public List<CrashDetails> a_3;
}
