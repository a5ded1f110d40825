package androidx.media3.exoplayer.audio;

import java.util.concurrent.ExecutorService;

// DefaultAudioSink's shared release executor: o0 runs the releases, p0 counts pending ones, both
// guarded by n0.
public final class D {
    /**
     * A static lock, so one guard covers every sink in the process.
     */
    public static final Object n0 = new Object();
    public static ExecutorService o0;
    public static int p0;
}
