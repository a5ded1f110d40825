// Stand-in for compose-ui-text's emoji init callback (R8 name androidx.compose.ui.text.platform.f): sets the state true once emoji are loaded.
package androidx.compose.ui.text.platform;

import androidx.compose.runtime.MutableState;

public class f {
    public final MutableState<Boolean> a;
    public final Object b;

    public f(MutableState a, Object owner) {
        this.a = a;
        this.b = owner;
    }

    public void onInitialized() {
        a.setValue(Boolean.TRUE);
    }
}
