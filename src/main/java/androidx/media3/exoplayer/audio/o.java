package androidx.media3.exoplayer.audio;

/**
 * engine.io error (R8 moved it here), e.g. a connect "timeout".
 */
public class o extends Exception {
    /**
     * A checked exception, so callers must catch or declare it.
     */
    public o(String message) {
        super(message);
    }
}
