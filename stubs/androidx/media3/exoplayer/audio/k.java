// Stand-in for media3's AudioRendererEventListener.EventDispatcher (R8 name k): a the handler events are
// posted on, b the listener told of them.
package androidx.media3.exoplayer.audio;

import android.os.Handler;

public class k {
    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    public final Handler a;
    public final Listener b;

    public k(Handler handler, Listener listener) {
        this.a = handler;
        this.b = listener;
    }
}
