// Stand-in for androidx.media3.common.PlaybackParameters (R8 name H): speed and pitch.
package androidx.media3.common;

public class H {
    public final float a;
    public final float b;

    /**
     * Takes any speed and pitch; media3 rejects values that are not positive.
     */
    public H(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }
}
