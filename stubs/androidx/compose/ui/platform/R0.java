// Stand-in for compose-ui's ViewCompositionStrategy detach listener (R8 name androidx.compose.ui.platform.R0):
// disposes the composition when the view leaves its window.
package androidx.compose.ui.platform;

import android.view.View;

public class R0 implements View.OnAttachStateChangeListener {
    private final Runnable dispose;

    public R0(Runnable dispose) {
        this.dispose = dispose;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        dispose.run();
    }
}
