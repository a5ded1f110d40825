// Stand-in for compose-ui's ViewCompositionStrategy lifecycle observer (R8 name androidx.compose.ui.platform.T0):
// disposes the composition when the lifecycle is destroyed.
package androidx.compose.ui.platform;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class T0 implements LifecycleEventObserver {
    private final Runnable dispose;

    public T0(Runnable dispose) {
        this.dispose = dispose;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose.run();
        }
    }
}
