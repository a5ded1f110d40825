package androidx.activity;

// Runnable holder; tag 16 tells the audio sink listener b that the AudioTrack of config c was released.
public final class s implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public s(int tag, Object first, Object second) {
        this.a = tag;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        // Every tag but 16 makes run do nothing; for 16 the casts of b and c must hold.
        if (a == 16) {
            ((com.payu.payuanalytics.analytics.network.a) b).a((androidx.media3.exoplayer.audio.l) c);
        }
    }
}
