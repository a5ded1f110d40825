// Stand-in for the EventDispatcher runnable R8 named i: tag 5 tells the listener of an audio sink error.
package androidx.media3.exoplayer.audio;

public final class i implements Runnable {
    public final k a;
    public final Exception b;
    public final int c;

    public i(k dispatcher, Exception error, int tag) {
        this.a = dispatcher;
        this.b = error;
        this.c = tag;
    }

    @Override
    public void run() {
        if (c == 5 && a.b != null) {
            a.b.onAudioSinkError(b);
        }
    }
}
