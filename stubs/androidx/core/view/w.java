// Stand-in for the androidx.core soft-input runnable R8 named w: shows the keyboard for the focused view.
package androidx.core.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class w implements Runnable {
    public final View a;
    public final int b;

    public w(View view, int tag) {
        this.a = view;
        this.b = tag;
    }

    @Override
    public void run() {
        ((InputMethodManager) a.getContext().getSystemService("input_method")).showSoftInput(a, 0);
    }
}
