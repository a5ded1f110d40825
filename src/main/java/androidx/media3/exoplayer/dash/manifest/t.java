package androidx.media3.exoplayer.dash.manifest;

/**
 * Crash logger's SDK record (R8 moved it here): b name, c version of the reporting library.
 */
public final class t {
    /**
     * Both fields are plain public fields and stay null until the caller sets them.
     */
    public String b;
    public String c;
}
